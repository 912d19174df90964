/*
 * Stands in for Realm 4.x io.realm.internal.Table (a table of the native engine). Declared only for
 * the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public abstract class Table {

    public abstract String getName();

    public abstract long getNativePtr();

    public abstract Row getUncheckedRow(long index);

    public abstract void setString(long columnIndex, long rowIndex, String value, boolean isDefault);

    public abstract void setNull(long columnIndex, long rowIndex, boolean isDefault);

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw NativeEngine.absent();
    }
}
