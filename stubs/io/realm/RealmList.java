/*
 * Stands in for Realm 4.x io.realm.RealmList: a model's list of linked objects or of strings. Here
 * a plain ArrayList; Realm.copyToRealm gives each stored object lists of its own.
 */
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * A list backed by the native engine, made only by the given TourRealmProxy.
     */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw NativeEngine.absent();
    }

    /**
     * Called only by the given TourRealmProxy.
     */
    public boolean isManaged() {
        throw NativeEngine.absent();
    }

    /**
     * The first element; an empty list throws IndexOutOfBoundsException.
     */
    public E first() {
        return get(0);
    }
}
