/*
 * Lists the meeting rooms of one building in a RecyclerView and lets the user filter them from a
 * collapsible search field in the action bar. newInstance stores the building number in the
 * arguments, and onCreateView reads it back to ask a ServerDataRepository for the building, whose
 * rooms arrive in onSucces. onActivityCreated builds the adapter over meetingRoomList and forwards
 * row taps to the host through MeetingRoomInteractionListener, which onAttach requires the host to
 * implement. onCreateOptionsMenu creates searchView, and onPrepareOptionsMenu later clears it, so
 * the menu must be created before it is prepared.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.MeetingRoom;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The MeetingRoomFragment is used to show the MeetingRoom List.
 */
public class MeetingRoomFragment extends BaseFragment implements MeetingRoomContract.MeetingRoomView, RealmSingleCallback<Building> {

    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView through unbinder.
     */
    @BindView(R.id.meetingRoomRV)
    RecyclerView recyclerView;

    private Building building;
    private MeetingRoomAdapter adapter;
    /**
     * Null until onSucces or onActivityCreated sets it; onActivityCreated falls back to an empty
     * list, so the adapter is never handed null.
     */
    private List<MeetingRoom> meetingRoomList;
    private SearchView searchView;
    private MenuItem item;

    private MeetingRoomContract.MeetingRoomPresenter meetingRoomPresenter;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private MeetingRoomInteractionListener meetingRoomInteractionListener;
    private IServerDataRepository repo;

    private Unbinder unbinder;

    private static final String ARG_BUILDING_NUMBER = "Building";

    /**
     * Builds the fragment for one building; building must be non-null because its number is read
     * at once.
     */
    public static MeetingRoomFragment newInstance(Building building) {
        MeetingRoomFragment fragment = new MeetingRoomFragment();
        Bundle args = new Bundle();
        // The building's number goes into the arguments bundle, so a fragment the system
        // recreates looks its building up again in onCreateView.
        args.putString(ARG_BUILDING_NUMBER, building.getNumber());
        fragment.setArguments(args);
        // The object itself is also kept, until onSucces replaces it with the repository's
        // building.
        fragment.setBuilding(building);
        return fragment;
    }

    public Building getBuilding() {
        return building;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked, so the search item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_room_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        repo = new ServerDataRepository();
        // The arguments are only filled by newInstance, so the fragment must be built through it;
        // the result is delivered to onSucces on this fragment.
        repo.getBuildingByNumber(getArguments().getString(ARG_BUILDING_NUMBER), this);

        // Relies on the listener set in onAttach, which runs before onCreateView, to title the
        // action bar and show the up arrow.
        meetingRoomInteractionListener.setActionBarTitle(getString(R.string.activity_meeting_room_list_title));
        meetingRoomInteractionListener.setActionBarDisplayHomeAsUpEnabled(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (meetingRoomList == null) {
            meetingRoomList = new ArrayList<>();
        }

        // Runs each time the activity is created for this view, so every new view gets a new
        // adapter over meetingRoomList as it stands at that moment.
        adapter = new MeetingRoomAdapter(getContext(), meetingRoomList, "https://building-data.example/");

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Clickanimation
                        Animation fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
                        // The tapped row fades from 30% to full opacity over 500 ms as touch
                        // feedback.
                        fadeInAnimation.setDuration(500);
                        view.startAnimation(fadeInAnimation);

                        MeetingRoom room = (MeetingRoom) ((MeetingRoomAdapter) recyclerView.getAdapter()).getItem(position);
                        // The room's icon is handed to the host as sharedImageView together with
                        // the room.
                        final ImageView icon = view.findViewById(R.id.meeting_room_icon);
                        // A row whose number equals the roomNotFoundNumber string is ignored, so
                        // tapping it opens nothing.
                        if (!room.getNumberPerBuilding().equals(getString(R.string.roomNotFoundNumber))) {
                            meetingRoomInteractionListener.onRoomListItemClicked(room, icon);
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes the fragment fail at once with a
        // RuntimeException naming the context.
        if (context instanceof MeetingRoomInteractionListener) {
            meetingRoomInteractionListener = (MeetingRoomInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MeetingRoomInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view made in onCreateView is unbound when it goes, e.g. behind a room's detail.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        meetingRoomInteractionListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs whenever the menu is prepared: the search item is collapsed, the query emptied and
        // the filter reset, so the full list shows again; searchView and adapter must already
        // exist from onCreateOptionsMenu and onActivityCreated.
        item = menu.findItem(R.id.action_search_room);
        item.collapseActionView();

        searchView.setQuery("", false);
        adapter.resetFilter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_room_list, menu);

        item = menu.findItem(R.id.action_search_room);
        // The SearchView is built on the action bar's themed context; the cast means the host must
        // be a MeetingRoomActivity.
        searchView = new SearchView(((MeetingRoomActivity) getContext()).getSupportActionBar().getThemedContext());
        // Shown when there is room, and collapsible so the search field expands from its icon.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        item.setActionView(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Submitting and each keystroke both filter the adapter; returning false leaves
                // the SearchView's default handling in place.
                adapter.filter(query);

                return false;
            }

            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });

        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field restores the unfiltered list; returning true here
                // and in onMenuItemActionExpand lets the collapse and expand go ahead.
                adapter.resetFilter();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        // The SearchView's own close button gets a new handler that empties the text field and the
        // query and resets the filter.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = searchView.findViewById(R.id.search_src_text);
                //Clear the text from EditText view
                et.setText("");
                //Clear query
                searchView.setQuery("", false);
                adapter.resetFilter();
            }
        });
    }

    @Override
    public void setPresenter(MeetingRoomContract.MeetingRoomPresenter meetingRoomPresenter) {
        this.meetingRoomPresenter = meetingRoomPresenter;
    }

    @Override
    public void onSucces(Building data) {
        // Only the fields are replaced; the adapter is neither told nor updated here.
        building = data;
        // The fetched building's rooms replace the list reference.
        meetingRoomList = data.getRooms();
    }

    /**
     * MeetingRoomInteractionListener used to notify the host when a meeting room in the list is clicked
     */
    public interface MeetingRoomInteractionListener extends BaseInteractionListener {

        void onRoomListItemClicked(MeetingRoom meetingRoom, ImageView sharedImageView);
    }
}
