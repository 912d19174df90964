/*
 * Stand-in for com.mapbox.mapboxsdk.location.LocationServices of the Mapbox Android SDK 4.2, over
 * Android's LocationManager: the location permission check, the last known location and the
 * location listeners, fed by the GPS and network providers of the device.
 */
package com.mapbox.mapboxsdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationServices {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    // Listeners may remove themselves while a location is handed out.
    private final CopyOnWriteArrayList<LocationListener> listeners = new CopyOnWriteArrayList<>();

    private final android.location.LocationListener deviceListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (LocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationServices(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationServices getLocationServices(Context context) {
        return new LocationServices(context.getApplicationContext());
    }

    /**
     * True when coarse or fine location access is granted.
     */
    public boolean areLocationPermissionsGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest of the last known GPS and network locations, or null when neither has one.
     */
    public Location getLastLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Location updates are asked of the device while at least one listener is added. Adding a
     * listener twice has no further effect.
     */
    public void addLocationListener(LocationListener listener) {
        if (listeners.addIfAbsent(listener) && listeners.size() == 1) {
            for (String provider : PROVIDERS) {
                locationManager.requestLocationUpdates(provider, 0, 0, deviceListener, Looper.getMainLooper());
            }
        }
    }

    public void removeLocationListener(LocationListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            locationManager.removeUpdates(deviceListener);
        }
    }
}
