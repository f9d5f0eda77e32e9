/**
 * Stand-in for the picker library's log helper (cn.qqtheme.framework.util.LogUtils).
 */
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
