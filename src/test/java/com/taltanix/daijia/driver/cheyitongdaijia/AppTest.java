/*
 * Robolectric tests that launch OrderTargetActivity with an order intent, find the picker dialog
 * by its fragment tag, click its buttons and check the intent each click starts. open fakes
 * installed map apps and builds the activity. click performs a click, drains the main looper and
 * returns the next started activity. The activity field is shared, so the helpers always act on
 * the latest open.
 */
package com.taltanix.daijia.driver.cheyitongdaijia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltanix.daijia.driver.cheyitongdaijia.view.BNDemoGuideActivity;
import com.taltanix.daijia.driver.cheyitongdaijia.view.OrderTargetActivity;
import com.taltanix.daijia.driver.cheyitongdaijia.widget.SelectDaohangDialog;
import com.taltanix.daijia.driver.cheyitongdaijia.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Robolectric runs DriverApp.onCreate before each test, so its location client is already
     * listening when a test simulates a GPS fix.
     */
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private Activity activity;

    /**
     * Packages installed here stay installed for later opens within the same test.
     */
    private View open(boolean withTarget, String... apps) {
        for (String name : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, OrderTargetActivity.class).putExtra("myLat", 39.9).putExtra("myLng", 116.3)
                .putExtra("myAddr", "起点").putExtra("toPlace", "终点");
        if (withTarget) {
            intent.putExtra("endLat", 39.915).putExtra("endLng", 116.404);
        }
        // setup runs the activity lifecycle through resume, after which the dialog can be found by
        // its tag.
        activity = Robolectric.buildActivity(OrderTargetActivity.class, intent).setup().get();
        return dialog().getView();
    }

    private SelectDaohangDialog dialog() {
        return (SelectDaohangDialog) activity.getFragmentManager().findFragmentByTag("daohang");
    }

    /**
     * Gives null when the click starts no activity.
     */
    private Intent click(View view, int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int shown(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void pickerShowsInstalledMapApps() {
        View view = open(true);
        assertTrue(dialog().getDialog().isShowing());
        // GONE is 8 and VISIBLE is 0, so the AND equals GONE only when both map buttons are GONE.
        // Likewise the OR on the next line equals VISIBLE only when both buttons are VISIBLE.
        assertEquals(View.GONE, shown(view, R.id.use_baidu_nav) & shown(view, R.id.use_gaode_nav));
        assertEquals(View.VISIBLE, shown(view, R.id.use_self_nav) | shown(view, R.id.cancel_nav));
        view = open(true, "com.baidu.BaiduMap", "com.autonavi.minimap");
        assertEquals(View.VISIBLE, shown(view, R.id.use_baidu_nav) | shown(view, R.id.use_gaode_nav));
    }

    @Test
    public void baiduMapGetsRoute() {
        Intent intent = click(open(true, "com.baidu.BaiduMap"), R.id.use_baidu_nav);
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        // Both points go into the Baidu Map URI unconverted, each as latlng plus the name from
        // myAddr or toPlace.
        assertTrue(intent.getDataString(), intent.getDataString().contains("origin=latlng:39.9,116.3|name:起点"
                + "&destination=latlng:39.915,116.404|name:终点&mode=driving&src=代驾司机端"));
    }

    @Test
    public void amapGetsConvertedTarget() {
        Intent intent = click(open(true, "com.autonavi.minimap"), R.id.use_gaode_nav);
        assertEquals("com.autonavi.minimap", intent.getPackage());
        Uri uri = intent.getData();
        assertEquals("navi", uri.getHost());
        // The destination 39.915, 116.404 reaches Amap converted to about 39.908657, 116.397627,
        // the BD-09 to GCJ-02 result.
        assertEquals(39.908657, Double.parseDouble(uri.getQueryParameter("lat")), 1e-6);
        assertEquals(116.397627, Double.parseDouble(uri.getQueryParameter("lon")), 1e-6);
    }

    @Test
    public void builtInNavigationOpensGuide() {
        View view = open(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.915);
        fix.setLongitude(116.404);
        // The fix equals the destination; idling the looper delivers it to DriverApp's listener.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        Intent intent = click(view, R.id.use_self_nav);
        assertFalse(OrderTargetActivity.progressHud.isShowing());
        OrderTargetActivity.progressHud.show();
        // Shows the HUD again and fires the failure callback directly on an inner listener built
        // through the dialog instance, to check that failure also dismisses the HUD.
        dialog().new DemoRoutePlanListener(null).onRoutePlanFailed();
        assertFalse(OrderTargetActivity.progressHud.isShowing());
        Activity guide = Robolectric.buildActivity(BNDemoGuideActivity.class, intent).setup().get();
        ViewGroup content = guide.findViewById(android.R.id.content);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        // The start shown is the converted point, not the raw 39.915, 116.404.
        assertTrue(text, text.matches("起点: 39\\.90865.*, 116\\.39762.*"));

        // With no endLat or endLng, the built-in button starts nothing and shows a toast instead,
        // even though a fix was simulated earlier in this test.
        assertNull(click(open(false), R.id.use_self_nav));
        assertEquals("获取位置信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesPicker() {
        click(open(true), R.id.cancel_nav);
        // Cancel removes the fragment, so the lookup by tag gives null.
        assertNull(dialog());
    }

    @Test
    public void weChatCallbackFinishes() {
        Intent intent = new Intent(app, WXEntryActivity.class);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
