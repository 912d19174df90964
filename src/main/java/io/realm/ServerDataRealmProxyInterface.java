/*
 * Declares paired get and set accessors for a version number and for two Realm lists, one of tours
 * and one of buildings.
 */
package io.realm;

import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Tour;

public interface ServerDataRealmProxyInterface {
    /**
     * The version is a boxed Integer, so the getter can return null where an int could not.
     */
    public Integer realmGet$version();
    public void realmSet$version(Integer value);
    public RealmList<Tour> realmGet$tours();
    public void realmSet$tours(RealmList<Tour> value);
    public RealmList<Building> realmGet$buildings();
    public void realmSet$buildings(RealmList<Building> value);
}
