/*
 * Describes one meeting room as a Realm-persisted, Serializable record whose fields Gson fills
 * from JSON using the serialized names, with English and Dutch variants of its location and
 * closest entrance. The getters that take a language code choose between the two variants, while
 * the plain getters return each stored field directly.
 */
package com.draledor.ascm.campustour.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class MeetingRoom extends RealmObject implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("number_per_building")
    private String numberPerBuilding;

    @SerializedName("location_en")
    private String locationEn;

    @SerializedName("location_nl")
    private String locationNl;

    @SerializedName("closest_entrance_en")
    private String closestEntranceEn;

    @SerializedName("closest_entrance_nl")
    private String closestEntranceNl;

    @SerializedName("picture")
    private String picture;

    @SerializedName("thumbnail")
    private String thumbnail;



    /**
     * No-argument constructor, which Realm needs in order to create managed instances.
     */
    public MeetingRoom() {
    }

    public MeetingRoom(String name, String numberPerBuilding, String locationEn, String locationNl, String closestEntranceEn, String closestEntranceNl, String picture) {
        this.name = name;
        this.numberPerBuilding =numberPerBuilding;
        this.locationEn = locationEn;
        this.locationNl = locationNl;
        this.closestEntranceEn =closestEntranceEn;
        this.closestEntranceNl = closestEntranceNl;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }
    
    public String getNumberPerBuilding() {
        return numberPerBuilding;
    }    

    /**
     * Only the exact lowercase string "nl" selects the Dutch text; any other code, such as "en" or
     * "NL", falls back to English, and a null code throws NullPointerException because equals is
     * called on it.
     */
    public String getLocation(String lan) {
        if (lan.equals("nl")) {
            return locationNl;
        } else{
            return locationEn;
        }
    }

    /**
     * Same language rule as getLocation: "nl" gives the Dutch entrance, every other code the
     * English one.
     */
    public String getClosestEntrance(String lan) {
        if (lan.equals("nl")) {
            return closestEntranceNl;
        } else{
            return closestEntranceEn;
        }
    }

    public String getPicture() {
        return picture;
    }


    public String getThumbnail() {
        return thumbnail;
    }


    public String getLocationEn() {

        return locationEn;
    }


    public String getLocationNl() {
        return locationNl;
    }


    public String getClosestEntranceEn() {
        return closestEntranceEn;
    }


    public String getClosestEntranceNl() {
        return closestEntranceNl;
    }


}
