package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for Baidu's navigation SDK: route planning succeeds when it has a start and an end node.
 */
public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                RoutePlanListener listener) {
        // Only counts nodes and calls back at once, whereas Baidu's SDK plans an actual route.
        if (nodes.size() >= 2) {
            listener.onJumpToNavigator();
        } else {
            listener.onRoutePlanFailed();
        }
    }
}
