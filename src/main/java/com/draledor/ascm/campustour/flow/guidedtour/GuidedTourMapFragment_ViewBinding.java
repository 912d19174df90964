/*
 * Connects the map page's three views to the fragment's fields after the parent binding has bound
 * its own, and clears them again on unbind.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class GuidedTourMapFragment_ViewBinding extends GuidedTourFragment_ViewBinding {
    private GuidedTourMapFragment target;

    @UiThread
    public GuidedTourMapFragment_ViewBinding(GuidedTourMapFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mInstructionIndicator = Utils.findRequiredViewAsType(source, R.id.instructionIndicator, "field 'mInstructionIndicator'", TextView.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.location_toggle_fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        GuidedTourMapFragment target = this.target;
        // Clearing target before the fields makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInstructionIndicator = null;
        target.mMapview = null;
        target.mFloatingActionButton = null;

        // Parent bindings are released after this class's own fields.
        super.unbind();
    }
}
