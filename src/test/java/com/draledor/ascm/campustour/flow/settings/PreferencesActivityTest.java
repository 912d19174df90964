/*
 * Exercises PreferencesActivity and LocaleHandler. It covers the version label and the language
 * radio buttons, and the switch to Dutch, which finishes the activity and restarts it with a fade.
 * It also covers the privacy and terms detail pages, the feedback row when no mail app can take
 * the intent, and logging out back to LoginActivity. Language and account type both live in
 * default shared preferences. The tests write them with commit before building an activity or a
 * LocaleHandler. The last test shows that the device language is stored on first run and that a
 * stored language is applied later.
 */
package com.draledor.ascm.campustour.flow.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.login.LoginActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.draledor.ascm.campustour.utils.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    /**
     * The same Application is used for the intents, the shared preferences and the expected
     * strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Started as the home tile starts it. */
    private PreferencesActivity start() {
        // An explicit intent with no extras, so every test starts from the same settings page.
        return Robolectric.buildActivity(PreferencesActivity.class, new Intent(app, PreferencesActivity.class)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void versionAndSwitchToDutch() {
        CampusTestSupport.loadBundledData(app);
        PreferencesActivity activity = start();
        // Read before the switch, so this is the English label with English selected.
        assertEquals("Version 1.0", text(activity, R.id.app_version));
        assertTrue(((RadioButton) activity.findViewById(R.id.english)).isChecked());

        // Choosing Dutch finishes this instance and starts a new PreferencesActivity instead of
        // updating the page in place.
        activity.findViewById(R.id.nederlands).performClick();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), restart.getComponent().getClassName());
        // The restart's fade is a window transition: it has to load as a view animation.
        AnimationUtils.loadAnimation(activity, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // loadAnimation throws if the resource is not a view animation. These calls are the check,
        // made for both the enter id and the exit id.
        AnimationUtils.loadAnimation(activity, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // The captured restart intent is replayed, so the new instance shows what the restart
        // produces.
        PreferencesActivity dutch = Robolectric.buildActivity(PreferencesActivity.class, restart).setup().get();
        assertEquals("Versie 1.0", text(dutch, R.id.app_version));
        assertTrue(((RadioButton) dutch.findViewById(R.id.nederlands)).isChecked());
        List<List<Building>> found = new ArrayList<>();
        // The buildings arrive through the callback as one list. The first building of that list
        // is compared.
        new ServerDataRepository().getAllBuildings(found::add);
        Building building = found.get(0).get(0);
        assertEquals(building.getNameNl(), building.getName(LanguageUtil.getLang(dutch)));
        // This guards the previous check: if the two names were equal, it could pass with the
        // English name.
        assertNotEquals(building.getNameEn(), building.getNameNl());
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirPages() {
        PreferencesActivity activity = start();
        // rows and pages are parallel. Entry i of pages holds the title and body string ids for
        // row i.
        int[] rows = {R.id.privacy_policy_container, R.id.terms_conditions_container};
        int[][] pages = {{R.string.privacy_policy_title, R.string.privacy_policy_text},
                {R.string.terms_conditions_title, R.string.terms_conditions_text}};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            // The intent the row started is used to build the detail page, whose action bar title
            // and text are then read.
            PreferenceDetailsActivity page = Robolectric.buildActivity(PreferenceDetailsActivity.class, detail).setup().get();
            assertEquals(app.getString(pages[i][0]), page.getSupportActionBar().getTitle().toString());
            assertEquals(app.getString(pages[i][1]), text(page, R.id.preference_detail_text));
        }
    }

    @Test
    public void feedbackWithoutMailAppToastsAndLogOutRestartsAtTheLauncher() {
        // A stored VISITOR id gives logging out a value to replace.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(BaseActivity.PREF_ACCOUNT_TYPE, AccountType.VISITOR.getId()).commit();
        PreferencesActivity activity = start();

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The activity must turn that into the toast checked next.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.feedback_container).performClick();
        assertEquals(app.getString(R.string.emailNoClients), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.log_out_container).performClick();
        // Logging out stores the NOT_LOGGED_IN id. The default of 0 only applies if nothing is
        // stored.
        assertEquals(AccountType.NOT_LOGGED_IN.getId(), PreferenceManager.getDefaultSharedPreferences(app)
                .getInt(BaseActivity.PREF_ACCOUNT_TYPE, 0));
        // The user is sent back to LoginActivity and the settings screen finishes.
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The qualifier gives this test a French device locale before the application starts.
     */
    @Test
    @Config(qualifiers = "fr")
    public void localeHandlerStoresTheDeviceLanguageFirstThenAppliesTheStoredOne() {
        // The application's start was the first run.
        assertEquals("fr", new LocaleHandler(app).getSavedLocale());

        // commit makes "nl" readable at once by the handler created on the next line. initiate
        // then switches the application's resources to Dutch, which the version prefix shows.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("AppLanguage", "nl").commit();
        new LocaleHandler(app).initiate();
        assertEquals("Versie", app.getString(R.string.preferences_version_prefix));
        assertEquals("nl", new LocaleHandler(app).getSavedLocale());
    }
}
