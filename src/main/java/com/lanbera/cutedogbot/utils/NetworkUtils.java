/*
 * Reads the device's network state from Android system services and reports it as strings,
 * booleans or transport codes. WiFi details (SSID, own address, gateway) come from WifiManager
 * through getWifiConnectionInfo and getDchInfo, and getIpString turns the integer addresses into
 * dotted text. Connection type comes from ConnectivityManager, either through the older
 * NetworkInfo API or through the NetworkCapabilities of the active network. isNetworkOnline alone
 * runs an external ping process and blocks until it ends. Most methods check for null or catch
 * failures and fall back to false, an empty string or a negative code rather than throwing.
 */
package com.lanbera.cutedogbot.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.utils.bean.IpBean;
import com.lorvinix.lib.App;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtils {

    /**
     * Returns null when the WiFi service can't be obtained; getWifiSsid and getWifiIp check for
     * that before reading fields.
     */
    public static WifiInfo getWifiConnectionInfo() {
        WifiManager wifiManager = (WifiManager) App.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return null;
        return wifiManager.getConnectionInfo();
    }

    /**
     * Same lookup as getWifiConnectionInfo but returns the DHCP lease data, from which getRouteIp
     * reads the gateway; null when the service is missing.
     */
    public static DhcpInfo getDchInfo() {
        WifiManager wifiManager = (WifiManager) App.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return null;
        return wifiManager.getDhcpInfo();
    }

    /**
     * Uses the older NetworkInfo API. No active network gives false, and only the exact TYPE_WIFI
     * type gives true, so cellular or ethernet both report false.
     */
    public static boolean getNetWorkIsWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo == null) {
            return false;
        }
        int type = activeInfo.getType();
        XLog.i("getNetWorkIsWifi   type==" + type);
        return type == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 打开wifi界面
     */
    public static void startWifiActivity(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context such as the application context,
        // which Android otherwise refuses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取所有的网卡地址、wifi地址等等
     */
    public static List<IpBean> getListInetAddress() {
        // One entry per address, not per interface: an interface with both an IPv4 and an IPv6
        // address yields two entries sharing the same NetworkInterface.
        List<IpBean> list = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();

                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();

                    IpBean ipBean = new IpBean();
                    ipBean.inetAddress = inetAddress;
                    ipBean.networkInterface = networkInterface;
                    list.add(ipBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Return whether wifi is enabled.
     * <p>Must hold {@code <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>}</p>
     *
     * @return {@code true}: enabled<br>{@code false}: disabled
     */
    public static boolean getWifiEnabled() {
        @SuppressLint("WifiManagerLeak")
        WifiManager manager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
        // A missing WiFi service is treated as disabled.
        if (manager == null) return false;
        return manager.isWifiEnabled();
    }

    /**
     * Return the name of current wifi.
     * <p>Must hold {@code <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>},
     * {@code <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION"/>},
     * {@code <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION"/>}</p>
     *
     * @return the name of current wifi
     */
    public static String getWifiSsid() {
        //正常获取方式
        String Ssid = "";
        // Connection info is only read when WiFi is switched on. Being switched on doesn't mean
        // connected, which shows up as the placeholder name handled below.
        if (NetworkUtils.getWifiEnabled()) {
            WifiInfo wifiInfo = NetworkUtils.getWifiConnectionInfo();
            XLog.i("wifiInfo==" + wifiInfo);
            if (wifiInfo != null) {

                String ssid = wifiInfo.getSSID();
                if (ssid != null) {
                    // The platform wraps a readable SSID in double quotes, which are stripped here
                    // so callers get the bare network name.
                    Ssid = ssid.replace("\"", "");

                    // The platform reports this placeholder when the name can't be read, for
                    // example without location permission or with no connection. It is turned into
                    // an empty string so callers only have to test one value.
                    if ("<unknown ssid>".equals(Ssid)) {
                        Ssid = "";
                    }
                    return Ssid;
                }

                return "";
            }
        } else {
            XLog.d("NetworkUtils wifi没有连接 ");
            BuglyLog.i("getWifiSsid", "wifi没有连接");
        }
        return "";
    }

    public static String getRouteIp() {
        //正常获取方式
        String ipStr = "";
        if (NetworkUtils.getWifiEnabled()) {
            DhcpInfo dchInfo = NetworkUtils.getDchInfo();
            BuglyLog.i("getRouteIp", "dchInfo==" + dchInfo);
            XLog.i("dchInfo==" + dchInfo);
            if (dchInfo != null) {
                return getIpString(dchInfo.gateway);
            }
        } else {
            XLog.i("NetworkUtils wifi没有连接 ");
            BuglyLog.i("getWifiIp", "wifi没有连接");
        }
        return ipStr;
    }

    /**
     * ip地址获取方式一
     */
    public static String getWifiIp() {
        //正常获取方式
        String ipStr = "";
        // The enabled state is checked through the utility library's NetworkUtils rather than this
        // class's getWifiEnabled.
        if (com.blankj.utilcode.util.NetworkUtils.getWifiEnabled()) {
            WifiInfo wifiInfo = NetworkUtils.getWifiConnectionInfo();

            if (wifiInfo != null) {
                int i = wifiInfo.getIpAddress();
                String ipString = getIpString(wifiInfo.getIpAddress());
                XLog.i("getWifiIp   ipString==" + ipString + "    ip==" + i);

                return ipString;
            }
        } else {
            XLog.d("NetworkUtils wifi没有连接 ");
            BuglyLog.i("getWifiIp", "wifi没有连接");
        }

        // Reached both when WiFi is off and when no connection info is available; either way the
        // empty string is returned.
        BuglyLog.i("getWifiIp错误", "wifiInfo==null");
        return ipStr;
    }

    public static String getIpString(int ip) {
        String ipStr = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        return ipStr;
    }


    /**
     * 网络是否连接
     *
     * @param context
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, which yields false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * 判断网络是否在线
     */
    public static boolean isNetworkOnline() {
        boolean result = false;
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            //-c后面的参数是次数
            process = runtime.exec("ping -c 3 www.baidu.com");
            int status = process.waitFor();
            Log.i("Avalible", "Process:" + status);
            // Exit status 0 means replies came back. The result also requires WiFi to be
            // connected, so a working cellular-only link reports false.
            if (status == 0 && com.blankj.utilcode.util.NetworkUtils.isWifiConnected()) {
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed in every path, including after an interrupt or I/O failure.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * 判断当前活动网络是否走蜂窝通道
     */
    public static boolean isRealCellular(Context mContext) {
        // Delegates to isActivityCellular and logs the outcome on each call.
        boolean isCellular = isActivityCellular(mContext);
        Log.i("isRealCellular", "走的是否是蜂窝通道：" + isCellular);
        return isCellular;
    }

    public static boolean isActivityCellular(Context mContext) {
        // True only when the active network is validated and carries cellular but not WiFi
        // transport, since the overload below checks WiFi first.
        return getTransportType(mContext) == NetworkCapabilities.TRANSPORT_CELLULAR;
    }

    /**
     * Returns -2 when there is no active network, its capabilities are null or it isn't validated.
     * Otherwise it returns the code from the overload below, which may itself be -1.
     */
    public static int getTransportType(Context mContext) {

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
            // VALIDATED means the system has confirmed working internet access on this network, so
            // a connected but offline network counts as -2 here.
            if ((nc != null) && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return getTransportType(nc);
            }
        }
        return -2;

    }

    /**
     * Checks WiFi, then cellular, then ethernet, and returns the first match, so a network
     * carrying both WiFi and cellular reports WiFi. Any other transport gives -1.
     */
    public static int getTransportType(NetworkCapabilities networkCapabilities) {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkCapabilities.TRANSPORT_WIFI;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkCapabilities.TRANSPORT_CELLULAR;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkCapabilities.TRANSPORT_ETHERNET;
        }

        return -1;
    }

    /**
     * 获取当前的网络模式.
     *
     * @param context 上下文.
     * @return 当前的网络模式..
     */
    public static String getNetWorkType(Context context) {
        String ret = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // Unlike getTransportType, this does not require a validated network, so an unvalidated
        // WiFi link still reports the WiFi text.
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // Null capabilities give the no-connection text. Every other case picks one of four fixed
        // labels, checked in the same WiFi, cellular, ethernet order as getTransportType.
        if (nc != null) {
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                ret = "当前为Wi-Fi通道";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                ret = "当前连接为蜂窝网络";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                ret = "当前连接为以太网";
            } else {
                ret = "其他类型的网络";
            }
        } else {
            ret = "没有网络连接";
        }
        return ret;
    }


}
