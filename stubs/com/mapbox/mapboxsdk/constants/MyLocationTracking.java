/*
 * Stand-in for com.mapbox.mapboxsdk.constants.MyLocationTracking of the Mapbox Android SDK 4.2: the
 * location tracking modes of TrackingSettings.
 */
package com.mapbox.mapboxsdk.constants;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyLocationTracking {

    @IntDef({TRACKING_NONE, TRACKING_FOLLOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * The camera does not follow the user's location.
     */
    public static final int TRACKING_NONE = 0;

    /**
     * The camera follows the user's location.
     */
    public static final int TRACKING_FOLLOW = 4;
}
