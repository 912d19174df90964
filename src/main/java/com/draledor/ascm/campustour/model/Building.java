/*
 * A campus building as a Realm object, with Gson mapping its JSON keys through @SerializedName. It
 * holds English and Dutch variants of the name, description, audio and SDG icon lists, plus
 * coordinates stored as strings, a zone, a zone colour, and lists of Entrance and MeetingRoom. The
 * public getters go through the realmGet$ and realmSet$ accessors. On an unmanaged instance these
 * read the plain fields; Realm's proxy subclasses override them to use the database. The
 * locale-taking getters choose Dutch only for the exact code "nl" and English for every other
 * code.
 */
package com.draledor.ascm.campustour.model;

import com.google.gson.annotations.SerializedName;

import io.realm.BuildingRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Building extends RealmObject implements Serializable, BuildingRealmProxyInterface {

    /**
     * The JSON keys differ from the field names, for example "sdg_icons_en" for sdgIconsEn.
     */
    @SerializedName("sdg_icons_en")
    private RealmList<String> sdgIconsEn;
    @SerializedName("sdg_icons_nl")
    private RealmList<String> sdgIconsNl;
    private String picture;
    private RealmList<Entrance> entrances;
    private RealmList<MeetingRoom> rooms;
    @SerializedName("name_nl")
    private String nameNl;
    private String zone;
    private String number;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before doing any
     * maths with them.
     */
    private String longitude;
    @SerializedName("description_nl")
    private String descriptionNl;
    /**
     * The JSON key "zonecolor" is all lower case; it fills a ZoneColor value.
     */
    @SerializedName("zonecolor")
    private ZoneColor zoneColor;
    @SerializedName("description_en")
    private String descriptionEn;
    private String latitude;
    @SerializedName("name_en")
    private String nameEn;
    private String thumbnail;
    @SerializedName("audio_en")
    private String audioEN;
    @SerializedName("audio_nl")
    private String audioNL;

    /**
     * Realm and Gson need a no-argument constructor. When the instance is one of Realm's proxy
     * subclasses, the object context is injected before any field is touched.
     */
    public Building(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills every field through its realmSet$ accessor so that a proxy instance writes to the
     * database. The audio fields and both SDG icon lists are not parameters and stay null.
     */
    public Building(String picture, RealmList<Entrance> entrances, RealmList<MeetingRoom> rooms, String nameNl, String zone, String number, String longitude, String descriptionNl, ZoneColor zoneColor, String descriptionEn, String latitude, String nameEn, String thumbnail) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$picture(picture);
        realmSet$entrances(entrances);
        realmSet$rooms(rooms);
        realmSet$nameNl(nameNl);
        realmSet$zone(zone);
        realmSet$number(number);
        realmSet$longitude(longitude);
        realmSet$descriptionNl(descriptionNl);
        realmSet$zoneColor(zoneColor);
        realmSet$descriptionEn(descriptionEn);
        realmSet$latitude(latitude);
        realmSet$nameEn(nameEn);
        realmSet$thumbnail(thumbnail);
    }

    public String getPicture() {
        return realmGet$picture();
    }

    public RealmList<Entrance> getEntrances() {
        return realmGet$entrances();
    }

    public RealmList<MeetingRoom> getRooms() {
        return realmGet$rooms();
    }

    public String getNameNl() {
        return realmGet$nameNl();
    }

    public String getZone() {
        return realmGet$zone();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public String getDescriptionNl() {
        return realmGet$descriptionNl();
    }

    public ZoneColor getZoneColor() {
        return realmGet$zoneColor();
    }

    public String getDescriptionEn() {
        return realmGet$descriptionEn();
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    /**
     * Only "nl" selects the Dutch track. "en", or any other code such as "de", gets the English
     * one.
     */
    public String getAudio(String locale) {
        if(locale.equals("nl")){
            return getAudioNL();
        }else{
            return getAudioEN();
        }
    }

    public String getAudioEN() {
        return realmGet$audioEN();
    }

    public String getAudioNL() {
        return realmGet$audioNL();
    }

    /**
     * Returns the English list without regard to the current language; callers that want Dutch
     * icons must use getSdgIconsNl.
     */
    public RealmList<String> getSdgIcons() {
        return realmGet$sdgIconsEn();
    }

    public RealmList<String> getSdgIconsEn() {
        return realmGet$sdgIconsEn();
    }

    public RealmList<String> getSdgIconsNl() {
        return realmGet$sdgIconsNl();
    }

    /**
     * Uses the same rule as getAudio, so an unsupported language falls back to the English name.
     */
    public String getName(String locale) {
        if(locale.equals("nl")){
            return getNameNl();
        }else{
            return getNameEn();
        }
    }

    /**
     * Uses the same "nl"-or-English rule as getName and getAudio.
     */
    public String getDescription(String locale) {
        if(locale.equals("nl")){
            return getDescriptionNl();
        }else{
            return getDescriptionEn();
        }
    }

    /**
     * The realmGet$ methods below are the only reads of the backing fields. Realm's proxy
     * subclasses override them, so the public getters work for both managed and unmanaged objects.
     */
    @Override
    public String realmGet$audioEN() {
        return audioEN;
    }

    @Override
    public String realmGet$audioNL() {
        return audioNL;
    }

    @Override
    public String realmGet$descriptionEn() {
        return descriptionEn;
    }

    @Override
    public String realmGet$descriptionNl() {
        return descriptionNl;
    }

    /**
     * The list types are raw here, while the public getters give them element types.
     */
    @Override
    public RealmList realmGet$entrances() {
        return entrances;
    }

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
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$picture() {
        return picture;
    }

    @Override
    public RealmList realmGet$rooms() {
        return rooms;
    }

    @Override
    public RealmList realmGet$sdgIconsEn() {
        return sdgIconsEn;
    }

    @Override
    public RealmList realmGet$sdgIconsNl() {
        return sdgIconsNl;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$zone() {
        return zone;
    }

    @Override
    public ZoneColor realmGet$zoneColor() {
        return zoneColor;
    }

    /**
     * The realmSet$ methods below are the only writes to the fields; the constructor goes through
     * them for the same proxy reason as the getters.
     */
    @Override
    public void realmSet$audioEN(String audioEN) {
        this.audioEN = audioEN;
    }

    @Override
    public void realmSet$audioNL(String audioNL) {
        this.audioNL = audioNL;
    }

    @Override
    public void realmSet$descriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    @Override
    public void realmSet$descriptionNl(String descriptionNl) {
        this.descriptionNl = descriptionNl;
    }

    @Override
    public void realmSet$entrances(RealmList entrances) {
        this.entrances = entrances;
    }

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
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$picture(String picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$rooms(RealmList rooms) {
        this.rooms = rooms;
    }

    @Override
    public void realmSet$sdgIconsEn(RealmList sdgIconsEn) {
        this.sdgIconsEn = sdgIconsEn;
    }

    @Override
    public void realmSet$sdgIconsNl(RealmList sdgIconsNl) {
        this.sdgIconsNl = sdgIconsNl;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$zone(String zone) {
        this.zone = zone;
    }

    @Override
    public void realmSet$zoneColor(ZoneColor zoneColor) {
        this.zoneColor = zoneColor;
    }
}
