/*
 * Runs the home screen. It reads the account type and two display flags from its launching intent
 * and asks for location permission. Once that is granted, it shows either a welcome info page or
 * the home menu. The account type is passed on under ARGS_ACCOUNT_TYPE to the home menu fragment
 * and to the guided tour activity. Menu taps arrive through onMenuItemClicked and start the
 * matching activity, and the info page's footer button moves the flow from welcome to the optional
 * contractor notice and then to the menu. Answers to both the location and the camera requests
 * return through onRequestPermissionsResult and are told apart by request code.
 */
package com.draledor.ascm.campustour.flow.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.base.menu.MenuInteractionListener;
import com.draledor.ascm.campustour.flow.buildinglist.BuildingListActivity;
import com.draledor.ascm.campustour.flow.buildinglist.MeetingRoomActivity;
import com.draledor.ascm.campustour.flow.buildinglookup.BuildingLookupActivity;
import com.draledor.ascm.campustour.flow.codescan.ScannerActivity;
import com.draledor.ascm.campustour.flow.guidedtour.GuidedTourActivity;
import com.draledor.ascm.campustour.flow.settings.PreferencesActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.HomeMenuItem;
import com.draledor.ascm.campustour.model.Info;
import com.draledor.ascm.campustour.model.MenuItem;
import com.mapbox.mapboxsdk.location.LocationServices;

public class HomeActivity extends BaseActivity implements MenuInteractionListener, InfoFragment.InfoFragmentInteractionListener {

    /**
     * Key for the account type in HomeFragment's arguments and in the extras sent to
     * GuidedTourActivity; GuidedTourMenuFragment reads its arguments with the same key.
     */
    public static final String ARGS_ACCOUNT_TYPE = "HAAAT";

    /**
     * Request codes that let onRequestPermissionsResult tell the location request from the camera
     * request.
     */
    private static final int PERMISSIONS_LOCATION = 0;
    private static final int CAMERA_PERMISSION = 1;

    private Location lastLocation;
    private LocationServices locationServices;

