// Stand-in for the Baidu location SDK's BDLocationListener (the library is not served here).
package com.baidu.location;

public interface BDLocationListener {
    /** Called on the main thread for each fix. */
    void onReceiveLocation(BDLocation location);
}
