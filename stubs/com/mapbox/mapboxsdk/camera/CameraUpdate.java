/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate of the Mapbox Android SDK 4.2: a change of
 * the camera, made by CameraUpdateFactory and applied by MapboxMap.
 */
package com.mapbox.mapboxsdk.camera;

public interface CameraUpdate {

    /**
     * The camera position that results from applying this update to the current one.
     */
    CameraPosition getCameraPosition(CameraPosition current);
}
