/**
 * Plain stand-in for a crash-report service (com.pgyersdk.crash.PgyCrashManager): nothing is reported;
 * register only notes in the log that crash reporting is off.
 */
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    public static void register(Context context) {
        Log.i("PgyCrashManager", "crash-report stand-in: crashes are not reported");
    }
}
