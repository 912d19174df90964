/*
 * Shows a map with a marker at one entrance, asks the Mapbox Directions service for a walking
 * route from the user's position and writes its distance and time into two indicators. Entrance
 * coordinates, names and the building number travel as strings in the arguments and are rebuilt in
 * onCreate. The route is requested from the cached location when the view is created, and by a
 * one-shot listener on the first fresh fix, while a second one-shot listener serves the recentre
 * button. MapView gets the fragment's lifecycle callbacks, and onPause and onResume remove and
 * re-add the listeners.
 */
package com.draledor.ascm.campustour.flow.navigation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationListener;
import com.mapbox.mapboxsdk.location.LocationServices;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.commons.ServicesException;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.directions.v5.MapboxDirections;
import com.mapbox.services.directions.v5.models.DirectionsResponse;
import com.mapbox.services.directions.v5.models.DirectionsRoute;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocateEntranceFragment extends BaseFragment {

	/**
	 * Argument keys. All five values are stored as strings, including the coordinates, which are
	 * parsed with Double.parseDouble where they are used.
	 */
	private static final String ARG_LATITUDE = "latitude";
	private static final String ARG_LONGITUDE = "longitude";
	private static final String ARG_NAME_EN = "nameEn";
	private static final String ARG_NAME_NL = "nameNl";
	private static final String ARG_BUILDING_NUMBER = "buildingNumber";

	private Entrance entrance;
	private Building building;
	private MapboxMap map;
	private MapView mapView;
	/**
	 * Most recent fix, from the cached location or a listener; route requests and the recentre
	 * animation both read it.
	 */
	private Location lastLocation;
	/**
	 * The latest route request. Each getRoute call replaces it, so cancelCall in onPause and in
	 * the footer click only reaches the newest one.
	 */
	private MapboxDirections client;
	private LocationServices locationServices;
	private LocationListener locationListener;
	/**
	 * Non-null only while a recentre waits for its first fix; onResume re-adds it only in that
	 * case.
	 */
	private LocationListener trackingListener;
	private FloatingActionButton floatingActionButton;
	private Button btnStickyFooter;
	private TextView distanceLeftIndicator, timeLeftIndicator, distanceLeftIndicatorUnit, timeLeftIndicatorUnit;
	private LocateEntranceFragmentInteractionListener locateEntranceFragmentInteractionListener;

	public static LocateEntranceFragment newInstance(Entrance entrance, Building building) {
		LocateEntranceFragment fragment = new LocateEntranceFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		// Only the values this page reads are kept, so a fragment the system recreates rebuilds
		// its entrance and building in onCreate.
		args.putString(ARG_LATITUDE, entrance.getLatitude());
		args.putString(ARG_LONGITUDE, entrance.getLongitude());
		args.putString(ARG_NAME_EN, entrance.getNameEn());
		args.putString(ARG_NAME_NL, entrance.getNameNl());
		args.putString(ARG_BUILDING_NUMBER, building.getNumber());
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Latitude goes first and longitude fourth, the same argument order NavigationActivity
		// uses for Entrance.
		setEntrance(new Entrance(args.getString(ARG_LATITUDE), args.getString(ARG_NAME_EN), args.getString(ARG_NAME_NL), args.getString(ARG_LONGITUDE), null, null));
		// Only the building number survives the trip through the arguments and every other field
		// is null; a null number later gives the marker the custom-location title.
		setBuilding(new Building(null, null, null, null, null, args.getString(ARG_BUILDING_NUMBER), null, null, null, null, null, null, null));
		setHasOptionsMenu(true);
		// Set location listener
		locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Validate location
				if (location == null) {
					return;
				}

				// Save location as class var
				lastLocation = location;

				// Get navigation when location is available
				try {
					Position origin = Position.fromCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude());
					// Position takes longitude before latitude, the reverse of LatLng, so the
					// entrance strings are parsed in that order.
					Position destination = Position.fromCoordinates(Double.parseDouble(entrance.getLongitude()), Double.parseDouble(entrance.getLatitude()));
					getRoute(origin, destination);
				} catch (ServicesException exception) {
					exception.printStackTrace();
				}
				// Only one update is needed, so stop listening
				locationServices.removeLocationListener(this);
			}
		};
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {

		// Initialize mapbox
		MapboxAccountManager.start(getActivity(), getString(R.string.access_token));
		// The account manager is started before the layout holding the MapView is inflated, and
		// getRoute later reads the access token back from it.
		View view = inflater.inflate(R.layout.fragment_locate_entrance, container, false);

		// Set action bar
		String entranceName = entrance.getName(LanguageUtil.getLang(getContext()));
		// The name is picked for the language LanguageUtil reports; when it is null, the
		// custom-location title is shown instead.
		if (entranceName != null) {
			locateEntranceFragmentInteractionListener.setActionBarTitle(entranceName);
		} else {
			locateEntranceFragmentInteractionListener.setActionBarTitle(getString(R.string.custom_location));
		}
		// Enable home button which acts as close button
		locateEntranceFragmentInteractionListener.setActionBarDisplayHomeAsUpEnabled(true);
		// Change home button icon
		locateEntranceFragmentInteractionListener.setIcon(R.drawable.ic_clear_white_24dp);

		// Get user interface elements
		distanceLeftIndicator = view.findViewById(R.id.distanceLeftIndicator);
		timeLeftIndicator = view.findViewById(R.id.timeLeftIndicator);
		distanceLeftIndicatorUnit = view.findViewById(R.id.distanceLeftIndicatorUnit);
		timeLeftIndicatorUnit = view.findViewById(R.id.timeLeftIndicatorUnit);

		// Add titles to distance / time left indicators
		distanceLeftIndicator.setText(getString(R.string.distance) + ":");
		// Both unit fields show the calculating text until a route response overwrites them.
		distanceLeftIndicatorUnit.setText(getString(R.string.calculating));
		timeLeftIndicator.setText(getString(R.string.time) + ":");
		timeLeftIndicatorUnit.setText(getString(R.string.calculating));

		// Get user location and calculate route
		locationServices = LocationServices.getLocationServices(getActivity());
		// A cached location lets the route be requested at once; without one, the indicators wait
		// for the listener added below.
		lastLocation = locationServices.getLastLocation();
		if(lastLocation != null) {
			try {
				Position origin = Position.fromCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude());
				Position destination = Position.fromCoordinates(Double.parseDouble(entrance.getLongitude()), Double.parseDouble(entrance.getLatitude()));
				getRoute(origin, destination);
			} catch (ServicesException exception) {
				exception.printStackTrace();
			}
		}

		// Start GPS tracking
		locationServices.addLocationListener(locationListener);

		// Set sticky footer
		btnStickyFooter = view.findViewById(R.id.btn_sticky_footer);
		btnStickyFooter.setText(getString(R.string.start_navigation));
		btnStickyFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stop GPS tracking
				locationServices.removeLocationListener(locationListener);
				// Stop the route calculation
				if (client != null) {
					// client is still null when no route was ever requested, for example when no
					// location has arrived yet.
					client.cancelCall();
				}
				// Go to next stage
				locateEntranceFragmentInteractionListener.onLocateEntranceStickyFooterButtonClicked();
			}
		});

		// Marker title: the building string, a space and the number, so number 12 gives that
		// string followed by " 12". With no number, it is the custom-location string.
		final String title = building.getNumber() != null ? getString(R.string.building) + " " + building.getNumber() : getString(R.string.custom_location);
		mapView = view.findViewById(R.id.mapview);
		// MapView needs its own onCreate with the saved state; the lifecycle overrides below
		// forward the remaining callbacks.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(MapboxMap mapboxMap) {
				// Add marker for entrance
				LatLng map_center = new LatLng(Double.parseDouble(entrance.getLatitude()), Double.parseDouble(entrance.getLongitude()));
				mapboxMap.addMarker(new MarkerOptions()
						.position(map_center)
						.title(title)
						.snippet(entrance.getName(LanguageUtil.getLang(getContext()))));
				//Move focus to the entrance
				mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(map_center, 16));
				// map stays null until this callback runs, which is why the location button
				// ignores clicks until then.
				map = mapboxMap;
				// Enable location tracking
				map.setMyLocationEnabled(true);
				map.setOnMyLocationTrackingModeChangeListener(new MapboxMap.OnMyLocationTrackingModeChangeListener() {
					// If location following stopped, reset button image
					@Override
					public void onMyLocationTrackingModeChange(int mode) {
						// Any mode other than the TRACKING_FOLLOW set in animateCamera means following
						// has stopped, so the button goes back to its idle icon.
						if (mode != MyLocationTracking.TRACKING_FOLLOW) {
							floatingActionButton.setImageResource(R.drawable.ic_my_location_24dp);
						}
					}
				});
			}
		});

		// Set floating action button listener
		floatingActionButton = view.findViewById(R.id.location_toggle_fab);
		floatingActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (map != null) {
					enableLocationTracking();
				}
			}
		});

		return view;
	}

	/**
	 * Turns on follow mode for the recentre button and does nothing when tracking is already on;
	 * with no known location it waits for one through trackingListener.
	 */
	private void enableLocationTracking() {
		// Let gestures dismiss tracking
		map.getTrackingSettings().setDismissAllTrackingOnGesture(true);

		// Enable tracking
		if (map.getTrackingSettings().isLocationTrackingDisabled()) {
			if (lastLocation != null) {
				animateCamera();
			} else {
				// One-shot listener. It removes itself after the first non-null fix, and onPause and
				// onResume take it off and put it back while it waits.
				trackingListener = new LocationListener() {
					@Override
					public void onLocationChanged(Location location) {
						// Validate location
						if (location == null) {
							return;
						}
						// Set last location
						lastLocation = location;
						// Update camera position
						animateCamera();
						// Only one update is needed, so stop listening
						locationServices.removeLocationListener(this);
						// Cleared so onResume does not re-add a listener that has already done its
						// job.
						trackingListener = null;
					}
				};
				locationServices.addLocationListener(trackingListener);
			}
		}
	}

	/**
	 * Animates to lastLocation at the current zoom and, when the animation ends, switches to
	 * follow mode and the tracking icon; the mode-change listener set in onMapReady resets the
	 * icon once following stops. Both callers ensure map and lastLocation are non-null.
	 */
	private void animateCamera() {
		// Update camera position to users location
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation),
				(float)map.getCameraPosition().zoom), new MapboxMap.CancelableCallback() {
			// Activate location following upon completion of the camera animation
			@Override
			public void onFinish() {
				// Set map tracking mode
				if (map.getTrackingSettings().isLocationTrackingDisabled()) {
					// Re-checked at finish, so follow mode is only switched on from the disabled
					// state.
					map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_FOLLOW);
					floatingActionButton.setImageResource(R.drawable.ic_my_location_tracking);
				}
			}
			@Override
			public void onCancel() {}
		});
	}

	/**
	 * Builds a walking directions request from origin to destination and runs it asynchronously;
	 * only the first returned route is used, and its distance and duration fill the two unit
	 * fields. The base URL comes from a system property with the public API as its default, and
	 * the token is the one started in onCreateView.
	 */
	private void getRoute(Position origin, Position destination) throws ServicesException {
		// Build directions API client
		client = new MapboxDirections.Builder()
				.setOrigin(origin)
				.setDestination(destination)
				.setProfile("walking")
				.setAccessToken(MapboxAccountManager.getInstance().getAccessToken())
				.build();
		client.setBaseUrl(System.getProperty("campustour.directionsUrl", "https://api.mapbox.com"));

		// Enqueue the call
		client.enqueueCall(new Callback<DirectionsResponse>() {
			@Override
			public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {

				Log.d("ContentValues", "Response code: " + response.code());
				if (response.body() == null) {
					Log.e("ContentValues", "No routes found, make sure you set the right user and access token.");
					return;
				} else if (response.body().getRoutes().size() < 1) {
					Log.e("ContentValues", "No routes found");
					return;
				}

				DirectionsRoute currentRoute = response.body().getRoutes().get(0);

				// Write distance and time information to screen
				// Only when the fragment is still added to its activity
				if (isAdded() == true) {
					// Distance and duration are truncated to int before formatting, so 1534.7
					// becomes 1534.
					distanceLeftIndicatorUnit.setText(formatDistanceString((int) currentRoute.getDistance()));
					timeLeftIndicatorUnit.setText(formatDurationString((int) currentRoute.getDuration()));
				}
			}

			@Override
			public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
				Log.e("ContentValues", "Error: " + throwable.getMessage());
			}
		});
	}

	/**
	 * Turns seconds into minutes text. Values under 60, and from 60 to 119, get their own strings;
	 * otherwise whole minutes come from integer division, so 150 gives 2 followed by the minutes
	 * string.
	 */
	private String formatDurationString(int duration) {
		if (duration < 60) {
			return getString(R.string.distance_minutes_less_than_one);
		} else if (duration < 120) {
			return getString(R.string.distance_minutes_one);
		} else {
			return (duration / 60) + " " + getString(R.string.distance_minutes);
		}
	}

	/**
	 * Above 1000 the value is divided by 1000 with integer division, so 2500 gives 2 followed by
	 * that string. Values of 1000 and below are shown as they are with the meters string, so
	 * exactly 1000 reads 1000.
	 */
	private String formatDistanceString(int distance) {
		if (distance > 1000) {
			return distance / 1000 + " " + getString(R.string.distance_less_than_one);
		} else {
			return distance + " " + getString(R.string.distance_meters);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener; any other host fails on attach.
		if (context instanceof LocateEntranceFragmentInteractionListener) {
			locateEntranceFragmentInteractionListener = (LocateEntranceFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	// Add the mapView lifecycle to the fragment's lifecycle methods
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Start location tracking again, as onPause stopped it
		locationServices.addLocationListener(locationListener);
		// Re-added only when a recentre is still waiting for its first fix.
		if (trackingListener != null) {
			locationServices.addLocationListener(trackingListener);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stop location tracking when not in foreground
		locationServices.removeLocationListener(locationListener);
		locationServices.removeLocationListener(trackingListener);
		// Stop the route calculation
		if (client != null) {
			// A cancelled call does not reach onResponse, so the indicators keep whatever they
			// showed; the listener re-added in onResume requests the route again on the next fix.
			client.cancelCall();
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// MapView writes its state into the fragment's Bundle, which mapView.onCreate reads back
		// when the fragment is recreated.
		mapView.onSaveInstanceState(outState);
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to a detached activity.
		locateEntranceFragmentInteractionListener = null;
	}

	public Entrance getEntrance() { return entrance; }
	public void setEntrance(Entrance entrance) { this.entrance = entrance; }

	public Building getBuilding() { return building; }
	public void setBuilding(Building building) { this.building = building; }

	public interface LocateEntranceFragmentInteractionListener extends BaseInteractionListener {
		void onLocateEntranceStickyFooterButtonClicked();
	}
}
