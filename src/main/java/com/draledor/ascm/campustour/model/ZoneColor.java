/*
 * Stores a colour's channels as strings in Realm and converts them to an Android packed ARGB int
 * on request, parsing red, green and blue as integers and scaling alpha from a decimal.
 */
package com.draledor.ascm.campustour.model;

import android.graphics.Color;

import io.realm.RealmObject;

import java.io.Serializable;

public class ZoneColor extends RealmObject implements Serializable {

    public ZoneColor() {
    }

    public ZoneColor(String blue, String alpha, String green, String red) {
        this.blue = blue;
        this.alpha = alpha;
        this.green = green;
        this.red = red;
    }

    private String blue;

    private String alpha;

    private String green;

    private String red;

    public int getBlue() {
        return Integer.parseInt(blue);
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    /**
     * The cast truncates: "0.5" gives 127.5, which becomes 127; a non-numeric string throws
     * NumberFormatException.
     */
    public int getAlpha() {
        // alpha is stored as a fraction between 0 and 1
        return (int) (Double.parseDouble(alpha) * 255);
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public int getGreen() {
        return Integer.parseInt(green);
    }

    public void setGreen(String green) {
        this.green = green;
    }

    public int getRed() {
        return Integer.parseInt(red);
    }

    public void setRed(String red) {
        this.red = red;
    }

    /**
     * Each channel is parsed again on every call, so an unparsable stored string throws here
     * rather than when it is set.
     */
    public int getZoneColor() {
        return Color.argb(getAlpha(), getRed(), getGreen(), getBlue());
    }
}
