/*
 * Stands in for Realm 4.x io.realm.internal.OsObjectSchemaInfo (the native engine's schema of one
 * class). Declared only for the given proxy classes; the in-memory store never uses it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {

    public static class Builder {

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            throw NativeEngine.absent();
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            throw NativeEngine.absent();
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            throw NativeEngine.absent();
        }

        public OsObjectSchemaInfo build() {
            throw NativeEngine.absent();
        }
    }
}
