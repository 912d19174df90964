/*
 * Hosts the three-step navigation flow: a map that locates the entrance, then safety instructions,
 * then the navigation screen. Each step is added as a fragment whose footer callback lands here
 * and adds the next one. Location permission is requested first, and setFragment runs only once it
 * is granted; a refusal shows a toast and closes the activity. setFragment reads the intent extras
 * to load a building and entrance from the repository or to build a custom location, and the
 * entrance and building fields it fills are handed to the later fragments.
 */
package com.draledor.ascm.campustour.flow.navigation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.Info;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmMultiCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.mapbox.mapboxsdk.location.LocationServices;

public class NavigationActivity extends BaseActivity
		implements LocateEntranceFragment.LocateEntranceFragmentInteractionListener,
		InfoFragment.InfoFragmentInteractionListener,
		NavigationFragment.NavigationFragmentInteractionListener {

	/**
	 * Request code matched in onRequestPermissionsResult.
	 */
	private static final int PERMISSIONS_LOCATION = 0;

	private IServerDataRepository repo;
	private LocationServices locationServices;
	private Entrance entrance;
	private Building building;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		checkLocationEnabled();

		repo = new ServerDataRepository();

		// Check permissions
		locationServices = LocationServices.getLocationServices(this);
		if (!locationServices.areLocationPermissionsGranted()) {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION
			}, PERMISSIONS_LOCATION);
		} else {
			setFragment();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case PERMISSIONS_LOCATION: {
				// Only the first result, the one for coarse location, decides whether the flow
				// starts.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setFragment();
				} else {
					Toast.makeText(this, getString(R.string.error_location_permission),
							Toast.LENGTH_SHORT).show();
					finish();
				}
				return;
			}

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * There are three start paths. skipLocateEntrance jumps straight to safety instructions after
	 * the repository lookup, a Building extra shows the map for that building's entrance, and with
	 * neither the entrance is built from the Longitude, Latitude, NameNl and NameEn extras. The
	 * two repository paths set the fields asynchronously, so those fields are null until onSucces
	 * runs.
	 */
	public void setFragment() {
		// If the activity was started with the extra 'skipLocateEntrance',
		// move to the safety instructions directly.
		// Else, show the entrance on the map first.
		String entranceId = getIntent().getStringExtra("Entrance");
		String buildingId = getIntent().getStringExtra("Building");

		if (getIntent().getExtras().getBoolean("skipLocateEntrance") == true) {
			repo.getBuildingAndEntranceCombo(buildingId, entranceId, new RealmMultiCallback<Building, Entrance>() {
				@Override
				public void onSucces(Building building, Entrance entrance) {
					NavigationActivity.this.building = building;
					NavigationActivity.this.entrance = entrance;

					// Fall back to the building's coordinates when the entrance has none
					if (NavigationActivity.this.entrance.getLatitude() == null || NavigationActivity.this.entrance.getLatitude().isEmpty()
							|| NavigationActivity.this.entrance.getLongitude() == null || NavigationActivity.this.entrance.getLongitude().isEmpty()) {
						// Coordinates come from the building, while names, picture and thumbnail
						// stay from the entrance, so the map and route get a point even when the
						// entrance lacks one.
						NavigationActivity.this.entrance = new Entrance(building.getLatitude(), entrance.getNameEn(), entrance.getNameNl(), building.getLongitude(), entrance.getPicture(), entrance.getThumbnail());
					}

					// Goes straight to the safety instructions without showing the map, unless the
					// system has restored the page that was shown.
					if (findFragmentById() == null) {
						onLocateEntranceStickyFooterButtonClicked();
					}
				}
			});
		} else if (buildingId != null) {
			repo.getBuildingAndEntranceCombo(buildingId, entranceId, new RealmMultiCallback<Building, Entrance>() {
				@Override
				public void onSucces(Building building, Entrance entrance) {
					NavigationActivity.this.building = building;
					NavigationActivity.this.entrance = entrance;

					// Fall back to the building's coordinates when the entrance has none
					if (NavigationActivity.this.entrance.getLatitude() == null || NavigationActivity.this.entrance.getLatitude().isEmpty()
							|| NavigationActivity.this.entrance.getLongitude() == null || NavigationActivity.this.entrance.getLongitude().isEmpty()) {
						NavigationActivity.this.entrance = new Entrance(building.getLatitude(), entrance.getNameEn(), entrance.getNameNl(), building.getLongitude(), entrance.getPicture(), entrance.getThumbnail());
					}

					// If building passed, snag entrance by building
					Fragment fragment = findFragmentById();
					if (fragment == null) {
						// The fallback-adjusted field is passed, not the callback's entrance
						// parameter.
						fragment = LocateEntranceFragment.newInstance(NavigationActivity.this.entrance, building);
						addFragmentToActivity(fragment, null);
					}
				}
			});

		} else {
			// If no building passed, snag custom location by entrance
			String entranceLongitude = getIntent().getStringExtra("Longitude");
			String entranceLatitude = getIntent().getStringExtra("Latitude");
			String entranceNameNl = getIntent().getStringExtra("NameNl");
			String entranceNameEn = getIntent().getStringExtra("NameEn");
			// Argument order is latitude, the two names, longitude, then null picture and
			// thumbnail.
			entrance = new Entrance(entranceLatitude, entranceNameEn, entranceNameNl, entranceLongitude, null, null);

			// No building was passed, so create a missing building object
			building = new Building(null, null, null, entranceNameNl, null, null, null, null, null, null, null, entranceNameEn, null);

			// Checking for a present fragment keeps a restored map page from being added twice
			// after recreation.
			Fragment fragment = findFragmentById();
			if (fragment == null) {
				fragment = LocateEntranceFragment.newInstance(entrance, building);
				addFragmentToActivity(fragment, null);
			}
		}
	}
	@Override
	public void onLocateEntranceStickyFooterButtonClicked() {
		// The safety-instructions page is assembled from string and drawable resources; its footer
		// click comes back to onInfoFragmentStickyFooterButtonClicked.
		Info info = new Info("", R.drawable.safetyinstructions, getString(R.string.safety_instructions_title),
				getString(R.string.safety_instructions_content_title), getString(R.string.safety_instructions_content_text),
				getString(R.string.safety_instructions_next_step), null);
		InfoFragment fragment = InfoFragment.newInstance(info);
		addFragmentFromBottomToActivity(fragment, null);
	}

	@Override
	public void onInfoFragmentStickyFooterButtonClicked() {
		// Check if location is enabled before continuing
		checkLocationEnabled();
		// Uses the entrance and building that setFragment stored, including the coordinate
		// fallback.
		NavigationFragment fragment = NavigationFragment.newInstance(entrance, building);
		addFragmentFromTopToActivity(fragment, null);
	}

	@Override
	public void onBackPressed() {
		// building is set on every path of setFragment, but on the repository paths only after
		// onSucces; until then, back falls through to the default behaviour. CLEAR_TOP with
		// SINGLE_TOP returns to an existing HomeActivity instead of stacking a new one.
		if (building != null) {
			// Go back home
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onNavigationFragmentInteraction() {
	}
}
