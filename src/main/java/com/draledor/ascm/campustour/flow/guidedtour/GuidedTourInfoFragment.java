package com.draledor.ascm.campustour.flow.guidedtour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Info;
import com.squareup.picasso.Picasso;

/**
 * populates information based on the info parameter set. image is either fetched from the web if a
 * picture url is provided or otherwise loaded locally from resources. action bar and sticky footer
 * contents are also setup on this fragment
 */
public class GuidedTourInfoFragment extends GuidedTourFragment {

    @BindView(R.id.infoImage)
    ImageView mInfoImage;
    @BindView(R.id.infoContentTitle)
    TextView mInfoContentTitle;
    @BindView(R.id.infoContentText)
    TextView mInfoContentText;

    private Info info;
    private Unbinder unbinder;

    public static GuidedTourInfoFragment newInstance(int type, Info info) {
        GuidedTourInfoFragment fragment = new GuidedTourInfoFragment();
        Bundle bundle = new Bundle();
        // The type and info go into arguments so they survive recreation.
        bundle.putInt(ARG_FRAGMENT_TYPE, type);
        bundle.putSerializable(ARG_INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must match the key read in onCreate.
     */
    private static final String ARG_FRAGMENT_TYPE = "fragmentType";
    private static final String ARG_INFO = "info";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments fragmentType stays 0, which is START.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(ARG_FRAGMENT_TYPE);
            setInfo((Info) getArguments().getSerializable(ARG_INFO));
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guided_tour_info, container, false);
        unbinder = ButterKnife.bind(this, view);


        // With no info the layout is shown empty and the footer texts stay unset.
        if (info != null) {
            populateViews();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than onDestroyView, and throws if the view was
        // never created.
        unbinder.unbind();
    }

    private void populateViews() {
        guidedTourActionListener.setIcon(R.drawable.ic_clear_white_24dp);
        guidedTourActionListener.setActionBarDisplayHomeAsUpEnabled(true);
        guidedTourActionListener.setActionBarTitle(info.getAppBarTitle());
        mInfoContentTitle.setText(info.getContentTitle());
        mInfoContentText.setText(info.getContentText());
        btnStickyFooter.setText(info.getNextStep());
        prevBtnStickyFooter.setText(info.getPreviousStep());

        // A null picture URL is stored back as an empty string, so the info object itself is
        // changed.
        if(info.getPictureUrl() == null){
            info.setPictureUrl("");
        }
        // An empty URL means the image comes from the local resource id; otherwise the name is
        // appended to the remote image path.
        if (info.getPictureUrl().equals("")) {
            Picasso.with(getContext())
                    .load(info.getPictureId())
                    .into(mInfoImage);
        } else {
            Picasso.with(getContext())
                    .load("https://assets.example/images/" + info.getPictureUrl())
                    .into(mInfoImage);
        }
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
