package com.brirovo.model;

/**
 * The logout answer; the app only checks that there is one.
 */
public class Logout {
    private boolean success;
}
