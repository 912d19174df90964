/*
 * Shows one Info item as a screen. newInstance stores it in the arguments, onCreate reads it back,
 * and onCreateView fills an image, a title, a body text and a footer button from it and sets the
 * action bar title. The host activity must implement InfoFragmentInteractionListener: onAttach
 * captures it, onDetach clears it, and the footer button reports clicks to it so the activity
 * decides what comes next.
 */
package com.draledor.ascm.campustour.flow.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseFragment;
import com.draledor.ascm.campustour.flow.base.BaseInteractionListener;
import com.draledor.ascm.campustour.model.Info;

public class InfoFragment extends BaseFragment {

    private Info info;
    private InfoFragmentInteractionListener infoFragmentInteractionListener;
    /**
     * Public so other code can reach the footer button; it stays null until onCreateView has run.
     */
    public Button btnStickyFooter;

    private static final String ARG_INFO = "info";

    /**
     * The Info goes into the arguments Bundle, so a fragment the system recreates shows it again.
     */
    public static InfoFragment newInstance(Info info) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    public Info getInfo() { return info; }
    public void setInfo(Info info) { this.info = info; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, since getArguments() is dereferenced
        // here without a null check.
        setInfo((Info) getArguments().getSerializable(ARG_INFO));
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_info, container, false);

        // The listener is already set here because onAttach runs before onCreate and onCreateView.
        infoFragmentInteractionListener.setActionBarTitle(info.getAppBarTitle());

        ((ImageView) view.findViewById(R.id.infoImage)).setImageResource(info.getPictureId());
        ((TextView) view.findViewById(R.id.infoContentTitle)).setText(info.getContentTitle());
        ((TextView) view.findViewById(R.id.infoContentText)).setText(info.getContentText());

        btnStickyFooter = view.findViewById(R.id.btn_sticky_footer);
        btnStickyFooter.setText(info.getNextStep());
        btnStickyFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment only reports the click; the activity chooses the next screen.
                infoFragmentInteractionListener.onInfoFragmentStickyFooterButtonClicked();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a wrong host fail as soon as the fragment is attached, instead of at
        // the first callback.
        if (context instanceof InfoFragmentInteractionListener) {
            infoFragmentInteractionListener = (InfoFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        infoFragmentInteractionListener = null;
    }

    public interface InfoFragmentInteractionListener extends BaseInteractionListener {
        void onInfoFragmentStickyFooterButtonClicked();
    }
}
