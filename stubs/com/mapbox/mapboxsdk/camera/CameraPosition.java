/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraPosition of the Mapbox Android SDK 4.2: where the
 * map camera looks (target, zoom, bearing, tilt).
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {

    public final LatLng target;
    public final double zoom;
    public final double bearing;
    public final double tilt;

    /**
     * This constructor is package-private in this stub, so code outside the camera package can
     * only make positions through Builder; the SDK's constructor is public.
     */
    CameraPosition(LatLng target, double zoom, double bearing, double tilt) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    public static class Builder {

        private LatLng target;
        private double zoom;
        private double bearing;
        private double tilt;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing, tilt);
        }
    }
}
