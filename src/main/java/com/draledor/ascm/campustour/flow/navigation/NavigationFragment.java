package com.draledor.ascm.campustour.flow.navigation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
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

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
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

/**
 * The fragment which guides the user on foot to the entrance of a building and shows the
 * walking route on the map.
 */
public class NavigationFragment extends BaseFragment implements SensorEventListener {

  private static final String TAG = "DirectionsActivity";

  private static final double DISTANCE_BEFORE_DESTINATION_REACHED = 10d;

  private static final String ARG_LATITUDE = "latitude";
  private static final String ARG_LONGITUDE = "longitude";
  private static final String ARG_BUILDING_NUMBER = "buildingNumber";
  private static final String ARG_BUILDING_NAME_EN = "buildingNameEn";
  private static final String ARG_BUILDING_NAME_NL = "buildingNameNl";

  // Speed limit in km/h above which the user is warned
  private static float MAXSPEED = 30.0f;

  float[] mGravity;
  float[] mGeomagnetic;
  private SensorManager sensorManager;
  private Sensor sensorGravity;
  private Sensor sensorMagnetic;
  private int bearing;
  private CameraPosition cameraPosition;
  private CameraPosition previousCamera;

  // Basic fields
  private MapboxMap map;
  private MapView mapView;
  private LocationServices locationServices;
  private AlertDialog speedDialog;
  private CountDownTimer speedDialogTimer;

  // Entrance of the destination, set when the fragment is created.
  private Entrance destinationEntrance;

  // Building fields which contains building information from the destination entrance
  private Building destinationBuilding;

  // Button that toggles location and bearing tracking.
  private FloatingActionButton floatingActionButton;
  // The client has been declared so we are able to cancel the call.
  private MapboxDirections client;
  private DirectionsRoute currentRoute;
  private Location lastLocation;

  // Polyline variable so you can get an instance of it.
  private Polyline routePolyline;

  private LocationListener locationListener;
  private Boolean locationListenerEnabled;

  private Boolean navigating = false;

  private Boolean arrived = false;

  private Position destination;

  private NavigationFragmentInteractionListener navigationFragmentInteractionListener;

