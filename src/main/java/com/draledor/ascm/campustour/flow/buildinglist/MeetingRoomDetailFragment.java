/*
 * Shows one meeting room: its picture, its name and a single tappable entrance of its building, or
 * a notice when the building has no entrances. newInstance hands over the room and building
 * directly and also stores their numbers as arguments. When the system recreates the fragment
 * without them, onCreate fetches the building by number from ServerDataRepository and picks the
 * room with the stored number. onCreateView then sets the action bar title, fills the views and
 * builds the entrance row, whose click passes the chosen entrance and the building to the hosting
 * activity.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.MeetingRoom;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.squareup.picasso.Picasso;

public class MeetingRoomDetailFragment extends BaseFragment {

    @BindView(R.id.meetingRoomImage)
    ImageView mMeetingRoomImage;
    @BindView(R.id.meetingRoomName)
    TextView mMeetingRoomName;
    @BindView(R.id.noRoomEntrance)
    TextView mNoEntrance;
    @BindView(R.id.meetingRoomDetailList)
    LinearLayout list;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView and the entrance click use it.
     */
    private MeetingRoomDetailInteractionListener meetingRoomDetailInteractionListener;
    /**
     * Entrance chosen in prepareBuildingEntrance and sent to the host when the row is tapped.
     */
    private Entrance entranceForListener;
    private Building building;
    private MeetingRoom meetingRoom;

    /**
     * Argument keys for the building number and the room's per-building number, read back in
     * onCreate.
     */
    private static final String ARG_BUILDING_NUMBER = "Building";
    private static final String ARG_ROOM_NUMBER = "Room";

    /**
     * Implemented by the hosting activity so that a click on an entrance in this fragment
     * can be passed on to it.
     */
    public interface MeetingRoomDetailInteractionListener extends BaseInteractionListener {
        void onEntranceItemClicked(Entrance entrance, Building building);
    }

    public MeetingRoomDetailFragment(){

    }
    /**
     * The room and building are held in fields, and their numbers in the arguments bundle, so a
     * fragment the system recreates looks both up again in onCreate.
     */
    public static MeetingRoomDetailFragment newInstance(MeetingRoom meetingroom, Building building) {
        MeetingRoomDetailFragment fragment = new MeetingRoomDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BUILDING_NUMBER, building.getNumber());
        args.putString(ARG_ROOM_NUMBER, meetingroom.getNumberPerBuilding());

        fragment.setArguments(args);
        fragment.setMeetingRoom(meetingroom);
        fragment.setBuilding(building);
        return fragment;
    }

    public MeetingRoom getMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(MeetingRoom meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fields are empty until the building and its room are found again.
        if (building == null) {
            // Only the building number is stored, so the room is found by walking that building's
            // rooms.
            new ServerDataRepository().getBuildingByNumber(getArguments().getString(ARG_BUILDING_NUMBER), new RealmSingleCallback<Building>() {
                @Override
                public void onSucces(Building data) {
                    setBuilding(data);
                    // If several rooms share the stored number, the last one wins; if none match,
                    // meetingRoom stays null.
                    for (MeetingRoom room : data.getRooms()) {
                        if (room.getNumberPerBuilding().equals(getArguments().getString(ARG_ROOM_NUMBER))) {
                            setMeetingRoom(room);
                        }
                    }
                }
            });
        }
        // Inflate to add items to the action bar
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before inflation and needs both the listener from onAttach and the meeting
        // room set in newInstance or found again in onCreate.
        meetingRoomDetailInteractionListener.setActionBarTitle(getString(R.string.room_list_label)+" "+ meetingRoom.getNumberPerBuilding());

        View view = inflater.inflate(R.layout.fragment_meeting_room_detail, container, false);
        ButterKnife.bind(this, view);

        // The picture is loaded without a fade, with a placeholder shown until it arrives.
        Picasso.with(getContext()).load("https://storage.example/bucket/images/" + meetingRoom.getPicture()).noFade().placeholder(R.drawable.imageplaceholder2).into(mMeetingRoomImage);
        mMeetingRoomName.setText(meetingRoom.getName());

        // Hidden by default; only the no-entrance branch of prepareBuildingEntrance shows it.
        mNoEntrance.setVisibility(View.GONE);

        prepareBuildingEntrance(inflater);
        return view;
    }

    private void prepareBuildingEntrance(LayoutInflater inflater) {
        // With no entrances, the notice text is shown instead of a row.
        if (building.getEntrances().size() > 0) {

            //Set first entrance as default entrance
            entranceForListener = building.getEntrances().first();

            //Use the closest entrance if it has been filled in
            for(Entrance entrance : building.getEntrances()){
               // Names are compared in the language from LanguageUtil, and the last entrance whose
               // name equals the room's closest entrance wins. For example, North and South with
               // closest South picks South; with no match the first entrance stays.
               if(entrance.getName(LanguageUtil.getLang(getContext())).equals(meetingRoom.getClosestEntrance(LanguageUtil.getLang(getContext())))){
                   entranceForListener = entrance;
               }
            }

            // Inflated without a parent so it can be added to the list below; only this one row is
            // ever added.
            final View item = inflater.inflate(R.layout.meeting_room_detail_item, null);



            //Get the xml elements and set them
            TextView entranceName = item.findViewById(R.id.roomEntranceName);
            TextView entranceIcon = item.findViewById(R.id.roomEntranceIcon);
            entranceName.setText(entranceForListener.getName(LanguageUtil.getLang(getContext())));
            entranceIcon.setText(getString(R.string.preferences_angleright));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fades the row from 30% to full opacity over 500 ms as tap feedback before
                    // the host is told.
                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
                    fadeInAnimation.setDuration(500);
                    item.startAnimation(fadeInAnimation);

                    meetingRoomDetailInteractionListener.onEntranceItemClicked(entranceForListener, building);
                }
            });
            list.addView(item);
        }else{
            mNoEntrance.setText(getContext().getString(R.string.building_list_detail_no_entrances));
            mNoEntrance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof MeetingRoomDetailInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // The host itself is the listener, so a host that does not implement the interface fails
        // here with a RuntimeException rather than later.
        meetingRoomDetailInteractionListener = (MeetingRoomDetailInteractionListener) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        meetingRoomDetailInteractionListener = null;
    }

}
