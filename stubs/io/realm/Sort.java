/*
 * Stands in for Realm 4.x io.realm.Sort: the order RealmResults.sort takes (the app asks only for
 * ascending).
 */
package io.realm;

public enum Sort {
    ASCENDING
}
