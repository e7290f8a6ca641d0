/*
 * Looks up resource ids by name at run time through getIdentifier in this app's package, for
 * strings or drawables.
 */
package com.lanbera.cutedogbot.utils;

import android.content.Context;

/**
 * 按名字查资源 id，找不到为 0
 */
public class ResourcesUtil {

    public static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
