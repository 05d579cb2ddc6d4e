package com.baidu.navisdk.adapter;

import java.io.Serializable;

/**
 * Stand-in for Baidu's navigation SDK: a route planning node.
 */
public class BNRoutePlanNode implements Serializable {

    public enum CoordinateType { GCJ02, WGS84, BD09_MC }

    private final double longitude;
    private final double latitude;

    /**
     * Drops name, description and coType, unlike Baidu's node, which keeps them.
     */
    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coType) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
