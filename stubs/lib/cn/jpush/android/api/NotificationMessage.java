// Stand-in for JPush's NotificationMessage (cn.jpush, not served): a notification and its extras (JSON).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
