package com.draledor.ascm.campustour;

import android.app.Application;

import com.draledor.ascm.campustour.flow.settings.LocaleHandler;
import com.draledor.ascm.campustour.model.realm.BOWRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up the Realm store with the app's schema and applies the saved language before any screen
 * starts.
 */
public class CampusTourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().modules(new BOWRealmModule()).build());
        new LocaleHandler(this).initiate();
    }
}
