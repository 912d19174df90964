/*
 * Builds the home menu's items from the loaded tours and hands them to the view. The constructor
 * registers the presenter on the view through setPresenter. Each getMenuItems call then rebuilds
 * the whole SparseArray and passes it straight to populateMenu.
 */
package com.draledor.ascm.campustour.flow.home;

import android.util.SparseArray;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.menu.MenuPresenter;
import com.draledor.ascm.campustour.flow.base.menu.MenuView;
import com.draledor.ascm.campustour.model.HomeMenuItem;
import com.draledor.ascm.campustour.model.MenuItem;
import com.draledor.ascm.campustour.model.Tour;

import java.util.List;

class HomePresenter implements MenuPresenter {

    private final MenuView<MenuPresenter> menuView;

    HomePresenter(MenuView<MenuPresenter> menuView) {
        this.menuView = menuView;
        this.menuView.setPresenter(this);
    }

    @Override
    public void getMenuItems(List<Tour> data) {
        SparseArray<MenuItem> homeMenuItems = createHomeMenuItems(data);
        menuView.populateMenu(homeMenuItems);
    }

    private SparseArray<MenuItem> createHomeMenuItems(List<Tour> data) {
        SparseArray<MenuItem> homeMenuItems = new SparseArray<>();
        // Keys are the tile layout ids that HomeFragment looks up. Each item holds a background
        // drawable, a title string id and an icon glyph string.
        homeMenuItems.put(R.id.layout_building_list, new HomeMenuItem(R.drawable.home_item_building_list, R.string.activity_building_list_title, "\uf0f7"));
        // The empty icon string makes HomeFragment show a drawable icon for this tile.
        homeMenuItems.put(R.id.layout_meeting_room_list, new HomeMenuItem(R.drawable.home_item_guided_tour, R.string.activity_meeting_room_list_title, ""));
        homeMenuItems.put(R.id.layout_campus_map, new HomeMenuItem(R.drawable.home_item_campus_map, R.string.activity_campus_map_title, "\uf278"));
        // The guided tour item carries the tour list in place of a title and is added only when
        // tours were delivered.
        if (data != null) {
            homeMenuItems.put(R.id.layout_guided_tour, new HomeMenuItem(R.drawable.before_you_go, data, "\uf277"));
        }
        homeMenuItems.put(R.id.layout_scan_qr, new HomeMenuItem(R.drawable.home_item_scan_qr, R.string.activity_scan_code, "\uf029"));
        homeMenuItems.put(R.id.layout_settings, new HomeMenuItem(R.drawable.home_item_settings, R.string.activity_settings_title, "\uf085"));

        return homeMenuItems;
    }
}
