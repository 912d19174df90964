/*
 * Runs the app under Robolectric as a JUnit test. It starts the server, points the app at it and
 * grants permissions. It then creates LoginActivity and waits until the data load has either
 * finished that activity or shown the login choice. follow walks the chain of started activities
 * to the screen now in front. After that screen and after each tap named in the property, the test
 * prints every visible non-empty text.
 */
package com.draledor.ascm.campustour;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.ascm.campustour.flow.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CampusServer;

/**
 * The README's start: launches the app from its launcher with the stand-in server running and
 * prints what each screen shows. -Dcampustour.tap="Visitor,Get started" taps those texts in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sets the base URL and directions URL properties before any activity builds its Retrofit
        // client.
        CampusServer server = CampusTestSupport.startServer();
        // The user accepts the location and camera dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // setup runs the activity through create, start and resume, so onCreate has already asked
        // for the server data.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View choice = activity.findViewById(R.id.login_choice);
        // A returning user is sent home and the login activity finishes; a new user sees the
        // choice become visible. Either one ends the wait.
        CampusTestSupport.waitFor(() -> activity.isFinishing() || choice.getVisibility() == View.VISIBLE);
        Activity screen = follow(activity);
        print(screen);
        // An unset property splits into one empty string, which is skipped, so the test then only
        // prints the first screen.
        for (String tap : System.getProperty("campustour.tap", "").split(",")) {
            if (tap.trim().isEmpty()) continue;
            View view = find(screen.getWindow().getDecorView(), tap.trim());
            if (view == null) throw new AssertionError("nothing on the screen reads \"" + tap.trim() + "\"");
            // performClick runs the listener at once; idling the main looper then runs any posted
            // work, such as a fragment transaction.
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen = follow(screen);
            print(screen);
        }
        server.stop();
    }

    /** The activity that the given one started, if any, else the given one. */
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns from the queue, so each started
        // activity is built only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return activity;
        // Built from the recorded intent, so its extras reach the new activity. The recursion
        // stops at the first activity that started nothing.
        Activity started = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(started);
    }

    private static View find(View view, String text) {
        // A hidden view and everything below it are skipped, so only what the user can see can be
        // tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against the CharSequence the TextView shows, which may be styled
        // text rather than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A tile's title sits inside the clickable tile.
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            // Climbs to the nearest clickable ancestor; if none is clickable, it returns the
            // topmost view reached.
            return clickable;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
