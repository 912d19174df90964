/*
 * Stands in for Realm 4.x io.realm.internal.ColumnInfo (column indices of one stored class in the
 * native engine). Declared only for the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
        throw NativeEngine.absent();
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        throw NativeEngine.absent();
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw NativeEngine.absent();
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
