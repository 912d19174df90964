/*
 * Callback that passes a tapped menu item on to its listener.
 */
package com.draledor.ascm.campustour.flow.base.menu;

import com.draledor.ascm.campustour.model.MenuItem;

public interface MenuInteractionListener {
    void onMenuItemClicked(MenuItem menuItem);
}
