/*
 * Receives incoming SMS broadcasts, pulls the first standalone six-digit number out of each
 * message part and passes it to a registered listener. Without a listener the messages are only
 * logged. With a listener, abortBroadcast() runs for each part whether or not a code was found,
 * which only takes effect for ordered broadcasts.
 */
package com.lanbera.cutedogbot.utils.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static final String TAG = "SMSBroadcastReceiver";
    /**
     * The lookarounds demand exactly six digits with no digit on either side: "code 123456."
     * yields 123456, while "1234567" yields nothing.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    private OnReceiveSMSListener mOnReceiveSMSListener;

    public void setOnReceiveSMSListener(OnReceiveSMSListener onReceiveSMSListener) {
        mOnReceiveSMSListener = onReceiveSMSListener;
    }

    public SMSBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "intent.getAction()==" + intent.getAction());
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            //获取短信对象数组
            Object[] smsObjs = (Object[]) intent.getExtras().get("pdus");
            for (Object smsObj : smsObjs) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) smsObj);
                //短息来源
                String sender = smsMessage.getDisplayOriginatingAddress();
                //短信内容
                String content = smsMessage.getDisplayMessageBody();
                Log.d(TAG, sender + "   received");

                //获取验证码（如果要获取短信中的验证码可以用正则表达式）
                if (mOnReceiveSMSListener != null) {
                    //提取6位数字验证码
                    String smsCode = "";
                    Pattern pattern = Pattern.compile(patternCoder);
                    Matcher matcher = pattern.matcher(content);
                    if (matcher.find()) {
                        smsCode = matcher.group();
                        // Called once per matching part, so a broadcast with several parts can
                        // deliver several codes.
                        mOnReceiveSMSListener.onReceived(smsCode);
                    }

                    //中止广播，在OrderedBroadcast中有效
                    this.abortBroadcast();
                }
            }
        }
    }

    public interface OnReceiveSMSListener {
        void onReceived(String code);
    }
}
