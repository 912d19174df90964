/*
 * Displays the six home menu tiles and forwards taps on them to the host activity. Each time the
 * fragment resumes, it loads all tours from the server data repository. As the
 * RealmSingleCallback, it receives them in onSucces and hands them to its presenter, which builds
 * the menu items and calls back populateMenu. Tiles are matched to items by view id, and the
 * guided tour tile is made visible depending on the tours and on the account type read from the
 * arguments. The presenter must have been set through setPresenter before the tours arrive.
 */
package com.draledor.ascm.campustour.flow.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.menu.MenuInteractionListener;
import com.draledor.ascm.campustour.flow.base.menu.MenuPresenter;
import com.draledor.ascm.campustour.flow.base.menu.MenuView;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.AvailableFor;
import com.draledor.ascm.campustour.model.HomeMenuItem;
import com.draledor.ascm.campustour.model.MenuItem;
import com.draledor.ascm.campustour.model.Tour;
import com.draledor.ascm.campustour.model.realm.IServerDataRepository;
import com.draledor.ascm.campustour.model.realm.RealmSingleCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import java.util.List;

public class HomeFragment extends Fragment implements MenuView<MenuPresenter>, RealmSingleCallback<List<Tour>> {

    private MenuPresenter menuPresenter;
    private MenuInteractionListener menuInteractionListener;
    private Unbinder unbinder;
    /**
     * Read from the fragment arguments; compared by name with each tour's availability in
     * populateMenu.
     */
    private AccountType accountType;
    private IServerDataRepository repo;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.fh_ll)
    LinearLayout mParentLayout;

    /**
     * The tile containers in this fixed order; populateMenu relies on the guided tour tile sitting
     * at index 3.
     */
    @BindViews({R.id.layout_building_list, R.id.layout_meeting_room_list, R.id.layout_campus_map, R.id.layout_guided_tour, R.id.layout_scan_qr, R.id.layout_settings})
    public List<FrameLayout> frameLayouts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        accountType = (AccountType) getArguments().getSerializable(HomeActivity.ARGS_ACCOUNT_TYPE);
        // Binds mParentLayout and frameLayouts; the returned Unbinder clears them again in
        // onDetach.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, so the menu is rebuilt from the current tours each time the
        // screen returns.
        repo = new ServerDataRepository();
        repo.getAllTours(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must accept menu taps; attaching to any other context fails at once.
        if (!(context instanceof MenuInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement MenuInteractionListener");
        }
        menuInteractionListener = (MenuInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The tile click listeners check this field for null, so taps after detaching are ignored.
        menuInteractionListener = null;
        unbinder.unbind();
    }

    @Override
    public void setPresenter(MenuPresenter menuPresenter) {
        this.menuPresenter = menuPresenter;
    }

    @Override
    public void populateMenu(SparseArray<MenuItem> menuItems) {
        // Each tile's view id is the key of its item in the presenter's SparseArray.
        for (int i = 0; i < frameLayouts.size(); i++) {
            FrameLayout layout = frameLayouts.get(i);
            final HomeMenuItem homeMenuItem = (HomeMenuItem) menuItems.get(layout.getId());
            ImageView background = layout.findViewById(R.id.iv_background);
            // Glide.with(this) ties the background load to this fragment's lifecycle.
            Glide.with(this)
                    .load(homeMenuItem.getBackground())
                    .into(background);
            TextView icon = layout.findViewById(R.id.tv_icon);
            icon.setText(homeMenuItem.getIcon());

            TextView title = layout.findViewById(R.id.tv_title);

            // An empty icon string, as on the meeting room item, makes the tile show a drawable at
            // the start of the text instead of a glyph, with a -10 px bottom margin.
            if(icon.getText().equals("")){
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                iconParams.setMargins(0,0,0,-10);
                icon.setLayoutParams(iconParams);
                icon.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.meeting_room),null,null,null);
            }

            // The tour tile is made visible when any tour matches the account type, is for both
            // types or has no availability, as in the filter of the tour menu.
            if(homeMenuItem.getTours() != null) {
                title.setText(getString(R.string.activity_guided_tour_menu_title));
                for(Tour tour : homeMenuItem.getTours()){
                    if(tour.getAvailableFor() != null) {
                        AvailableFor availableFor = AvailableFor.getAvailable(tour.getAvailableFor());
                        if (availableFor.toString().equals(accountType.toString()) || availableFor.equals(AvailableFor.BOTH)) {
                            // Index 3 is the guided tour tile in the frameLayouts order.
                            // Visibility is only ever set to VISIBLE here, so one qualifying tour
                            // is enough and later tours do not change it.
                            frameLayouts.get(3).setVisibility(View.VISIBLE);
                        }
                    }
                    else{
                        frameLayouts.get(3).setVisibility(View.VISIBLE);
                    }
                }
            } else{
                title.setText(getString(homeMenuItem.getTitle()));
            }

            // homeMenuItem is final and captured per iteration, so each tile reports its own item.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuInteractionListener != null) {
                        menuInteractionListener.onMenuItemClicked(homeMenuItem);
                    }
                }
            });
        }
    }

    @Override
    public void onSucces(List<Tour> data) {
        menuPresenter.getMenuItems(data);
    }
}
