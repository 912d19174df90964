package com.draledor.ascm.campustour.flow.base;

/**
 * What every fragment may ask of its host activity: the action bar's title, up arrow and up icon.
 */
public interface BaseInteractionListener {
    void setActionBarTitle(String title);

    void setActionBarDisplayHomeAsUpEnabled(boolean enabled);

    /**
     * 0 brings back the theme's default up icon.
     */
    void setIcon(int resId);
}
