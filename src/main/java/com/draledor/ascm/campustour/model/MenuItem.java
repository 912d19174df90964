/*
 * Holds two int values, a background and a title, set once by the constructor and returned
 * unchanged by the getters.
 */
package com.draledor.ascm.campustour.model;

public class MenuItem {

    protected int background;
    protected int title;

    public MenuItem(int background, int title) {
        this.background = background;
        this.title = title;
    }

    public int getBackground() {
        return background;
    }

    public int getTitle() {
        return title;
    }

}
