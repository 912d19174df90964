/*
 * Stand-in for com.mapbox.mapboxsdk.geometry.LatLng of the Mapbox Android SDK 4.2: a latitude and
 * longitude pair.
 */
package com.mapbox.mapboxsdk.geometry;

import android.location.Location;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
