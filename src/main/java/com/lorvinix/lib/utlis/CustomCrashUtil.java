/*
 * Defines numeric error codes for device search, TCP links, device connection, PEIWANG setup and
 * QR display, and offers two helpers. One reports a message to Bugly as a caught exception tagged
 * with the current user id; the other builds a text listing of the device's media codecs. The
 * helpers share no state and can be called in any order.
 */
package com.lorvinix.lib.utlis;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.lorvinix.lib.mmkv.MmkvManager;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class CustomCrashUtil {
    /**
     * The codes cluster by thousands (1xxx search, 2xxx TCP, 3xxx connection, 4xxx PEIWANG, 5xxx
     * QR) but are not declared in numeric order. All 27 values are distinct, so a new code must be
     * checked against the whole list.
     */
    public static final int PEIWANGTOKENFAIL = 4001;                    //配网获取Token失败
    public static final int TCPCONNECTFAIL = 2000;                      //TU与云端TCP连接失败
    public static final int TCPSSLFAIL = 2100;                          //TU与云端TCP SSL握手失败
    public static final int TCPAUTHENTICATIONFAIL = 2200;               //TU与云端TCP鉴权失败
    public static final int TCPERRDISCONNECTIONFAIL = 2300;             //TCP连接异常断开
    public static final int TCPLOONADISCONNECTIONFAIL = 2400;           //云端断开LOONA与TU之间的连接
    public static final int TCPAPPDISCONNECTIONFAIL = 2500;             //云端断开APP与TU之间的连接
    public static final int LOONACONNECTFAILE = 3004;                   //LOONA与TU连接失败
    public static final int LOONACONNECTREQUESTINFONULL = 3001;         //展示info为空
    public static final int LOONACONNECTREQUESTWIFINULL = 3007;         //展示wind_info为空
    public static final int LOONACONNECTREQUESTSNEMPTY = 3009;          //展示sn为空
    public static final int LOONACONNECTREQUEST = 3008;                 //展示Request
    public static final int LOONAQRFAIL = 5001;                         //显示二维码失败
    public static final int LOONACONNECWIFI = 3006;                             //loona配网获取ip失败
    public static final int SEARCHLOONASNOPENTIMEOUT = 1001;            //服务wait超时
    public static final int SEARCHLOONASNTIMEOUT = 1011;                //搜索loona的wait超时
    public static final int SEARCHLOONASOPENFAIL = 1002;                //服务open异常
    public static final int SEARCHLOONASSTOPFAIL = 1003;                //执行服务stop异常
    public static final int SEARCHLOONASNRESOLVERFAIL = 1012;           //解析loona错误
    public static final int SEARCHLOONASNRESOLVERIPFAIL = 1021;         //解析loona Ip
    public static final int PEIWANGTOKENSENDTIMEOUT = 4002;             //配网获取token超时
    public static final int PEIWANGLOONASENDWIFIFAIL = 4005;            //配网发送Loona Wifi连接信息失败
    public static final int PEIWANGCONNECTLOONAFAIL = 4004;             //配网连接Loona失败
    public static final int PEIWANGWIFINOMATCH = 4003;                  //配网查看wifi链接失败
    public static final int PEIWANGLOOPWEBFAIL = 4006;                  //配网loona  启动web失败
    public static final int PEIWANGLOOFIVEPWEBFAIL1 = 4007;                  //配网连接终端获取token时，遇到在5G频段wifi情况  主动停掉第一步Loona自存的连接网络
    public static final int PEIWANGLOOFIVEPWEBFAIL2 = 4008;                  //配网延时加载时候，遇到部分5G下wifi不合法自动赋加到配网中故重新初始化从第一步配网第二部，连接网络时重新初始发送消息，地址

    public static void upLoadCrash(String errorString) {
        // The user id is read from MmkvManager on every call and joined to the message by four
        // spaces, so id 42 and "tcp fail" become "userId==42    tcp fail".
        errorString = "userId==" + MmkvManager.INSTANCE.getUserId() + "    " + errorString;
        // Wrapping the text in a new Throwable reports it without throwing, so the app keeps
        // running. The recorded stack trace is that of this call, not of the original failure.
        CrashReport.postCatchedException(new Throwable(errorString));
    }

    /**
     * 获取当前手机所有编码器
     */
    public static String getMediaCodeInfo() {
        StringBuilder builder = new StringBuilder();
        try {
            int mediaCodecCount = MediaCodecList.getCodecCount();
            // Each codec adds one block per supported MIME type (type, newline, codec name, blank
            // line), so a codec with two types appears twice.
            for (int i = 0; i < mediaCodecCount; i++) {
                MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
                String[] types = mediaCodecInfo.getSupportedTypes();
                for (String type : types) {
                    builder.append(type).append("\n");
                    builder.append(mediaCodecInfo.getName()).append("\n\n");

                }
            }
            return builder.toString();
        } catch (Exception e) {
            // Any exception logs its message through BuglyLog and returns "", discarding what was
            // built so far. "" also results when no codecs exist, so callers cannot tell the two
            // cases apart.
            BuglyLog.e("getMediaCodeInfo", e.getMessage());
            return "";
        }
    }
}
