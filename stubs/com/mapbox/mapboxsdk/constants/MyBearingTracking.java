/*
 * Stand-in for com.mapbox.mapboxsdk.constants.MyBearingTracking of the Mapbox Android SDK 4.2: the
 * bearing tracking modes of TrackingSettings.
 */
package com.mapbox.mapboxsdk.constants;

public class MyBearingTracking {

    /**
     * The map is not turned with the user's heading.
     */
    public static final int NONE = 0;

    /**
     * The map is turned with the compass heading.
     */
    public static final int COMPASS = 4;
}
