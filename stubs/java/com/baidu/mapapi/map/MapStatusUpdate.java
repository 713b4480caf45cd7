// Stand-in for the Baidu map SDK's MapStatusUpdate (the library is not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change to the map status: a new centre, a new zoom, or both (null / NaN = unchanged). */
public class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, Float.isNaN(zoom) ? status.zoom : zoom);
    }
}
