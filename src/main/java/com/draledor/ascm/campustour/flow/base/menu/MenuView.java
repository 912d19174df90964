/*
 * A view that gets its presenter through BaseView and is given the menu items to show, keyed by
 * int in a SparseArray.
 */
package com.draledor.ascm.campustour.flow.base.menu;

import android.util.SparseArray;

import com.draledor.ascm.campustour.flow.base.BaseView;
import com.draledor.ascm.campustour.model.MenuItem;

public interface MenuView<T> extends BaseView<T> {
    void populateMenu(SparseArray<MenuItem> menuItems);
}
