/*
 * Binds a building-info screen's views to fields on a GuidedTourBuildingInfoFragment and clears
 * them again. The constructor first lets the parent binding attach the two footer buttons and
 * their click handlers, then looks up nine more views by id. unbind reverses this in the opposite
 * order: it clears this class's fields, then calls the parent's unbind to clear the footer buttons
 * and their listeners.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class GuidedTourBuildingInfoFragment_ViewBinding extends GuidedTourFragment_ViewBinding {
  private GuidedTourBuildingInfoFragment target;

  @UiThread
  public GuidedTourBuildingInfoFragment_ViewBinding(GuidedTourBuildingInfoFragment target,
      View source) {
    // The parent constructor must run first so the footer buttons are bound before the
    // building-specific views are looked up.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the view or
    // has another type, so the layout must hold every one of these ids.
    target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.infoImage, "field 'mInfoImage'", ImageView.class);
    target.mInfoContentTitle = Utils.findRequiredViewAsType(source, R.id.infoContentTitle, "field 'mInfoContentTitle'", TextView.class);
    target.mInfoContentText = Utils.findRequiredViewAsType(source, R.id.infoContentText, "field 'mInfoContentText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.curTime, "field 'currentTime'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", ConstraintLayout.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", Button.class);
    target.iconLinearLayout = Utils.findRequiredViewAsType(source, R.id.iconLinearLayout, "field 'iconLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuidedTourBuildingInfoFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields on an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoImage = null;
    target.mInfoContentTitle = null;
    target.mInfoContentText = null;
    target.seekBar = null;
    target.totTime = null;
    target.currentTime = null;
    target.audioLayout = null;
    target.playBtn = null;
    target.iconLinearLayout = null;

    // The parent's unbind is called last, and it has its own cleared-target check.
    super.unbind();
  }
}
