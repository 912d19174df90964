/*
 * Stands in for Realm 4.x io.realm.RealmConfiguration. The in-memory store keeps no file and
 * needs no schema, so the modules given to the builder are not kept.
 */
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder modules(Object... modules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
