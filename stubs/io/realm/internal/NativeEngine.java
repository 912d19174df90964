/*
 * Stand-in helper (no Realm counterpart): the error thrown by every declaration of Realm's native
 * storage engine, which this in-memory stand-in for Realm 4.x does not have.
 */
package io.realm.internal;

public final class NativeEngine {

    public static UnsupportedOperationException absent() {
        return new UnsupportedOperationException("Realm's native storage engine is not part of this in-memory stand-in");
    }
}
