package com.draledor.ascm.campustour.flow.buildinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

/**
 * Binds and unbinds the views of MeetingRoomFragment. It is single-use: unbind may be called only
 * once.
 */
public class MeetingRoomFragment_ViewBinding implements Unbinder {
  private MeetingRoomFragment target;

  @UiThread
  public MeetingRoomFragment_ViewBinding(MeetingRoomFragment target, View source) {
    this.target = target;

    // Throws if the layout does not contain a RecyclerView with id meetingRoomRV.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.meetingRoomRV, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
