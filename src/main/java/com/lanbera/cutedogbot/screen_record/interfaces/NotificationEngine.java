package com.lanbera.cutedogbot.screen_record.interfaces;

import android.app.Notification;

/**
 * Makes the notification shown while the screen is being recorded.
 */
public interface NotificationEngine {
    Notification getNotification();
}
