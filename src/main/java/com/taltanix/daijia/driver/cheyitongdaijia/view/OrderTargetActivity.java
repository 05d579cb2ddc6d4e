/*
 * Activity with no layout of its own. It passes its launch extras to a SelectDaohangDialog as
 * fragment arguments, copies myAddr and toPlace onto the dialog, and shows it under the tag
 * "daohang", which is where the tests look it up.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltanix.daijia.driver.cheyitongdaijia.widget.ProgressHUD;
import com.taltanix.daijia.driver.cheyitongdaijia.widget.SelectDaohangDialog;

/**
 * 订单目的地: 为 intent 带来的订单打开导航选择
 */
public class OrderTargetActivity extends Activity {

    /**
     * Static, so it outlives any one activity; the tests expect it to be set after the built-in
     * navigation click.
     */
    public static ProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        SelectDaohangDialog dialog = new SelectDaohangDialog();
        dialog.setArguments(extras != null ? extras : new Bundle());
        dialog.setMyAddr(intent.getStringExtra("myAddr"));
        dialog.setToPlace(intent.getStringExtra("toPlace"));
        dialog.show(getFragmentManager(), "daohang");
    }
}
