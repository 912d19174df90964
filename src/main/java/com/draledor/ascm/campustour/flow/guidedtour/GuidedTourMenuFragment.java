/*
 * Shows the guided tours that the current account type may take, in a vertical list. onCreateView
 * reads the account type from the fragment arguments. onActivityCreated loads every tour from the
 * server data repository, keeps the matching ones in the tours field and builds the list through
 * prepareToursList. A row tap is forwarded to the host, which onAttach requires to implement
 * TourMenuInteractionListener, together with the row's image and name views.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.AvailableFor;
import com.draledor.ascm.campustour.model.Tour;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuidedTourMenuFragment extends BaseFragment {

    private LayoutInflater layoutInflater;
    /**
     * The filtered tours shown by the adapter; the same list object is refilled on each load.
     */
    private List<Tour> tours = new ArrayList<>();

    private TourMenuInteractionListener tourMenuInteractionListener;
    private AccountType accountType;
    private IServerDataRepository repo;

    public static GuidedTourMenuFragment newInstance() {
        return new GuidedTourMenuFragment();
    }

    /**
     * Not annotated for ButterKnife, so it stays null until prepareToursList looks it up after the
     * first load.
     */
    RecyclerView tourList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        layoutInflater = getActivity().getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guided_tour_menu, container, false);
        // The account type put by the home screen is read here. If the argument is absent,
        // accountType is null and the tour filter throws.
        accountType = (AccountType) getArguments().getSerializable(HomeActivity.ARGS_ACCOUNT_TYPE);
        ButterKnife.bind(this, rootView);
        tourMenuInteractionListener.setActionBarTitle(getString(R.string.activity_guided_tour_menu_title));
        return rootView;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The callback ends in prepareToursList, which calls getView(), so the load starts only
        // after onCreateView has returned the view.
        repo = new ServerDataRepository();
        repo.getAllTours(new RealmSingleCallback<List<Tour>>() {
            @Override
            public void onSucces(List<Tour> tourList) {
                // Cleared first so that a later delivery replaces the list instead of appending
                // duplicates.
                tours.clear();

                for(Tour tour : tourList){
                    // Tours with no availability are left out here. A tour is kept when its
                    // AvailableFor constant has the same name as the account type (EMPLOYEE for an
                    // EMPLOYEE account) or when it is BOTH.
                    if(tour.getAvailableFor() != null) {
                        AvailableFor availableFor = AvailableFor.getAvailable(tour.getAvailableFor());
                        if (availableFor.toString().equals(accountType.toString()) || availableFor.equals(AvailableFor.BOTH)) {
                            tours.add(tour);
                        }
                    }
                }

                prepareToursList();
            }
        });
    }

    private void prepareToursList() {
        GuidedTourListAdapter adapter = new GuidedTourListAdapter(getContext(), tours, "https://storage.example/tour-assets/");

        tourList = getView().findViewById(R.id.tourListView);
        tourList.setAdapter(adapter);
        tourList.setLayoutManager(new LinearLayoutManager(getContext()));

        tourList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Fades the tapped row from 30% to full opacity over 500 ms as touch feedback; the
                // listener call below does not wait for it.
                Animation alpha = new AlphaAnimation(0.3f, 1.0f);
                alpha.setDuration(500);
                view.startAnimation(alpha);

                // The tour is read from the adapter at the tapped position, so it follows the row
                // order of the filtered list.
                Tour clickedTour = (Tour) ((GuidedTourListAdapter) tourList.getAdapter()).getItem(position);
                ImageView tourImageView = view.findViewById(R.id.tour_image);
                TextView tourTextView = view.findViewById(R.id.tour_name);

                tourMenuInteractionListener.onItemClicked(clickedTour, tourImageView, tourTextView);
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot take item clicks or the action bar title set in
        // onCreateView.
        if (!(context instanceof TourMenuInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnGuidedTourInteractionListener");
        }
        tourMenuInteractionListener = (TourMenuInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        tourMenuInteractionListener = null;
    }

    /**
     * Besides the BaseInteractionListener methods, such as setActionBarTitle used in onCreateView,
     * the host receives the tapped tour and that row's views.
     */
    protected interface TourMenuInteractionListener extends BaseInteractionListener {
        void onItemClicked(Tour clickedTour, ImageView sharedImage, TextView sharedTextView);
    }
}
