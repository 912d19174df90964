/*
 * Marks who can see an item. Each value carries a display label that is matched without regard to
 * case.
 */
package com.draledor.ascm.campustour.model;

public enum AvailableFor {
    EMPLOYEE("Employee"),
    VISITOR("Visitor"),
    BOTH("Both");

    String availableFor;

    AvailableFor(String availableFor) {
        this.availableFor = availableFor;
    }

    public String getAvailableFor() {
        return availableFor;
    }

    /**
     * Compares lower-cased labels, so "visitor" and "VISITOR" both give VISITOR. A string that
     * matches no label, such as "guest", keeps the default BOTH.
     */
    public static AvailableFor getAvailable(String userState) {
        AvailableFor result = BOTH;
        for (AvailableFor available : values())
            if (available.getAvailableFor().toLowerCase().equals(userState.toLowerCase()))
                result = available;
        return result;
    }
}
