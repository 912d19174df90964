/*
 * Realm record bundling a list of buildings, a list of tours and a version number; it has no
 * setters, so this class only reads these fields.
 */
package com.draledor.ascm.campustour.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ServerData extends RealmObject {
    private RealmList<Building> buildings;
    private RealmList<Tour> tours;
    private Integer version;

    public ServerData() {
    }


    public RealmList<Building> getBuildings() {
        return buildings;
    }

    public Integer getVersion() {
        return version;
    }

    public RealmList<Tour> getTours() {
        return tours;
    }
}
