/** Stand-in for the app maker's update library's UpdateUtils: the update check's switches, set by the app. */
package com.jaldaria.update.utils;

public class UpdateUtils {

    private static boolean onlyWifi;
    private static boolean updating;

    /** Whether updates are only downloaded over Wi-Fi. */
    public static void setOnlyWifi(boolean onlyWifi) {
        UpdateUtils.onlyWifi = onlyWifi;
    }

    /** Whether an update is in progress. */
    public static void setUpdating(boolean updating) {
        UpdateUtils.updating = updating;
    }
}
