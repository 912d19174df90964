/*
 * Returns the locale that LocaleHandler has saved for the given context, so callers need not build
 * a handler themselves.
 */
package com.draledor.ascm.campustour.utils;

import android.content.Context;

import com.draledor.ascm.campustour.flow.settings.LocaleHandler;

public class LanguageUtil {

    public static String getLang(Context context) {
        return new LocaleHandler(context).getSavedLocale();
    }
}
