package com.baidu.location;

/**
 * Stand-in for Baidu's location SDK: receives location fixes.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
