/*
 * Stands in for Realm 4.x io.realm.internal.RealmObjectProxy (what Realm's generated proxy
 * subclasses implement). Declared only for the given proxy classes and the models' constructors;
 * the in-memory store stores plain model objects and never makes proxies.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /**
     * An unmanaged copy and the smallest depth at which it was reached.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
