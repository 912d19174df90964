/*
 * Represents a tour as a Realm-persisted, Serializable record that Gson fills from JSON, holding
 * English and Dutch names, descriptions, subtitles and pictures plus a list of buildings. Each
 * language pair has direct getters and also a getter taking a language code, which returns the
 * Dutch field for "nl" and the English one otherwise.
 */
package com.draledor.ascm.campustour.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class  Tour extends RealmObject implements Serializable {

    public Tour() {
    }


    @SerializedName("tour_name_en")
    private String tourNameEn;

    @SerializedName("tour_name_nl")
    private String tourNameNl;

    @SerializedName("tour_description_en")
    private String tourDescriptionEn;

    @SerializedName("tour_description_nl")
    private String tourDescriptionNl;

    @SerializedName("tour_picture")
    private String tourPicture;

    /**
     * The JSON keys tour_picture_en and tour_picture_nl fill the SDG picture fields, not
     * tourPicture, which comes from tour_picture.
     */
    @SerializedName("tour_picture_en")
    private String tourSDGPictureEn;

    @SerializedName("tour_picture_nl")
    private String tourSDGPictureNl;

    @SerializedName("available_for")
    private String availableFor;

    @SerializedName("subtitle_en")
    private String subtitleEn;

    @SerializedName("subtitle_nl")
    private String subtitleNl;

    /**
     * With no SerializedName here, Gson reads this list from a JSON key named buildings.
     */
    private RealmList<Building> buildings;

    /**
     * Returns the stored RealmList itself, typed as a plain List.
     */
    public List<Building> getBuildings() {
        return buildings;
    }

    public String getTourDescriptionNl() {
        return tourDescriptionNl;
    }

    public String getTourNameNl() {
        return tourNameNl;
    }

    public String getTourNameEn() {
        return tourNameEn;
    }

    public String getTourDescriptionEn() {
        return tourDescriptionEn;
    }

    public String getTourPicture() {
        return tourPicture;
    }

    public String getSubtitleEn() {
        return subtitleEn;
    }

    public String getSubtitleNl() {
        return subtitleNl;
    }

    public String getAvailableFor() {
        return availableFor;
    }

    public String getTourSDGPictureEn() {
        return tourSDGPictureEn;
    }

    public String getTourSDGPictureNl() {
        return tourSDGPictureNl;
    }

    /**
     * Only "nl" selects Dutch; any other code returns English, and a null code throws
     * NullPointerException. The three getters below follow the same rule.
     */
    public String getTourSDGPicture(String lan) {
        if (lan.equals("nl")) {
            return tourSDGPictureNl;
        } else{
            return tourSDGPictureEn;
        }    }

    public String getTourDescription(String lan) {
        if (lan.equals("nl")) {
            return tourDescriptionNl;
        } else{
            return tourDescriptionEn;
        }
    }

    public String getTourName(String lan) {
        if (lan.equals("nl")) {
            return tourNameNl;
        } else{
            return tourNameEn;
        }
    }

    public String getSubtitle(String lan) {
        if (lan.equals("nl")) {
            return subtitleNl;
        } else{
            return subtitleEn;
        }
    }
}
