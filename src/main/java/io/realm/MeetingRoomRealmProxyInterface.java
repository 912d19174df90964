/*
 * Declares getter and setter pairs for a meeting room's eight string fields, among them location
 * and closest-entrance text, both in En and Nl variants.
 */
package io.realm;

public interface MeetingRoomRealmProxyInterface {
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$locationEn();
    public void realmSet$locationEn(String value);
    public String realmGet$locationNl();
    public void realmSet$locationNl(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * numberPerBuilding is typed String, so it is stored and compared as text rather than as a
     * number.
     */
    public String realmGet$numberPerBuilding();
    public void realmSet$numberPerBuilding(String value);
    public String realmGet$closestEntranceEn();
    public void realmSet$closestEntranceEn(String value);
    public String realmGet$closestEntranceNl();
    public void realmSet$closestEntranceNl(String value);
}
