/*
 * Declares getter and setter pairs for an entrance's six string fields: picture, thumbnail,
 * latitude, longitude and names with En and Nl suffixes.
 */
package io.realm;

public interface EntranceRealmProxyInterface {
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$nameEn();
    public void realmSet$nameEn(String value);
    public String realmGet$nameNl();
    public void realmSet$nameNl(String value);
}
