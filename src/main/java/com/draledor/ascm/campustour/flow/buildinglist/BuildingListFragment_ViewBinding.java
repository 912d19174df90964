/*
 * Binds and releases the list view of BuildingListFragment: the constructor looks up the required
 * ListView with id buildinglist in the inflated view and stores it in mListView, and unbind sets
 * it back to null.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class BuildingListFragment_ViewBinding implements Unbinder {
  private BuildingListFragment target;

  @UiThread
  public BuildingListFragment_ViewBinding(BuildingListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.buildinglist, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingListFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
