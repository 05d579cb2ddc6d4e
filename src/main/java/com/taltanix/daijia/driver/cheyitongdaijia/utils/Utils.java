/*
 * Static helpers that check whether a package is installed and convert BD-09 coordinates to
 * GCJ-02.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.utils;

import android.content.pm.PackageManager;

import com.taltanix.daijia.driver.cheyitongdaijia.DriverApp;

public class Utils {

    /**
     * Must run after DriverApp.onCreate, because it goes through getInstance; a package that is
     * not installed gives false.
     */
    public static boolean isInstallByread(String packageName) {
        try {
            DriverApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 百度坐标(BD-09)转火星坐标(GCJ-02),返回 {纬度, 经度}
    public static double[] bd_decrypt(double lat, double lon) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // Results come back as latitude, then longitude. In the tests, 39.915, 116.404 comes out
        // as about 39.908657, 116.397627.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
