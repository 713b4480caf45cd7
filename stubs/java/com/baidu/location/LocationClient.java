// Stand-in for the Baidu location SDK's LocationClient (the library is not served here).
// The device's position comes from Java system properties, so a run can place it:
//   stub.location.lat, stub.location.lng (degrees), stub.location.addr (address text),
//   stub.location.radius (accuracy in metres).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers position fixes to its listeners on the main thread while started. */
public class LocationClient {
    static final double DEFAULT_LATITUDE = 39.915;
    static final double DEFAULT_LONGITUDE = 116.404;
    static final String DEFAULT_ADDRESS = "北京市东城区东长安街";
    static final float DEFAULT_RADIUS = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /** Asks for a fix now; ignored while stopped. */
    public void requestLocation() {
        if (started) {
            handler.post(this::deliver);
        }
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = currentLocation();
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation currentLocation() {
        double latitude = number("stub.location.lat", DEFAULT_LATITUDE);
        double longitude = number("stub.location.lng", DEFAULT_LONGITUDE);
        float radius = (float) number("stub.location.radius", DEFAULT_RADIUS);
        String address = "all".equals(option.addrType) ? System.getProperty("stub.location.addr", DEFAULT_ADDRESS) : null;
        return new BDLocation(latitude, longitude, radius, address, option.coorType);
    }

    private static double number(String key, double defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
