/*
 * Stands in for Realm 4.x io.realm.internal.OsList (a list column in the native engine). Declared
 * only for the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public class OsList {

    public OsList(Row row, long columnIndex) {
        throw NativeEngine.absent();
    }

    public long size() {
        throw NativeEngine.absent();
    }

    public void addRow(long rowIndex) {
        throw NativeEngine.absent();
    }

    public void setRow(long pos, long rowIndex) {
        throw NativeEngine.absent();
    }

    public void removeAll() {
        throw NativeEngine.absent();
    }
}
