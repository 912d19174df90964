/*
 * Shows every building in a list, or in MeetingRoomActivity only those with rooms, and lets the
 * user search it from the action bar. onCreateView binds the list view, asks ServerDataRepository
 * for all buildings and sets the action bar title through the host. The answer comes back in
 * onSucces, which builds the BuildingListAdapter. The search field in the options menu filters
 * that adapter as the user types, and resets it on collapse or on its clear button. A tap on a row
 * fades it in and normally passes the building, with its icon and zone views, to the hosting
 * activity.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows a list of the buildings.
 */
public class BuildingListFragment extends BaseFragment implements BuildingListContract.BuildingListView, RealmSingleCallback<List<Building>> {


    /**
     * Implemented by the hosting activity so that a click on a building in this list
     * can be passed on to it.
     */
    public interface BuildingListInteractionListener extends BaseInteractionListener {
        /**
         * The icon and zone views of the tapped row are passed along with the building.
         */
        void onListItemClicked(Building building, ImageView imageView, TextView textView);
    }

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private BuildingListInteractionListener buildingListInteractionListener;
    private IServerDataRepository repo;
    private Unbinder unbinder;

    //Presenter
    private BuildingListContract.BuildingListPresenter buildingListPresenter;

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbinder.unbind().
     */
    @BindView(R.id.buildinglist) ListView mListView;

    /**
     * Created in onSucces; the search listeners filter and reset it.
     */
    private BuildingListAdapter adapter;
    /* Menu item is the search icon in the right part of the menu (only in action bar). */
    private MenuItem item;
    private SearchView searchView;

    //dataSource containing all the buildings with rooms
    private List<Building> buildingsWithRoomsList;

    public BuildingListFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static BuildingListFragment newInstance() {
        // No arguments are set, so a fragment the system recreates needs nothing restored.
        return new BuildingListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate to add items to the action bar
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_building_list, container, false);

        // Keeps the Unbinder so that onDetach can release mListView.
        unbinder = ButterKnife.bind(this,view);

        // The answer arrives in onSucces, which is where the adapter is made.
        repo = new ServerDataRepository();
        // Get all the buildings from the database, and show a list with their name and an image.
        repo.getAllBuildings(this);

        //Fix the title of the actionbar
        buildingListInteractionListener.setActionBarTitle(getString(R.string.activity_building_list_title));
        buildingListInteractionListener.setActionBarDisplayHomeAsUpEnabled(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, after onCreateView has bound mListView.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fades the tapped row from 30% to full opacity over 500 ms.
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
                fadeInAnimation.setDuration(500);
                view.startAnimation(fadeInAnimation);

                Building building = (Building) mListView.getItemAtPosition(position);
                ImageView icon = view.findViewById(R.id.building_icon);
                TextView zone = view.findViewById(R.id.building_zone);
                // The host is told of the click unless both names equal the buildingNotFoundName
                // string.
                if(!building.getNameNl().equals(getString(R.string.buildingNotFoundName)) || !building.getNameEn().equals(getString(R.string.buildingNotFoundName))) {
                    buildingListInteractionListener.onListItemClicked(building, icon, zone);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails here at once; onCreateView relies on
        // the listener being set.
        if (!(context instanceof BuildingListInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement BuildingListInteractionListener");
        }

        buildingListInteractionListener = (BuildingListInteractionListener) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        buildingListInteractionListener = null;
        // Nulls mListView through the binding; a second unbind throws IllegalStateException.
        unbinder.unbind();
        if (buildingsWithRoomsList != null) {
            buildingsWithRoomsList.clear();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        //Set searchicon to actionbar if this fragment is called
        inflater.inflate(R.menu.menu_building_list, menu);
        item = menu.findItem(R.id.action_search);
        // The SearchView uses the action bar's themed context, which requires the host to be a
        // BaseActivity with a support action bar.
        searchView = new SearchView(((BaseActivity) getContext()).getSupportActionBar().getThemedContext());
        // The icon shows when there is room, and the search field collapses back to it.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setActionView(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                // After a submit, the text is cleared without resubmitting and the view closes
                // back to its icon.
                searchView.setQuery("", false);
                searchView.setIconified(true);
                // Returning false leaves SearchView its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });

        item.setOnActionExpandListener( new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search restores the full list; returning true lets the collapse
                // go ahead.
                adapter.resetFilter();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        //This onClickListener is for the X button in the SearchView itself.
        ImageView btnCloseSearchView = searchView.findViewById(R.id.search_close_btn);
        // This listener takes over the clear button, so it empties the text and resets the filter
        // itself.
        btnCloseSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText txtSearch = searchView.findViewById(R.id.search_src_text);
                txtSearch.setText("");
                searchView.setQuery("", false);
                adapter.resetFilter();
            }
        });
    }

    @Override
    public void setPresenter(BuildingListContract.BuildingListPresenter buildingListPresenter) {
        this.buildingListPresenter = buildingListPresenter;
    }

    /**
     * Callback from the repo.getAllBuildings() function. (if it is successful)
     * @param result realm list of buildings
     */
    @Override
    public void onSucces(List<Building> result) {
        // A fresh list on each callback, given to the new adapter below.
        buildingsWithRoomsList = new ArrayList<>();
        for (Building building : result) {
            // The host is matched by class simple name, so other hosts keep nothing here.
            if(getActivity().getClass().getSimpleName().equals(MeetingRoomActivity.class.getSimpleName()) && !building.getRooms().isEmpty()){
                buildingsWithRoomsList.add(building);
            }
        }
        // Example: in MeetingRoomActivity with 5 buildings of which 2 have rooms, 2 are shown; if
        // none have rooms, or the host is another activity, all 5 are shown.
        if(buildingsWithRoomsList.isEmpty()){
            buildingsWithRoomsList.addAll(result);
        }
        adapter = new BuildingListAdapter(getContext(), buildingsWithRoomsList, "https://storage.example/bucket/");
        mListView.setAdapter(adapter);
    }
}
