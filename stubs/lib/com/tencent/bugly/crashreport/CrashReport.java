// Stand-in for Tencent Bugly's CrashReport (its native crash handler can't load here): keeps the
// settings it is given and writes caught exceptions to the log. No report leaves the device.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;
    private static String deviceId;
    private static String deviceModel;

    public static class UserStrategy {
        private String deviceID;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceID(String deviceID) {
            this.deviceID = deviceID;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (strategy != null && strategy.deviceID != null) deviceId = strategy.deviceID;
        Log.i(TAG, "init " + appId + " device " + deviceId);
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "user " + userId + " device " + deviceId + " " + deviceModel, throwable);
    }
}
