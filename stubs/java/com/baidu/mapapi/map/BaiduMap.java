// Stand-in for the Baidu map SDK's BaiduMap (the library is not served here): records the map's
// status, the device position layer and the overlays added, and has its MapView draw them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap(MapView view, MapStatus initialStatus) {
        this.view = view;
        this.mapStatus = initialStatus;
    }

    private void changed() {
        view.postInvalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        synchronized (this) {
            mapStatus = update.applyTo(mapStatus);
        }
        changed();
    }

    /** Same as setMapStatus: the stand-in draws no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public synchronized MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        synchronized (this) {
            myLocationEnabled = enabled;
        }
        changed();
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        synchronized (this) {
            myLocationConfiguration = configuration;
        }
        changed();
    }

    /** The device position shown while the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        synchronized (this) {
            myLocationData = data;
        }
        changed();
    }

    public synchronized MyLocationData getLocationData() {
        return myLocationData;
    }

    public void addOverlay(OverlayOptions options) {
        synchronized (this) {
            overlays.add(options);
        }
        changed();
    }

    public synchronized List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay (the location layer stays). */
    public void clear() {
        synchronized (this) {
            overlays.clear();
        }
        changed();
    }
}
