/*
 * Callback that receives two results, possibly of different types, in one call.
 */
package com.draledor.ascm.campustour.model.realm;

public interface RealmMultiCallback<T, M> {
    void onSucces(T item, M item2);
}
