/*
 * Gives every screen one way to swap fragments into its content container, either plainly or with
 * a slide-in that is also recorded on the back stack. It also supplies the action bar hooks that
 * fragments reach through BaseInteractionListener. The up arrow is routed to onBackPressed, so the
 * up arrow and the back button go to the same place. Subclasses call checkLocationEnabled and
 * storeMode when they need them; storeMode writes the account type id that LoginActivity reads
 * back on the next start.
 */
package com.draledor.ascm.campustour.flow.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.AccountType;

/**
 * Every screen of the app: one fragment container (R.id.rl_home_content_container), the action
 * bar, the location check and the stored account type.
 */
public class BaseActivity extends AppCompatActivity implements BaseInteractionListener {

    /**
     * Default shared preferences key of the account type id, read back with
     * AccountType.getAccountTypeById.
     */
    public static final String PREF_ACCOUNT_TYPE = "AccountType";

    /**
     * Returns the fragment now in the content container, or null before any has been added;
     * BuildingListActivity uses it after a recreation to reuse the fragment that the fragment
     * manager restored.
     */
    protected Fragment findFragmentById() {
        return getSupportFragmentManager().findFragmentById(R.id.rl_home_content_container);
    }

    /**
     * Shows the fragment in the container; a non-null Bundle becomes its arguments.
     */
    protected void addFragmentToActivity(Fragment fragment, Bundle args) {
        // No animation and no back-stack entry, so the back button does not undo this replacement.
        showFragment(fragment, args, 0, false);
    }

    /**
     * The three slide-in variants differ only in the enter animation, and each one records the
     * change on the back stack.
     */
    protected void addFragmentFromTopToActivity(Fragment fragment, Bundle args) {
        showFragment(fragment, args, R.anim.slide_in_top, true);
    }

    protected void addFragmentFromLeftToActivity(Fragment fragment, Bundle args) {
        showFragment(fragment, args, R.anim.slide_in_left, true);
    }

    protected void addFragmentFromBottomToActivity(Fragment fragment, Bundle args) {
        showFragment(fragment, args, R.anim.slide_in_bottom, true);
    }

    /**
     * Shared by the four add methods. The arguments are set before the transaction commits, and
     * replace removes whatever fragment is in the container. With enterAnimation 0 and onBackStack
     * false, no animation is set at all.
     */
    private void showFragment(Fragment fragment, Bundle args, int enterAnimation, boolean onBackStack) {
        if (args != null) {
            fragment.setArguments(args);
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the enter animation is given; the exit, pop-enter and pop-exit animations are 0, so
        // the covered page and the return to it change without animation.
        if (onBackStack) {
            // Popping the back stack ("previous") brings back the page this one covers.
            transaction.setCustomAnimations(enterAnimation, 0, 0, 0).addToBackStack(null);
        }
        // commit is asynchronous: findFragmentById returns the new fragment only after the main
        // thread has run the transaction.
        transaction.replace(R.id.rl_home_content_container, fragment).commit();
    }

    @Override
    public void setActionBarTitle(String title) {
        // The action bar is null when the theme has none; this setter and the two below then do
        // nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setActionBarDisplayHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public void setIcon(int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the default back handling, the up arrow pops the last slide-in fragment, or leaves
        // the activity when the back stack is empty.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With location off, asks the user to switch it on in the location settings.
     */
    protected void checkLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Location counts as on if either the GPS provider or the network provider is enabled; the
        // dialog shows only when both are off.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        // Cancel only closes the dialog; the settings button opens the system location settings
        // screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_disabled_message)
                .setPositiveButton(R.string.location_disabled_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Stores the enum's id rather than the enum. LoginActivity reads it back, using
     * NOT_LOGGED_IN's id as the default. commit writes synchronously on the calling thread.
     */
    protected void storeMode(AccountType accountType) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(PREF_ACCOUNT_TYPE, accountType.getId()).commit();
    }
}
