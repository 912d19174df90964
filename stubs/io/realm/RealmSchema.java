/*
 * Stands in for Realm 4.x io.realm.RealmSchema (the native engine's schema of an open Realm).
 * Declared only for the given TourRealmProxy; the in-memory store never uses it.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

abstract class RealmSchema {

    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
