package com.lanbera.cutedogbot.program.andserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity;

/**
 * Starts and stops CoreService for GraphicalProgramActivity. CoreService reports start, stop and
 * errors through a broadcast, which this passes on to the activity.
 */
public class ServerManager extends BroadcastReceiver {

    private static final String ACTION = "com.lanbera.cutedogbot.program.andserver.STATUS";
    private static final String CMD_KEY = "CMD_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";

    private static final int CMD_VALUE_START = 1;
    private static final int CMD_VALUE_ERROR = 2;
    private static final int CMD_VALUE_STOP = 4;

    public static void onServerStart(Context context, String hostAddress) {
        sendBroadcast(context, CMD_VALUE_START, hostAddress);
    }

    public static void onServerError(Context context, String error) {
        sendBroadcast(context, CMD_VALUE_ERROR, error);
    }

    public static void onServerStop(Context context) {
        sendBroadcast(context, CMD_VALUE_STOP, null);
    }

    private static void sendBroadcast(Context context, int cmd, String message) {
        Intent broadcast = new Intent(ACTION);
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra(CMD_KEY, cmd);
        broadcast.putExtra(MESSAGE_KEY, message);
        context.sendBroadcast(broadcast);
    }

    private final GraphicalProgramActivity mActivity;
    private final Intent mService;

    public ServerManager(GraphicalProgramActivity activity) {
        this.mActivity = activity;
        mService = new Intent(activity, CoreService.class);
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(this, filter);
        }
    }

    public void unRegister() {
        mActivity.unregisterReceiver(this);
    }

    public void startServer() {
        mActivity.startService(mService);
    }

    public void stopServer() {
        mActivity.stopService(mService);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        int cmd = intent.getIntExtra(CMD_KEY, 0);
        switch (cmd) {
            case CMD_VALUE_START:
                mActivity.onServerStart(intent.getStringExtra(MESSAGE_KEY));
                break;
            case CMD_VALUE_ERROR:
                mActivity.onServerError(intent.getStringExtra(MESSAGE_KEY));
                break;
            case CMD_VALUE_STOP:
                mActivity.onServerStop();
                break;
            default:
                break;
        }
    }
}
