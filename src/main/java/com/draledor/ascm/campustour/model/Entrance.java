/*
 * An entrance to a Building, stored by Realm and filled from JSON by Gson. It holds English and
 * Dutch names, string coordinates, a picture and a thumbnail. Fields are read and written only
 * through realmGet$ and realmSet$ accessors so that Realm proxies can redirect them. getName picks
 * the language and replaces a stored "NA" with a fixed main-entrance label.
 */
package com.draledor.ascm.campustour.model;

import com.google.gson.annotations.SerializedName;

import io.realm.EntranceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Entrance extends RealmObject implements Serializable, EntranceRealmProxyInterface {

    private String latitude;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_nl")
    private String nameNl;
    private String longitude;
    private String picture;
    private String thumbnail;

    /**
     * The no-argument constructor is used by Realm and Gson. The context is injected only when
     * this instance is a Realm proxy.
     */
    public Entrance(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every value goes through its realmSet$ accessor, so a managed proxy stores it in the
     * database rather than in the plain field.
     */
    public Entrance(String latitude, String nameEn, String nameNl, String longitude, String picture, String thumbnail) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$latitude(latitude);
        realmSet$nameEn(nameEn);
        realmSet$nameNl(nameNl);
        realmSet$longitude(longitude);
        realmSet$picture(picture);
        realmSet$thumbnail(thumbnail);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public String getNameNl() {
        return realmGet$nameNl();
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public String getPicture() {
        return realmGet$picture();
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    /**
     * Picks the Dutch name only for "nl" and the English name otherwise. A stored "NA" is shown as
     * "Hoofdingang" in Dutch or "Main entrance" in English. A missing name returns null, for
     * example a null nameNl with locale "nl". An English request never falls back to the Dutch
     * name.
     */
    public String getName(String locale) {
        String name = null;
        if(locale.equals("nl")){
            if(getNameNl() != null){
                name = getNameNl().equals("NA")?"Hoofdingang":getNameNl();
            }
        }else{
            if(getNameEn() != null){
                name = getNameEn().equals("NA")?"Main entrance":getNameEn();
            }
        }
        return name;
    }

    /**
     * Plain field access for unmanaged instances; Realm proxies override these accessors.
     */
    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$nameEn() {
        return nameEn;
    }

    @Override
    public String realmGet$nameNl() {
        return nameNl;
    }

    @Override
    public String realmGet$picture() {
        return picture;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    /**
     * Setters that mirror the getters above; the constructor depends on them.
     */
    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void realmSet$nameNl(String nameNl) {
        this.nameNl = nameNl;
    }

    @Override
    public void realmSet$picture(String picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
