/*
 * Implements the repository on the default Realm instance, which the constructor opens. Each
 * method queries synchronously and passes its result to the callback before it returns.
 * setServerData replaces the whole database in one transaction. The lookups match on the fields
 * number, picture and the two tour names.
 */
package com.draledor.ascm.campustour.model.realm;

import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.Tour;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class ServerDataRepository implements IServerDataRepository {

    /**
     * Results passed to callbacks are live Realm objects tied to this instance and its thread.
     */
    private Realm realm;

    public ServerDataRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void setServerData(ServerData pServerData, RealmEmptyCallback pCallback) {
        ServerData lExistingServerData = realm.where(ServerData.class).findFirst();
        // A strictly higher version replaces stored data; an equal or lower version, or no data
        // (a failed download or asset), is ignored.
        if (pServerData != null && (lExistingServerData == null || lExistingServerData.getVersion() < pServerData.getVersion())) {
            realm.beginTransaction();
            // deleteAll clears every Realm class, not only ServerData, so the old version's
            // buildings, tours and entrances are removed before the new object graph is copied in.
            realm.deleteAll();
            realm.copyToRealm(pServerData);
            realm.commitTransaction();
        }
        // Runs whether or not data was written, so callers learn only that the check has finished.
        if (pCallback != null) pCallback.onSucces();
    }

    @Override
    public void getServerData(RealmSingleCallback<ServerData> pCallback) {
        pCallback.onSucces(realm.where(ServerData.class).findFirst());
    }

    @Override
    public void getAllBuildings(RealmSingleCallback<List<Building>> pCallback) {
        // Buildings without a thumbnail are left out; number is a string, so the sort is textual
        // and "10" comes before "2".
        pCallback.onSucces(realm.where(Building.class).isNotNull("thumbnail").findAll().sort("number", Sort.ASCENDING));
    }

    @Override
    public void getAllTours(RealmSingleCallback<List<Tour>> pCallback) {
        pCallback.onSucces(realm.where(Tour.class).findAll());
    }

    @Override
    public void getTourByTitle(String pTitle, RealmSingleCallback<Tour> pCallback) {
        Tour lTour = realm.where(Tour.class).equalTo("tourNameEn", pTitle).findFirst();
        //Fall back to the Dutch title
        if (lTour == null) lTour = realm.where(Tour.class).equalTo("tourNameNl", pTitle).findFirst();
        pCallback.onSucces(lTour);
    }

    @Override
    public void getAllBuildingsFromTour(String pTourName, RealmSingleCallback<List<Building>> pCallback) {

        // Unlike getTourByTitle, this tries the Dutch name first, so a title that is one tour's
        // Dutch name and another tour's English name gives different tours from the two methods.
        Tour lTour = realm.where(Tour.class).equalTo("tourNameNl", pTourName).findFirst();
        //if there is no language specific result
        if(lTour == null) lTour = realm.where(Tour.class).equalTo("tourNameEn", pTourName).findFirst();

        // Null when neither name matches, so callers must handle a null list.
        pCallback.onSucces(lTour == null ? null : lTour.getBuildings());
    }

    @Override
    public void getBuildingByNumber(String pBuildingNumber, RealmSingleCallback<Building> callback) {
        callback.onSucces(realm.where(Building.class).equalTo("number", pBuildingNumber).findFirst());
    }

    @Override
    public void getEntranceByPic(String pEntrancePic, RealmSingleCallback<Entrance> pCallback) {
        pCallback.onSucces(realm.where(Entrance.class).equalTo("picture", pEntrancePic).findFirst());
    }

    @Override
    public void getBuildingAndEntranceCombo(String pBuildingNumber, String pEntrancePic, RealmMultiCallback<Building, Entrance> pCallback) {
        // The two queries are independent; either value in the callback is null when its query
        // finds nothing.
        pCallback.onSucces(realm.where(Building.class).equalTo("number", pBuildingNumber).findFirst(), realm.where(Entrance.class).equalTo("picture", pEntrancePic).findFirst());
    }
}
