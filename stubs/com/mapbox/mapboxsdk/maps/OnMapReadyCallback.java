/*
 * Stand-in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback of the Mapbox Android SDK 4.2.
 */
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
