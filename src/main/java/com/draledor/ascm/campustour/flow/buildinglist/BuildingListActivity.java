package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;

/**
 * Hosts the building list and then the building detail, and receives the clicks from both.
 */
public class BuildingListActivity extends BaseActivity implements BuildingListFragment.BuildingListInteractionListener, BuildingListDetailFragment.BuildingListDetailInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_list);

        Fragment shown = findFragmentById();
        // After a recreation the fragment manager has already restored the fragment shown: the
        // building list, or a building's detail in front of it.
        BuildingListFragment buildingListFragment = shown instanceof BuildingListFragment ? (BuildingListFragment) shown : null;
        if (shown == null) {
            buildingListFragment = BuildingListFragment.newInstance();
            addFragmentToActivity(buildingListFragment, null);
        }

        if (buildingListFragment != null) {
            new BuildingListPresenter(buildingListFragment);
        }
    }

    @Override
    public void onListItemClicked(Building building, ImageView imageView, TextView textView) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_home_content_container, BuildingListDetailFragment.newInstance(building))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onEntranceItemClicked(Entrance entrance, Building building) {
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Entrance", entrance.getPicture());
        intent.putExtra("Building", building.getNumber());
        // false: the navigation screen first locates the chosen entrance.
        intent.putExtra("skipLocateEntrance", false);
        startActivity(intent);
    }
}