    private AccountType accountType;
    private Boolean showWelcomeMessage;
    /**
     * Cleared once the contractor notice has been shown, so the next footer press opens the home
     * menu.
     */
    private Boolean showContractorNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        setTheme(R.style.CampusTourTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getSupportActionBar().hide();

        //make status bar transparent
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Window.setStatusBarColor exists only from API 21; on older devices only the layout flags
        // above apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The launching intent uses its own key for the account type, which differs from
        // ARGS_ACCOUNT_TYPE.
        accountType = (AccountType) getIntent().getSerializableExtra("LAASHAT");
        showWelcomeMessage = (Boolean) getIntent().getSerializableExtra("ShowWelcome");
        showContractorNotice = (Boolean) getIntent().getSerializableExtra("ShowContractorNotice");

        locationServices = LocationServices.getLocationServices(this);
        if (!locationServices.areLocationPermissionsGranted()) {
            // No page is shown yet; the first fragment is added from onRequestPermissionsResult
            // once this request is answered.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_LOCATION);
        } else {
            lastLocation = locationServices.getLastLocation();
            // After a recreation the fragment manager has already restored the page shown; only
            // the home menu's presenter is made again.
            if (findFragmentById() == null) {
                setFragment();
            } else if (findFragmentById() instanceof HomeFragment) {
                new HomePresenter((HomeFragment) findFragmentById());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Answer to the request made in onCreate. Only grantResults[0] is checked, which is
            // the coarse location permission, the first one requested. On grant the first page is
            // shown; on denial or cancellation the home screen closes, since no page is shown
            // without location.
            case PERMISSIONS_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    lastLocation = locationServices.getLastLocation();
                    setFragment();
                } else {
                    Toast.makeText(this, getString(R.string.error_location_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            break;
            // Answer to the camera request made in onMenuItemClicked. The scanner is started here
            // because the click handler returned without launching it.
            case CAMERA_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ScannerActivity.class));
                } else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Chooses the first page: the welcome info page when the launching intent asked for it,
     * otherwise the home menu directly.
     */
    private void setFragment() {
        if (showWelcomeMessage) {
            setWelcomeInfoFragment(accountType);
        } else {
            setHomeFragment();
        }
    }

    private void setHomeFragment() {
        HomeFragment fragment = HomeFragment.newInstance();
        Bundle homeArgs = new Bundle();
        // HomeFragment reads the account type from these arguments in onCreateView.
        homeArgs.putSerializable(ARGS_ACCOUNT_TYPE, accountType);
        addFragmentFromTopToActivity(fragment, homeArgs);
        // The presenter registers itself on the fragment through setPresenter, which the fragment
        // needs once its tour load from onResume delivers.
        new HomePresenter(fragment);
    }

    /**
     * Builds the welcome page for employees or visitors. For any other account type, info stays
     * null and no fragment is added.
     */
    private void setWelcomeInfoFragment(AccountType accountType) {
        Info info = null;
        switch (accountType) {
            case EMPLOYEE:
                info = new Info("", R.drawable.before_you_go, getString(R.string.activity_home_title),
                        getString(R.string.employee_instructions_content_title), getString(R.string.employee_instructions_content_text),
                        getString(R.string.employee_instructions_next_step),null);
                break;
            case VISITOR:
                info = new Info("", R.drawable.before_you_go, getString(R.string.activity_home_title),
                        getString(R.string.visitor_instructions_content_title), getString(R.string.visitor_instructions_content_text),
                        getString(R.string.visitor_instructions_next_step),null);
                break;
        }

        if (info != null) {
            addFragmentToActivity(InfoFragment.newInstance(info), null);
        }
    }

    /**
     * Called only from the footer handler, after the welcome page, while the contractor flag is
     * still set.
     */
    private void setContractorLoginInfoFragment(){
        Info info = new Info("", R.drawable.before_you_go, getString(R.string.activity_home_title),
                getString(R.string.contractor_info_content_title), getString(R.string.contractor_info_content_text),
                getString(R.string.contractor_info_next_step),null);
        addFragmentFromLeftToActivity(InfoFragment.newInstance(info), null);
    }

    @Override
    public void onMenuItemClicked(MenuItem menuItem) {
        // Stays null when the scan tile is waiting for camera permission or the title matches no
        // case, so nothing is started.
        Intent launchIntent = null;

        // The guided tour item is the only one built with a tour list, so it is recognised by that
        // list rather than by its title; every item passed here is cast to HomeMenuItem.
        if (((HomeMenuItem)menuItem).getTours() != null) {
            launchIntent = new Intent(this, GuidedTourActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(ARGS_ACCOUNT_TYPE, accountType);
            launchIntent.putExtras(args);
        } else {
            // The other items are told apart by their title string resource id.
            switch (menuItem.getTitle()) {
                case R.string.activity_campus_map_title:
                    launchIntent = new Intent(this, BuildingLookupActivity.class);
                    break;
                case R.string.activity_building_list_title:
                    launchIntent = new Intent(this, BuildingListActivity.class);
                    break;
                case R.string.activity_settings_title:
                    launchIntent = new Intent(this, PreferencesActivity.class);
                    break;
                case R.string.activity_meeting_room_list_title:
                    launchIntent = new Intent(this, MeetingRoomActivity.class);
                    break;
                case R.string.activity_scan_code:
                    boolean hasCameraPermission = true;
                    // Runtime permission checks apply from API 23; below that hasCameraPermission
                    // stays true and the scanner starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permission = checkSelfPermission(Manifest.permission.CAMERA);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // The launch is deferred to onRequestPermissionsResult, so
                            // launchIntent stays null here.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                            hasCameraPermission = false;
                        }
                    }
                    if (hasCameraPermission) {
                        launchIntent = new Intent(this, ScannerActivity.class);
                        // NO_HISTORY keeps the scanner out of the back stack once the user leaves
                        // it.
                        launchIntent.setFlags(launchIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    break;
            }
        }

        if (launchIntent != null)
            startActivity(launchIntent);
    }

    @Override
    public void onInfoFragmentStickyFooterButtonClicked() {
        // Footer presses step through the pages. With the contractor flag set, the order is
        // welcome, then contractor notice, then home menu; otherwise it is welcome, then home
        // menu.
        if(showContractorNotice){
            showContractorNotice = false;
            setContractorLoginInfoFragment();
        }
        else {
            setHomeFragment();
        }
    }

    /**
     * Called on back pressed and finishes this activity
     */
    @Override
    public void onBackPressed() {
        // Closes the home screen directly instead of stepping back through the info pages.
        finish();
    }
}
