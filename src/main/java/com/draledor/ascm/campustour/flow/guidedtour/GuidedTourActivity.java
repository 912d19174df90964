/*
 * Runs a guided tour as a sequence of fragments in one container and answers the footer buttons of
 * those fragments. Tours are loaded through the repository only once location permission is held,
 * which onCreate requests if needed; only then is the tour menu shown. Picking a tour shows its
 * info page. The footer handlers then move through a safety-instructions page and the map and
 * building pages. buildingList and currentBuildingNumber are set when a tour is picked. They act
 * as the shared cursor that every footer handler reads and advances, and the activity finishes
 * once the cursor runs past the last building. The tour title and the cursor are saved with the
 * instance state, so a recreated activity looks the tour up again and carries on.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.transition.TransitionInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Info;
import com.draledor.ascm.campustour.model.Tour;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.mapbox.mapboxsdk.location.LocationServices;

import java.util.List;

public class GuidedTourActivity extends BaseActivity implements
        GuidedTourMenuFragment.TourMenuInteractionListener,
        GuidedTourFragment.GuidedTourActionListener
{
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request.
     */
    private static final int PERMISSIONS_LOCATION = 0;

    private static final String ARG_TOUR_TITLE = "tourTitle";
    private static final String ARG_BUILDING_NUMBER = "buildingNumber";

    private List<Building> buildingList;

    private Tour currentTour;

    private String tourTitle;

    /**
     * Tour type values. Only BIKE is tested here, in onMapStickyFooterButtonClicked, where any
     * other value takes the map-to-next-map path.
     */
    public static final int BIKE = 0;
    public static final int ZONES = 1;
    public static final int BUILDINGNAMES = 2;

    private LocationServices locationServices;

    /**
     * Compared with BIKE and passed to every GuidedTourMapFragment that is created.
     */
    private int tourType;
    private IServerDataRepository repo;

    private GuidedTourMenuFragment guidedTourMenuFragment;

    /**
     * App bar elevation saved before the map page flattens the bar to 0, so
     * onMapStickyFooterButtonClicked can put it back.
     */
    private float defaultAppBarElevation;

    /**
     * Index into buildingList of the building being shown. It is reset to 0 for each chosen tour
     * and can briefly equal buildingList.size() just before finish() is called.
     */
    private int currentBuildingNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guided_tour);
        setActionBarDisplayHomeAsUpEnabled(true);

        repo = new ServerDataRepository();

        // After a recreation the chosen tour is found again by its title (English or Dutch).
        if (savedInstanceState != null && savedInstanceState.getString(ARG_TOUR_TITLE) != null) {
            tourTitle = savedInstanceState.getString(ARG_TOUR_TITLE);
            currentBuildingNumber = savedInstanceState.getInt(ARG_BUILDING_NUMBER);
            repo.getTourByTitle(tourTitle, new RealmSingleCallback<Tour>() {
                @Override
                public void onSucces(Tour result) {
                    buildingList = result.getBuildings();
                }
            });
        }

        locationServices = LocationServices.getLocationServices(this);

        // The tours are loaded only when permission is already held; otherwise loading waits for
        // onRequestPermissionsResult. The loaded list is ignored here, and setFragment runs only
        // in the success callback.
        if (!locationServices.areLocationPermissionsGranted()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_LOCATION);
        } else {
            repo.getAllTours(new RealmSingleCallback<List<Tour>>() {
                @Override
                public void onSucces(List<Tour> result) {
                    setFragment();
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TOUR_TITLE, tourTitle);
        outState.putInt(ARG_BUILDING_NUMBER, currentBuildingNumber);
    }

    public int getCurrentBuildingNumber() {
        return currentBuildingNumber;
    }

    public void setCurrentBuildingNumber(int currentBuildingNumber) {
        this.currentBuildingNumber = currentBuildingNumber;
    }

    /**
     * Starts a tour. It stores the tour and its localised title, resets the building cursor, and
     * replaces the menu with the tour's info page (START), carrying sharedImageView across under
     * the "MyTransition" name.
     */
    @Override
    public void onItemClicked(Tour tour, ImageView sharedImageView, TextView sharedTextView) {

        currentTour = tour;

        tourTitle = currentTour.getTourName(LanguageUtil.getLang(this));

        // Uses the localised SDG picture when it is non-null and non-empty, otherwise the general
        // tour picture. For example, an empty SDG string selects getTourPicture().
        String imageToUse = currentTour.getTourSDGPicture(LanguageUtil.getLang(this)) != null && !currentTour.getTourSDGPicture(LanguageUtil.getLang(this)).isEmpty() ? currentTour.getTourSDGPicture(LanguageUtil.getLang(this)) : currentTour.getTourPicture();

        Fragment fragment = GuidedTourInfoFragment.newInstance(GuidedTourFragment.START, new Info(imageToUse,
                -1, getString(R.string.tour_appBarTitle), tour.getTourName(LanguageUtil.getLang(this)), tour.getTourDescription(LanguageUtil.getLang(this)),
                getString(R.string.guided_tour_start_next_step), null));

        buildingList = tour.getBuildings();
        currentBuildingNumber = 0;

        // The transition APIs used here exist only from Lollipop on, so older devices get a plain
        // replace without animation.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            guidedTourMenuFragment.setSharedElementReturnTransition(TransitionInflater.from(
                    this).inflateTransition(R.transition.change_image_transform));
            guidedTourMenuFragment.setExitTransition(TransitionInflater.from(
                    this).inflateTransition(android.R.transition.fade));

            // Setup enter transition on second fragment
            fragment.setSharedElementEnterTransition(TransitionInflater.from(
                    this).inflateTransition(R.transition.change_image_transform));
            fragment.setEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.fade));
        }

        // Adding the replace to the back stack lets a back press restore the menu fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_home_content_container, fragment)
                .addToBackStack(null)
                .addSharedElement(sharedImageView, "MyTransition")
                .commit();

    }

    /**
     * Advances to the next building and slides its map in from the left. For example, with 3
     * buildings and the cursor at 2, the increment gives 3, which is not below the size, so the
     * activity finishes.
     */
    @Override
    public void onBuildingStickyFooterButtonClicked() {

        currentBuildingNumber++;

        if(currentBuildingNumber<buildingList.size()) {

            GuidedTourMapFragment fragment = GuidedTourMapFragment.newInstance(buildingList.get(currentBuildingNumber),
                    tourType, getString(R.string.next),tourTitle, getString(R.string.previous));

            addFragmentFromLeftToActivity(fragment, null);
        } else {
            finish();
        }
    }

    @Override
    public void onGuidanceStickyFooterButtonClicked() {

        // Shows the map for the current building without moving the cursor, passing null as the
        // previous-button text.
        checkLocationEnabled();

        GuidedTourMapFragment fragment = GuidedTourMapFragment.newInstance(buildingList.get(currentBuildingNumber),
                tourType, getString(R.string.next) ,tourTitle, null);

        addFragmentFromTopToActivity(fragment, null);
        // The current elevation is saved only when an action bar exists. setElevation(0) then
        // flattens it so the map sits flush with the bar.
        if(getSupportActionBar() != null) {
            defaultAppBarElevation = getSupportActionBar().getElevation();
        }
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void onMapStickyFooterButtonClicked() {

        // BIKE tours show the current building's info page from the bottom. Other types skip that
        // page and go straight to the next building's map.
        if(tourType==BIKE) {

            Building tappedBuilding = buildingList.get(currentBuildingNumber);

            String previousButtonText;
            String nextButtonText;

            // Button labels depend on the position. The last building gets Previous/Finish, the
            // first gets an empty previous label with Next, and the others get Previous/Next. In a
            // one-building tour, index 0 is also the last, so the first branch wins.
            if(currentBuildingNumber == buildingList.size()-1)
            {
                previousButtonText = getString(R.string.previous);
                nextButtonText = getString(R.string.finish);
            } else if (currentBuildingNumber == 0) {
                previousButtonText = "";
                nextButtonText = getString(R.string.next);
            } else {
                previousButtonText = getString(R.string.previous);
                nextButtonText = getString(R.string.next);
            }

            GuidedTourBuildingInfoFragment fragment = GuidedTourBuildingInfoFragment.newInstance(GuidedTourFragment.BUILDING,
                    new Info("", R.drawable.imageplaceholderinfo, tourTitle, tappedBuilding.getName(LanguageUtil.getLang(this)),
                            tappedBuilding.getDescription(LanguageUtil.getLang(this)), nextButtonText, previousButtonText), tappedBuilding.getPicture(), tappedBuilding.getAudio(LanguageUtil.getLang(this)), tappedBuilding.getSdgIcons());
            addFragmentFromBottomToActivity(fragment, null);
        } else {

            // The cursor advances before the labels are chosen, so the labels describe the
            // building about to be shown. With 4 buildings, moving from 2 to 3 yields
            // Previous/Finish. Moving from 3 to 4 computes labels that go unused, and the activity
            // finishes.
            currentBuildingNumber++;

            String previousButtonText;
            String nextButtonText;

            if(currentBuildingNumber == buildingList.size()-1)
            {
                previousButtonText = getString(R.string.previous);
                nextButtonText = getString(R.string.finish);
            } else if (currentBuildingNumber == 0) {
                previousButtonText = "";
                nextButtonText = getString(R.string.next);
            } else {
                previousButtonText = getString(R.string.previous);
                nextButtonText = getString(R.string.next);
            }

            if(currentBuildingNumber<buildingList.size()) {

                GuidedTourMapFragment fragment = GuidedTourMapFragment.newInstance(buildingList.get(currentBuildingNumber),
                        tourType, nextButtonText, tourTitle, previousButtonText);

                addFragmentFromLeftToActivity(fragment, null);
            } else {
                finish();
            }
        }

        // Restores the elevation saved in onGuidanceStickyFooterButtonClicked on both paths.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(defaultAppBarElevation);
        }
    }

    @Override
    public void onStartStickyFooterButtonClicked() {
        // Builds a GUIDANCE info page from string resources, showing the safety instructions
        // with a local drawable instead of a remote picture, and slides it up from the bottom.
        GuidedTourInfoFragment fragment = GuidedTourInfoFragment.newInstance(GuidedTourFragment.GUIDANCE,
                new Info("", R.drawable.safetyinstructions, getString(R.string.safety_instructions_title), getString(R.string.safety_instructions_content_title),
                        getString(R.string.safety_instructions_content_text), getString(R.string.safety_instructions_next_step), null));
        addFragmentFromBottomToActivity(fragment, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSIONS_LOCATION) {
            // Only the first grant result is checked. A denial shows an error and closes the
            // activity, because tours are loaded only with permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                repo.getAllTours(new RealmSingleCallback<List<Tour>>(){
                    @Override
                    public void onSucces(List<Tour> result) {
                        setFragment();
                    }
                });
            } else{
                Toast.makeText(this, getString(R.string.error_location_permission), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once a tour has been chosen, so tourTitle is set, back leaves the activity at once
        // instead of stepping back through the pages. Before that, it pops one fragment and resets
        // the icon with setIcon(0).
        if(tourTitle != null && !tourTitle.isEmpty()) {
            finish();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
               getSupportFragmentManager().popBackStack();
               getSupportFragmentManager().beginTransaction().commit();
               setIcon(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reuses the page already in the container, for example after recreation, so only one menu is
     * ever added and a restored tour page stays on top. The intent extras are handed to
     * addFragmentToActivity as the menu's arguments.
     */
    private void setFragment() {
        Bundle extras = this.getIntent().getExtras();

        Fragment fragment = findFragmentById();
        if (fragment instanceof GuidedTourMenuFragment) {
            guidedTourMenuFragment = (GuidedTourMenuFragment) fragment;
        }

        if(fragment==null) {
            guidedTourMenuFragment = GuidedTourMenuFragment.newInstance();
            addFragmentToActivity(guidedTourMenuFragment, extras);
        }
    }
}
