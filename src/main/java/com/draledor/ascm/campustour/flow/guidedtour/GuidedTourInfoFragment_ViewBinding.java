/*
 * Binds the image, title and text views of a GuidedTourInfoFragment on top of the footer buttons
 * bound by the parent binding, and clears those views again in unbind. The parent's unbind runs
 * last and releases the footer buttons and their listeners.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class GuidedTourInfoFragment_ViewBinding extends GuidedTourFragment_ViewBinding {
  private GuidedTourInfoFragment target;

  @UiThread
  public GuidedTourInfoFragment_ViewBinding(GuidedTourInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.infoImage, "field 'mInfoImage'", ImageView.class);
    target.mInfoContentTitle = Utils.findRequiredViewAsType(source, R.id.infoContentTitle, "field 'mInfoContentTitle'", TextView.class);
    target.mInfoContentText = Utils.findRequiredViewAsType(source, R.id.infoContentText, "field 'mInfoContentText'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidedTourInfoFragment target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoImage = null;
    target.mInfoContentTitle = null;
    target.mInfoContentText = null;

    super.unbind();
  }
}
