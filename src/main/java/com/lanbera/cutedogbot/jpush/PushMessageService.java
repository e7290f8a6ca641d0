/*
 * Receives push-service callbacks, and most of them only log. Opening a notification is the one
 * case that acts: it brings the app forward, showing the top activity's class or else the splash
 * screen. If the notification extras carry a "url", it builds a query suffix from the language,
 * app version, platform, issue platform, user id and SN. The "type" extra then decides whether the
 * address opens in an external browser or in WebViewActivity, with or without the base web URL in
 * front. Failures in this path are printed and swallowed.
 */
package com.lanbera.cutedogbot.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.common.reflect.TypeToken;
import com.lanbera.cutedogbot.home.activity.SplashActivity;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.UserInfoUtils;
import com.lanbera.cutedogbot.web.WebViewActivity;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.AppUtils;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.LanguageUtils;

import java.util.HashMap;

/**
 * JPush服务处理类
 */
public class PushMessageService extends JPushMessageService {
    private static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            //打开自定义的Activity
            Activity top = ActivityUtils.getTopActivity();
            Intent i;
            if (top == null) {
                i = new Intent(context, SplashActivity.class);
            } else {
                i = new Intent(context, top.getClass());
            }
            // NEW_TASK is needed because the start comes from a non-activity context, and
            // CLEAR_TOP removes the activities above an existing instance of the target.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            String extras = message.notificationExtras;
            if (!TextUtils.isEmpty(extras)) {
                // The extras JSON is parsed into a string map, and the result is null-checked
                // below before use.
                HashMap<String, String> map = (HashMap<String, String>) JsonTricks.getSimpleObject(extras, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (map != null && map.containsKey("url")) {
                    String url = map.get("url");
                    // For example, url "/help" becomes
                    // "/help?lan=…&app_version=…&plat=android&issue_plat=…&user_id=…&sn=…".
                    String andParams = "?lan=" + LanguageUtils.getLanguage() + "&app_version=" + AppUtils.getAppVersionName(context)
                            + "&plat=android" + "&issue_plat=" + ApiHelper.INSTANCE.issuePlat() + "&user_id=" + UserInfoUtils.INSTANCE.getUserId()
                            + "&sn=" + MmkvManager.INSTANCE.getApSN();
                    // Without a "type" key, or with a value other than "0" to "3", nothing opens
                    // beyond the activity launched above.
                    if (map.containsKey("type")) {
                        String type = map.get("type");
                        if (TextUtils.equals(type, "0")) {//0:打开外部浏览器
                            // Type "0" uses url exactly as sent, plus the suffix.
                            Uri floadPageUrl = Uri.parse(url + andParams);
                            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, floadPageUrl);
                            openBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(openBrowserIntent);
                        } else if (TextUtils.equals(type, "1")) {//1:打开H5 并调用外部浏览器
                            // Type "1" differs from "0" only by putting the base web URL in front,
                            // so "/help" becomes base + "/help" + suffix.
                            Uri floadPageUrl = Uri.parse(ApiHelper.INSTANCE.getBaseWebUrl() + url + andParams);
                            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, floadPageUrl);
                            openBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(openBrowserIntent);
                        } else if (TextUtils.equals(type, "2")) {//2：打开H5  不调用外部浏览器
                            // Type "2" opens the sent url in the app's WebViewActivity rather than
                            // a browser.
                            String targetUrl = url + andParams;
                            Intent jumpWebIntent = new Intent(context, WebViewActivity.class);
                            jumpWebIntent.putExtra("pinjiehouzhui", false);
                            // The full address, suffix included, travels in the webUrl extra.
                            jumpWebIntent.putExtra("webUrl", targetUrl);
                            jumpWebIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(jumpWebIntent);
                        } else if (TextUtils.equals(type, "3")) {//3:打开H5  不调用外部浏览器  baseUrl拼接url
                            // Type "3" matches "2" except that the base web URL goes in front.
                            String targetUrl = ApiHelper.INSTANCE.getBaseWebUrl() + url + andParams;
                            Intent jumpWebIntent = new Intent(context, WebViewActivity.class);
                            jumpWebIntent.putExtra("pinjiehouzhui", false);
                            jumpWebIntent.putExtra("webUrl", targetUrl);
                            jumpWebIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(jumpWebIntent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this path is caught here, including a failed startActivity, so a
            // malformed payload only prints a stack trace.
            e.printStackTrace();
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The clicked button's extra string is read under the push library's action-extra key.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A button sent without an extra ends here.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known extra value only writes a log line, and none of them starts an action.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // This callback and the next three pass straight to the superclass and add nothing.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logging runs after the superclass handling.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
