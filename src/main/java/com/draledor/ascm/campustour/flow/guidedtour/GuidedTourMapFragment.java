/*
 * Shows a walking route on a map from the user's position to one tour building, and detects
 * arrival. onCreate rebuilds the building and texts from the fragment arguments, starts the
 * compass sensors and prepares a location listener. onCreateView binds the views and derives the
 * destination, but the map itself loads only after the enter animation ends. From then on, each
 * location update requests a fresh walking route. The route is either drawn as a line or, when
 * shorter than the arrival threshold, ends the walk with a vibration and a dialog. The floating
 * button cycles the camera through free, follow and compass-navigation modes, and shares the
 * navigating flag and saved camera with the tracking-mode listener.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.mapbox.mapboxsdk.MapboxAccountManager;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.constants.MyBearingTracking;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationListener;
import com.mapbox.mapboxsdk.location.LocationServices;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.commons.ServicesException;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.directions.v5.MapboxDirections;
import com.mapbox.services.directions.v5.models.DirectionsResponse;
import com.mapbox.services.directions.v5.models.DirectionsRoute;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuidedTourMapFragment extends GuidedTourFragment implements SensorEventListener{

    public static final int BIKE = 0, ZONES = 1, BUILDINGNAMES = 2;

    private static final String TAG = "DirectionsActivity";
    /**
     * Metres of remaining route below which the destination counts as reached: a returned route of
     * 8.4 ends the walk, while one of 10.0 or more is drawn instead.
     */
    private static final double DISTANCE_BEFORE_DESTINATION_REACHED = 10.0;

    private static final String ARG_NUMBER = "number";
    private static final String ARG_NAME_EN = "nameEn";
    private static final String ARG_NAME_NL = "nameNl";
    private static final String ARG_LATITUDE = "latitude";
    private static final String ARG_LONGITUDE = "longitude";
    private static final String ARG_TOUR_TYPE = "tourType";
    private static final String ARG_STICKY_FOOTER_TEXT = "stickyFooterText";
    private static final String ARG_TOUR_TITLE = "tourTitle";
    private static final String ARG_PREV_STICKY_FOOTER_TEXT = "prevStickyFooterText";

    @BindView(R.id.instructionIndicator)
    TextView mInstructionIndicator;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.location_toggle_fab)
    FloatingActionButton mFloatingActionButton;
    /**
     * Latest accelerometer and magnetometer readings; no bearing is computed until both have
     * arrived at least once.
     */
    float[] mGravity, mGeomagnetic;
    private String tourTitle, stickyFooterText, prevStickyFooterText;
    private MapboxMap map;
    private DirectionsRoute currentRoute;
    private Position destination;
    private Building destinationBuilding;
    private Location lastLocation;
    private Polyline routePolyline;
    private Unbinder unbinder;
    private LocationServices locationServices;
    /**
     * True while the button has put the camera in tilted compass mode; it picks the icon when
     * tracking is dismissed and decides whether compass tracking returns after recentring.
     */
    private Boolean navigating = false;
    /**
     * Set true once the map is ready and the route listener is added there, and false again in
     * onPause, so that onResume knows whether it must add the listener itself.
     */
    private Boolean locationListenerEnabled;
    /**
     * Camera saved when compass mode starts; its zoom and bearing are restored when the button
     * leaves that mode.
     */
    private CameraPosition previousCamera;
    private CameraPosition cameraPosition;
    private SensorManager sensorManager;
    private Sensor sensorGravity;
    private Sensor sensorMagnetic;
    /**
     * Device heading in whole degrees from the sensors, in the range -180 to 180, used as camera
     * bearing when compass mode starts.
     */
    private int bearing;
    // used to get regular location updates, if they occur the route between the destination building and the current position
    // will be recalculated and if the difference is small enough we can see that the destination has been reached
    private LocationListener locationListener;
    private int tourType;


    public GuidedTourMapFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment GuidedTourMapFragment.
     */
    public static GuidedTourMapFragment newInstance(Building destinationBuilding, int tourType, String stickyFooterText, String tourTitle, String prevStickyFooterText) {
        // The values go into the arguments Bundle, so they are restored if the system recreates
        // the fragment. Of the building only the values this page reads are kept.
        GuidedTourMapFragment fragment = new GuidedTourMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putString(ARG_NUMBER, destinationBuilding.getNumber());
        args.putString(ARG_NAME_EN, destinationBuilding.getNameEn());
        args.putString(ARG_NAME_NL, destinationBuilding.getNameNl());
        args.putString(ARG_LATITUDE, destinationBuilding.getLatitude());
        args.putString(ARG_LONGITUDE, destinationBuilding.getLongitude());
        args.putInt(ARG_TOUR_TYPE, tourType);
        args.putString(ARG_STICKY_FOOTER_TEXT, stickyFooterText);
        args.putString(ARG_TOUR_TITLE, tourTitle);
        args.putString(ARG_PREV_STICKY_FOOTER_TEXT, prevStickyFooterText);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentType = MAP;
        // A tour building shares its number with a campus building, so it is rebuilt from its
        // values rather than looked up.
        setDestinationBuilding(new Building(null, null, null, getArguments().getString(ARG_NAME_NL), null, getArguments().getString(ARG_NUMBER),
                getArguments().getString(ARG_LONGITUDE), null, null, null, getArguments().getString(ARG_LATITUDE), getArguments().getString(ARG_NAME_EN), null));
        setTourType(getArguments().getInt(ARG_TOUR_TYPE));
        setStickyFooterText(getArguments().getString(ARG_STICKY_FOOTER_TEXT));
        setTourTitle(getArguments().getString(ARG_TOUR_TITLE));
        setPreviousStickyFooterText(getArguments().getString(ARG_PREV_STICKY_FOOTER_TEXT));

        // Keeps the display awake while walking; onPause clears this flag and onResume sets it
        // again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationListenerEnabled = false;
        locationServices = LocationServices.getLocationServices(getActivity());
        // May be null when the device has no fix yet; the map then opens on the building instead,
        // and no first route is requested until an update arrives.
        lastLocation = locationServices.getLastLocation();

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorGravity = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(GuidedTourMapFragment.this, sensorGravity, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(GuidedTourMapFragment.this, sensorMagnetic, SensorManager.SENSOR_DELAY_NORMAL);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Until createMapView has set the map, updates are dropped without even storing
                // the location, because drawing and arrival handling both need the map.
                if (location != null && map != null) {
                    lastLocation = location;
                    try {
                        // Position takes longitude first. Each update starts a new directions
                        // request and replaces the stored client, so only the newest one can be
                        // cancelled.
                        getRoute(Position.fromCoordinates(location.getLongitude(), location.getLatitude()), destination);
                    } catch (ServicesException servicesException) {
                        servicesException.printStackTrace();
                    }
                }
            }
        };

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Mapbox access token is configured here. This needs to be called either in your application
        // object or in the same activity which contains the map.
        MapboxAccountManager.start(getActivity(), getString(R.string.access_token));

        View v = inflater.inflate(R.layout.fragment_guided_tour_map, container, false);
        unbinder = ButterKnife.bind(this, v);

        //strings init
        mInstructionIndicator.setText(getString(R.string.guidedtourmap_instruction1) + " " + getString(R.string.activity_building_list_building) + " " + destinationBuilding.getNumber() + ": " + destinationBuilding.getName(LanguageUtil.getLang(getContext())));
        guidedTourActionListener.setActionBarTitle(tourTitle);

        // Coordinates are stored as strings; parseDouble throws if the argument is null or not a
        // number. Position takes longitude before latitude, the reverse of LatLng.
        destination = Position.fromCoordinates(Double.parseDouble(destinationBuilding.getLongitude()), Double.parseDouble(destinationBuilding.getLatitude()));

        // This contains the MapView in XML and needs to be called after the access token is configured.
        mMapview.onCreate(savedInstanceState);

        // Toggle location tracking on click of the floating action button.
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is only assigned after the enter animation ends, so clicks before then
                // do nothing.
                if (map != null) {
                    locationTrackingButtonClicked();
                }
            }
        });

        btnStickyFooter.setText(stickyFooterText);
        prevBtnStickyFooter.setText(prevStickyFooterText);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {

        // On the first resume the flag is still false from onCreate, so the listener is added
        // before the map exists and its updates are ignored until then; after a pause the flag is
        // false again and the listener returns.
        if (!locationListenerEnabled) {
            locationServices.addLocationListener(locationListener);
        }
        super.onResume();
        // The MapView receives each lifecycle call forwarded from this fragment, here and in
        // onPause, onLowMemory and onDestroy.
        mMapview.onResume();
        // Takes back the sensors and the screen-on flag that onPause gave up. On the first resume
        // onCreate already holds them, and a listener registered twice for a sensor is kept once.
        sensorManager.registerListener(GuidedTourMapFragment.this, sensorGravity, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(GuidedTourMapFragment.this, sensorMagnetic, SensorManager.SENSOR_DELAY_NORMAL);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending directions request so its callback cannot draw a route or announce
        // arrival while the page is paused.
        if (client != null) {
            client.cancelCall();
        }
        mMapview.onPause();
        // Make sure we stop the location updates
        locationServices.removeLocationListener(locationListener);
        // Lets the next onResume add the listener again.
        locationListenerEnabled = false;
        sensorManager.unregisterListener(GuidedTourMapFragment.this);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapview.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapview.onDestroy();
        // Releases the view bindings, leaving the bound view fields null.
        unbinder.unbind();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the entering animation loads the map, once the fade-in has finished; an
                // exit fade loads nothing.
                if (enter) {
                    createMapView();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return anim;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Keeps a reference to the event's values array rather than a copy.
            mGravity = sensorEvent.values;
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = sensorEvent.values;
        }
        if (mGravity != null && mGeomagnetic != null) {
            float R[] = new float[9];
            float I[] = new float[9];
            // Returns false when the readings give no usable rotation; the previous bearing then
            // stays as it was.
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is the azimuth in radians; for example 1.5708 becomes 90 degrees
                // and -0.7854 becomes -45.
                bearing = (int) Math.round(Math.toDegrees(orientation[0]));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void setTourType(int tourType) {
        this.tourType = tourType;
    }

    public void setStickyFooterText(String stickyFooterText) {
        this.stickyFooterText = stickyFooterText;
    }

    public void setPreviousStickyFooterText(String prevStickyFooterText) {
        this.prevStickyFooterText = prevStickyFooterText;
    }

    public void setDestinationBuilding(Building destinationBuilding) {
        this.destinationBuilding = destinationBuilding;
    }

    public void setTourTitle(String tourTitle) {
        this.tourTitle = tourTitle;
    }

    /**
     * Loads the map asynchronously and, once it is ready, adds the destination marker, places the
     * camera, turns on follow tracking, requests a first route from the last known location and
     * starts the route listener. It relies on destination having been set in onCreateView.
     */
    private void createMapView() {

        mMapview.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                map = mapboxMap;

                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(destination.getLatitude(), destination.getLongitude())).title(getString(R.string.building) + " " + destinationBuilding.getNumber()).snippet(destinationBuilding.getName(LanguageUtil.getLang(getContext())));
                mapboxMap.addMarker(markerOptions);

                // Zoom 16 on the user when a location is known, otherwise on the building.
                if (lastLocation != null) {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation), 16));
                } else {
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(destination.getLatitude(), destination.getLongitude()), 16));
                }
                // A pan or rotate gesture drops follow and compass tracking, which fires the mode
                // listener below and resets the button icon.
                map.getTrackingSettings().setDismissAllTrackingOnGesture(true);
                map.getTrackingSettings().setDismissBearingTrackingOnGesture(true);
                map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_FOLLOW);
                mFloatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);

                try {
                    // Without a known location no route is requested here; the first location
                    // update requests it instead.
                    if (lastLocation != null) {
                        getRoute(Position.fromCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude()), destination);
                    }
                } catch (ServicesException servicesException) {
                    servicesException.printStackTrace();
                }

                map.setOnMyLocationTrackingModeChangeListener(new MapboxMap.OnMyLocationTrackingModeChangeListener() {
                    @Override
                    public void onMyLocationTrackingModeChange(@MyLocationTracking.Mode int currentMode) {
                        // Runs whenever tracking leaves follow, for example after a gesture; the
                        // icon then shows which mode the next click restores, compass when
                        // navigating and plain location otherwise.
                        if (currentMode != MyLocationTracking.TRACKING_FOLLOW) {
                            if (navigating) {
                                mFloatingActionButton.setImageResource(R.drawable.ic_near_me);
                            } else {
                                mFloatingActionButton.setImageResource(R.drawable.ic_my_location_24dp);
                            }
                            map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.NONE);
                        }
                    }
                });

                // Only from here on do location updates reach getRoute, because map is now set.
                locationServices.addLocationListener(locationListener);
                locationListenerEnabled = true;
            }
        });
    }

    /**
     * Requests a walking route from origin to destination asynchronously and stores the new
     * client, so onPause and destinationReached cancel the latest request. The callback passes the
     * first route to destinationReached or drawRoute.
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {

        client = new MapboxDirections.Builder()
                .setOrigin(origin)
                .setDestination(destination)
                .setProfile("walking")
                .setAccessToken(MapboxAccountManager.getInstance().getAccessToken())
                .build();
        // The base URL comes from a system property, with the public service used when it is
        // unset.
        client.setBaseUrl(System.getProperty("campustour.directionsUrl", "https://api.mapbox.com"));

        client.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {

                Log.d(TAG, "Response code: " + response.code());
                // Retrofit leaves the body null for unsuccessful responses; those, a missing route
                // list and an empty list are only logged, and the line already drawn stays.
                if (response.body() == null) {
                    Log.e(TAG, "No routes found");
                    return;
                } else if (response.body().getRoutes() == null) {
                    Log.e(TAG, "No routes found");
                    return;
                }

                if (response.body().getRoutes().size() < 1) {
                    Log.e(TAG, "No routes found");
                    return;
                }

                currentRoute = response.body().getRoutes().get(0);

                // Distance is measured along the walking route, not in a straight line, so a
                // building across a barrier is reached only when the path to it is short.
                if (currentRoute.getDistance() < DISTANCE_BEFORE_DESTINATION_REACHED) {
                    destinationReached();
                } else {
                    // A response arriving after the fragment has left is not drawn; the arrival
                    // path makes its own checks.
                    if (isAdded()) {
                        // Draw the route on the map
                        drawRoute(currentRoute);
                    }
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
                Log.e(TAG, "Error: " + throwable.getMessage());
            }
        });
    }

    /**
     * Stops route updates and removes the line. If a map page still fills the home container, it
     * also vibrates and shows the arrival dialog, whose button moves the tour on.
     */
    private void destinationReached() {

        // Removing the listener first keeps later location updates from requesting routes and
        // reaching this method again.
        locationServices.removeLocationListener(locationListener);
        // Remove polyline of route
        if (routePolyline != null) {
            map.removePolyline(routePolyline);
        }

        // Start celebrating with the user!
        if (getContext() != null && getFragmentManager() != null) {
            Fragment mapFragment = getFragmentManager().findFragmentById(R.id.rl_home_content_container);
            // Checks that a map page is still the fragment in the container, so the dialog never
            // appears over another page.
            if (mapFragment instanceof GuidedTourMapFragment) {
                // Trigger the vibration
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 500 milliseconds.
                v.vibrate(500);

                // Cancels the latest directions request, which may be a newer one still pending.
                client.cancelCall();

                AlertDialog alert = new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                        .setTitle(getString(R.string.dialog_arrived_title))
                        .setPositiveButton(getString(R.string.dialog_explanation), new ArrivalDialogClickListener())
                        .show();

                //set buttons font style and size
                Button positiveButton = alert.findViewById(android.R.id.button1);
                if (positiveButton != null) {
                    positiveButton.setAllCaps(false);
                    positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.janssen_dark_blue));
                    positiveButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karbon-Medium.otf"));
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

                //set dialog text font style, text color and size
                TextView alertText = alert.findViewById(android.R.id.message);
                if (alertText != null) {
                    alertText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karbon-Regular.otf"));
                    alertText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
                    alertText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
            }
        }
    }

    /**
     * Decodes the route geometry, encoded as a polyline with precision 5, into map points and
     * replaces any previous line, so only the latest route is shown.
     */
    private void drawRoute(DirectionsRoute route) {
        // Convert LineString coordinates into LatLng[]
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            // Position stores longitude and latitude; LatLng wants latitude first.
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }

        // Draw Points on MapView
        if (routePolyline != null) {
            map.removePolyline(routePolyline);
        }
        // The new line is only added while an activity is attached, since its colour is read from
        // the activity's resources.
        if (getActivity() != null) {
            routePolyline = map.addPolyline(new PolylineOptions()
                    .add(points)
                    .color(ResourcesCompat.getColor(getActivity().getResources(), R.color.janssen_light_blue, null))
                    .width(5));
        }
    }

    /**
     * This should not be called without a LocationServices object set.
     */
    private void locationTrackingButtonClicked() {
        // if able set the camera to the current user location
        if (map.getTrackingSettings().isLocationTrackingDisabled()) {
            // if lastLocaton is null, then wait until we get a new location
            if (lastLocation != null) {
                animateCamera();
            } else {
                // Waits for the first non-null fix, then recentres and removes itself; null
                // locations leave it registered.
                LocationListener locationListenerForLastLocationButton = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            lastLocation = location;
                            animateCamera();
                            // remove the listener once we got a location, we only need it once
                            locationServices.removeLocationListener(this);
                        }
                    }
                };
                locationServices.addLocationListener(locationListenerForLastLocationButton);
            }
        } else if (map.getTrackingSettings().isBearingTrackingDisabled()) {
            // Second state, with follow on and compass off: saves the camera, then animates over
            // one second to zoom 18 with a 67.5 degree tilt facing the sensor bearing, and turns
            // on compass tracking.
            previousCamera = map.getCameraPosition();
            navigating = true;
            cameraPosition = new CameraPosition.Builder()
                    .target(lastLocation != null ? new LatLng(lastLocation) : map.getCameraPosition().target)
                    .bearing(bearing) // Sets the orientation of the camera to the device bearing
                    .zoom(18) // Sets the zoom
                    .tilt(67.5) // Set the camera tilt
                    .build(); // Creates a CameraPosition from the builder
            map.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition), 1000);
            // Enable tracking
            map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.COMPASS);
            mFloatingActionButton.setImageResource(R.drawable.ic_near_me_tracking);
        } else {
            // Third state, with both modes on: keeps the current target, returns to the saved zoom
            // and bearing without tilt, and leaves follow tracking on.
            navigating = false;
            cameraPosition = new CameraPosition.Builder()
                    .target(map.getCameraPosition().target)
                    .bearing(previousCamera.bearing)
                    .zoom(previousCamera.zoom)
                    .tilt(0)
                    .build();
            map.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition));
            // disable map rotation
            map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.NONE);
            // change to my location tracking mode
            mFloatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);
        }
    }


    /**
     * Moves the camera to lastLocation at the current zoom, so it needs a non-null location. When
     * the move finishes, follow tracking comes back only if it is still off, together with compass
     * tracking and its icon when navigating.
     */
    private void animateCamera() {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation),
                (float) map.getCameraPosition().zoom), new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                if (map.getTrackingSettings().isLocationTrackingDisabled()) {
                    map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_FOLLOW);
                    if (navigating) {
                        map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.COMPASS);
                        mFloatingActionButton.setImageResource(R.drawable.ic_near_me_tracking);
                    } else {
                        mFloatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);
                    }
                }
            }
        });
    }

    /**
     * Passes the arrival dialog's button press to guidedTourActionListener as a map footer click.
     */
    private class ArrivalDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            guidedTourActionListener.onMapStickyFooterButtonClicked();
        }
    }
}
