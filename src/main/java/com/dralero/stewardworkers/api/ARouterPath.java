/*
 * Exposes the LookImageActivity route path both as a constant and through a getter.
 */
package com.dralero.stewardworkers.api;

public class ARouterPath {
    public static final String LookImageActivity = "/main/LookImageActivity";

    public static String getLookImageActivity() {
        return "/main/LookImageActivity";
    }
}
