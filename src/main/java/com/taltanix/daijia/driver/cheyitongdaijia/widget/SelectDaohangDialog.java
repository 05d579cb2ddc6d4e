/*
 * Lets the driver pick how to navigate to the order destination: the external Baidu Maps app, the
 * external Amap app, or in-app route planning through the Baidu navigation SDK. Coordinates must
 * be supplied through setArguments, and place names through the setters, before a button is
 * tapped. onCreateView hides an external-app button when Utils.isInstallByread reports its package
 * missing. On the in-app path, onClick shows a progress HUD stored in OrderTargetActivity's static
 * field and calls routeplanToNavi. DemoRoutePlanListener then dismisses that HUD and, on success,
 * opens BNDemoGuideActivity.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.widget;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.taltanix.daijia.driver.cheyitongdaijia.DriverApp;
import com.taltanix.daijia.driver.cheyitongdaijia.R;
import com.taltanix.daijia.driver.cheyitongdaijia.utils.ToastUtil;
import com.taltanix.daijia.driver.cheyitongdaijia.utils.Utils;
import com.taltanix.daijia.driver.cheyitongdaijia.view.BNDemoGuideActivity;
import com.taltanix.daijia.driver.cheyitongdaijia.view.OrderTargetActivity;
import com.litesuits.android.log.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SelectDaohangDialog extends DialogFragment implements View.OnClickListener {

    /*
  *选择导航方式
  */

    private Button useBaidu, useGaode, useSelf, cancel;

    /**
     * All four coordinates are filled by setArguments and default to 0 when a key is absent; a 0
     * target latitude or longitude is treated as "no destination" in the in-app case.
     */
    private double myLat;
    private double myLng;
    private String myAddr;
    private String toPlace;
    private double targetLng;
    private double targetLat;

    /**
     * 传递路线规划起点的键
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_nav_dialog, null);
        useBaidu = view.findViewById(R.id.use_baidu_nav);
        useGaode = view.findViewById(R.id.use_gaode_nav);
        useSelf = view.findViewById(R.id.use_self_nav);
        cancel = view.findViewById(R.id.cancel_nav);
        useBaidu.setOnClickListener(this);
        useGaode.setOnClickListener(this);
        useSelf.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The no-title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A hidden button cannot be tapped, so the matching onClick branch only runs when the
        // package check passed.
        if (!Utils.isInstallByread("com.baidu.BaiduMap")) {
            useBaidu.setVisibility(View.GONE);
        }
        if (!Utils.isInstallByread("com.autonavi.minimap")) {
            useGaode.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Values are copied into fields at once, so the bundle must be non-null; the keys read
        // here are myLat, myLng, endLat and endLng.
        myLat = bundle.getDouble("myLat", 0);
        myLng = bundle.getDouble("myLng", 0);
        targetLat = bundle.getDouble("endLat", 0);
        targetLng = bundle.getDouble("endLng", 0);
    }

    public void setMyAddr(String myAddr) {
        this.myAddr = myAddr;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_baidu_nav:
                Intent intent = null;
                try {
                    // Builds a Baidu Maps intent URI with both origin and destination as lat,lng
                    // pairs in the fields' order (latitude first) plus display names, in driving
                    // mode; a malformed URI is only printed, and nothing is launched.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "origin=latlng:" + myLat + "," + myLng + "|name:" + myAddr +
                            "&destination=latlng:" + targetLat + "," + targetLng + "|name:" + toPlace +
                            "&mode=driving&src=" + getResources().getString(R.string.app_name) + "#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.use_gaode_nav://高德
                // The target is stored as Baidu coordinates; bd_decrypt returns it as a
                // two-element array, index 0 latitude and index 1 longitude, for Amap, which
                // receives only the destination.
                double[] gcj = Utils.bd_decrypt(targetLat, targetLng);
                double clat = gcj[0];
                double clon = gcj[1];
                Intent intentGD = new Intent();
                intentGD.setPackage("com.autonavi.minimap");
                intentGD.addCategory(Intent.CATEGORY_DEFAULT);
                intentGD.setData(Uri.parse("androidamap://navi?sourceApplication="
                        + getResources().getString(R.string.app_name) + "&lat=" + clat + "&lon=" + clon
                        + "&dev=0&style=2"));

                startActivity(intentGD);
                break;
            case R.id.use_self_nav:
                // The last location cached by DriverApp and the target are both converted with the
                // SDK's bd09ll2gcj type, so both nodes are built as GCJ02.
                BDLocation currentLocation = DriverApp.getInstance().getmLastBDLocation();
                currentLocation = LocationClient.getBDLocationInCoorType(currentLocation, "bd09ll2gcj");
                // Only the target is checked: for example, with targetLat 0 the toast is shown and
                // no route is planned.
                if (0.0 != targetLat && 0.0 != targetLng) {
                    BDLocation endLocation = new BDLocation();
                    endLocation.setLatitude(targetLat);
                    endLocation.setLongitude(targetLng);
                    endLocation = LocationClient.getBDLocationInCoorType(endLocation, "bd09ll2gcj");
                    // The HUD is kept in a static field so the route listener can dismiss it when
                    // route planning ends.
                    OrderTargetActivity.progressHud = ProgressHUD.show(getActivity(), "正在规划路径..", false, false, null);
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, currentLocation.getLatitude(), currentLocation.getLongitude(), "", endLocation.getLatitude(), endLocation.getLongitude(), "");
                } else {
                    ToastUtil.showMessage(getActivity(), "获取位置信息失败");
                }
                break;
            case R.id.cancel_nav:
                this.dismiss();//取消界面
                break;
        }
    }

    /**
     * 发起路线规划
     *
     * @param coType 坐标类型
     */
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType, double startlat, double startlng, String startname, double endlat, double endlng, String endname) {
        // The BNRoutePlanNode constructor takes longitude before latitude, so the arguments are
        // swapped relative to this method's parameters. Only GCJ02, WGS84 and BD09_MC build nodes;
        // any other type leaves both null and nothing is launched.
        Log.e("pingxin", startlat + "---" + startlng + "---" + endlat + "---" + endlng);
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(startlng, startlat, startname, null, coType);
                eNode = new BNRoutePlanNode(endlng, endlat, endname, null, coType);
                break;
            }
            case WGS84: {
                sNode = new BNRoutePlanNode(startlng, startlat, startname, null, coType);
                eNode = new BNRoutePlanNode(endlng, endlat, endname, null, coType);
            }
            break;
            case BD09_MC: {
                sNode = new BNRoutePlanNode(startlng, startlat, startname, null, coType);
                eNode = new BNRoutePlanNode(endlng, endlat, endname, null, coType);

            }
            break;
            default:
                break;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The list holds exactly the start node then the end node; the listener keeps the
            // start node to hand to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(
                    getActivity(),
                    list,
                    1,//算路偏好
                    true,
                    new DemoRoutePlanListener(sNode));//获取规划的监听,主要点


        }
    }


    /**
     * Called back by the navigation SDK after launchNavigator finishes planning; it relies on
     * OrderTargetActivity.progressHud having been set in onClick.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;


        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // The HUD is hidden before the guide activity is started.
            if (OrderTargetActivity.progressHud != null && OrderTargetActivity.progressHud.isShowing()) {
                OrderTargetActivity.progressHud.dismiss();
            }

            // The guide screen receives the start node as a Serializable under ROUTE_PLAN_NODE.
            Intent intent = new Intent(getActivity(), BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);


        }

        @Override
        public void onRoutePlanFailed() {

            // On failure only the HUD is dismissed, leaving the dialog open so another option can
            // be chosen.
            OrderTargetActivity.progressHud.dismiss();
        }
    }
}
