/*
 * Holds one custom permission name as a string constant for code to reference.
 */
package com.Zensavel.ClientMapManager;

public final class Manifest {
    public static final class permission {
        public static final String permission_MAPS_RECEIVE="com.Example.FirstGoogleMap.permission_MAPS_RECEIVE";
    }
}
