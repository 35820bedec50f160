/*
 * A HashMap prefilled with a fixed set of number strings, each mapped to true, that also holds a
 * reference to its owning LocationManager. Lookups return true for the listed keys and null for
 * all others.
 */
package com.syrelia.xiaohao.tools;

import java.util.HashMap;

class LocationManager$2 extends HashMap<String, Boolean> {
    /**
     * A fixed id is declared because HashMap is Serializable.
     */
    private static final long serialVersionUID = -8327367032214735202L;
    final LocationManager locationManager;

    LocationManager$2(LocationManager locationManager) {
        super();
        this.locationManager = locationManager;
    }

    {
        // This instance initializer runs after super() and before the constructor assigns
        // locationManager, so the field is still null while these puts run.
        put("110", true);
        put("120", true);
        put("119", true);
        put("168", true);
        put("95588", true);
        put("95599", true);
        put("95533", true);
        put("95559", true);
        put("95566", true);
        put("95580", true);
        put("95555", true);
        put("95528", true);
        put("95501", true);
        put("95511", true);
        put("95561", true);
        put("95568", true);
        put("95558", true);
        put("95577", true);
        put("95595", true);
        put("96523", true);
        put("95574", true);
        put("96599", true);
        put("95526", true);
        put("96699", true);
        put("96299", true);
        put("96588", true);
        put("96400", true);
        put("96588", true);
        put("96666", true);
        put("95537", true);
        put("106902281052", true);
    }
}
