/*
 * Stands in for Realm 4.x io.realm.BaseRealm, the base of Realm. Only the thread id is real: the
 * rest is the native engine's side, declared for the given proxy classes and never reached by the
 * in-memory store.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeEngine;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();

    /**
     * The thread that opened this instance.
     */
    final long threadId = Thread.currentThread().getId();

    public String getPath() {
        throw NativeEngine.absent();
    }

    void checkIfValid() {
        throw NativeEngine.absent();
    }

    /**
     * The row a generated proxy is being built on.
     */
    static final class RealmObjectContext {

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            throw NativeEngine.absent();
        }

        BaseRealm getRealm() {
            throw NativeEngine.absent();
        }

        Row getRow() {
            throw NativeEngine.absent();
        }

        ColumnInfo getColumnInfo() {
            throw NativeEngine.absent();
        }

        boolean getAcceptDefaultValue() {
            throw NativeEngine.absent();
        }

        List<String> getExcludeFields() {
            throw NativeEngine.absent();
        }

        void clear() {
            throw NativeEngine.absent();
        }
    }
}
