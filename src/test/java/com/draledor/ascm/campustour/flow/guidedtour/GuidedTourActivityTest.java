/*
 * Walks the guided tour screen as a visitor. The screen shows a list of tours, then a chosen
 * tour's info page and safety page, then alternating map pages that lead to a building and
 * building pages with text, icons and audio, ending with Finish. Positions are fed through the
 * shadow LocationManager, and map state is read from the MapboxMap that the MapView hands back.
 * Views are read only after the main looper is idled. Rotation tests recreate the activity on each
 * kind of page. Other tests cover back handling, compass tracking, the release of sensors and GPS
 * when a map page is left, and audio that can be played only once prepared.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.CampusServer;

/**
 * A visitor's guided tour on the bundled campus, with the stand-in directions server, a
 * simulated GPS and every audio file 65 s long.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidedTourActivityTest {

    /**
     * The application context, used for system services, intents and the Picasso instance.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp before each test.
     */
    private CampusServer server;
    /**
     * Set by start(); rotate() and the audio test reuse it to recreate or tear down that same
     * activity.
     */
    private ActivityController<GuidedTourActivity> controller;

    @Before
    public void setUp() throws ReflectiveOperationException {
        server = CampusTestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is marked enabled before any activity asks the LocationManager for updates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // MediaInfo(65000, 0) means 65 000 ms duration and a 0 ms preparation delay, so players
        // are ready at once. The 65 s shows as 1:05 on building pages.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        CampusTestSupport.loadBundledData(app);
        // Every fetch throws IOException, so image loads fail on this machine instead of going
        // out; shutdown has nothing to release.
        offlinePictures(new Picasso.Builder(app).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                throw new IOException("not fetched: " + uri);
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }

    /** Gives Picasso (or takes back, with null) a downloader that fetches nothing: pictures live outside this machine. */
    private void offlinePictures(Picasso picasso) throws ReflectiveOperationException {
        // Setting Picasso's private static singleton field by reflection makes this instance the
        // one that code asking Picasso for its singleton receives. Passing null clears it.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);
    }

    /** Starts the tour screen as the home tile does, for a visitor. */
    private GuidedTourActivity start() {
        // The account type extra marks the user as a visitor, as the home screen would.
        Intent intent = new Intent(app, GuidedTourActivity.class).putExtra(HomeActivity.ARGS_ACCOUNT_TYPE, AccountType.VISITOR);
        // Kept in the field so rotate() can recreate this same activity.
        controller = Robolectric.buildActivity(GuidedTourActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lays the tour list out and returns its rows' names. */
    private static String tourNames(RecyclerView tours) {
        // Laying out at 480 by 800 creates the rows that fit, and each name is followed by ';'.
        // Two tours therefore read "Innovation walk;Green campus;".
        tours.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tours.layout(0, 0, 480, 800);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tours.getChildCount(); i++) {
            names.append(((TextView) tours.getChildAt(i).findViewById(R.id.tour_name)).getText()).append(';');
        }
        return names.toString();
    }

    /** Taps the first row of the laid-out tour list as a finger does. */
    private static void tapFirstTour(RecyclerView tours) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (1, 1), inside the top-left row, 50 ms apart. This lands on a row only
        // after tourNames has laid the list out.
        tours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tours.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the registered listeners, and idling then runs
        // whatever they post.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(GuidedTourActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The building page's title, previous and next labels and audio length; the map page's instruction. */
    private static String page(GuidedTourActivity activity) {
        // A page that contains a mapview is a map page, headed by instructionIndicator; otherwise
        // the building page's infoContentTitle is used.
        int title = activity.findViewById(R.id.mapview) != null ? R.id.instructionIndicator : R.id.infoContentTitle;
        String page = text(activity, title) + "|" + text(activity, R.id.previous_btn_sticky_footer) + "|" + text(activity, R.id.btn_sticky_footer);
        // Building pages also get totalTime, e.g. "Main Office||Next|1:05" with an empty previous
        // label. Map pages have three fields only.
        return activity.findViewById(R.id.mapview) != null ? page : page + "|" + text(activity, R.id.totalTime);
    }

    private static void click(GuidedTourActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map of the map page, handed over by its MapView. */
    private static MapboxMap map(GuidedTourActivity activity) {
        // The one-element array lets the callback hand the map out. Idling runs the callback, so
        // map[0] is set before returning, or stays null if the callback never ran.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mapview)).getMapAsync(mapboxMap -> map[0] = mapboxMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static int sdgIcons(GuidedTourActivity activity) {
        // Counts the items in the tourIconListRV adapter.
        return ((RecyclerView) activity.findViewById(R.id.tourIconListRV)).getAdapter().getItemCount();
    }

    @Test
    public void visitorWalksATourFromTheListToItsEnd() {
        // About 220 m south of the first building, Main Office (101) at 51.3010, 4.9010.
        locate(51.2990, 4.9010);
        GuidedTourActivity activity = start();
        RecyclerView tours = activity.findViewById(R.id.tourListView);
        // Both tours appear in this order.
        assertEquals("Innovation walk;Green campus;", tourNames(tours));

        tapFirstTour(tours);
        // Choosing a tour sets the toolbar title. The pages that follow are the tour's info page,
        // the safety page and then the first map page.
        assertEquals("Guided tour", activity.getSupportActionBar().getTitle());
        assertEquals("Innovation walk", text(activity, R.id.infoContentTitle));
        click(activity, R.id.btn_sticky_footer);
        assertEquals(activity.getString(R.string.safety_instructions_content_title), text(activity, R.id.infoContentTitle));
        click(activity, R.id.btn_sticky_footer);
        assertEquals("Walk to building 101: Main Office||Next", page(activity));
        // The route line arrives asynchronously from the directions server, so the test waits
        // until the map has a polyline.
        CampusTestSupport.waitFor(() -> !map(activity).getPolylines().isEmpty());

        // About 1 m from the building the arrival dialog leads to its page.
        locate(51.30101, 4.9010);
        // The arrival dialog appears asynchronously, so the test waits until it is showing before
        // pressing its positive button.
        CampusTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first building page has an empty previous label and shows one icon.
        assertEquals("Main Office||Next|1:05", page(activity));
        assertEquals(1, sdgIcons(activity));

        // From a building page, Next leads to the map towards the next building, and Previous from
        // that map leads back to the building page.
        click(activity, R.id.btn_sticky_footer);
        assertEquals("Walk to building 205: Research Lab|Previous|Next", page(activity));
        click(activity, R.id.previous_btn_sticky_footer);
        assertEquals("Main Office||Next|1:05", page(activity));
        click(activity, R.id.btn_sticky_footer);
        // Two presses of Next reach the map to 205 and then its building page, which shows two
        // icons.
        click(activity, R.id.btn_sticky_footer);
        assertEquals("Research Lab|Previous|Next|1:05", page(activity));
        assertEquals(2, sdgIcons(activity));

        // Passes over the map to 310. The last building page's forward button reads Finish, and
        // pressing it finishes the activity.
        click(activity, R.id.btn_sticky_footer);
        click(activity, R.id.btn_sticky_footer);
        assertEquals("Energy Centre|Previous|Finish|1:05", page(activity));
        click(activity, R.id.btn_sticky_footer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheListAndAChosenTourAtOnce() {
        GuidedTourActivity activity = start();
        // On the tour list, back finishes the activity at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = start();
        RecyclerView tours = activity.findViewById(R.id.tourListView);
        tourNames(tours);
        tapFirstTour(tours);
        // With a tour chosen, back also finishes instead of returning to the list. The info page
        // stays on screen while the activity winds down.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("Innovation walk", text(activity, R.id.infoContentTitle));
    }

    /** Opens the first tour and steps from its info page through the safety page to its first map. */
    private GuidedTourActivity firstMap() {
        GuidedTourActivity activity = start();
        RecyclerView tours = activity.findViewById(R.id.tourListView);
        // Lays the list out first so that the tap lands on a row.
        tourNames(tours);
        tapFirstTour(tours);
        click(activity, R.id.btn_sticky_footer);
        click(activity, R.id.btn_sticky_footer);
        return activity;
    }

    /** Turns the device: the activity is recreated from its saved state. */
    private GuidedTourActivity rotate() {
        // recreate() destroys the activity and rebuilds it from saved instance state. The
        // controller then holds the new activity, which callers must use instead of the old one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** True when every building page's position thread sleeps, as it should while nothing plays. */
    private static boolean positionThreadsSleep() {
        // Picks threads running code of the fragment's nested or anonymous classes, whose names
        // start with the fragment's name plus '$'. Each of them must be in TIMED_WAITING, a timed
        // sleep or wait. With no such thread, allMatch returns true.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> Arrays.stream(thread.getValue()).anyMatch(frame ->
                        frame.getClassName().startsWith(GuidedTourBuildingInfoFragment.class.getName() + "$")))
                .allMatch(thread -> thread.getKey().getState() == Thread.State.TIMED_WAITING);
    }

    @Test
    public void aRotationKeepsEachPageAndItsNextStep() {
        locate(51.2990, 4.9010);
        GuidedTourActivity activity = start();
        RecyclerView tours = activity.findViewById(R.id.tourListView);
        tourNames(tours);
        tapFirstTour(tours);
        // Rotating on the info page keeps its title and the start label on the forward button.
        activity = rotate();
        assertEquals("Innovation walk", text(activity, R.id.infoContentTitle));
        assertEquals(activity.getString(R.string.guided_tour_start_next_step), text(activity, R.id.btn_sticky_footer));

        click(activity, R.id.btn_sticky_footer);
        click(activity, R.id.btn_sticky_footer);
        // Three presses of Next reach the safety page, the first map and the first building page,
        // which is then rotated.
        click(activity, R.id.btn_sticky_footer);
        activity = rotate();
        assertEquals("Main Office||Next|1:05", page(activity));
        assertEquals(1, sdgIcons(activity));

        click(activity, R.id.btn_sticky_footer);
        // Rotated on the map to 205: the footer labels come back, the toolbar shows the tour name,
        // and the route is waited on again.
        activity = rotate();
        assertEquals("Walk to building 205: Research Lab|Previous|Next", page(activity));
        assertEquals("Innovation walk", activity.getSupportActionBar().getTitle());
        MapboxMap map = map(activity);
        CampusTestSupport.waitFor(() -> !map.getPolylines().isEmpty());
        click(activity, R.id.btn_sticky_footer);
        assertEquals("Research Lab|Previous|Next|1:05", page(activity));
    }

    @Test
    public void theMapFollowsTheCompassBeforeTheFirstFixAndStopsItsSensorsAndGpsWhenLeft() {
        GuidedTourActivity activity = firstMap();
        MapboxMap map = map(activity);
        // Before any GPS fix, the test waits until the map has switched location tracking on.
        CampusTestSupport.waitFor(() -> !map.getTrackingSettings().isLocationTrackingDisabled());
        // The location button switches bearing tracking on, so the map follows the compass.
        click(activity, R.id.location_toggle_fab);
        assertFalse(map.getTrackingSettings().isBearingTrackingDisabled());

        // Once the page is left, neither its sensors nor the GPS keep running for it.
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // While the map page shows, sensor listeners are registered.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        click(activity, R.id.btn_sticky_footer);
        // Advances the main looper by one second of virtual time so that work posted with a delay
        // of up to a second has run before the listeners are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theAudioWaitsUntilItIsReadyAndEndsWithItsPage() throws InterruptedException {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer as it is created, so live players can be counted
        // later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Preparation now takes 2000 ms, so the building page's play button stays disabled until
        // that time has passed.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(65000, 2000));
        GuidedTourActivity activity = firstMap();
        click(activity, R.id.btn_sticky_footer);
        assertFalse(activity.findViewById(R.id.playBtn).isEnabled());
        // Waits until the position threads sleep, meaning nothing is playing yet.
        CampusTestSupport.waitFor(GuidedTourActivityTest::positionThreadsSleep);

        // Moving the looper clock on by 2 s lets preparation complete and enables play.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(activity, R.id.playBtn);
        // While playing, the button shows the pause label, and exactly one player is not in the
        // END state.
        assertEquals(activity.getString(R.string.audio_pause_button_name), text(activity, R.id.playBtn));
        assertEquals(1, players.stream().filter(player -> player.getState() != ShadowMediaPlayer.State.END).count());

        // A position sent while it plays is still queued when the page closes.
        Thread.sleep(1500);
        // Tears the whole activity down while a position is still queued. The test passes only if
        // this and the final idle run without throwing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
