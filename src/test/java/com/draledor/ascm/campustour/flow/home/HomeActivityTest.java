/*
 * Drives HomeActivity under Robolectric through its launch extras and checks what it shows. It
 * covers the welcome and contractor notices, which come before the menu, the menu tiles and the
 * screens they start, and the guided-tour tile following the stored server data. It also checks
 * that a recreate keeps the current page. Every activity is built through start, which runs the
 * full setup and then drains the main looper, so assertions see the page after posted work has
 * run.
 */
package com.draledor.ascm.campustour.flow.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.buildinglist.BuildingListActivity;
import com.draledor.ascm.campustour.flow.buildinglist.MeetingRoomActivity;
import com.draledor.ascm.campustour.flow.buildinglookup.BuildingLookupActivity;
import com.draledor.ascm.campustour.flow.codescan.ScannerActivity;
import com.draledor.ascm.campustour.flow.guidedtour.GuidedTourActivity;
import com.draledor.ascm.campustour.flow.settings.PreferencesActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Granted before any activity is built, so that the screens under test find location and
        // camera permissions already held when they check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * Uses the same three extra keys that LoginActivityTest expects LoginActivity to send.
     */
    private static Intent intent(AccountType accountType, boolean showWelcome, boolean showContractorNotice) {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("LAASHAT", accountType)
                .putExtra("ShowWelcome", showWelcome)
                .putExtra("ShowContractorNotice", showContractorNotice);
    }

    private HomeActivity start(AccountType accountType, boolean showWelcome, boolean showContractorNotice) {
        // setup() takes the activity through create, start and resume. Work posted to the main
        // looper runs only when the looper is idled, so the page read next is the settled one.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent(accountType, showWelcome, showContractorNotice)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(HomeActivity activity, int id) {
        // The id must name a TextView in the current layout; any other view gives a
        // ClassCastException, and a missing one gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contractorSeesWelcomeThenContractorNoticeThenTheMenu() {
        // A contractor is an EMPLOYEE account with ShowContractorNotice set, which is how
        // LoginActivityTest's contractor choice launches it. The employee instructions come first.
        HomeActivity activity = start(AccountType.EMPLOYEE, true, true);
        assertEquals(activity.getString(R.string.employee_instructions_content_title), text(activity, R.id.infoContentTitle));

        // Each footer tap moves one page on. The idle lets the replacement page commit before its
        // title is read.
        activity.findViewById(R.id.btn_sticky_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.contractor_info_content_title), text(activity, R.id.infoContentTitle));

        activity.findViewById(R.id.btn_sticky_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check compares exact classes, so only HomeFragment itself passes, not a subclass.
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.rl_home_content_container).getClass());
    }

    @Test
    public void menuTilesOpenTheirScreensAndTheTourTileFollowsTheData() {
        // No server data has been stored yet in this test, so the tour tile is gone.
        HomeActivity empty = start(AccountType.VISITOR, false, false);
        assertEquals(View.GONE, empty.findViewById(R.id.layout_guided_tour).getVisibility());

        // A tour for both account types shows the tile too.
        new ServerDataRepository().setServerData(new Gson().fromJson("{\"version\":1,\"tours\":[{\"available_for\":\"Both\"}]}", ServerData.class), null);
        // A fresh activity is built so that the tile is computed from the data just stored. The
        // first instance is left as it was.
        assertEquals(View.VISIBLE, start(AccountType.VISITOR, false, false).findViewById(R.id.layout_guided_tour).getVisibility());

        // With the bundled data loaded the tile is still expected to be visible. This instance is
        // the one whose tiles are clicked.
        CampusTestSupport.loadBundledData(RuntimeEnvironment.getApplication());
        HomeActivity activity = start(AccountType.VISITOR, false, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_guided_tour).getVisibility());

        // tiles and screens are parallel arrays: entry i of one pairs with entry i of the other,
        // so both must keep the same length and order.
        int[] tiles = {R.id.layout_building_list, R.id.layout_meeting_room_list, R.id.layout_campus_map,
                R.id.layout_guided_tour, R.id.layout_scan_qr, R.id.layout_settings};
        Class<?>[] screens = {BuildingListActivity.class, MeetingRoomActivity.class, BuildingLookupActivity.class,
                GuidedTourActivity.class, ScannerActivity.class, PreferencesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the oldest started intent from the queue. Each click
            // must therefore start exactly one activity, or the later pairs compare against the
            // wrong intent, or against null.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Every tile uses the tv_title id. The lookup is scoped to the tour tile so that it does
        // not return the first tile's title.
        assertEquals(activity.getString(R.string.activity_guided_tour_menu_title),
                ((TextView) activity.findViewById(R.id.layout_guided_tour).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A rotation keeps the welcome notice and, once it is passed, the home menu with its tour tile. */
    @Test
    public void aRotationKeepsThePageShown() {
        CampusTestSupport.loadBundledData(RuntimeEnvironment.getApplication());
        // setup followed by recreate stands for a rotation. The visitor welcome page has to come
        // back rather than the menu.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent(AccountType.VISITOR, true, false)).setup();
        HomeActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.visitor_instructions_content_title), text(activity, R.id.infoContentTitle));

        // With ShowContractorNotice false, a single tap leaves the welcome page for the menu.
        activity.findViewById(R.id.btn_sticky_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second recreate has to restore the menu, not the welcome page, and keep the tour
        // tile visible from the bundled data.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.rl_home_content_container).getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_guided_tour).getVisibility());
    }
}
