/*
 * Declares get and set pairs for a tour's text fields and a Realm list of its buildings; most text
 * fields come in Dutch and English variants.
 */
package io.realm;

import com.draledor.ascm.campustour.model.Building;

public interface TourRealmProxyInterface {
    public String realmGet$tourNameNl();
    public void realmSet$tourNameNl(String value);
    public String realmGet$tourNameEn();
    public void realmSet$tourNameEn(String value);
    public String realmGet$tourDescriptionNl();
    public void realmSet$tourDescriptionNl(String value);
    public String realmGet$tourDescriptionEn();
    public void realmSet$tourDescriptionEn(String value);
    /**
     * The SDG picture has Nl and En forms, unlike tourPicture below, which has one value.
     */
    public String realmGet$tourSDGPictureNl();
    public void realmSet$tourSDGPictureNl(String value);
    public String realmGet$tourSDGPictureEn();
    public void realmSet$tourSDGPictureEn(String value);
    public String realmGet$tourPicture();
    public void realmSet$tourPicture(String value);

    public String realmGet$subtitleNl();
    public void realmSet$subtitleNl(String value);
    public String realmGet$subtitleEn();
    public void realmSet$subtitleEn(String value);
    /**
     * availableFor is a single plain String, not a list.
     */
    public String realmGet$availableFor();
    public void realmSet$availableFor(String value);
    
    /**
     * Each tour lists Building elements, the same type that ServerDataRealmProxyInterface lists.
     */
    public RealmList<Building> realmGet$buildings();
    public void realmSet$buildings(RealmList<Building> value);
}
