/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.lorrono.rasipalan;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorrono.rasipalan.permission.C2D_MESSAGE";
    }
}
