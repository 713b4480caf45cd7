// Stand-in for the Baidu map SDK's MapView (the library is not served here): a plain View that
// draws what its BaiduMap records: the centre and zoom, the device position and the markers, on a
// blank ground (there are no map tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this, new MapStatus.Builder().build());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this, options != null && options.mapStatus != null ? options.mapStatus : new MapStatus.Builder().build());
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        if (paused) {
            return;
        }
        MapStatus status = map.getMapStatus();
        LatLng centre = status.target;
        MyLocationData me = map.getLocationData();
        if (centre == null && me != null) {
            centre = new LatLng(me.latitude, me.longitude);
        }
        if (centre != null) {
            // Pixels per degree of longitude at this zoom (256-pixel world at zoom 0).
            double scale = 256 * Math.pow(2, status.zoom) / 360.0;
            paint.setColor(Color.RED);
            for (OverlayOptions overlay : map.getOverlays()) {
                if (overlay instanceof MarkerOptions && ((MarkerOptions) overlay).position != null) {
                    LatLng p = ((MarkerOptions) overlay).position;
                    canvas.drawCircle(x(p.longitude, centre, scale), y(p.latitude, centre, scale), 12, paint);
                }
            }
            if (map.isMyLocationEnabled() && me != null) {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(x(me.longitude, centre, scale), y(me.latitude, centre, scale), 10, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(28);
            canvas.drawText(String.format(Locale.US, "%.6f, %.6f  z%.0f", centre.latitude, centre.longitude, status.zoom),
                    16, getHeight() - 16, paint);
        }
    }

    private float x(double longitude, LatLng centre, double scale) {
        return (float) (getWidth() / 2.0 + (longitude - centre.longitude) * scale);
    }

    /**
     * Latitude is scaled by the same pixels per degree as longitude, with no Mercator stretch, so
     * points far from the centre land in other places than on the real SDK's projected map.
     */
    private float y(double latitude, LatLng centre, double scale) {
        return (float) (getHeight() / 2.0 - (latitude - centre.latitude) * scale);
    }
}
