/*
 * Shows either the privacy policy or the terms and conditions in one text view. The choice comes
 * from the "CONTENT_TYPE" string extra that PreferencesActivity.launchDetailsActivity puts on the
 * intent. The matching string resource sets both the body and the action bar title. The toolbar's
 * up arrow behaves like the back button.
 */
package com.draledor.ascm.campustour.flow.settings;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;

public class PreferenceDetailsActivity extends BaseActivity {

    private String content_type;

    @BindView(R.id.preference_detail_text)
    TextView mDetailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preference_details);
        ButterKnife.bind(this);

        // PreferencesActivity sends either "PrivacyPolicy" or "TermsConditions".
        content_type = getIntent().getStringExtra("CONTENT_TYPE");

        if(content_type.equals("PrivacyPolicy")) {
            mDetailText.setText(R.string.privacy_policy_text);
            // LinkMovementMethod makes the links in the policy text tappable; the terms text gets
            // no such handling.
            mDetailText.setMovementMethod(LinkMovementMethod.getInstance());
            setActionBarTitle(getString(R.string.privacy_policy_title));
        }

        // Any other value leaves both the text and the title at their layout defaults.
        if(content_type.equals("TermsConditions")) {
            mDetailText.setText(getString(R.string.terms_conditions_text));
            setActionBarTitle(getString(R.string.terms_conditions_title));
        }

        // The up arrow is handled in onOptionsItemSelected, which maps android.R.id.home to
        // onBackPressed.
        setActionBarDisplayHomeAsUpEnabled(true);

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

}
