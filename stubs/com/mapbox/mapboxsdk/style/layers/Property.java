/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.Property of the Mapbox Android SDK 4.2: a style
 * property value, which Function keeps in its stops.
 */
package com.mapbox.mapboxsdk.style.layers;

public class Property<T> {

    public final T value;

    public Property(T value) {
        this.value = value;
    }
}