  /**
   * The values of the destination that this page reads are stored in the arguments Bundle, and
   * onCreate rebuilds the destination from them, so it is restored if the system recreates the
   * fragment.
   */
  public static NavigationFragment newInstance(Entrance destinationEntrance, Building destinationBuilding) {
    NavigationFragment fragment = new NavigationFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    args.putString(ARG_LATITUDE, destinationEntrance.getLatitude());
    args.putString(ARG_LONGITUDE, destinationEntrance.getLongitude());
    args.putString(ARG_BUILDING_NUMBER, destinationBuilding.getNumber());
    args.putString(ARG_BUILDING_NAME_EN, destinationBuilding.getNameEn());
    args.putString(ARG_BUILDING_NAME_NL, destinationBuilding.getNameNl());
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.v("FragmentLogger", "onCreate");
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    setDestinationEntrance(new Entrance(args.getString(ARG_LATITUDE), null, null, args.getString(ARG_LONGITUDE), null, null));
    setDestinationBuilding(new Building(null, null, null, args.getString(ARG_BUILDING_NAME_NL), null, args.getString(ARG_BUILDING_NUMBER), null, null, null, null, null, args.getString(ARG_BUILDING_NAME_EN), null));

    // Keep device awake, we still need some interaction
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    locationListenerEnabled = false;

    locationServices = LocationServices.getLocationServices(getActivity());
    lastLocation = locationServices.getLastLocation();
    // Initiate compass vars
    sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    sensorGravity = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    sensorMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    // Listeners registered here in onCreate are unregistered in onDestroy.
    sensorManager.registerListener(this, sensorGravity, SensorManager.SENSOR_DELAY_NORMAL);
    sensorManager.registerListener(this, sensorMagnetic, SensorManager.SENSOR_DELAY_NORMAL);

    // Initiate speed timers

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
    builder.setTitle(getString(R.string.dialog_to_fast_title))
            .setMessage(getString(R.string.dialog_to_fast_message))
            .setCancelable(false);

    speedDialog = builder.create();

    // Three-second countdown with one-second ticks; only onFinish matters, and it closes the speed
    // warning.
    speedDialogTimer = new CountDownTimer(3000, 1000) {
      public void onTick(long millisUntilFinished) {}

      public void onFinish() {
        speedDialog.dismiss();
      }
    };

    locationListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        // Fixes that arrive before the map is ready are ignored, because the route callback draws
        // on the map.
        if (location != null && map != null) {
          lastLocation = location;
          // Speed is in m/s, convert to km/h
          if (((lastLocation.getSpeed() * 3.6) > MAXSPEED)) {
            drivingToFast();
          }
          try {
            // A new walking route is requested on every location fix; the same handler also
            // detects arrival, through the route length check in the response callback.
            getRoute(Position.fromCoordinates(location.getLongitude(), location.getLatitude()), destination);
          } catch (ServicesException e) {
            e.printStackTrace();
          }
        }
      }
    };

    setHasOptionsMenu(true);
  }

  private void drivingToFast() {
    // Restarting the timer on every fast fix keeps the dialog open until 3 seconds pass without
    // one.
    speedDialogTimer.start();
    if (!speedDialog.isShowing()) {
      speedDialog.show();
    }
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation anim;
    // Both branches load an animation, so anim is never null when the listener is attached.
    if (enter) {
      anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
    } else {
      anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
    }

    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        // The map is loaded only after the enter animation ends, so the map and location listener
        // are not ready until then; the button click handler checks for a null map for this
        // reason. The end of the exit animation leaves the map alone.
        if (enter) {
          createMapView();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}
    });
    return anim;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.v("FragmentLogger", "onCreateView");
    // The account manager is started before the map view is inflated, and getRoute later reads the
    // access token from it.
    MapboxAccountManager.start(getActivity(), getString(R.string.access_token));
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_route, container, false);

    String customTitle;

    // Set the title of the page corresponding to the destination location
    if (destinationBuilding.getNumber() != null) {
      customTitle = getString(R.string.navigation_to_building) + " " + getString(R.string.dialog_arrived_message_2) + " " + destinationBuilding.getNumber();
    } else if (destinationBuilding.getName(LanguageUtil.getLang(getContext())) != null) {
      customTitle = getString(R.string.navigation_to_building) + " " + destinationBuilding.getName(LanguageUtil.getLang(getContext()));
    } else {
      customTitle = getString(R.string.navigation_to_building) + " " + getString(R.string.custom_location);
    }

    // Show this title in the actionbar
    navigationFragmentInteractionListener.setActionBarTitle(customTitle);

    // Enable home-up
    navigationFragmentInteractionListener.setActionBarDisplayHomeAsUpEnabled(true);

    // Change icon in the actionbar
    navigationFragmentInteractionListener.setIcon(R.drawable.ic_clear_white_24dp);

    // Define destination
    destination = Position.fromCoordinates(Double.parseDouble(destinationEntrance.getLongitude()), Double.parseDouble(destinationEntrance.getLatitude()));

    // Bootstrap MapboxMap
    mapView = view.findViewById(R.id.mapview);
    mapView.onCreate(savedInstanceState);

    floatingActionButton = view.findViewById(R.id.location_toggle_fab);
    floatingActionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Check if the map and location is ready to use
        if (map != null && lastLocation != null) {
          locationTrackingButtonClicked();
        }
      }
    });

    return view;
  }

  public void createMapView() {
    mapView.getMapAsync(new OnMapReadyCallback() {
      @Override
      public void onMapReady(MapboxMap mapboxMap) {
        map = mapboxMap;

        map.addMarker(new MarkerOptions().position(new LatLng(destination.getLatitude(), destination.getLongitude()))
                .title(destinationBuilding.getNumber() != null ? getString(R.string.building) + " " + destinationBuilding.getNumber() : getString(R.string.custom_location))
                .snippet(destinationBuilding.getName(LanguageUtil.getLang(getContext()))));

        if (lastLocation != null) {
          map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation), 16));
        } else {
          map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(destination.getLatitude(), destination.getLongitude()), 16));
        }

        // Any pan or rotate gesture turns tracking off, which calls the change listener below and
        // swaps the button icon.
        map.getTrackingSettings().setDismissAllTrackingOnGesture(true);
        map.getTrackingSettings().setDismissBearingTrackingOnGesture(true);

        // Follow the user's location
        map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_FOLLOW);
        floatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);

        try {
          if (lastLocation != null) {
            getRoute(Position.fromCoordinates(
                    lastLocation.getLongitude(), lastLocation.getLatitude()), destination);
          }
        } catch (ServicesException e) {
          e.printStackTrace();
        }

        // Set the new icon for the floating action button whenever the tracking mode changes
        map.setOnMyLocationTrackingModeChangeListener(new MapboxMap.OnMyLocationTrackingModeChangeListener() {
          @Override
          public void onMyLocationTrackingModeChange(int myLocationTrackingMode) {
            // Check it's not following your current position
            if (myLocationTrackingMode != MyLocationTracking.TRACKING_FOLLOW) {
              // If the user started route navigation
              if (navigating) {
                // Show near me icon
                floatingActionButton.setImageResource(R.drawable.ic_near_me);
              } else {
                // Show tracking icon
                floatingActionButton.setImageResource(R.drawable.ic_my_location_24dp);
              }
              // Stop bearing tracking
              map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.NONE);
            }
          }
        });

        // The listener is registered here, after the map exists, and the flag stops onResume from
        // adding it a second time.
        locationServices.addLocationListener(locationListener);
        locationListenerEnabled = true;
      }
    });
  }

  private void destinationReached() {
    // Responses to requests still pending at arrival are not shown as another arrival
    arrived = true;
    // Stop listening to your location
    locationServices.removeLocationListener(locationListener);
    // Remove the drawn route
    if(routePolyline != null) {
      map.removePolyline(routePolyline);
    }

    Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    v.vibrate(500);

    AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogStyle)
            .setTitle(getString(R.string.dialog_arrived_title))
            .setMessage(getString(R.string.dialog_arrived_message_1) + " " + destinationBuilding.getName(LanguageUtil.getLang(getContext()))
                    + " " + getString(R.string.dialog_arrived_message_2))
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                // Dismiss
              }
            })
            .show();

    // Styling the alert dialog
    Button positiveButton = alertDialog.findViewById(android.R.id.button1);

    // findViewById can return null if the dialog layout lacks these views, so the styling is
    // skipped in that case.
    if(positiveButton != null) {
      positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.janssen_dark_blue));
      positiveButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Karbon-Medium.otf"));
      positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
    }

    TextView alertText = alertDialog.findViewById(android.R.id.message);

    if(alertText != null) {
      alertText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karbon-Regular.otf"));
      alertText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
      alertText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
    }
  }

  // helper method for requesting the walking route
  private void getRoute(Position origin, Position destination) throws ServicesException {
    // Each location update builds a new client and replaces the field, so onPause can cancel only
    // the most recent request.
    client = new MapboxDirections.Builder()
            .setOrigin(origin)
            .setDestination(destination)
            .setProfile("walking")
            .setAccessToken(MapboxAccountManager.getInstance().getAccessToken())
            .build();
    client.setBaseUrl(System.getProperty("campustour.directionsUrl", "https://api.mapbox.com"));

    client.enqueueCall(new Callback<DirectionsResponse>() {
      @Override
      public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
        Log.d(TAG, "Response code: " + response.code());
        // A null body also covers error responses, such as a rejected access token, so nothing is
        // redrawn in that case.
        if (response.body() == null) {
          Log.e(TAG, "No routes found, make sure you set the right user and access token.");
          return;
        } else if (response.body().getRoutes().size() < 1) {
          Log.e(TAG, "No routes found");
          return;
        }

        // Only the first route of the response is used.
        currentRoute = response.body().getRoutes().get(0);

        // A route shorter than 10 metres counts as arrival, so arrival is decided by the walking
        // route length, not by straight-line distance to the entrance.
        if (currentRoute.getDistance() < DISTANCE_BEFORE_DESTINATION_REACHED) {
          // The dialog needs the context, which a detached fragment no longer has.
          if (isAdded() && !arrived) {
            destinationReached();
          }
        } else {
          // The response can arrive after the fragment has been removed; drawing needs
          // getResources(), which requires the fragment to be attached.
          if (isAdded()) {
            // Update UI.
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

  // helper method for drawing the routes
  private void drawRoute(DirectionsRoute route) {
    // The route geometry is an encoded polyline with precision 5
    List<Position> coordinates = LineString.fromPolyline(route.getGeometry(), 5).getCoordinates();
    // The encoded geometry is decoded at precision 5 and then converted from Position order
    // (longitude, latitude) to LatLng order (latitude, longitude).
    LatLng[] points = new LatLng[coordinates.size()];
    for (int i = 0; i < coordinates.size(); i++) {
      points[i] = new LatLng(
              coordinates.get(i).getLatitude(),
              coordinates.get(i).getLongitude());
    }

    // The previous route is removed before the new one is drawn, so only one polyline is shown at
    // a time.
    if(routePolyline != null) {
      map.removePolyline(routePolyline);
    }

    routePolyline = map.addPolyline(new PolylineOptions()
            .add(points)
            .color(ResourcesCompat.getColor(getResources(), R.color.janssen_light_blue, null))
            .width(5));
  }

  private void locationTrackingButtonClicked() {
    // If location tracking is off, move the camera to the user and follow the location again
    if (map.getTrackingSettings().isLocationTrackingDisabled()) {
      if (lastLocation != null) {
        animateCamera();
      } else {
        // Create a new LocationListener which listens for the location fix so we can change the camera
        // to the center of the screen.
        locationServices.addLocationListener(new LocationListener() {
          @Override
          public void onLocationChanged(Location location) {
            if (location != null) {
              lastLocation = location;
              animateCamera();
              // Remove the listener since we need just one location update
              locationServices.removeLocationListener(this);
            }
          }
        });
      }
    } else if (map.getTrackingSettings().isBearingTrackingDisabled()) {
      // Save camera because that is the one we want to navigate back to.
      previousCamera = map.getCameraPosition();
      navigating = true;
      // Navigation view: close zoom of 18, tilted 67.5 degrees and turned to the current compass
      // bearing.
      cameraPosition = new CameraPosition.Builder()
              .target(new LatLng(lastLocation))
              .bearing(bearing)
              .zoom(18)
              .tilt(67.5)
              .build();
      map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000);

      // Turn on bearing tracking
      map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.COMPASS);

      // Show the navigation tracking icon.
      floatingActionButton.setImageResource(R.drawable.ic_near_me_tracking);
    } else {
      navigating = false;
      // Keeps the current centre but restores the bearing and zoom saved on entering navigation,
      // with the tilt set flat.
      cameraPosition = new CameraPosition.Builder()
              .target(map.getCameraPosition().target)
              .bearing(previousCamera.bearing)
              .zoom(previousCamera.zoom)
              .tilt(0)
              .build();
      map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

      // Set it back to NONE so we are 100% positive we're not orienting the map
      map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.NONE);
      floatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);
    }
  }

  private void animateCamera() {
    // Keeps the current zoom and only recentres on the last known location.
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation), (float) map.getCameraPosition().zoom),
            new MapboxMap.CancelableCallback() {
              @Override
              public void onFinish() {
                // Only restore tracking if it is still disabled
                if (map.getTrackingSettings().isLocationTrackingDisabled()) {
                  // Finish by following the location again
                  map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_FOLLOW);
                  if (navigating) {
                    map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.COMPASS);
                    floatingActionButton.setImageResource(R.drawable.ic_near_me_tracking);
                  } else {
                    floatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);
                  }
                }
              }

              @Override
              public void onCancel() {
              }
            });
  }

  @Override
  public void onAttach(Context context) {
    Log.v("FragmentLogger", "onAttach");
    super.onAttach(context);
    // Make sure that container activity implement the callback interface
    if (context instanceof NavigationFragmentInteractionListener) {
      navigationFragmentInteractionListener = (NavigationFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onResume() {
    // Before the map is ready the flag is false, so the listener is added here as well and then
    // ignores fixes until map is set.
    if (!locationListenerEnabled) {
      locationServices.addLocationListener(locationListener);
    }

    Log.v("FragmentLogger", "onResume");
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    Log.v("FragmentLogger", "onPause");
    super.onPause();

    // Cancels the pending route request so its callback does not run while paused.
    if (client != null) {
      client.cancelCall();
    }

    mapView.onPause();

    // The flag is cleared so the next onResume registers the listener again.
    locationServices.removeLocationListener(locationListener);
    locationListenerEnabled = false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @Override
  public void onDestroy() {
    Log.v("FragmentLogger", "onDestroy");
    super.onDestroy();
    mapView.onDestroy();
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onDetach() {
    Log.v("FragmentLogger", "onDetach");
    super.onDetach();
    // Release the callbacks interface
    navigationFragmentInteractionListener = null;
  }

  public void setDestinationEntrance(Entrance destinationEntrance) {
    this.destinationEntrance = destinationEntrance;
  }

  public void setDestinationBuilding(Building destinationBuilding) {
    this.destinationBuilding = destinationBuilding;
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
      mGravity = sensorEvent.values;
    if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
      mGeomagnetic = sensorEvent.values;
    // Both readings are needed before a rotation matrix can be built, so nothing happens until
    // each sensor has reported at least once.
    if (mGravity != null && mGeomagnetic != null) {
      // Fresh arrays on every event; the second matrix (inclination) is filled but never read
      // afterwards.
      float rotationMatrix[] = new float[9];
      float inclinationMatrix[] = new float[9];
      // Returns false when the device is in free fall or the readings are unusable; bearing then
      // keeps its previous value.
      boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
      if (success) {
        float orientation[] = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);
        // Azimuth in degrees is used as the compass bearing
        double degree = Math.toDegrees(orientation[0]);
        // Azimuth from getOrientation is in -180..180 degrees, so bearing can be negative; it only
        // feeds the camera bearing when navigation starts, and later readings do not move the
        // camera.
        bearing = (int) Math.round(degree);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   *
   */
  public interface NavigationFragmentInteractionListener extends BaseInteractionListener {
    void onNavigationFragmentInteraction();
  }
}
