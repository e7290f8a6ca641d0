/*
 * Static helpers that read the running app's package info and manifest meta-data through
 * PackageManager. They also open a store page for a package, compare dotted version strings and
 * check whether a package is installed. The flavor checks call getAppFlavorName on every use, so
 * each one looks up the meta-data again.
 */
package com.lorvinix.lib.utlis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorvinix.lib.App;

/**
 * 版本信息相关的工具类
 */
public class AppUtils {
    /**
     * 获取应用versionCode
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 when the app's own package is not found.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; older platforms only offer the int field.
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("",e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * 获取应用versionName
     */
    public static String getAppVersionName(Context context) {
        // Any lookup failure leaves the result as an empty string.
        String versionName = "";
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("",e.getMessage());
        }
        return versionName;
    }

    /**
     * Reads the string meta-data entry LITTLE_CUTE_CHANNEL from the manifest. The result is null
     * when that key is absent, and an empty string when the package is not found.
     */
    public static String getAppFlavorName(Context context) {
        String appFlavorName = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appFlavorName = info.metaData.getString("LITTLE_CUTE_CHANNEL");
            Log.i("getAppFlavorName", "getAppFlavorName==" + appFlavorName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("getAppFlavorName", "getAppFlavorName==" + e.getMessage());
        }
        return appFlavorName;
    }

    /**
     * 国内应用市场渠道（应用宝、小米、华为）
     */
    public static boolean isChainMark() {
        // Uses the application instance as context and is true only for an exact match with one of
        // three fixed flavor names.
        String flavor = getAppFlavorName(App.Companion.getInstance());
        return TextUtils.equals(flavor, "yingyongbao") || TextUtils.equals(flavor, "xiaomi")
                || TextUtils.equals(flavor, "huawei");
    }

    public static boolean isLoonTest(Context context) {
        // Exact, case-sensitive match, so a null or missing flavor gives false.
        if (TextUtils.equals("loona_test", getAppFlavorName(context))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDebugRelease(Context context) {
        if (TextUtils.equals("debug_release", getAppFlavorName(context))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 去应用市场
     */
    public static boolean toMarket(Context context, String appPkg) {
        // Builds a market-scheme details URI for the given package.
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置要接受跳转应用程序的包名（这里是小米应用市场）
        intent.setPackage("com.xiaomi.market");
        // 尝试是否能找到应用市场
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        Log.e("componentName==", "componentName==" + componentName);
        if (componentName != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when curVersion is strictly higher than serverVersion. Both strings have
     * ".MII" removed, are trimmed and are then compared part by part as integers. Empty input
     * gives false, and so does a part that is not a number, because the NumberFormatException is
     * caught.
     */
    public static boolean checkVersionUpdate(String curVersion, String serverVersion) {
        try {
            if (!TextUtils.isEmpty(curVersion) && !TextUtils.isEmpty(serverVersion)) {
                String new_curVersion = curVersion;
                if (curVersion.contains(".MII")) {
                    new_curVersion = curVersion.replace(".MII", "");
                }
                String new_serverVersion = serverVersion;
                if (serverVersion.contains(".MII")) {
                    new_serverVersion = serverVersion.replace(".MII", "");
                }
                String currentVersion = new_curVersion.trim();
                String cloudVersion = new_serverVersion.trim();
                String[] new_version = currentVersion.split("\\.");
                String[] old_version = cloudVersion.split("\\.");
                if (new_version.length > old_version.length) {
                    for (int i = 0; i < old_version.length; i++) {//数组长度按短的循环
                        if (Integer.parseInt(new_version[i]) > Integer.parseInt(old_version[i])) {
                            return true;
                        } else if (Integer.parseInt(new_version[i]) < Integer.parseInt(old_version[i])) {
                            return false;
                        }
                    }
                    // 只检查较长版本号多出的部分
                    for (int i = old_version.length; i < new_version.length; i++) {
                        if (Integer.parseInt(new_version[i]) > 0) {
                            return true;
                        }
                    }
                    // Trailing zeros in the extra parts, as in "1.2.0" against "1.2", count as
                    // equal and give false.
                    return false;
                } else if (new_version.length > old_version.length) {
                    return false;
                } else {
                    // When curVersion has the same number of parts or fewer, only those parts are
                    // compared, so extra server parts are ignored: "1.2" against "1.2.5" gives
                    // false, and "1.3" against "1.2.9" gives true.
                    for (int i = 0; i < new_version.length; i++) {//数组长度按短的循环
                        if (Integer.parseInt(new_version[i]) > Integer.parseInt(old_version[i])) {
                            return true;
                        } else if (Integer.parseInt(new_version[i]) < Integer.parseInt(old_version[i])) {
                            return false;
                        }
                    }
                    // Equal versions are not an update.
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //判断是否安装了对应的app
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // An absent package throws NameNotFoundException, which is caught, so the method
            // returns false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                if (!TextUtils.isEmpty(packageInfo.packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
