/*
 * Stands in for Realm 4.x io.realm.internal.OsSchemaInfo (the native engine's schema). Declared
 * only for the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

public abstract class OsSchemaInfo {

    public abstract OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
