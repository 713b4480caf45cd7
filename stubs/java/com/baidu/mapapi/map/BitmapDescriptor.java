// Stand-in for the Baidu map SDK's BitmapDescriptor (the library is not served here).
package com.baidu.mapapi.map;

/** An image for a marker, given by a drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
