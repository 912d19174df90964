/*
 * Binds and releases the views of MeetingRoomDetailFragment. The constructor looks up four
 * required views by id in the inflated layout and stores them in the fragment's image, name,
 * no-entrance and list fields. unbind sets all four back to null and drops its own reference to
 * the fragment.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class MeetingRoomDetailFragment_ViewBinding implements Unbinder {
  private MeetingRoomDetailFragment target;

  @UiThread
  public MeetingRoomDetailFragment_ViewBinding(MeetingRoomDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required and checked against its view type, so a missing or mistyped id stops
    // binding here.
    target.mMeetingRoomImage = Utils.findRequiredViewAsType(source, R.id.meetingRoomImage, "field 'mMeetingRoomImage'", ImageView.class);
    target.mMeetingRoomName = Utils.findRequiredViewAsType(source, R.id.meetingRoomName, "field 'mMeetingRoomName'", TextView.class);
    target.mNoEntrance = Utils.findRequiredViewAsType(source, R.id.noRoomEntrance, "field 'mNoEntrance'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.meetingRoomDetailList, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.mMeetingRoomImage = null;
    target.mMeetingRoomName = null;
    target.mNoEntrance = null;
    target.list = null;
  }
}
