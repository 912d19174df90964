/*
 * Robolectric tests that hand ServerDataRepository parsed ServerData and read it back through its
 * callback lookups. Each test calls CampusTestSupport.loadBundledData and then uses a new
 * repository. The helpers work together: store parses JSON with Gson before passing it to
 * setServerData, result collects the one value a lookup passes to its callback, and numbers
 * reduces a building list to its numbers for comparison.
 */
package com.draledor.ascm.campustour.model.realm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.Tour;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDataRepositoryTest {

    @Test
    public void onlyAHigherVersionReplacesTheStoredData() {
        CampusTestSupport.loadBundledData(RuntimeEnvironment.getApplication());
        ServerDataRepository repo = new ServerDataRepository();

        // loadBundledData has already stored version 3, as BeerseOneWayRepoTest asserts. So
        // neither this version 3 call nor the version 2 call below replaces the data, and the five
        // original building numbers are still listed at the assertion below.
        store(repo, "{\"version\":3,\"buildings\":[{\"number\":\"900\",\"thumbnail\":\"t.jpg\"}]}");
        store(repo, "{\"version\":2,\"buildings\":[{\"number\":\"900\",\"thumbnail\":\"t.jpg\"}]}");
        // No data (a failed download or asset) leaves the stored data.
        repo.setServerData(null, null);
        assertEquals(asList("101", "102", "205", "310", "412"), numbers(result(repo::getAllBuildings)));

        // Version 4 is higher, so the whole stored data is replaced. Only building 900 remains,
        // the tour list is empty, and the entrance picture from the earlier data finds nothing.
        store(repo, "{\"version\":4,\"buildings\":[{\"number\":\"900\",\"thumbnail\":\"t.jpg\"}]}");
        assertEquals(Integer.valueOf(4), this.<ServerData>result(repo::getServerData).getVersion());
        assertEquals(asList("900"), numbers(result(repo::getAllBuildings)));
        assertEquals(0, this.<List<Tour>>result(repo::getAllTours).size());
        assertNull(this.<Entrance>result(cb -> repo.getEntranceByPic("ent_101_main.jpg", cb)));
    }

    @Test
    public void lookupsAnswerFromTheStoredData() {
        CampusTestSupport.loadBundledData(RuntimeEnvironment.getApplication());
        ServerDataRepository repo = new ServerDataRepository();

        // Tour copies of buildings carry no thumbnail and stay out of the list.
        assertEquals(asList("101", "102", "205", "310", "412"), numbers(result(repo::getAllBuildings)));

        // Each title finds a tour whose other-language name is the other title. So getTourByTitle
        // matches a tour by either its Dutch or its English name.
        assertEquals("Groene campus", this.<Tour>result(cb -> repo.getTourByTitle("Green campus", cb)).getTourNameNl());
        assertEquals("Green campus", this.<Tour>result(cb -> repo.getTourByTitle("Groene campus", cb)).getTourNameEn());

        List<Object> combo = new ArrayList<>();
        // The callback gets the building and the entrance together, and combo records their
        // English names in that order.
        repo.getBuildingAndEntranceCombo("205", "ent_205_dock.jpg", (building, entrance) -> combo.addAll(asList(building.getNameEn(), entrance.getNameEn())));
        assertEquals(asList("Research Lab", "Loading dock"), combo);

        // The order of the building numbers is part of each assertion, not only the set.
        assertEquals(asList("101", "205", "310"), numbers(result(cb -> repo.getAllBuildingsFromTour("Innovatiewandeling", cb))));
        assertEquals(asList("102", "412"), numbers(result(cb -> repo.getAllBuildingsFromTour("Workplace tour", cb))));
    }

    /**
     * The second argument to setServerData is null in every call in this test.
     */
    private static void store(ServerDataRepository repo, String json) {
        repo.setServerData(new Gson().fromJson(json, ServerData.class), null);
    }

    /** What the repository hands its callback (it answers at once). */
    private <T> T result(Consumer<RealmSingleCallback<T>> call) {
        // If the repository has not called back by the time accept returns, get(0) throws
        // IndexOutOfBoundsException. An answer that comes later therefore fails the test instead
        // of being missed.
        List<T> results = new ArrayList<>();
        call.accept(results::add);
        return results.get(0);
    }

    private static List<String> numbers(List<Building> buildings) {
        List<String> numbers = new ArrayList<>();
        for (Building building : buildings) numbers.add(building.getNumber());
        return numbers;
    }
}
