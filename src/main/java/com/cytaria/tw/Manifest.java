/*
 * Holds a custom permission name as a string constant for code.
 */
package com.cytaria.tw;

public final class Manifest {
    public static final class permission {

        public static final String bridge = "com.cytaria.tw.andpermission.bridge";

    }
}
