/*
 * Stands in for Realm 4.x io.realm.internal.Row (a row of the native engine). Declared only for
 * the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public interface Row {

    long getIndex();

    Table getTable();

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    OsList getModelList(long columnIndex);
}
