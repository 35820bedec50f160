// Stand-in for the carrier's one-tap number check SDK (not served): what its environment check found.
package com.mobile.auth.gatewayauth.model;

public class InitResult {
    private boolean can4GAuth;
    private String simPhoneNumber;

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }

    /** The number read from the SIM, or null when the carrier gives none. */
    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }
}
