/*
 * Stand-in for com.mapbox.mapboxsdk.location.LocationListener of the Mapbox Android SDK 4.2: told
 * of each new location that LocationServices receives.
 */
package com.mapbox.mapboxsdk.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
