package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.taltanix.daijia.driver.cheyitongdaijia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's locating service: hands on the platform's GPS fixes as BDLocations;
 * converts only "bd09ll2gcj" (BD-09 to GCJ-02).
 */
public class LocationClient implements LocationListener {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    /**
     * Ignores coorType and always applies the BD-09 to GCJ-02 formula, whereas Baidu's SDK
     * converts to the requested type.
     */
    public static BDLocation getBDLocationInCoorType(BDLocation from, String coorType) {
        if (from == null) {
            return null;
        }
        double[] gcj = Utils.bd_decrypt(from.getLatitude(), from.getLongitude());
        BDLocation to = new BDLocation();
        to.setLatitude(gcj[0]);
        to.setLongitude(gcj[1]);
        return to;
    }
}
