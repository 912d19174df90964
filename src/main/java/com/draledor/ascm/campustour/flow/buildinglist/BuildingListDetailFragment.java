/*
 * newInstance keeps the building object in a field and puts its number in the arguments. After the
 * system recreates the fragment, the field is empty and onCreate looks the building up again
 * through ServerDataRepository by that number. onCreateView sets the action bar title and fills in
 * the header. It then adds one tappable row per entrance, and a tap forwards the entrance and the
 * building to the host. The host is held from onAttach to onDetach and must implement the listener
 * interface.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.squareup.picasso.Picasso;

/**
 * Shows one building (picture, name, number, zone) and a row per entrance to navigate to.
 */
public class BuildingListDetailFragment extends BaseFragment {

    /**
     * Implemented by the hosting activity so that a click on an entrance in this fragment
     * can be passed on to it.
     */
    public interface BuildingListDetailInteractionListener extends BaseInteractionListener {
        void onEntranceItemClicked(Entrance entrance, Building building);
    }

    /**
     * Set to the host activity in onAttach and cleared in onDetach; it is used for the title and
     * for entrance taps.
     */
    private BuildingListDetailInteractionListener buildingListDetailInteractionListener;
    /**
     * Not kept in the arguments, so it lasts only as long as this instance; a recreated fragment
     * starts with it null.
     */
    private Building building;

    /**
     * Key of the building number in the arguments bundle.
     */
    private static final String ARG_BUILDING_NUMBER = "Building";

    /**
     * The building is held in a field, and its number in the arguments bundle, as in
     * MeetingRoomDetailFragment.
     */
    public static BuildingListDetailFragment newInstance(Building building) {
        BuildingListDetailFragment fragment = new BuildingListDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BUILDING_NUMBER, building.getNumber());
        fragment.setArguments(args);
        // Set directly, so a fragment made by newInstance skips the lookup in onCreate.
        fragment.building = building;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the field is empty until the building is found again.
        if (building == null) {
            // getArguments is non-null because newInstance always sets it, and the arguments are
            // restored on recreation. The field is filled when the repository calls onSucces.
            new ServerDataRepository().getBuildingByNumber(getArguments().getString(ARG_BUILDING_NUMBER), new RealmSingleCallback<Building>() {
                @Override
                public void onSucces(Building data) {
                    building = data;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved language chooses the name shown in both the title and the header.
        String lang = LanguageUtil.getLang(getContext());
        buildingListDetailInteractionListener.setActionBarTitle(building.getName(lang));

        View view = inflater.inflate(R.layout.fragment_building_list_detail, container, false);

        // Picasso loads the picture asynchronously; noFade makes it replace the placeholder
        // without a fade-in.
        Picasso.with(getContext()).load("https://storage.example/bucket/images/" + building.getPicture()).noFade().placeholder(R.drawable.imageplaceholder2).into((ImageView) view.findViewById(R.id.building_detail_picture));
        ((TextView) view.findViewById(R.id.building_detail_name)).setText(building.getName(lang));
        ((TextView) view.findViewById(R.id.building_detail_number)).setText(getString(R.string.building_detail_number, building.getNumber()));
        ((TextView) view.findViewById(R.id.building_detail_zone)).setText(getString(R.string.building_detail_zone, building.getZone()));

        LinearLayout list = view.findViewById(R.id.building_detail_entrances);
        // One row is added per entrance, in the building's list order; an empty list adds no rows.
        for (final Entrance entrance : building.getEntrances()) {
            // Inflated with attachToRoot false and then added by addView, so the row gets the
            // list's layout params.
            final View item = inflater.inflate(R.layout.meeting_room_detail_item, list, false);
            ((TextView) item.findViewById(R.id.roomEntranceName)).setText(entrance.getName(lang));
            ((TextView) item.findViewById(R.id.roomEntranceIcon)).setText(getString(R.string.preferences_angleright));
            // entrance and item are final, so each anonymous listener captures its own row's
            // values from this loop pass.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An alpha fade from 0.3 to 1.0 over 500 ms gives tap feedback. The listener
                    // is called right away, without waiting for the animation to end.
                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
                    fadeInAnimation.setDuration(500);
                    item.startAnimation(fadeInAnimation);

                    buildingListDetailInteractionListener.onEntranceItemClicked(entrance, building);
                }
            });
            list.addView(item);
        }
        // The no-entrance text shows only when there is no row to tap.
        view.findViewById(R.id.building_detail_no_entrances).setVisibility(building.getEntrances().isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast because onCreateView and the entrance click both call this listener.
        if (!(context instanceof BuildingListDetailInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement BuildingListDetailInteractionListener");
        }

        buildingListDetailInteractionListener = (BuildingListDetailInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment stops referring to the activity.
        buildingListDetailInteractionListener = null;
    }
}
