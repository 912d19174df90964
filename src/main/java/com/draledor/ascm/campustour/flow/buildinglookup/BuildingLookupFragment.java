/*
 * Lets the user type a building number and, once exactly three characters are entered, shows that
 * building's zone in a badge tinted with the zone color and asks the host to show the building's
 * details. onCreateView binds the views and starts loading all buildings from a
 * ServerDataRepository; the text watcher is attached only when onSucces delivers them, so typing
 * before then has no effect. The color of the input's label and underline marks the state: blue
 * while typing, black on a match and red when no building matches. Tapping the input after a match
 * clears it and asks the host to remove the detail fragment it returned.
 */
package com.draledor.ascm.campustour.flow.buildinglookup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.flow.buildinglist.BuildingListDetailFragment;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.ZoneColor;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import java.util.List;

/**
 * The buildinglookup view fragment application GUI
 */
public class BuildingLookupFragment extends BaseFragment implements BuildingLookupContract.BuildingLookupView, RealmSingleCallback<List<Building>> {

    @BindView(R.id.building_input)
    EditText inputText;
    @BindView(R.id.building_number_text)
    TextView buildingNumberTextView;
    @BindView(R.id.building_zone)
    TextView zoneNumberTextView;
    @BindView(R.id.no_building)
    TextView noBuildingTextView;
    @BindView(R.id.zone_TextView)
    TextView zoneTextView;

    /**
     * Defaults to true; newInstance overwrites it, but the value is not stored in the arguments
     * bundle.
     */
    private Boolean actionBarDisplayHomeAsUpEnabled = true;
    private BuilingLookupFragmentInteractionListener builingLookupFragmentInteractionListener;
    private BuildingLookupContract.BuildingLookupPresenter buildingLookupPresenter;
    /**
     * Replaced by the found building's zone color in setBuildingView.
     */
    private ZoneColor zoneColor;
    private IServerDataRepository repo;
    private List<Building> buildingList;
    /**
     * The detail fragment last returned by the host, kept so removeBuildingView can ask the host
     * to remove that same instance.
     */
    private BuildingListDetailFragment buildingListDetailFragment;

    public static BuildingLookupFragment newInstance(Boolean actionBarDisplayHomeAsUpEnabled) {
        BuildingLookupFragment fragment = new BuildingLookupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setActionBarDisplayHomeAsUpEnabled(actionBarDisplayHomeAsUpEnabled);
        return fragment;
    }

    public void setActionBarDisplayHomeAsUpEnabled(Boolean actionBarDisplayHomeAsUpEnabled) {
        this.actionBarDisplayHomeAsUpEnabled = actionBarDisplayHomeAsUpEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); //enables the menuitems for this fragment

