/*
 * Receives WeChat's callback through Umeng's WXCallbackActivity, adding no behaviour.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    //微信登陆后会跳转到此类

}
