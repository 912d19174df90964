/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap of the Mapbox Android SDK 4.2, whose native GL
 * renderer cannot load on the JVM. Keeps markers, polylines, the camera position, the tracking
 * settings and the my-location flag; draws nothing. A camera animation ends at once: the camera
 * takes its final position and the callback's onFinish runs on the main thread.
 */
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final TrackingSettings trackingSettings = new TrackingSettings(this);
    private CameraPosition cameraPosition = new CameraPosition.Builder().build();
    private boolean myLocationEnabled;
    private OnMyLocationTrackingModeChangeListener onMyLocationTrackingModeChangeListener;

    MapboxMap() {
    }

    /**
     * In this stub the options are only kept and nothing is returned, unlike the SDK, which
     * returns the added Marker.
     */
    public void addMarker(MarkerOptions markerOptions) {
        markers.add(markerOptions);
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polylines.add(polyline);
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * durationMs is ignored in this stub, unlike the SDK, which animates over that time. The
     * camera jumps at once and no callback is given.
     */
    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        cameraPosition = update.getCameraPosition(cameraPosition);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    public TrackingSettings getTrackingSettings() {
        return trackingSettings;
    }

    public void setOnMyLocationTrackingModeChangeListener(OnMyLocationTrackingModeChangeListener listener) {
        onMyLocationTrackingModeChangeListener = listener;
    }

    void onMyLocationTrackingModeChange(int myLocationTrackingMode) {
        if (onMyLocationTrackingModeChangeListener != null) {
            onMyLocationTrackingModeChangeListener.onMyLocationTrackingModeChange(myLocationTrackingMode);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Told when a camera animation ends (onFinish) or is cut short (onCancel).
     */
    public interface CancelableCallback {

        void onCancel();

        void onFinish();
    }

    public interface OnMyLocationTrackingModeChangeListener {

        void onMyLocationTrackingModeChange(@MyLocationTracking.Mode int myLocationTrackingMode);
    }
}
