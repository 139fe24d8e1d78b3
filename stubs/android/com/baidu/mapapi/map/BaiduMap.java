// Stand-in for Baidu map's map controller (com.baidu.mapapi.map.BaiduMap): keeps the centre, zoom, markers
// and info window that MapView draws (plain equirectangular projection, 256 px per 360 degrees at zoom 0),
// and reports a tap on a marker to the OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng center = new LatLng(0, 0);
    private float zoom = 12f;
    private OnMarkerClickListener markerClickListener;
    InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        // Jumps at once and ignores durationMs, while Baidu's map animates the move over that
        // time.
        if (update.target != null) center = update.target;
        zoom = update.zoom;
        view.requestLayout();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window, boolean bringToFront) {
        hideInfoWindow();
        if (window == null) return;
        infoWindow = window;
        view.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void hideInfoWindow(InfoWindow window) {
        if (window != null && window == infoWindow) hideInfoWindow();
    }

    private double degreesPerPixel() {
        // Latitude is linear too, unlike Baidu's Mercator map: at zoom 12 this is 360 / (256 ×
        // 4096) ≈ 0.000343 degrees per pixel on both axes.
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    PointF toScreen(LatLng p) {
        double d = degreesPerPixel();
        return new PointF((float) (view.getWidth() / 2.0 + (p.longitude - center.longitude) / d),
                (float) (view.getHeight() / 2.0 - (p.latitude - center.latitude) / d));
    }

    /** A tap at (x, y) goes to the topmost clickable marker whose icon covers it. */
    void onTap(float x, float y, float hitRadiusPx) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.clickable || m.position == null) continue;
            PointF p = toScreen(m.position);
            // The icon stands on its point, so it covers the area just above it.
            if (Math.abs(x - p.x) <= hitRadiusPx && y <= p.y && p.y - y <= 2 * hitRadiusPx) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return;
            }
        }
    }
}
