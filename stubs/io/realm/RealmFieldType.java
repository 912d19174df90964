/*
 * Stands in for Realm 4.x io.realm.RealmFieldType: the column types the given TourRealmProxy
 * names in its schema.
 */
package io.realm;

public enum RealmFieldType {
    STRING,
    LIST
}
