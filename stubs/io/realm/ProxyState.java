/*
 * Stands in for Realm 4.x io.realm.ProxyState (the native row behind a generated proxy). Declared
 * only for the given TourRealmProxy; the in-memory store never makes proxies.
 */
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.Row;

import java.util.List;

/**
 * Every member, even the constructor, throws UnsupportedOperationException, unlike Realm's
 * ProxyState, which keeps a proxy's realm, row and construction flags.
 */
public final class ProxyState<E extends RealmModel> {

    public ProxyState(E model) {
        throw NativeEngine.absent();
    }

    public BaseRealm getRealm$realm() {
        throw NativeEngine.absent();
    }

    public void setRealm$realm(BaseRealm realm) {
        throw NativeEngine.absent();
    }

    public Row getRow$realm() {
        throw NativeEngine.absent();
    }

    public void setRow$realm(Row row) {
        throw NativeEngine.absent();
    }

    public boolean getAcceptDefaultValue$realm() {
        throw NativeEngine.absent();
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        throw NativeEngine.absent();
    }

    public List<String> getExcludeFields$realm() {
        throw NativeEngine.absent();
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        throw NativeEngine.absent();
    }

    public boolean isUnderConstruction() {
        throw NativeEngine.absent();
    }

    public void setConstructionFinished() {
        throw NativeEngine.absent();
    }

    public void checkValidObject(RealmModel value) {
        throw NativeEngine.absent();
    }
}
