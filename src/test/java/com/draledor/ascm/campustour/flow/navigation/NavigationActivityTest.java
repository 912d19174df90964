/*
 * Runs NavigationActivity over the bundled campus data, with CampusServer answering route requests
 * and Robolectric's LocationManager feeding simulated GPS fixes. Each test builds the activity
 * from an entrance picture, a building number and the skipLocateEntrance flag. It places fixes a
 * chosen number of metres due south of a target. It then checks the page sequence (locate
 * entrance, safety notice, route map), the worded distance and time, and the speed and arrival
 * dialogs. Other tests check that the flow survives recreate, pause and destroy. Because the
 * server routes in a straight line at 5 km/h, each expected time follows directly from the
 * distance: 2500.5 m takes about 30 minutes.
 */
package com.draledor.ascm.campustour.flow.navigation;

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
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CampusServer;

/**
 * Navigation to an entrance of the bundled campus, with the stand-in directions server (routes in
 * a straight line at walking speed, 5 km/h) and a simulated GPS.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /** Metres per degree of latitude on the stand-in server's earth (radius 6371 km). */
    private static final double METRES_PER_DEGREE = 6371000 * Math.PI / 180;

    /**
     * The same application context serves for intents, strings and the LocationManager and
     * SensorManager system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private CampusServer server;

    @Before
    public void setUp() {
        // The server is running and the bundled data loaded before any test builds an activity, so
        // the first route request has something to answer it.
        server = CampusTestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is switched on in the shadow LocationManager for every test, since the fixes below
        // are all simulated on that provider.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CampusTestSupport.loadBundledData(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts navigation as MeetingRoomActivity (skip false) or BuildingLookupActivity (skip true) do. */
    private NavigationActivity start(String entrancePicture, String building, boolean skipLocateEntrance) {
        // The controller has already run setup, so the activity returned is resumed.
        return controller(entrancePicture, building, skipLocateEntrance).get();
    }

    private ActivityController<NavigationActivity> controller(String entrancePicture, String building, boolean skipLocateEntrance) {
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("Entrance", entrancePicture)
                .putExtra("Building", building).putExtra("skipLocateEntrance", skipLocateEntrance);
        // Returning the controller lets tests call recreate, pause, resume and destroy on the same
        // activity.
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup();
    }

    /** A GPS fix metresSouth metres south of the given point, moving at speed m/s. */
    private void locate(double latitude, double longitude, double metresSouth, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Lowering the latitude moves the fix south. For 2500.5 m the shift is 2500.5 / 111194.93
        // ≈ 0.0224876 degrees, with the longitude unchanged.
        location.setLatitude(latitude - metresSouth / METRES_PER_DEGREE);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the registered listeners. The idle then runs whatever
        // they post to the main looper before the caller goes on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(NavigationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog exists or the latest one is dismissed. Callers write
        // "text".equals(dialogMessage()) so that the null case is simply false.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** The map of the route screen, handed over by its MapView. */
    private static MapboxMap map(NavigationActivity activity) {
        // A one-element array lets the lambda hand the map out. If the callback has not run by the
        // end of the idle, null is returned.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mapview)).getMapAsync(mapboxMap -> map[0] = mapboxMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void entranceShowsDistanceAndTimeThenRouteSpeedWarningAndArrival() {
        // Research Lab (205), reception entrance at 51.3031, 4.9002; the user is 2500.5 m south.
        locate(51.3031, 4.9002, 2500.5, 0);
        NavigationActivity activity = start("ent_205_reception.jpg", "205", false);
        // The time label shows the calculating text until the route answer arrives, so the wait
        // ends when it changes.
        CampusTestSupport.waitFor(() -> !text(activity, R.id.timeLeftIndicatorUnit).equals(activity.getString(R.string.calculating)));
        assertEquals("Distance:", text(activity, R.id.distanceLeftIndicator));
        // 2500.5 m is expected as "2 km", so part kilometres are dropped rather than rounded. The
        // time is 2500.5 m / 83.33 m per minute ≈ 30.006, shown as "30 minutes".
        assertEquals("2 km", text(activity, R.id.distanceLeftIndicatorUnit));
        assertEquals("30 minutes", text(activity, R.id.timeLeftIndicatorUnit));

        // The first tap leaves the locate-entrance page for the safety notice.
        activity.findViewById(R.id.btn_sticky_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.safety_instructions_content_title), text(activity, R.id.infoContentTitle));

        activity.findViewById(R.id.btn_sticky_footer).performClick();
        // The second tap opens the route page. The wait covers both the map view appearing and the
        // first polyline being drawn.
        CampusTestSupport.waitFor(() -> activity.findViewById(R.id.mapview) != null && !map(activity).getPolylines().isEmpty());
        List<LatLng> route = map(activity).getPolylines().get(0).getPoints();
        // The route ends at the reception entrance to within 1e-5 degrees, about 1.1 m of
        // latitude.
        assertEquals(51.3031, route.get(route.size() - 1).getLatitude(), 1e-5);
        assertEquals(4.9002, route.get(route.size() - 1).getLongitude(), 1e-5);

        // 36 km/h is over the 30 km/h limit
        locate(51.3031, 4.9002, 2000, 10);
        // Read straight after the idle inside locate, with no polling, so the warning must appear
        // while that fix is handled.
        assertEquals(activity.getString(R.string.dialog_to_fast_message), dialogMessage());

        // 5 m away at 1 m/s (3.6 km/h) is under the limit. The arrival dialog, named after the
        // building, is polled for.
        locate(51.3031, 4.9002, 5, 1);
        CampusTestSupport.waitFor(() -> "You have arrived at Research Lab building".equals(dialogMessage()));

        // Back from the route page starts HomeActivity.
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void durationIsWordedByMinuteAndDistanceInMetres() {
        // The half metres show truncation. 50.5 m is worded "50 meters" and takes 0.61 minutes,
        // "less than a minute". 100.5 m is worded "100 meters" and takes 1.21 minutes, "1 minute".
        double[] metres = {50.5, 100.5};
        String[][] expected = {{"50 meters", "less than a minute"}, {"100 meters", "1 minute"}};
        for (int i = 0; i < metres.length; i++) {
            // The fix is placed before each new activity is built, so it is already the latest
            // location when that screen starts.
            locate(51.3031, 4.9002, metres[i], 0);
            NavigationActivity activity = start("ent_205_reception.jpg", "205", false);
            CampusTestSupport.waitFor(() -> !text(activity, R.id.timeLeftIndicatorUnit).equals(activity.getString(R.string.calculating)));
            assertEquals(expected[i][0], text(activity, R.id.distanceLeftIndicatorUnit));
            assertEquals(expected[i][1], text(activity, R.id.timeLeftIndicatorUnit));
        }
    }

    @Test
    public void entranceWithoutCoordinatesLeadsToTheBuilding() {
        // Restaurant (102): its north entrance has no coordinates, the building is at 51.3015, 4.9030.
        NavigationActivity activity = start("ent_102_north.jpg", "102", true);
        // With skipLocateEntrance true, the first page is the safety notice and the
        // locate-entrance page never appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.safety_instructions_content_title), text(activity, R.id.infoContentTitle));

        activity.findViewById(R.id.btn_sticky_footer).performClick();
        // Without a known location the map shows the destination.
        CampusTestSupport.waitFor(() -> activity.findViewById(R.id.mapview) != null && map(activity).getCameraPosition().target != null);
        // No fix has been simulated in this test, so the camera target must be exactly the
        // building's coordinates, within 1e-9.
        assertEquals(51.3015, map(activity).getCameraPosition().target.getLatitude(), 1e-9);
        assertEquals(4.9030, map(activity).getCameraPosition().target.getLongitude(), 1e-9);
        // A fix at 0 m, right on the building, is enough to raise the arrival dialog.
        locate(51.3015, 4.9030, 0, 0);
        CampusTestSupport.waitFor(() -> "You have arrived at Restaurant building".equals(dialogMessage()));
    }

    @Test
    public void eachPageSurvivesRotationAndItsNextTapStillWorks() {
        // The fix is placed before the controller is built, as in the first test, so the locate
        // page can show "2 km" again after the recreate.
        locate(51.3031, 4.9002, 2500.5, 0);
        ActivityController<NavigationActivity> controller = controller("ent_205_reception.jpg", "205", false);
        // The locate-entrance page
        controller.recreate();
        // The distance is polled because the recreated page finds it again asynchronously.
        CampusTestSupport.waitFor(() -> text(controller.get(), R.id.distanceLeftIndicatorUnit).equals("2 km"));
        controller.get().findViewById(R.id.btn_sticky_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The safety page
        controller.recreate();
        // The recreate must keep the safety page, not go back to the locate page.
        assertEquals(app.getString(R.string.safety_instructions_content_title), text(controller.get(), R.id.infoContentTitle));
        controller.get().findViewById(R.id.btn_sticky_footer).performClick();
        CampusTestSupport.waitFor(() -> controller.get().findViewById(R.id.mapview) != null && !map(controller.get()).getPolylines().isEmpty());
        // The route page; the page that the rotation destroys stops its compass
        NavigationFragment routePage = (NavigationFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.rl_home_content_container);
        // routePage still points at the instance from before the recreate, and the sensor check
        // below is made against that old page.
        controller.recreate();
        assertFalse(shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).hasListener(routePage));
        // The new route page gets its own map, and a fix 5 m away still leads to arrival through
        // it.
        CampusTestSupport.waitFor(() -> controller.get().findViewById(R.id.mapview) != null && map(controller.get()).getCameraPosition().target != null);
        locate(51.3031, 4.9002, 5, 1);
        CampusTestSupport.waitFor(() -> "You have arrived at Research Lab building".equals(dialogMessage()));
    }

    @Test
    public void skipStartSurvivesRotationWithOneSafetyPage() {
        ActivityController<NavigationActivity> controller = controller("ent_102_north.jpg", "102", true);
        controller.recreate();
        assertEquals(app.getString(R.string.safety_instructions_content_title), text(controller.get(), R.id.infoContentTitle));
        // A single back-stack entry after the recreate shows that the safety page was restored,
        // not added a second time.
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        controller.get().findViewById(R.id.btn_sticky_footer).performClick();
        CampusTestSupport.waitFor(() -> controller.get().findViewById(R.id.mapview) != null && map(controller.get()).getCameraPosition().target != null);
        // As in the non-rotated case, the map centres on the building because there is no fix.
        assertEquals(51.3015, map(controller.get()).getCameraPosition().target.getLatitude(), 1e-9);
    }

    @Test
    public void routeIsFoundAfterPausingBeforeTheFirstFix() {
        ActivityController<NavigationActivity> controller = controller("ent_205_reception.jpg", "205", false);
        // Pausing and resuming before any fix exists must leave location updates working. The
        // later 100.5 m fix must still produce a route, worded "100 meters".
        controller.pause().resume();
        locate(51.3031, 4.9002, 100.5, 0);
        CampusTestSupport.waitFor(() -> text(controller.get(), R.id.distanceLeftIndicatorUnit).equals("100 meters"));
    }

    @Test
    public void arrivalAnsweredAfterLeavingTheRoutePageIsIgnored() throws InterruptedException {
        ActivityController<NavigationActivity> controller = controller("ent_102_north.jpg", "102", true);
        // With skipLocateEntrance true, one tap goes from the safety page to the route page.
        controller.get().findViewById(R.id.btn_sticky_footer).performClick();
        CampusTestSupport.waitFor(() -> controller.get().findViewById(R.id.mapview) != null && map(controller.get()).getCameraPosition().target != null);
        // Two fixes at the entrance ask for two routes, then the screen closes before either
        // answer is handled; closing cancels only the latest request.
        for (int i = 0; i < 2; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(51.3015);
            // The two fixes differ by 1e-6 degrees of longitude, about 0.07 m at 51.3°, and by 1
            // ms, so each one is a separate location that asks for its own route.
            location.setLongitude(4.9030 + i * 1e-6);
            location.setTime(System.currentTimeMillis() + i);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        }
        // Posting the teardown queues it behind the callbacks of the two fixes. Both requests are
        // therefore made before the activity is paused, stopped and destroyed.
        new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
        // The first answer then reaches a detached page
        long end = System.currentTimeMillis() + 2000;
        // No assertion follows. The test passes if two seconds of idling, with sleeps that let the
        // late route answers arrive, throw nothing.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
