/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory of the Mapbox Android SDK 4.2.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Moves the camera to the given position.
     */
    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(CameraPosition current) {
                return cameraPosition;
            }
        };
    }

    /**
     * Centres the camera on latLng at the given zoom, keeping the current bearing and tilt.
     */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(CameraPosition current) {
                return new CameraPosition(latLng, zoom, current.bearing, current.tilt);
            }
        };
    }
}
