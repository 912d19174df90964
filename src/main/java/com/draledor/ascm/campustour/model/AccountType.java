/*
 * Lists the user's account kind, each value paired with an integer id. Looking a kind up by id
 * falls back to NOT_LOGGED_IN.
 */
package com.draledor.ascm.campustour.model;

import java.io.Serializable;

public enum AccountType implements Serializable {
    VISITOR(0),
    EMPLOYEE(1),
    NOT_LOGGED_IN(-1);

    int id;

    AccountType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * A linear scan over the values. An unknown id, such as 5, yields NOT_LOGGED_IN, the same
     * result that -1 gives directly.
     */
    public static AccountType getAccountTypeById(int id) {
        for (AccountType v : values())
            if (v.getId() == id) return v;
        return NOT_LOGGED_IN;
    }
}
