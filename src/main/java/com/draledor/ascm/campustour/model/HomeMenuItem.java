/*
 * A home screen menu entry. It adds an icon string to MenuItem and, for the tour-list form, a list
 * of Tour objects.
 */
package com.draledor.ascm.campustour.model;

import java.util.List;

public class HomeMenuItem extends MenuItem {

    private String icon;
    private List<Tour> tours;

    /**
     * The image form leaves tours null.
     */
    public HomeMenuItem(int background, int title, String icon) {
        super(background, title);
        this.icon = icon;
    }

    /**
     * The tour-list form passes 0 to MenuItem as the title resource id and stores the list it is
     * given.
     */
    public HomeMenuItem(int background, List<Tour> tours, String icon) {
        super(background, 0);
        this.icon = icon;
        this.tours = tours;
    }

    public String getIcon() {
        return icon;
    }

    public List<Tour> getTours() {
        return tours;
    }
}
