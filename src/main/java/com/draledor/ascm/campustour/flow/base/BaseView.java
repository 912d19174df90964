/*
 * Lets a view receive the presenter of type T that drives it.
 */
package com.draledor.ascm.campustour.flow.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
