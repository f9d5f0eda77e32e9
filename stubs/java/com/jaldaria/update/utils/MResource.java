/**
 * Stand-in for the app maker's update library's MResource: finds a resource of the app's package by its
 * type and name (an empty type means a view id).
 */
package com.jaldaria.update.utils;

import android.content.Context;

public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        String type = className.isEmpty() ? "id" : className;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
