/*
 * Binds and releases the five view fields of BuildingLookupFragment for ButterKnife. The
 * constructor looks up each field's view by id in the given root and requires that it exists and
 * has the field's type. unbind sets all five fields back to null and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.draledor.ascm.campustour.flow.buildinglookup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class BuildingLookupFragment_ViewBinding implements Unbinder {
  private BuildingLookupFragment target;

  @UiThread
  public BuildingLookupFragment_ViewBinding(BuildingLookupFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is missing or has
    // another type.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.building_input, "field 'inputText'", EditText.class);
    target.buildingNumberTextView = Utils.findRequiredViewAsType(source, R.id.building_number_text, "field 'buildingNumberTextView'", TextView.class);
    target.zoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.building_zone, "field 'zoneNumberTextView'", TextView.class);
    target.noBuildingTextView = Utils.findRequiredViewAsType(source, R.id.no_building, "field 'noBuildingTextView'", TextView.class);
    target.zoneTextView = Utils.findRequiredViewAsType(source, R.id.zone_TextView, "field 'zoneTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingLookupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.inputText = null;
    target.buildingNumberTextView = null;
    target.zoneNumberTextView = null;
    target.noBuildingTextView = null;
    target.zoneTextView = null;
  }
}
