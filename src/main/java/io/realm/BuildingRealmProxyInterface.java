/*
 * Declares the paired realmGet$/realmSet$ accessors through which a building's stored fields are
 * read and written: text fields, a single ZoneColor link, lists of Entrance and MeetingRoom, and
 * two string lists.
 */
package io.realm;

import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.MeetingRoom;
import com.draledor.ascm.campustour.model.ZoneColor;

public interface BuildingRealmProxyInterface {
    /**
     * Entrances and rooms are RealmList collections of model objects, while zoneColor holds one
     * ZoneColor reference.
     */
    public RealmList<Entrance> realmGet$entrances();
    public void realmSet$entrances(RealmList<Entrance> value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public ZoneColor realmGet$zoneColor();
    public void realmSet$zoneColor(ZoneColor value);
    public String realmGet$descriptionEn();
    public void realmSet$descriptionEn(String value);
    public String realmGet$descriptionNl();
    public void realmSet$descriptionNl(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public String realmGet$nameEn();
    public void realmSet$nameEn(String value);
    public String realmGet$nameNl();
    public void realmSet$nameNl(String value);
    /**
     * Coordinates are typed String, not numeric, so any numeric use needs parsing by the caller.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$zone();
    public void realmSet$zone(String value);
    public String realmGet$audioEN();
    public void realmSet$audioEN(String value);
    public String realmGet$audioNL();
    public void realmSet$audioNL(String value);
    public RealmList<MeetingRoom> realmGet$rooms();
    public void realmSet$rooms(RealmList<MeetingRoom> value);
    /**
     * The sdgIcons lists hold plain strings, one list for each of the En and Nl suffixes.
     */
    public RealmList<String> realmGet$sdgIconsEn();
    public void realmSet$sdgIconsEn(RealmList<String> value);
    public RealmList<String> realmGet$sdgIconsNl();
    public void realmSet$sdgIconsNl(RealmList<String> value);
}
