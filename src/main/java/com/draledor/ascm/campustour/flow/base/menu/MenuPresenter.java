/*
 * Presenter side of the menu; it is handed the list of tours to work from.
 */
package com.draledor.ascm.campustour.flow.base.menu;

import com.draledor.ascm.campustour.model.Tour;

import java.util.List;

public interface MenuPresenter {
    void getMenuItems(List<Tour> data);
}
