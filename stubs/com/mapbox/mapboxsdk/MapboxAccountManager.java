/*
 * Stand-in for com.mapbox.mapboxsdk.MapboxAccountManager of the Mapbox Android SDK 4.2, whose
 * native GL renderer cannot load on the JVM. Keeps the access token that the app starts it with.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public class MapboxAccountManager {

    private static MapboxAccountManager instance;

    private final String accessToken;

    private MapboxAccountManager(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Starts (or restarts) the account manager with the given token.
     */
    public static MapboxAccountManager start(Context context, String accessToken) {
        instance = new MapboxAccountManager(accessToken);
        return instance;
    }

    public static MapboxAccountManager getInstance() {
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
