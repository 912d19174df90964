/*
 * Stands in for Realm 4.x io.realm.annotations.RealmModule: marks a class as a schema module that
 * lists its model classes. The in-memory store needs no schema, so nothing reads it.
 */
package io.realm.annotations;

public @interface RealmModule {

    Class<?>[] classes() default {};
}
