/*
 * Settings screen. It shows the app version and has rows for privacy policy, terms, feedback email
 * and log out, each of which blinks when tapped. It also has a two-option language switch. The
 * language is read from and written through LocaleHandler. Changing it recreates this activity so
 * every string reloads in the new language. Logging out records NOT_LOGGED_IN and relaunches the
 * app with an empty task. The base context is wrapped by Calligraphy so its font handling applies
 * to the views inflated here.
 */
package com.draledor.ascm.campustour.flow.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.model.AccountType;

import info.hoang8f.android.segmented.SegmentedGroup;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PreferencesActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    TextView appVersion;
    LinearLayout logOutContainer;
    LinearLayout privacyPolicyContainer;
    LinearLayout termsConditionsContainer;
    LinearLayout feedbackContainer;
    SegmentedGroup languageSegmentedGroup;
    LocaleHandler localeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences);
        setActionBarTitle(getString(R.string.activity_settings_title));
        setActionBarDisplayHomeAsUpEnabled(true);

        // The text is built from the preferences_version_prefix resource plus the installed
        // versionName.
        appVersion = findViewById(R.id.app_version);

        // Looking up our own package should not fail; if it does, the stack trace is printed and
        // the version label keeps its layout text.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion.setText(getString(R.string.preferences_version_prefix) + " " + pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        privacyPolicyContainer = findViewById(R.id.privacy_policy_container);

        privacyPolicyContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each row fades from 30% to full opacity over 500 ms as tap feedback, then
                // performs its action straight away without waiting for the animation.
                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                privacyPolicyContainer.startAnimation(anim);

                launchDetailsActivity("PrivacyPolicy");
            }
        });

        termsConditionsContainer = findViewById(R.id.terms_conditions_container);

        termsConditionsContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                termsConditionsContainer.startAnimation(anim);

                launchDetailsActivity("TermsConditions");
            }
        });

        feedbackContainer = findViewById(R.id.feedback_container);

        feedbackContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                feedbackContainer.startAnimation(anim);

                composeEmail();
            }
        });

        logOutContainer = findViewById(R.id.log_out_container);

        logOutContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                logOutContainer.startAnimation(anim);

                logOutUser();
            }
        });

        languageSegmentedGroup = findViewById(R.id.languageSegmentedGroup);

        localeHandler = new LocaleHandler(this);

        // Marks the button for the stored language. If nothing is stored, or the value is neither
        // "en" nor "nl", no button is checked.
        switch (localeHandler.getSavedLocale()) {
            case "en":
                ((RadioButton) findViewById(R.id.english)).setChecked(true);
                break;
            case "nl":
                ((RadioButton) findViewById(R.id.nederlands)).setChecked(true);
                break;
        }
        // The listener is attached only after the initial check above. If it were attached
        // earlier, the programmatic setChecked would fire onCheckedChanged, which saves the
        // language and restarts this activity, looping on every start.
        languageSegmentedGroup.setOnCheckedChangeListener(this);

    }

    /**
     * The "message/rfc822" type limits the chooser to apps that handle email. Recipient, subject
     * and body all come from string resources.
     */
    private void composeEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailRecepient)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.emailSubject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailBody));
        // If no app can handle the intent, a short toast is shown instead of the activity
        // crashing.
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.emailSend)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.emailNoClients), Toast.LENGTH_SHORT).show();
        }
    }

    private void logOutUser() {
        //Change it in storage
        storeMode(AccountType.NOT_LOGGED_IN);

        //Restart the app
        Intent launchIntent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the user cannot
        // go back into the logged-in screens after the relaunch.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish comes before the relaunch so this activity is not left running on top of the
        // cleared task.
        finish();
        startActivity(launchIntent);
    }

    /**
     * Launch a new activity to view the content type
     */
    private void launchDetailsActivity(String content_type) {
        // The string passed in is the only thing that tells PreferenceDetailsActivity which text
        // to show; it must be "PrivacyPolicy" or "TermsConditions".
        Intent detail_activity = new Intent(PreferencesActivity.this, PreferenceDetailsActivity.class);
        detail_activity.putExtra("CONTENT_TYPE", content_type);
        startActivity(detail_activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button's id is mapped to a language code. Any other id saves nothing, but
        // the restart below still happens.
        switch (checkedId) {
            case R.id.english:
                localeHandler.setNewLocale("en");
                break;
            case R.id.nederlands:
                localeHandler.setNewLocale("nl");
                break;
        }
        // The activity restarts itself with its original intent. Strings already inflated do not
        // follow a Resources locale change, so recreating the screen is what shows the new
        // language.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        // Replaces the default transition with a fade, so the restart looks like an in-place
        // language swap.
        overridePendingTransition(R.animator.fade_in, R.animator.fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Wrapping the base context before it is attached lets Calligraphy handle every view this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext (Context newBase){
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
