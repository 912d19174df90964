/*
 * Stands in for Realm 4.x io.realm.internal.OsObject (row creation in the native engine). Declared
 * only for the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public final class OsObject {

    public static long createRow(Table table) {
        throw NativeEngine.absent();
    }
}
