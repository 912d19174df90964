/*
 * Callback with no value, called once a repository operation has completed.
 */
package com.draledor.ascm.campustour.model.realm;

public interface RealmEmptyCallback {
    void onSucces();
}
