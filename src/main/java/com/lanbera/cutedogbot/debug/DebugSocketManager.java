/*
 * Manages one TLS socket connection to a device through OkSocket for debugging.
 * initSocketConnection builds mutual-TLS options from keystores bundled in the assets, and connect
 * opens the socket with a 15-second watchdog. The SocketActionAdapter then handles connection
 * events: on success it starts a queue-manager thread and a sender thread that share
 * mSendDataDeque, sends a pulse and queues an authentication frame. Incoming frames are split into
 * a length header, a 4-byte command and a payload, then published on EVENT_SOCKET_RECEIVE_DATA,
 * while state text goes out on DEBUG_EVENT_SOCKET_STATE. Callers use getInstance, then
 * initSocketConnection, then connect; the addData helpers return false until a connection has
 * first succeeded.
 */
package com.lanbera.cutedogbot.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.socket.CommQueueManageThread;
import com.lanbera.cutedogbot.socket.MyHeaderProtocol;
import com.lanbera.cutedogbot.socket.SendCommThread;
import com.lanbera.cutedogbot.socket.bean.PulseData;
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lanbera.cutedogbot.utils.NetworkUtils;
import com.lorvinix.lib.App;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.CustomCrashUtil;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.xuhao.didi.core.exceptions.ReadException;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.utils.BytesUtils;
import com.xuhao.didi.core.utils.SLog;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.OkSocketSSLConfig;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.io.InputStream;
import java.nio.ByteOrder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class DebugSocketManager {

    /**
     * Watchdog bound to the looper of the thread that first loads the singleton. connect posts
     * message 1 with a 15000 ms delay, and the success, failure and disconnection callbacks all
     * clear it, so it only runs when none of those arrived in time.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Being connected here means the socket opened but onSocketConnectionSuccess never
            // cleared the watchdog. The connection is then stopped and reported as failure code
            // 2100; a watchdog that finds the socket not connected does nothing.
            if (mManager != null && mManager.isConnect()) {
                XLog.i("连接超时，手动断开，为了兼容嵌入式连接阻塞bug");
                CustomCrashUtil.upLoadCrash("ssl连接后证书认证错误  自定义Code==2100");
                stopConnect();
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.connect_failed) + "2100");
            }
        }
    };

    /**
     * 单例模式
     */
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call, so class initialization keeps creation lazy and done once; during that call
         * instance is still null, which lets the constructor check pass.
         */
        private static DebugSocketManager instance = new DebugSocketManager();
    }

    private static final String TAG = "DebugSocketManager";

    /**
     * Returns an empty string rather than null when there is no manager or it is not connected.
     */
    public String getLocalIp() {
        if (mManager != null && mManager.isConnect()) {
            return mManager.getLocalIp();
        } else {
            return "";
        }
    }

    /**
     * PublishSubject replays nothing, so subscribers see only states emitted after they subscribe;
     * LATEST keeps just the newest item for a slow subscriber.
     */
    public static Flowable<String> getSocketStateChangeEvent() {
        return DEBUG_EVENT_SOCKET_STATE.toFlowable(BackpressureStrategy.LATEST);
    }

    public static Flowable<ReceiveDataBean> getSocketReceiveDataEvent() {
        return EVENT_SOCKET_RECEIVE_DATA.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Static subjects, fed from the socket callbacks.
     */
    public static final PublishSubject<String> DEBUG_EVENT_SOCKET_STATE = PublishSubject.create();
    public static final PublishSubject<ReceiveDataBean> EVENT_SOCKET_RECEIVE_DATA = PublishSubject.create();


    /**
     * socket全局长连接配置
     */
    public ConnectionInfo mInfo;
    /**
     * Null until initSocketConnection runs; every call replaces it with a new manager.
     */
    public IConnectionManager mManager;
    /**
     * 全局配置
     */
    public OkSocketOptions mOkOptions;

    public Context context;

    /**
     * 命令队列管理线程
     */
    public CommQueueManageThread commQueueManageThread;

    /**
     * 发送数据线程
     */
    public SendCommThread sendCommThread;

    /**
     * This password unlocks both the client keystore and the private key inside it (see the
     * KeyManagerFactory init below).
     */
    private static final String CLIENT_BKS_PASSWORD = "<CLIENT_BKS_PASSWORD>";
    private static final String TRUSTSTORE_BKS_PASSWORD = "<TRUSTSTORE_BKS_PASSWORD>";
    /**
     * BKS keystores are provided on Android by Bouncy Castle; "X509" is used as the algorithm name
     * for both the trust manager and key manager factories.
     */
    private static final String KEYSTORE_TYPE = "BKS";
    private static final String PROTOCOL_TYPE = "TLS";
    private static final String CERTIFICATE_FORMAT = "X509";

    /**
     * 服务器证书
     */
    private static final String TRUSTSTORE_PUB_KEY = "ssl/server_socket.bks";

    /**
     * 客户端证书
     */
    private static final String CLIENT_PRI_KEY = "ssl/app_socket.bks";

    /**
     * Field initializers run before this body, so mSendDataDeque already exists when clear() is
     * called.
     */
    private DebugSocketManager() {
        if (DebugSocketManager.SingletonHolder.instance != null) {
            throw new IllegalStateException();
        }
        context = App.Companion.getInstance();
        mSendDataDeque.clear();
    }


    public static DebugSocketManager getInstance() {
        // Turns library logging off on every call, not only the first.
        SLog.setIsDebug(false);
        return SingletonHolder.instance;
    }

    /**
     * port must be a decimal integer string or parseInt throws NumberFormatException; timeOut is
     * in seconds. Each call builds a new manager and registers the adapter on it. NoneReconnect
     * disables automatic reconnection, reads are little-endian and framed by MyHeaderProtocol,
     * pulses run every 5000 ms, and writes are split into packages of up to 10240 bytes.
     */
    public void initSocketConnection(String ip, String port, int timeOut) {
        mHandler.removeCallbacksAndMessages(null);
        XLog.i("initSocketConnection", "ip==" + ip + "    port==" + port + "     wifiName==" + NetworkUtils.getWifiSsid());
        int portInt = Integer.parseInt(port);
        mInfo = new ConnectionInfo(ip, portInt);
        OkSocketSSLConfig.Builder builder = new OkSocketSSLConfig.Builder();
        /**
         * 手动设置证书
         */
        SSLSocketFactory sslSocketFactory = getSSLCertifcation(context);
        builder.setCustomSSLFactory(sslSocketFactory);
        mOkOptions = new OkSocketOptions.Builder().setReconnectionManager(new NoneReconnect())
                .setReaderProtocol(new MyHeaderProtocol())
                .setSSLConfig(builder.build())
                .setReadByteOrder(ByteOrder.LITTLE_ENDIAN)
                .setPulseFrequency(5000L)
                .setPulseFeedLoseTimes(2)
                .setWritePackageBytes(1024 * 10)
                .setConnectTimeoutSecond(timeOut)
                .build();
        mOkOptions.application = App.instance;
        // Connection events go only to this manager's registered adapter, so the adapter must be
        // registered before connect is called.
        mManager = OkSocket.open(mInfo).option(mOkOptions);
        mManager.registerReceiver(adapter);
    }


    public boolean isConnect() {
        if (mManager == null) return false;
        return mManager.isConnect();
    }

    /**
     * Does nothing when no manager exists or it is already connected. The 15-second watchdog is
     * posted before connect() so it is in place whatever time the connection attempt takes.
     */
    public void connect() {
        mHandler.removeCallbacksAndMessages(null);
        XLog.d("connect");
        XLog.d(" ApSN --> %s", MmkvManager.INSTANCE.getApSN());
        if (mManager == null) {
            return;
        }
        if (!mManager.isConnect()) {
            mHandler.sendEmptyMessageDelayed(1, 15000);
            mManager.connect();
            XLog.d("connect  ApSN -->  %s", MmkvManager.INSTANCE.getApSN());
        }
    }

    /**
     * Removes only watchdog message 1 before asking the manager to stop.
     */
    public void stopConnect() {
        mHandler.removeMessages(1);
        mManager.stopConnect();
    }

    /**
     * Unlike recycle, this leaves the adapter registered.
     */
    public void disConnect() {
        XLog.d("disConnect");
        if (mManager == null) {
            return;
        }
        if (mManager.isConnect()) {
            mManager.disconnect();
        }
    }

    /**
     * Also unregisters the adapter so the manager delivers no further events to this class.
     */
    public void recycle() {
        if (mManager != null) {
            if (mManager.isConnect()) {
                mManager.disconnect();
            }
            mManager.unRegisterReceiver(adapter);
        }
    }

    /**
     * Drops the bean silently when there is no connected manager. Command 2 is treated as a
     * heartbeat: instead of writing it, the pulse manager is fed.
     */
    public void sendData(SendDataBean dataBean) {
        if (mManager == null) {
            return;
        }
        if (!mManager.isConnect()) {
            return;
        }
        if (dataBean.command == 2) {
            mManager.getPulseManager().feed();
        } else {
            mManager.send(dataBean);
        }

    }

    /**
     * 发送数据缓存队列
     */
    public BlockingDeque<SendDataBean> mSendDataDeque = new LinkedBlockingDeque<>();


    /**
     * Wraps the bean in a Callable that returns it unchanged and hands it to the queue thread with
     * the given priority; the one-argument overload uses priority 0.
     */
    public boolean addDataAsync(int priority, SendDataBean sendDataBean) {
        if (commQueueManageThread == null) return false;
        Callable<SendDataBean> callable = new Callable<SendDataBean>() {
            @Override
            public SendDataBean call() throws Exception {
                return sendDataBean;
            }
        };
        return commQueueManageThread.addDataAsync(priority, callable);
    }

    public boolean addDataAsync(SendDataBean sendDataBean) {
        if (commQueueManageThread == null) return false;
        Callable<SendDataBean> callable = new Callable<SendDataBean>() {
            @Override
            public SendDataBean call() throws Exception {
                return sendDataBean;
            }
        };
        return commQueueManageThread.addDataAsync(0, callable);
    }

    /**
     * Passes the bean straight to the queue thread; the one-argument overload uses priority 0.
     */
    public boolean addDataSync(int priority, SendDataBean data) {
        if (commQueueManageThread == null) return false;
        return commQueueManageThread.addDataSync(priority, data);
    }

    public boolean addDataSync(SendDataBean data) {
        if (commQueueManageThread == null) return false;
        return commQueueManageThread.addDataSync(0, data);
    }

    /**
     * Only logs the queue thread's success and failure reports.
     */
    public class CommandManageCallBack implements CommQueueManageThread.CommandManageCallBack {

        @Override
        public void onCreateSendDataSuccess(SendDataBean sendDataBean) {
            XLog.i("onCreateSendDataSuccess:" + sendDataBean.command + " + dataBean.command");
        }

        @Override
        public void onCreateSendDataFail(int cmdIndex, Exception e) {
            XLog.i(TAG + ": onCreateSendDataFail: index = " + cmdIndex + " error :" + e.getMessage());
        }

    }

    /**
     * Time of the last connection success or last received frame; onPulseSend measures the
     * 10-second silence limit from it.
     */
    long oldSystemTime = 0;

    /**
     * Registered on each new manager by initSocketConnection. The disconnection and failure
     * callbacks unregister it, so a new attempt needs initSocketConnection again to receive
     * events.
     */
    private SocketActionAdapter adapter = new SocketActionAdapter() {
        @Override
        public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
            // Clears the watchdog so it cannot cut off a connection that completed normally.
            mHandler.removeCallbacksAndMessages(null);
            oldSystemTime = System.currentTimeMillis();
            XLog.i("onSocketConnectionSuccess: ");
            // Fresh worker threads are created for every connection, both built on the same deque;
            // they are started before the authentication frame is queued.
            commQueueManageThread = new CommQueueManageThread(mSendDataDeque, new CommandManageCallBack());
            sendCommThread = new SendCommThread(mSendDataDeque);
            commQueueManageThread.start();
            sendCommThread.start();
            //发送一个心跳包
            mManager.getPulseManager().setPulseSendable(new PulseData()).pulse();
            startAuthentication();
            ToastUtils.showConnectSuccess("连接成功");
            DEBUG_EVENT_SOCKET_STATE.onNext("连接成功");
        }

        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            mHandler.removeCallbacksAndMessages(null);
            if (e != null) {
                // Server-side closes, reported as a ReadException cause with that message, are not
                // logged.
                if (!(e.getCause() instanceof ReadException && e.getMessage().contains("this socket is disconnected by server"))) {
                    XLog.i("onSocketDisconnection: 异常断开: action %s , %s ", action, e.getMessage());
                }
            } else {
                XLog.i("onSocketDisconnection: App端正常断开");
            }
            // Stops both workers so neither keeps running after the socket is gone; the sender is
            // interrupted and the queue thread cancelled.
            if (sendCommThread != null && sendCommThread.isAlive()) {
                sendCommThread.interrupt();
            }
            if (commQueueManageThread != null && commQueueManageThread.isAlive()) {
                commQueueManageThread.cancel();
            }
            mManager.unRegisterReceiver(adapter);
        }

        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            // Clears the stored contrast version when a connection attempt fails.
            AppDataManager.Companion.getIntance().setAppContrastVersion(null);
            mHandler.removeCallbacksAndMessages(null);
            XLog.i("onSocketConnectionFailed: action = %s 连接失败 %s", action, e.getMessage());
            DEBUG_EVENT_SOCKET_STATE.onNext("连接失败" + e.getMessage());
            mManager.unRegisterReceiver(adapter);
        }

        @Override
        public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
            super.onSocketReadResponse(info, action, data);
            // The first 4 bytes of the header hold the total length, the first 4 body bytes the
            // command, and the rest is the payload. Example: a 14-byte body yields the command
            // plus a 10-byte payload, passed on with commandByteLength 4.
            byte[] lengthAllBytes = data.getHeadBytes();
            byte[] lengthByteArr = new byte[4];
            System.arraycopy(lengthAllBytes, 0, lengthByteArr, 0, 4);
            int lengthAll = ByteUtils.bytesToInt(lengthByteArr, 0);

            byte[] commandByteArr = new byte[4];
            System.arraycopy(data.getBodyBytes(), 0, commandByteArr, 0, 4);
            int command = ByteUtils.bytesToInt(commandByteArr, 0);

            byte[] bodyBytes = new byte[data.getBodyBytes().length - 4];
            System.arraycopy(data.getBodyBytes(), 4, bodyBytes, 0, data.getBodyBytes().length - 4);
            responseParse(command, bodyBytes, lengthAll, lengthByteArr.length);
        }


        @Override
        public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
            super.onSocketWriteResponse(info, action, data);
            // Logs outgoing frames except heartbeats (command 2); for command 401 only the command
            // number is logged, not the body.
            if (data instanceof SendDataBean) {
                SendDataBean sendDataBean = (SendDataBean) data;
                if (sendDataBean.command == 2) {
                    return;
                } else {
                    StringBuilder builder = new StringBuilder("command : " + sendDataBean.command + " \r");
                    if (sendDataBean.command != 401) {
                        builder.append("body : ").append(BytesUtils.toHexStringForLog(sendDataBean.body)).append("\n");
                    }
                    XLog.i("SocketManager: ------>  %S", "onSocketWriteResponse:" + builder);
                }
            }
        }

        @Override
        public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
            super.onPulseSend(info, data);
            // Disconnects once more than 10000 ms have passed since the last frame or connection
            // success; otherwise it feeds the pulse manager so missed pulses never reach the limit
            // of 2. Example: connected at 0 s with no replies, the pulse at 10 s (exactly 10000
            // ms) still feeds, and the one at 15 s disconnects.
            if (System.currentTimeMillis() - oldSystemTime > 1000 * 10) {
                BuglyLog.e("SocketManager", "心跳包超时主动断开连接");
                XLog.e("心跳包超时主动断开连接");
                disConnect();
            } else {
                mManager.getPulseManager().feed();
            }
        }
    };


    /**
     * Every frame, heartbeat replies included, refreshes oldSystemTime and so keeps the pulse
     * check from disconnecting. Only non-heartbeat frames whose total length equals payload plus 4
     * are published. Example: lengthAll 14 with a 10-byte payload gives 10 + 4 = 14, so it is
     * emitted; lengthAll 20 with the same payload is only logged.
     */
    public void responseParse(int command, byte[] bodyBytes, int lengthAll, int commandByteLength) {
        int currentLength = bodyBytes.length;
        if (command != 2) {
            StringBuilder builder = new StringBuilder("command : " + command + " \r");
            builder.append("lengthAll : ").append(lengthAll).append(" \r");
            builder.append("current length : ").append(bodyBytes.length).append(" \n");
            XLog.i("SocketManager: <------ %s", "onSocketReadResponse:" + builder);
        }
        oldSystemTime = System.currentTimeMillis();
        if (command != 2 && lengthAll == currentLength + commandByteLength) {
            ReceiveDataBean dataBean = new ReceiveDataBean(command, bodyBytes);
            EVENT_SOCKET_RECEIVE_DATA.onNext(dataBean);
        }
    }

    /**
     * 开始鉴权
     */
    private void startAuthentication() {
        XLog.i("MonitorDeviceUtils startAuthentication: 开始鉴权");
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + MmkvManager.INSTANCE.getUserId());
        map.put("host", MmkvManager.INSTANCE.getBaseUrl().replace("https://", ""));
        String jianquanJson = JsonTricks.getSimpleString(map);
        XLog.i("jianquanJson==" + jianquanJson);
        SendDataBean sendDataBean = new SendDataBean(1, jianquanJson);
        mSendDataDeque.add(sendDataBean);
    }

    /**
     * @desc: 根据SSL证书创建SSLSocketFactory
     */
    public static SSLSocketFactory getSSLCertifcation(Context mContext) {
        // Loads the client keystore (key and certificate sent to the server) and the truststore
        // (used to verify the server) from assets. An exception in any later step, or from closing
        // the streams, reaches the outer catch, which logs it and returns null.
        SSLSocketFactory sslSocketFactory = null;
        try {
            KeyStore localKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore trustStore = KeyStore.getInstance(KEYSTORE_TYPE);
            // load the client and server key stores from assets
            InputStream localKeyStream = null;
            InputStream trustKeyStream = null;
            try {
                localKeyStream = mContext.getAssets().open(CLIENT_PRI_KEY);
                trustKeyStream = mContext.getAssets().open(TRUSTSTORE_PUB_KEY);
                localKeyStore.load(localKeyStream, CLIENT_BKS_PASSWORD.toCharArray());
                trustStore.load(trustKeyStream, TRUSTSTORE_BKS_PASSWORD.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The streams are closed in finally whether or not loading succeeded.
                if (localKeyStream != null) {
                    localKeyStream.close();
                }
                if (trustKeyStream != null) {
                    trustKeyStream.close();
                }
            }
            // get sslsokcetFactory
            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(CERTIFICATE_FORMAT);
            KeyManagerFactory managerFactory = KeyManagerFactory.getInstance(CERTIFICATE_FORMAT);
            trustManagerFactory.init(trustStore);
            managerFactory.init(localKeyStore, CLIENT_BKS_PASSWORD.toCharArray());
            // The key managers present the client certificate and the trust managers check the
            // server's, which makes the TLS handshake mutually authenticated.
            sslContext.init(managerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            XLog.e("TAGGG", "getSSLCertifcation==" + e.getMessage());
        }
        return sslSocketFactory;
    }


}
