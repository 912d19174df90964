/*
 * Stands in for Realm 4.x io.realm.RealmObject, the base class of the app's model classes. It has
 * no fields, so Gson reads and writes only the models' own. The two static checks are called only
 * by the given TourRealmProxy, which the in-memory store never uses.
 */
package io.realm;

import io.realm.internal.NativeEngine;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isManaged(E object) {
        throw NativeEngine.absent();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        throw NativeEngine.absent();
    }
}
