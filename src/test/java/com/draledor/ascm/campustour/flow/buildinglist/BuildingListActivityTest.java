/*
 * Drives the building list screen under Robolectric. Each activity test loads the bundled campus
 * data, builds the activity through its lifecycle and idles the main looper before it reads any
 * view. The tests then check the list order, the search filter, the detail and entrance rows shown
 * for a tapped building, and the navigation intent an entrance row starts. A further test checks
 * that the detail survives recreation. The last test calls BuildingListAdapter.filter directly on
 * two hand-made buildings, with no activity involved.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;
import com.draledor.ascm.campustour.model.Building;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuildingListActivityTest {

    /**
     * The Robolectric application context, used for loading data, building intents and reading
     * string resources alike.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Loads the data before the activity is built, because the activity reads it during setup.
     * setup() runs create, start, resume and visible. Idling the main looper then runs anything
     * the activity posted, so the returned activity already shows its list.
     */
    private BuildingListActivity start() {
        CampusTestSupport.loadBundledData(context);
        BuildingListActivity activity = Robolectric.buildActivity(BuildingListActivity.class,
                new Intent(context, BuildingListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects the building numbers in adapter order so a filter result compares as one list. An
     * empty adapter gives an empty list, and an item that is not a Building fails the cast.
     */
    private static List<String> numbers(ListView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            numbers.add(((Building) list.getAdapter().getItem(i)).getNumber());
        }
        return numbers;
    }

    /** The stored buildings in number order; the search filters and collapsing it resets. */
    @Test
    public void listShowsBuildingsInNumberOrderAndSearchFiltersAndResets() {
        BuildingListActivity activity = start();
        ListView list = activity.findViewById(R.id.buildinglist);
        // Exactly the five stored buildings, sorted by number, e.g. 102 before 205.
        assertEquals(Arrays.asList("101", "102", "205", "310", "412"), numbers(list));

        // The search item is found in the toolbar's menu and must be expanded before its
        // SearchView takes a query.
        MenuItem search = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("lab", false);
        assertEquals(Arrays.asList("205"), numbers(list));
        // Collapsing the search with no explicit reset of the query must bring back all five rows.
        search.collapseActionView();
        assertEquals(5, list.getAdapter().getCount());
    }

    /** A tapped building shows its entrances; tapping one starts navigation to it. */
    @Test
    public void detailListsEntrancesAndATapStartsNavigation() {
        BuildingListActivity activity = start();
        ListView list = activity.findViewById(R.id.buildinglist);
        // performItemClick needs a row view, so getView builds a fresh one for position 0,
        // building 101. The idle afterwards lets the detail appear.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Main Office", ((TextView) activity.findViewById(R.id.building_detail_name)).getText().toString());
        ViewGroup entrances = activity.findViewById(R.id.building_detail_entrances);
        // Building 101 has two entrance rows, so the no-entrances text stays GONE.
        assertEquals(2, entrances.getChildCount());
        assertEquals("Main entrance", ((TextView) entrances.getChildAt(0).findViewById(R.id.roomEntranceName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.building_detail_no_entrances).getVisibility());

        // Taps the second entrance row; its intent is read back from the shadow rather than an
        // activity actually opening.
        entrances.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ent_101_east.jpg", started.getStringExtra("Entrance"));
        assertEquals("101", started.getStringExtra("Building"));
        // The default passed is true, so a missing skipLocateEntrance extra would fail this check.
        assertEquals(false, started.getBooleanExtra("skipLocateEntrance", true));
    }

    /** A rotation keeps a building's detail, and its entrances still start navigation. */
    @Test
    public void aRotationKeepsTheDetail() {
        // The controller is built here instead of through start() because recreate() needs it.
        CampusTestSupport.loadBundledData(context);
        ActivityController<BuildingListActivity> controller = Robolectric.buildActivity(BuildingListActivity.class,
                new Intent(context, BuildingListActivity.class)).setup();
        ListView list = controller.get().findViewById(R.id.buildinglist);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one from its saved instance state, so
        // the detail shown afterwards must come from that state.
        BuildingListActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Main Office", ((TextView) activity.findViewById(R.id.building_detail_name)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.building_detail_entrances)).getChildAt(1).performClick();
        assertEquals("ent_101_east.jpg", shadowOf(activity).getNextStartedActivity().getStringExtra("Entrance"));
    }

    /** BuildingListAdapter.filter: number, name ignoring case, a not-found row, empty query resets. */
    @Test
    public void adapterFilterMatchesNumberOrNameAndGivesANotFoundRow() {
        // Only the names, the zone letter and the number are set; every other constructor argument
        // is null.
        Building lab = new Building(null, null, null, "Labo", "B", "205", null, null, null, null, null, "Research Lab", null);
        Building office = new Building(null, null, null, "Kantoor", "A", "101", null, null, null, null, null, "Main Office", null);
        BuildingListAdapter adapter = new BuildingListAdapter(context, Arrays.asList(lab, office), "");

        // "10" is part of 101 but not of 205, so numbers match on a substring.
        adapter.filter("10");
        assertEquals(1, adapter.getCount());
        assertEquals(office, adapter.getItem(0));
        // Mixed-case "rESEARCH" still finds Research Lab, so names are compared ignoring case.
        adapter.filter("rESEARCH");
        assertEquals(1, adapter.getCount());
        assertEquals(lab, adapter.getItem(0));

        // With no match the adapter holds one placeholder row instead of none, and both its name
        // getters return the buildingNotFoundName string.
        adapter.filter("zzz");
        String notFound = context.getString(R.string.buildingNotFoundName);
        assertEquals(1, adapter.getCount());
        assertEquals(notFound, ((Building) adapter.getItem(0)).getNameEn());
        assertEquals(notFound, ((Building) adapter.getItem(0)).getNameNl());

        // An empty query restores both buildings.
        adapter.filter("");
        assertEquals(2, adapter.getCount());
    }
}
