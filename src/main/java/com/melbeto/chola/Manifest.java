/*
 * Names the app-specific C2D_MESSAGE permission string as a compile-time constant.
 */
package com.melbeto.chola;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "com.melbeto.chola.permission.C2D_MESSAGE";
    }
}
