/*
 * Declares the app's custom permission names as string constants under Manifest.permission for use
 * in code.
 */
package com.brirovo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brirovo.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.brirovo.android.permission.MAPS_RECEIVE";
    }
}
