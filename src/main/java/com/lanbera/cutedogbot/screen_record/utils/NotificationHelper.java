/*
 * Builds notifications for the screen recorder on a low-importance channel named screen_record. On
 * Android 8.0 and later, that channel is created the first time a builder is asked for.
 * createOther returns a builder that has only the channel and the launcher icon set, so callers
 * add the text and call build themselves.
 */
package com.lanbera.cutedogbot.screen_record.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.App;

/**
 * Notifications of the screen recorder, on their own channel.
 */
public class NotificationHelper {
    private static final String CHANNEL_OTHER = "screen_record";
    private static volatile NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public NotificationCompat.Builder createOther() {
        Context context = App.Companion.getInstance();
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The lookup means the channel is created only once; later calls reuse it.
            if (manager != null && manager.getNotificationChannel(CHANNEL_OTHER) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_OTHER,
                        CHANNEL_OTHER, NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_OTHER)
                .setSmallIcon(R.mipmap.ic_launcher);
    }
}
