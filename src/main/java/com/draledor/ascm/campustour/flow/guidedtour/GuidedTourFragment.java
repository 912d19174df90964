/*
 * Base fragment for the guided tour steps, with a sticky footer holding a next button and a
 * previous button. Subclasses set fragmentType to one of the four step constants, and the next
 * button forwards the click to the host activity callback for that step. The host is captured in
 * onAttach and released in onDetach, so clicks that arrive while detached are ignored. The
 * previous button moves back through the fragment back stack and keeps the activity's current
 * building number in step with it.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.mapbox.services.directions.v5.MapboxDirections;

public class GuidedTourFragment extends BaseFragment {

    /**
     * The four step kinds that fragmentType takes, each mapped to one footer callback.
     */
    public static final int START = 0;
    public static final int GUIDANCE = 1;
    public static final int MAP = 2;
    public static final int BUILDING = 3;
    protected GuidedTourActionListener guidedTourActionListener;
    /**
     * Directions request that a map step may hold; it is cancelled when the user moves on from
     * that step.
     */
    public MapboxDirections client;
    @BindView(R.id.btn_sticky_footer)
    public Button btnStickyFooter;
    @BindView(R.id.previous_btn_sticky_footer)
    public Button prevBtnStickyFooter;
    /**
     * Stays 0 (START) unless a subclass assigns it, so an unset type sends the next click to the
     * start callback.
     */
    protected int fragmentType;
    protected Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the action listener, otherwise attaching fails at once
        // with a RuntimeException.
        if (!(context instanceof GuidedTourActionListener)) {
            throw new RuntimeException(context.toString() + " must implement GuidedTourInfoActionListener");
        }

        guidedTourActionListener = (GuidedTourActionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Releases the host so that footer clicks after detaching take the early return and do not
        // reach a stale activity.
        this.guidedTourActionListener = null;
        this.unbinder = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * clickStickyFooterButton method is used for going to the next step.
     * The switch forwards the click to the listener callback matching the fragment type
     * (START, GUIDANCE, MAP, BUILDING); for MAP a running directions call is cancelled first.
     */
    @OnClick(R.id.btn_sticky_footer)
    public void clickStickyFooterButton() {
        if (guidedTourActionListener == null) {
            return;
        }
        Log.d("TEST", "footer clicked" + fragmentType);
        // A type outside the four constants matches no case and the click does nothing.
        switch (fragmentType) {
            case START:
                guidedTourActionListener.onStartStickyFooterButtonClicked();
                break;
            case GUIDANCE:
                guidedTourActionListener.onGuidanceStickyFooterButtonClicked();
                break;
            case MAP:
                if (client != null) {
                    client.cancelCall();
                }

                guidedTourActionListener.onMapStickyFooterButtonClicked();
                break;
            case BUILDING:
                guidedTourActionListener.onBuildingStickyFooterButtonClicked();
                break;
        }

    }

    /**
     * to handle previous button event for moving to previous screen
     */
    @OnClick(R.id.previous_btn_sticky_footer)
    public void clickPreviousStickyFooterButton() {
        if (getActivity() != null) {
            // This assumes the host is a GuidedTourActivity; with any other host the cast throws
            // ClassCastException.
            int buildingNumber = ((GuidedTourActivity) getActivity()).getCurrentBuildingNumber();
            // When the current building number is 0, pressing previous does nothing. On the map
            // step the number is lowered first: for example, 2 becomes 1 before the pop.
            if (getFragmentManager() != null && buildingNumber > 0) {
                if (fragmentType == MAP) {
                    buildingNumber--;
                    ((GuidedTourActivity) getActivity()).setCurrentBuildingNumber(buildingNumber);
                }
                // Pops the top back stack entry to show the previous screen. An empty transaction
                // is then committed.
                getFragmentManager().popBackStack();
                getFragmentManager().beginTransaction().commit();
            }
        }
    }

    /**
     * Callbacks the host activity provides, one per step type, which clickStickyFooterButton
     * selects from.
     */
    protected interface GuidedTourActionListener extends BaseInteractionListener {

        void onStartStickyFooterButtonClicked();

        void onGuidanceStickyFooterButtonClicked();

        void onMapStickyFooterButtonClicked();

        void onBuildingStickyFooterButtonClicked();

    }
}
