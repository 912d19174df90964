/*
 * Stands in for Realm 4.x io.realm.RealmModel: the marker of every class Realm can store.
 */
package io.realm;

public interface RealmModel {
}
