/*
 * Small helpers for starting and finishing screens from any Context.
 */
package com.jaldaria.pahx.police.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void StartActivity(Context context, Intent intent) {
        // Starting an activity from a non-activity Context, such as the application, needs a new
        // task, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void StartActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Context context) {
        // Other contexts are ignored.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
