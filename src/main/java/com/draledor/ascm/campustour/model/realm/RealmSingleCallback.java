/*
 * Callback that receives the result of a single lookup.
 */
package com.draledor.ascm.campustour.model.realm;

public interface RealmSingleCallback<T> {
    void onSucces(T pItem);
}
