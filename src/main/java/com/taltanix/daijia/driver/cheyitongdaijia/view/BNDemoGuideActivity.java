/*
 * Shows the route plan node from the intent as a single text view of its latitude and longitude.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.taltanix.daijia.driver.cheyitongdaijia.widget.SelectDaohangDialog;

/**
 * 导航界面: 导航引擎是替身, 这里只显示起点
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry the node under ROUTE_PLAN_NODE, or node is null and the
        // next line throws.
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(SelectDaohangDialog.ROUTE_PLAN_NODE);
        TextView text = new TextView(this);
        text.setText("起点: " + node.getLatitude() + ", " + node.getLongitude());
        setContentView(text);
    }
}
