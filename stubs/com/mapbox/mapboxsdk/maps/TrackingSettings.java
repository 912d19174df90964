/*
 * Stand-in for com.mapbox.mapboxsdk.maps.TrackingSettings of the Mapbox Android SDK 4.2: the
 * location and bearing tracking modes of a MapboxMap. A change of the location tracking mode is
 * reported to the map's tracking-mode listener.
 */
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.constants.MyBearingTracking;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;

public class TrackingSettings {

    private final MapboxMap mapboxMap;
    private int myLocationTrackingMode = MyLocationTracking.TRACKING_NONE;
    private int myBearingTrackingMode = MyBearingTracking.NONE;

    TrackingSettings(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void setMyLocationTrackingMode(@MyLocationTracking.Mode int myLocationTrackingMode) {
        this.myLocationTrackingMode = myLocationTrackingMode;
        mapboxMap.onMyLocationTrackingModeChange(myLocationTrackingMode);
    }

    public void setMyBearingTrackingMode(int myBearingTrackingMode) {
        this.myBearingTrackingMode = myBearingTrackingMode;
    }

    public boolean isLocationTrackingDisabled() {
        return myLocationTrackingMode == MyLocationTracking.TRACKING_NONE;
    }

    public boolean isBearingTrackingDisabled() {
        return myBearingTrackingMode == MyBearingTracking.NONE;
    }

    /**
     * Nothing to do: this map has no gestures that could dismiss tracking.
     */
    public void setDismissAllTrackingOnGesture(boolean dismissAllTrackingOnGesture) {
    }

    public void setDismissBearingTrackingOnGesture(boolean dismissBearingTrackingOnGesture) {
    }
}
