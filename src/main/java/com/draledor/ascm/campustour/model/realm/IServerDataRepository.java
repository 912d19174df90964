/*
 * Defines the storage contract for the campus data. One method replaces the stored ServerData and
 * the others look up buildings, tours and entrances. Every result goes to a callback instead of
 * being returned, so callers put their follow-up work inside that callback.
 */
package com.draledor.ascm.campustour.model.realm;

import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.Tour;

import java.util.List;

public interface IServerDataRepository {
    void setServerData(ServerData pServerData, RealmEmptyCallback pCallback);
    void getServerData(RealmSingleCallback<ServerData> pCallback);
    void getAllBuildings(RealmSingleCallback<List<Building>> pCallback);
    void getAllTours(RealmSingleCallback<List<Tour>> pCallback);
    void getTourByTitle(String pTitle, RealmSingleCallback<Tour> pCallback);
    void getAllBuildingsFromTour(String pTourName, RealmSingleCallback<List<Building>> pCallback);
    void getBuildingByNumber(String number, RealmSingleCallback<Building> realmSingleCallback );
    void getEntranceByPic(String pEntrancePic, RealmSingleCallback<Entrance> pCallback);
    void getBuildingAndEntranceCombo(String pBuildingNumber, String pEntrancePic, RealmMultiCallback<Building, Entrance> pCallback);
}
