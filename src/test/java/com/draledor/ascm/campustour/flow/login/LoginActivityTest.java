/*
 * Checks the two ways LoginActivity leaves its start-up download. In the first, the download
 * fails, the bundled data is stored, an error toast is shown and the account choice appears. In
 * the second, an account type is already stored, so after a successful download against
 * CampusServer the activity goes straight to HomeActivity. Both tests read the HomeActivity intent
 * it starts and the PREF_ACCOUNT_TYPE preference in default shared preferences.
 */
package com.draledor.ascm.campustour.flow.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Only the second test starts a server, so it stays null in the first.
     */
    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void firstRunWithoutServerStoresBundledDataAndAsksForTheAccountType() {
        // Loopback port 1 is expected to have nothing listening, so the download fails.
        System.setProperty("campustour.baseUrl", "http://127.0.0.1:1/");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View choice = activity.findViewById(R.id.login_choice);
        // The choice appears only after the failed download has been handled off the test thread,
        // so it is polled rather than read after a single idle.
        CampusTestSupport.waitFor(() -> choice.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.download_data_error), ShadowToast.getTextOfLatestToast());
        // The stored data comes back through a callback, and the non-null check runs inside it.
        new ServerDataRepository().getServerData(data -> assertNotNull(data));

        activity.findViewById(R.id.login_contractor).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The contractor button maps to EMPLOYEE with both notices requested.
        assertEquals(AccountType.EMPLOYEE, home.getSerializableExtra("LAASHAT"));
        assertTrue(home.getBooleanExtra("ShowWelcome", false));
        assertTrue(home.getBooleanExtra("ShowContractorNotice", false));
        // The chosen type is saved by id. The default of -1 makes a missing value fail as well as
        // a wrong one.
        assertEquals(AccountType.EMPLOYEE.getId(), PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(BaseActivity.PREF_ACCOUNT_TYPE, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserGoesStraightHomeAfterTheDownload() {
        server = CampusTestSupport.startServer();
        // commit writes synchronously, so the stored VISITOR id is in place before the activity
        // reads it during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(BaseActivity.PREF_ACCOUNT_TYPE, AccountType.VISITOR.getId()).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a type already stored, the activity finishes by itself once the download ends.
        // waitFor polls for that.
        CampusTestSupport.waitFor(activity::isFinishing);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountType.VISITOR, home.getSerializableExtra("LAASHAT"));
        // The default of true means the check fails if the extra is absent, as well as if it is
        // true.
        assertEquals(false, home.getBooleanExtra("ShowWelcome", true));
        // A successful download keeps the choice invisible and raises no toast.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.login_choice).getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
