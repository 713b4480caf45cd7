// Stand-in for the Baidu location SDK's BDLocation (the library is not served here).
package com.baidu.location;

/** One position fix of the device. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String coorType;
    private final long time;

    BDLocation(double latitude, double longitude, float radius, String addrStr, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.coorType = coorType;
        this.time = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** The address, or null unless the client asked for addresses (setAddrType("all")). */
    public String getAddrStr() {
        return addrStr;
    }

    public String getCoorType() {
        return coorType;
    }

    @Override
    public String toString() {
        return "BDLocation{lat=" + latitude + ", lng=" + longitude + ", radius=" + radius
                + ", addr=" + addrStr + ", coorType=" + coorType + ", time=" + time + "}";
    }
}
