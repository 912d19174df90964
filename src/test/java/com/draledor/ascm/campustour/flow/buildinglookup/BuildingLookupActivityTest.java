/*
 * Checks the lookup screen. Typing a stored building number shows that building's zone badge and
 * detail, and a number with no match shows the no-building text instead. The main looper is idled
 * after each setText so that whatever the text change triggers has run before the views are read.
 */
package com.draledor.ascm.campustour.flow.buildinglookup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildingLookupActivityTest {

    /** A known number shows its zone in colour and the detail; an unknown one the no-building text. */
    @Test
    public void aNumberShowsTheZoneAndDetailAndAnUnknownOneNoBuilding() {
        Context context = RuntimeEnvironment.getApplication();
        CampusTestSupport.loadBundledData(context);
        BuildingLookupActivity activity = Robolectric.buildActivity(BuildingLookupActivity.class,
                new Intent(context, BuildingLookupActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.building_input);
        TextView zone = activity.findViewById(R.id.building_zone);

        // 310 is a stored building, and its zone badge reads C.
        input.setText("310");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, zone.getVisibility());
        assertEquals("C", zone.getText().toString());
        // The badge background is tinted through a SRC_IN PorterDuff filter with alpha 204, i.e.
        // 204/255 or 80 % opacity, over the zone colour.
        assertEquals(new PorterDuffColorFilter(Color.argb(204, 230, 120, 20), PorterDuff.Mode.SRC_IN), zone.getBackground().getColorFilter());
        assertEquals("Energy Centre", ((TextView) activity.findViewById(R.id.building_detail_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_building).getVisibility());

        // The input is clicked first, then given a number that matches no building.
        input.performClick();
        input.setText("999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_building).getVisibility());
        // With no match the zone becomes INVISIBLE rather than GONE, and the detail view is no
        // longer in the hierarchy, so findViewById returns null.
        assertEquals(View.INVISIBLE, zone.getVisibility());
        assertEquals(null, activity.findViewById(R.id.building_detail_name));
    }
}
