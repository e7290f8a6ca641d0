// Stand-in for JPush's JPushInterface (cn.jpush, not served; the push service is not rebuilt): the
// registration id is a random id made once per install and kept in the app's preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
