// Stand-in for the Baidu map SDK's OverlayOptions (the library is not served here).
package com.baidu.mapapi.map;

/** Something drawn on the map, added with BaiduMap.addOverlay. */
public abstract class OverlayOptions {
}
