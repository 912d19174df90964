/*
 * Tests the meeting room screen. It lists the buildings that have rooms, then a tapped building's
 * rooms in a RecyclerView, then a tapped room's detail with its closest entrance. ListView rows
 * are clicked directly. RecyclerView rows take real touch events after a forced layout, because
 * RecyclerView has no item-click call and creates child views only when it is laid out. Recreation
 * tests check that the chosen building and the room detail both come back. The last test runs
 * MeetingRoomAdapter.filter on its own.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.MeetingRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeetingRoomActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps a row as a finger does: down and up on it. */
    private static void tap(RecyclerView list, View row) {
        // Touches one pixel inside the row's top-left corner, in the list's coordinates, so the
        // event falls on that row and not on a neighbour.
        float x = row.getX() + 1, y = row.getY() + 1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, which counts as a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Forces measure and layout at a fixed 480 by 800. Without this the RecyclerView has no
     * children, and getChildAt returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Buildings with rooms -> the rooms of one -> a room's detail with its closest entrance. */
    @Test
    public void roomsOfABuildingAndTheRoomDetailsClosestEntrance() {
        CampusTestSupport.loadBundledData(context);
        MeetingRoomActivity activity = Robolectric.buildActivity(MeetingRoomActivity.class,
                new Intent(context, MeetingRoomActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView buildings = activity.findViewById(R.id.buildinglist);
        // Only two buildings have rooms, and position 1 holds 205.
        assertEquals(2, buildings.getAdapter().getCount());
        assertEquals("205", ((Building) buildings.getAdapter().getItem(1)).getNumber());
        // Position and id are both 1; the idle lets the room list replace the building list.
        buildings.performItemClick(buildings.getAdapter().getView(1, null, buildings), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rooms = laidOut(activity.findViewById(R.id.meetingRoomRV));
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Child 1 is the second laid-out room row.
        assertEquals("Scheldt", ((TextView) rooms.getChildAt(1).findViewById(R.id.meeting_room_name)).getText().toString());

        // After the tap the room's detail is shown, and its closest entrance resolves to "Loading
        // dock".
        tap(rooms, rooms.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scheldt", ((TextView) activity.findViewById(R.id.meetingRoomName)).getText().toString());
        assertEquals("Loading dock", ((TextView) activity.findViewById(R.id.roomEntranceName)).getText().toString());
    }

    /** A rotation keeps the room list and a room's detail; a room tapped after it still has its building. */
    @Test
    public void aRotationKeepsTheRoomListAndTheRoomDetail() {
        CampusTestSupport.loadBundledData(context);
        ActivityController<MeetingRoomActivity> controller = Robolectric.buildActivity(MeetingRoomActivity.class,
                new Intent(context, MeetingRoomActivity.class)).setup();
        ListView buildings = controller.get().findViewById(R.id.buildinglist);
        // Building 205 is chosen before the first recreation.
        buildings.performItemClick(buildings.getAdapter().getView(1, null, buildings), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // First recreation: the room list for 205 must come back from saved state, and it is laid
        // out again.
        MeetingRoomActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rooms = laidOut(activity.findViewById(R.id.meetingRoomRV));
        assertEquals(2, rooms.getAdapter().getItemCount());
        // A room tapped after recreation must still know its building, or its closest entrance
        // could not be found.
        tap(rooms, rooms.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loading dock", ((TextView) activity.findViewById(R.id.roomEntranceName)).getText().toString());

        // Second recreation, this time with the detail showing; both the room name and its
        // entrance must be restored.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scheldt", ((TextView) activity.findViewById(R.id.meetingRoomName)).getText().toString());
        assertEquals("Loading dock", ((TextView) activity.findViewById(R.id.roomEntranceName)).getText().toString());
    }

    /** MeetingRoomAdapter.filter: number, name ignoring case, a not-found row, empty query resets. */
    @Test
    public void adapterFilterMatchesNumberOrNameAndGivesANotFoundRow() {
        // Only the first two constructor arguments are set, the rest null.
        MeetingRoom meuse = new MeetingRoom("Meuse", "0.12", null, null, null, null, null);
        MeetingRoom atlas = new MeetingRoom("Atlas", "1.05", null, null, null, null, null);
        MeetingRoomAdapter adapter = new MeetingRoomAdapter(context, Arrays.asList(meuse, atlas), "");

        // "1.0" is part of 1.05 but not of 0.12, so numbers match on a substring.
        adapter.filter("1.0");
        assertEquals(1, adapter.getItemCount());
        assertEquals(atlas, adapter.getItem(0));
        // "mEU" finds Meuse, so names are compared ignoring case.
        adapter.filter("mEU");
        assertEquals(1, adapter.getItemCount());
        assertEquals(meuse, adapter.getItem(0));

        // No match gives one placeholder room whose getNumberPerBuilding returns the
        // roomNotFoundNumber string.
        adapter.filter("zzz");
        assertEquals(1, adapter.getItemCount());
        assertEquals(context.getString(R.string.roomNotFoundNumber), ((MeetingRoom) adapter.getItem(0)).getNumberPerBuilding());

        // An empty query restores both rooms.
        adapter.filter("");
        assertEquals(2, adapter.getItemCount());
    }
}
