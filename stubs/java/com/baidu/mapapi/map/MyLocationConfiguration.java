// Stand-in for the Baidu map SDK's MyLocationConfiguration (the library is not served here).
package com.baidu.mapapi.map;

/** How the device's own position is shown on the map. */
public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** Custom marker, or null for the default dot. */
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
