/*
 * Hosts the building lookup screen and the steps that follow it. onCreate reuses a lookup fragment
 * that findFragmentById returns, or adds a new one with the up arrow enabled when none is found,
 * and then attaches a presenter to it. The lookup fragment calls back here to swap a building
 * detail fragment in and out of the content container, and a tapped entrance starts
 * NavigationActivity for that building.
 */
package com.draledor.ascm.campustour.flow.buildinglookup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.buildinglist.BuildingListDetailFragment;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;

/**
 * Activity for the Building Lookup fragment.
 */
public class BuildingLookupActivity extends BaseActivity implements BuildingLookupFragment.BuilingLookupFragmentInteractionListener, BuildingListDetailFragment.BuildingListDetailInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_building_lookup);

        BuildingLookupFragment buildingLookupFragment = (BuildingLookupFragment) findFragmentById();

        if (buildingLookupFragment == null) {
            buildingLookupFragment = BuildingLookupFragment.newInstance(true);
            addFragmentToActivity(buildingLookupFragment, null);
        }

        // The presenter connects itself to the fragment through setPresenter in its constructor,
        // so the instance needs no field here.
        new BuildingLookupPresenter(buildingLookupFragment);
    }

    @Override
    public BuildingListDetailFragment onAddBuildingView(Building building) {
        BuildingListDetailFragment newFragment = BuildingListDetailFragment.newInstance(building);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The detail slides in from the bottom while the replaced content slides out at the top.
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);

        transaction.replace(R.id.rl_building_content_container, newFragment);
        transaction.commit();

        // Returned so the lookup fragment can later hand the same instance back to
        // onRemoveBuildingView.
        return newFragment;
    }

    @Override
    public void onRemoveBuildingView(BuildingListDetailFragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    public void onEntranceItemClicked(Entrance entrance, Building building) {
        Intent intent = new Intent(this, NavigationActivity.class);
        // NavigationActivity receives the entrance picture, the building number and a flag telling
        // it to skip locating the entrance.
        intent.putExtra("Entrance", entrance.getPicture());
        intent.putExtra("Building", building.getNumber());
        intent.putExtra("skipLocateEntrance", true);
        startActivity(intent);
    }

}
