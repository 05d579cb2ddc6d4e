/*
 * Application that stores itself in a static field when created and starts a location client whose
 * listener keeps only the most recent fix. getInstance returns null until onCreate has run, and
 * getmLastBDLocation stays null until the first fix arrives, so callers of either must handle
 * null.
 */
package com.taltanix.daijia.driver.cheyitongdaijia;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

public class DriverApp extends Application {

    private static DriverApp instance;

    private BDLocation mLastBDLocation;

    public static DriverApp getInstance() {
        return instance;
    }

    public BDLocation getmLastBDLocation() {
        return mLastBDLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LocationClient locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLastBDLocation = location;
            }
        });
        locationClient.start();
    }
}
