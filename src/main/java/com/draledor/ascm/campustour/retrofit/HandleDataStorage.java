/*
 * Listener told either that loading failed, with a message, or that data is available.
 */
package com.draledor.ascm.campustour.retrofit;

public interface HandleDataStorage {
    void onFail(String pErrorMessage);
    void onSucces();
}
