package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.transition.TransitionInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.MeetingRoom;

/**
 * Hosts the building list and then the meeting room list and room detail fragments, and receives
 * the clicks from all three.
 */
public class MeetingRoomActivity extends BaseActivity implements MeetingRoomFragment.MeetingRoomInteractionListener, MeetingRoomDetailFragment.MeetingRoomDetailInteractionListener, BuildingListFragment.BuildingListInteractionListener {

    private MeetingRoomFragment meetingRoomFragment;
    private Building initialBuilding;

    private BuildingListFragment buildingListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_list);

        //Building list initialisation
        Fragment shown = findFragmentById();
        // After a recreation the fragment manager has already restored the fragment shown (the
        // building list, or the room list or a room in front of it), so a new one is only added
        // when none exists.
        buildingListFragment = shown instanceof BuildingListFragment ? (BuildingListFragment) shown : null;
        if (shown == null) {
            // Create the fragment
            buildingListFragment = BuildingListFragment.newInstance();

            addFragmentToActivity (buildingListFragment, null /* don't pass any arguments to the Fragment */);
        }

        // Create the presenter to take care of the fragment interactions
        if (buildingListFragment != null) {
            new BuildingListPresenter(buildingListFragment);
        }
    }

    @Override
    public void onEntranceItemClicked(Entrance entrance, Building building) {
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Entrance", entrance.getPicture());
        intent.putExtra("Building", building.getNumber());
        // false means the navigation screen does not skip the step of locating the entrance.
        intent.putExtra("skipLocateEntrance", false);
        startActivity(intent);
    }

    @Override
    public void onListItemClicked(Building building, ImageView imageView, TextView textView) {
        // Kept so the detail fragment opened from the room list knows which building the room
        // belongs to.
        initialBuilding = building;

        meetingRoomFragment = MeetingRoomFragment.newInstance(building);
        new MeetingRoomPresenter(meetingRoomFragment);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_home_content_container, meetingRoomFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRoomListItemClicked(MeetingRoom meetingRoom, ImageView imageView) {
        // After a recreation these fields are empty: the room list clicked is the restored fragment
        // shown, and it knows its building.
        if (meetingRoomFragment == null) {
            meetingRoomFragment = (MeetingRoomFragment) findFragmentById();
            initialBuilding = meetingRoomFragment.getBuilding();
        }
        MeetingRoomDetailFragment meetingRoomDetailFragment = MeetingRoomDetailFragment.newInstance(meetingRoom, this.initialBuilding);
        // Shared-element and fade transitions are only set on API levels 21 through 26. On other
        // levels the replacement happens without them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O){
            meetingRoomFragment.setSharedElementReturnTransition(TransitionInflater.from(this).inflateTransition(R.transition.change_image_transform));
            meetingRoomFragment.setExitTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.fade));
            meetingRoomDetailFragment.setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.change_image_transform));
            meetingRoomDetailFragment.setEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.fade));
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.rl_home_content_container, meetingRoomDetailFragment)
                .addToBackStack(null)
                .addSharedElement(imageView, "imageViewTransistion")
                .commit();
    }
}
