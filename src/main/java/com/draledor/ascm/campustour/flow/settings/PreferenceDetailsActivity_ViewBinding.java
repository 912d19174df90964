/*
 * Connects PreferenceDetailsActivity.mDetailText to its view in the layout for ButterKnife.
 * Binding looks the view up by id in the window's decor view, or in a given root view. unbind
 * clears the field and the target reference so the activity can be released.
 */
package com.draledor.ascm.campustour.flow.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class PreferenceDetailsActivity_ViewBinding implements Unbinder {
  private PreferenceDetailsActivity target;

  @UiThread
  public PreferenceDetailsActivity_ViewBinding(PreferenceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceDetailsActivity_ViewBinding(PreferenceDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks preference_detail_text or the view is not
    // a TextView, so a layout mismatch shows up at bind time.
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.preference_detail_text, "field 'mDetailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceDetailsActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailText = null;
  }
}
