/*
 * Chooses the app's display language and keeps it in default shared preferences under
 * "AppLanguage". Call initiate at startup. On the first run it stores the device language. On
 * later runs it pushes the stored language into the Resources configuration. setNewLocale saves
 * and applies a language the user picks. Screens that are already showing keep their old text
 * until they are recreated.
 */
package com.draledor.ascm.campustour.flow.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LocaleHandler {


    private Context context;
    /**
     * Every Log.v call in this class is guarded by this flag, so while it stays false nothing is
     * logged.
     */
    private static  Boolean LOGGING = false;


    public LocaleHandler(Context context){
       this.context = context;
    }

    /**
     * Returns only the language code, not the country. On Android N and later it takes the first
     * entry of the locale list; older versions have just the one configuration locale. For
     * example, a device set to Dutch (Belgium) yields "nl".
     */
    public String getSystemLocale(){
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(LOGGING) Log.v ("LocaleHandler", "getSystemLocale() = " + context.getResources().getConfiguration().getLocales().get(0).getLanguage());
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }else{
            if(LOGGING) Log.v ("LocaleHandler", "getSystemLocale() = " + context.getResources().getConfiguration().locale.getLanguage());
            return context.getResources().getConfiguration().locale.getLanguage();
        }
    }

    /**
     * Replaces the locale in the context's Resources configuration, so resource strings loaded
     * afterwards use newLocale. Text that is already on screen does not change, which is why
     * PreferencesActivity restarts itself after calling this.
     */
    private void setSystemLocale(String newLocale){
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(newLocale);
        resources.updateConfiguration(configuration, displayMetrics);
        if(LOGGING) Log. v("LocaleHandler", "setSavedLocale (String newLocale) = " + newLocale);
    }

    /**
     * Returns the empty default when no language has been stored yet; initiate relies on that to
     * detect the first run.
     */
    public String getSavedLocale(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(LOGGING) Log.v("LocaleHandler", "getSavedLocale() = " + prefs.getString("AppLanguage", ""));
        return prefs.getString("AppLanguage", "");
    }

    /**
     * A null language is ignored and the stored value is kept. commit writes synchronously, so a
     * restart that follows straight away reads the new value.
     */
    private void setSavedLocale(String newLocale){

        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (newLocale != null) {
            prefs.putString("AppLanguage", newLocale);
            prefs.commit();
        }
        if(LOGGING) Log. v("LocaleHandler", "setSystemLocale (String newLocale) = " + newLocale);
    }

    /**
     * On the first run the device language is only recorded and resources are left untouched. On
     * every later run the stored choice overrides the device language.
     */
    public void initiate(){
       if(getSavedLocale().equals("")){
           setSavedLocale(getSystemLocale());
       }else{
           setSystemLocale(getSavedLocale());
       }
    }

    /**
     * Saves first and then applies, so the stored and active languages agree.
     */
    public void setNewLocale(String newLocale){
        setSavedLocale(newLocale);
        setSystemLocale(newLocale);
    }


}
