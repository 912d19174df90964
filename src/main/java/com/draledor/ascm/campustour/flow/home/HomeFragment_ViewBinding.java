/*
 * Binds HomeFragment's views from the inflated layout when ButterKnife.bind is called, and clears
 * them on unbind. Every view is required, so a missing id fails at bind time. The list keeps the
 * declared id order, which puts the guided tour tile at index 3.
 */
package com.draledor.ascm.campustour.flow.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.fh_ll, "field 'mParentLayout'", LinearLayout.class);
    target.frameLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layout_building_list, "field 'frameLayouts'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_meeting_room_list, "field 'frameLayouts'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_campus_map, "field 'frameLayouts'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_guided_tour, "field 'frameLayouts'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_scan_qr, "field 'frameLayouts'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_settings, "field 'frameLayouts'", FrameLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding is rejected. Clearing target and the fields drops the
    // references between the binding and the fragment's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentLayout = null;
    target.frameLayouts = null;
  }
}