        zoneColor = new ZoneColor();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_lookup, container, false);

        ButterKnife.bind(this, view);

        builingLookupFragmentInteractionListener.setActionBarTitle(getString(R.string.activity_building_lookup_title));
        // The listener comes from onAttach, which runs before this.
        builingLookupFragmentInteractionListener.setActionBarDisplayHomeAsUpEnabled(actionBarDisplayHomeAsUpEnabled);

        // The zone views stay hidden until a building is found; INVISIBLE keeps their space, while
        // GONE frees the space of the no-building message.
        zoneNumberTextView.setVisibility(View.INVISIBLE);
        noBuildingTextView.setVisibility(View.GONE);
        zoneTextView.setVisibility(View.INVISIBLE);

        repo = new ServerDataRepository();
        repo.getAllBuildings(this);

        setInputTextStyle(inputTextStyle.blue);

        return view;
    }

    private void setBuildingView(Building building){
        Animation foundAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.building_lookup_found_animation);

        zoneColor = building.getZoneColor();

        zoneNumberTextView.setText(building.getZone());

        zoneNumberTextView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.zone));
        // SRC_IN keeps the zone drawable's shape and fills it with the zone color.
        zoneNumberTextView.getBackground().setColorFilter(zoneColor.getZoneColor(), PorterDuff.Mode.SRC_IN);

        zoneNumberTextView.setVisibility(View.VISIBLE);
        // The same Animation object plays on both zone views.
        zoneNumberTextView.startAnimation(foundAnimation);

        zoneTextView.setVisibility(View.VISIBLE);
        zoneTextView.startAnimation(foundAnimation);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when some view has focus, because getCurrentFocus can return
        // null.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The cursor stays hidden while a result is shown and returns when the field is tapped.
        inputText.setCursorVisible(false);
        inputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText.setCursorVisible(true);
                // Emptying the text fires the watcher with length 0, which resets the style to
                // blue and hides the no-building message before the detail fragment is removed.
                inputText.setText("");
                removeBuildingView();
            }
        });

        // The host returns the detail fragment it added, which is kept for removeBuildingView.
        buildingListDetailFragment = builingLookupFragmentInteractionListener.onAddBuildingView(building);
    }

    private void removeBuildingView(){
        zoneNumberTextView.setVisibility(View.INVISIBLE);
        zoneTextView.setVisibility(View.INVISIBLE);

        builingLookupFragmentInteractionListener.setActionBarTitle(getString(R.string.activity_building_lookup_title));
        builingLookupFragmentInteractionListener.onRemoveBuildingView(buildingListDetailFragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BuilingLookupFragmentInteractionListener) {
            builingLookupFragmentInteractionListener = (BuilingLookupFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        builingLookupFragmentInteractionListener = null;
    }

    @Override
    public void setPresenter(BuildingLookupContract.BuildingLookupPresenter buildingLookupPresenter) {
        this.buildingLookupPresenter = buildingLookupPresenter;
    }

    /**
     * setInputTextStyle
     * Sets the style of the inputText (color of the building number label and underline)
     *
     */
    private void setInputTextStyle(inputTextStyle inputTextStyle) {
        // Dark grey is the fallback, so a style without its own case keeps that color; each
        // current enum value has a case.
        int color = ContextCompat.getColor(getContext(), R.color.dark_grey);

        switch (inputTextStyle) {
            case blue:
                color = ContextCompat.getColor(getContext(), R.color.janssen_light_blue);
                break;
            case black:
                color = ContextCompat.getColor(getContext(), R.color.dark_grey);
                break;
            case red:
                color = ContextCompat.getColor(getContext(), R.color.jnj_red);
        }

        buildingNumberTextView.setTextColor(color);
        Drawable viewDrawable = inputText.getBackground();
        // SRC_ATOP tints the input's background, its underline, in the same color as the label.
        viewDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        inputText.setBackground(viewDrawable);
    }

    /** buildingLookup
     *
     * Lookup the building information
     *
     * @param input contains the building number as a String
     * @return a Building object based on the input. Null if there's no result
     *
     */
    private Building buildingLookup(String input) {
        Building foundBuilding = null;
        // Walks buildingList in order and returns the first building whose number contains input
        // as a substring, or null. For example, input "123" matches a number "123" and also
        // "1234", whichever comes first in the list.
        for (Building building : buildingList) {
            if (building.getNumber().contains(input)) {
                foundBuilding = building;
                break;
            }
        }

        return foundBuilding;
    }

    /**
     * inputTextStyle enumerator used to set the style of the inputText
     */
    public enum inputTextStyle {
        blue,
        black,
        red;
    }

    @Override
    public void onSucces(List<Building> buildings) {
        // Because the watcher is attached only here, buildingLookup is reached only after a list
        // of buildings has been delivered.
        addSearchListenerToView();
        buildingList = buildings;
    }

    /**
     * Used to listen to the inputText
     * After we get the list of buildings from realm, we can check if an input is there
     */
    private void addSearchListenerToView() {
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an input of exactly three characters is looked up. For example, "12" gives
                // blue with the message hidden, "123" with a match gives black and the building
                // view, and "123" with no match gives red and the message.
                if (s.length() == 3) {

                    Building buildingWithZone = buildingLookup(s.toString());

                    if (buildingWithZone != null) {
                        setInputTextStyle(BuildingLookupFragment.inputTextStyle.black);
                        noBuildingTextView.setVisibility(View.GONE);
                        setBuildingView(buildingWithZone);
                    } else {
                        setInputTextStyle(BuildingLookupFragment.inputTextStyle.red);
                        noBuildingTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    setInputTextStyle(BuildingLookupFragment.inputTextStyle.blue);
                    noBuildingTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * BuilingLookupFragmentInteractionListener used to make a connection with BuildingLookupActivity to switch between Fragments
     * or Activities. Updates the actionbar as well.
     */
    public interface BuilingLookupFragmentInteractionListener extends BaseInteractionListener {
        //Creates the view
        BuildingListDetailFragment onAddBuildingView(Building building);

        //Removes the view
        void onRemoveBuildingView(BuildingListDetailFragment fragment);

    }
}
