package com.draledor.ascm.campustour.flow.login;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.home.HomeActivity;
import com.draledor.ascm.campustour.model.AccountType;
import com.draledor.ascm.campustour.retrofit.BeerseOneWayRepo;
import com.draledor.ascm.campustour.retrofit.HandleDataStorage;

/**
 * Launcher. It loads the campus data first; then a returning user goes straight home, and a
 * first-time (or logged out) user picks visitor, employee or contractor. A contractor is stored
 * as an employee and is shown the contractor notice after the welcome notice.
 */
public class LoginActivity extends BaseActivity implements HandleDataStorage, View.OnClickListener {

    /**
     * onSucces may come more than once per fetch; only the first one moves on.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_visitor).setOnClickListener(this);
        findViewById(R.id.login_employee).setOnClickListener(this);
        findViewById(R.id.login_contractor).setOnClickListener(this);

        new BeerseOneWayRepo(this, this).getServerData();
    }

    @Override
    public void onFail(String pErrorMessage) {
        Toast.makeText(this, pErrorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSucces() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        AccountType accountType = AccountType.getAccountTypeById(PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(PREF_ACCOUNT_TYPE, AccountType.NOT_LOGGED_IN.getId()));
        if (accountType == AccountType.NOT_LOGGED_IN) {
            findViewById(R.id.login_choice).setVisibility(View.VISIBLE);
        } else {
            startHome(accountType, false, false);
        }
    }

    @Override
    public void onClick(View view) {
        AccountType accountType = view.getId() == R.id.login_visitor ? AccountType.VISITOR : AccountType.EMPLOYEE;
        storeMode(accountType);
        startHome(accountType, true, view.getId() == R.id.login_contractor);
    }

    private void startHome(AccountType accountType, boolean showWelcome, boolean showContractorNotice) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("LAASHAT", accountType);
        intent.putExtra("ShowWelcome", showWelcome);
        intent.putExtra("ShowContractorNotice", showContractorNotice);
        startActivity(intent);
        finish();
    }
}
