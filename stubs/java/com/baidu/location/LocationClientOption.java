// Stand-in for the Baidu location SDK's LocationClientOption (the library is not served here).
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "gcj02";
    String addrType = "";
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** "all" asks for the address with each fix. */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    /** Milliseconds between fixes; below 1000 the client gives one fix per start / request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
