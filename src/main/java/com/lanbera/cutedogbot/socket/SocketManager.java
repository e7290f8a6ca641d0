/*
 * Holds one TLS socket connection to the brain device and routes its traffic, as a singleton.
 * initSocketConnection must run first: it builds the options and the connection manager and
 * registers the callback adapter. connect() then opens the link. On success the adapter starts a
 * queue-managing thread and a sending thread that share mSendDataDeque, and it starts the
 * heartbeat. Incoming frames are split into a length, a command and a body and published on
 * EVENT_SOCKET_RECEIVE_DATA. State changes go to EVENT_SOCKET_STATE and to the registered
 * DeviceListeners. When a connection fails, a background probe runs ping and plain-TCP checks and
 * reports the results.
 */
package com.lanbera.cutedogbot.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.socket.bean.PulseData;
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lanbera.cutedogbot.utils.NetworkUtils;
import com.lanbera.cutedogbot.utils.bean.IpBean;
import com.lorvinix.lib.App;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.netlistener.util.ShellUtil;
import com.lorvinix.lib.utlis.CustomCrashUtil;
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
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.nio.ByteOrder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SocketManager {
    /**
     * Model code of the connected brain. A value of 14000 is kept across disconnect and failure;
     * any other value is reset to 0 there.
     */
    public int BRAIN_MODEL = 0;
    public int BRAIN_ELECTRICITY = 0;
    public String BRAIN_OS_ID;
    private static final String TAG = "SocketManager";
    /**
     * Socket连接状态改变事件
     */
    public static final PublishSubject<Integer> EVENT_SOCKET_STATE = PublishSubject.create();
    /**
     * Socket接收数据事件
     */
    public static final PublishSubject<ReceiveDataBean> EVENT_SOCKET_RECEIVE_DATA = PublishSubject.create();
    /**
     * Connect timeout in seconds passed to OkSocketOptions. It is separate from the fixed 15000 ms
     * timer that connect() arms on mHandler.
     */
    public int socketConnectTimeOut;
    /**
     * Created by initSocketConnection and null before it. Most methods check it for null, but
     * stopConnect does not, so stopConnect needs initSocketConnection to have run first.
     */
    public IConnectionManager mManager;
    public OkSocketOptions mOkOptions;
    public ConnectionInfo mInfo;
    /**
     * Both thread fields are set only in onSocketConnectionSuccess, so the addData methods return
     * false until a connection has succeeded once.
     */
    public CommQueueManageThread commQueueManageThread;
    public SendCommThread sendCommThread;
    public Context context;
    /**
     * Codes published on EVENT_SOCKET_STATE by the adapter: success, failure, app-side break,
     * abnormal break and device-side break.
     */
    public static final int BRAIN_CONNECT_SUCCESS = 1;
    public static final int BRAIN_CONNECT_FAIL = 2;
    public static final int BRAIN_CONNECT_APP_BREAK = 3;
    public static final int BRAIN_CONNECT_BREAK_ANOMALY = 4;
    public static final int BRAIN_CONNECT_REQUEST = 5;
    public static final int BRAIN_CONNECT_DEVICE_BREAK = 6;
    public byte[] GPT_MESSAGE;
    public static final int DEVICE_DISCONNECT = 0;
    public static final int DEVICE_CONNECTED = 1;
    /**
     * 设备连接状态，变化时通知 DeviceListener
     */
    public int isDeviceConnect = DEVICE_DISCONNECT;
    /**
     * Copy-on-write list, so a listener may register while setDeviceConnect is iterating without a
     * ConcurrentModificationException.
     */
    private final List<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();

    public interface DeviceListener {
        void onDeviceStateChanged();
    }

    public void addDeviceListener(DeviceListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified once per change.
        if (listener != null && !deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    /**
     * Sets the field before notifying, so listeners read the new value from isDeviceConnect.
     * Listeners are notified even when the state has not changed.
     */
    private void setDeviceConnect(int state) {
        isDeviceConnect = state;
        for (DeviceListener listener : deviceListeners) {
            listener.onDeviceStateChanged();
        }
    }


    /**
     * Bound to the looper of the thread that first calls getInstance, since the singleton is built
     * there. It only handles the delayed message that connect() posts 15 seconds ahead.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The timer is cleared in onSocketConnectionSuccess. This branch therefore acts only
            // when the manager reports connected but the timer was never cleared. It then stops
            // the connection, uploads a crash report and shows a failure toast.
            if (mManager != null) {
                if (mManager.isConnect()) {
                    XLog.i("连接超时，手动断开，为了兼容嵌入式连接阻塞bug");

                    CustomCrashUtil.upLoadCrash("ssl连接后证书认证错误  自定义Code==2100");
                    stopConnect();
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.connect_failed) + "2100");
                }
            }
        }
    };

    private SocketManager() {
        // Any second construction, for example by reflection, throws, so only the holder's
        // instance exists.
        if (SingletonHolder.instance != null) {
            throw new IllegalStateException();
        }
        context = App.Companion.getInstance();
        mSendDataDeque.clear();

    }

    /**
     * Returns an empty string, not null, when there is no manager or it is not connected.
     */
    public String getLocalIp() {
        if (mManager != null) {
            if (mManager.isConnect()) {
                return mManager.getLocalIp();
            }
        }
        return "";
    }

    /**
     * PublishSubject replays nothing, so subscribers get only later events. With LATEST, a slow
     * subscriber skips to the newest value.
     */
    public static Flowable<Integer> getSocketStateChangeEvent() {
        return EVENT_SOCKET_STATE.toFlowable(BackpressureStrategy.LATEST);
    }

    public static Flowable<ReceiveDataBean> getSocketReceiveDataEvent() {
        return EVENT_SOCKET_RECEIVE_DATA.toFlowable(BackpressureStrategy.LATEST);
    }

    private static class SingletonHolder {
        private static SocketManager instance = new SocketManager();
    }

    /**
     * Turns off OkSocket's debug logging on every call before returning the lazily created holder
     * instance.
     */
    public static SocketManager getInstance() {
        SLog.setIsDebug(false);
        return SingletonHolder.instance;
    }

    /**
     * Must be called before connect(). Each call replaces mManager and registers the adapter on
     * the new manager. Re-calling it is also how callbacks resume, because the adapter unregisters
     * itself after a disconnect or failure.
     */
    public void initSocketConnection(String ip, String port, int connectTimeOutSeconds) {
        this.socketConnectTimeOut = connectTimeOutSeconds;
        // Clears any pending 15-second timer left by an earlier connect() so it cannot stop the
        // new connection.
        mHandler.removeCallbacksAndMessages(null);
        this.connectIp = ip;
        this.connectPort = port;
        String message = "ip==" + ip + "    port==" + port + "     wifiName==" + NetworkUtils.getWifiSsid() + "     wifiIp==" + NetworkUtils.getWifiIp() + "    NetWorkType==" + NetworkUtils.getNetWorkType(App.instance);
        XLog.i("initSocketConnection  " + message);
        BuglyLog.i("initSocketConnection", message);
        // Throws NumberFormatException for a non-numeric port before any manager is created.
        int portNumber = Integer.parseInt(port);
        mInfo = new ConnectionInfo(ip, portNumber);
        OkSocketSSLConfig.Builder builder = new OkSocketSSLConfig.Builder();
        // The SSL factory comes from the bundled keystores and is null if loading them fails.
        builder.setCustomSSLFactory(getSSLCertifcation(context));
        // Options: no automatic reconnect, a custom header protocol, little-endian reads, a pulse
        // every 5 s with 3 lost feeds allowed, 1024-byte read and write chunks, and a 100 MB read
        // limit.
        mOkOptions = new OkSocketOptions.Builder()
                .setReconnectionManager(new NoneReconnect())
                .setReaderProtocol(new MyHeaderProtocol())
                .setSSLConfig(builder.build())
                .setReadByteOrder(ByteOrder.LITTLE_ENDIAN)
                .setPulseFrequency(5 * 1000)
                .setPulseFeedLoseTimes(3)
                .setWritePackageBytes(1024)
                .setReadPackageBytes(1024)
                .setMaxReadDataMB(100)
                .setConnectTimeoutSecond(connectTimeOutSeconds)
                .build();
        mOkOptions.application = App.instance;
        mManager = OkSocket.open(mInfo)
                .option(mOkOptions);
        mManager.registerReceiver(adapter);
    }

    public boolean isConnect() {
        if (mManager == null) {
            return false;
        }
        return mManager.isConnect();
    }

    /**
     * Does nothing when already connected or before initSocketConnection. Otherwise it arms the
     * 15000 ms timer handled by mHandler and starts the connection.
     */
    public void connect() {
        mHandler.removeCallbacksAndMessages(null);
        XLog.d(" connect  ApSN --> %s",MmkvManager.INSTANCE.getApSN());
        if (mManager == null) {
            return;
        }
        if (!mManager.isConnect()) {
            mHandler.sendEmptyMessageDelayed(1, 15000);
            mManager.connect();
            XLog.d("connect  ApSN -->  %s",MmkvManager.INSTANCE.getApSN());
        }
    }

    /**
     * Removes only the timer message (what 1) and asks the manager to stop connecting.
     */
    public void stopConnect() {
        mHandler.removeMessages(1);
        mManager.stopConnect();
    }

    public void disConnect() {
        XLog.d( "disConnect");
        if (mManager == null) {
            return;
        }
        if (mManager.isConnect()) {
            mManager.disconnect();
        }
    }

    /**
     * Unlike disConnect, this also unregisters the adapter, so no further callbacks arrive from
     * this manager.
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
     * Writes directly, bypassing the queue threads. Data is dropped silently when not connected. A
     * pulse-request command only feeds the pulse manager and never reaches the wire.
     */
    public void sendData(SendDataBean sendDataBean) {
        if (mManager != null
                && mManager.isConnect()) {
            if (sendDataBean.command == CommDataFactory.COMM_CONNECT_PULSE_REQ) {
                mManager.getPulseManager().feed();
            } else {
                mManager.send(sendDataBean);
            }
        }
    }


    /**
     * 添加到异步管理队列
     *
     * @param priority       添加序列的优先级
     * @param sendDataCreate 要发送的数据
     * @return 添加成功返回true
     */
    public boolean addDataAsync(int priority, SendDataBean sendDataCreate) {
        if (commQueueManageThread == null) {
            return false;
        }
        Callable<SendDataBean> newCallable = new Callable<SendDataBean>() {
            @Override
            public SendDataBean call() throws Exception {
                return sendDataCreate;
            }
        };
        return commQueueManageThread.addDataAsync(priority, newCallable);
    }

    /**
     * Same as the priority overload, with priority 0.
     */
    public boolean addDataAsync(SendDataBean sendDataBean) {
        if (commQueueManageThread == null) {
            return false;
        }
        Callable<SendDataBean> newCallable = new Callable<SendDataBean>() {
            @Override
            public SendDataBean call() throws Exception {
                return sendDataBean;
            }
        };
        return commQueueManageThread.addDataAsync(0, newCallable);
    }

    /**
     * Hands the bean to the queue thread's synchronous path. It returns false if no connection has
     * succeeded yet.
     */
    public boolean addDataSync(int priority, SendDataBean pack) {
        if (commQueueManageThread == null) {
            return false;
        }
        return commQueueManageThread.addDataSync(priority, pack);
    }

    public boolean addDataSync(SendDataBean pack) {
        if (commQueueManageThread == null) {
            return false;
        }
        return commQueueManageThread.addDataSync(0, pack);
    }

    /**
     * Shared between CommQueueManageThread and SendCommThread. It is created once with the
     * singleton and cleared only in the constructor, so entries may remain across reconnects.
     */
    public BlockingDeque<SendDataBean> mSendDataDeque = new LinkedBlockingDeque<>();

    private SocketActionAdapter adapter = new SocketActionAdapter() {

        // Clears the connect timer so it cannot stop this live link. It seeds oldSystemTime so the
        // first heartbeat check measures from now. New worker threads are created on every
        // successful connection.
        @Override
        public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
            mHandler.removeCallbacksAndMessages(null);
            oldSystemTime = System.currentTimeMillis();
            XLog.i("onSocketConnectionSuccess: ");
            EVENT_SOCKET_STATE.onNext(BRAIN_CONNECT_SUCCESS);
            setDeviceConnect(DEVICE_CONNECTED);
            commQueueManageThread = new CommQueueManageThread(mSendDataDeque, new CommandManageCallBack());
            sendCommThread = new SendCommThread(mSendDataDeque);
            commQueueManageThread.start();
            sendCommThread.start();
            // Starts the heartbeat with PulseData; onPulseSend decides on each beat whether to
            // feed or disconnect.
            mManager.getPulseManager().setPulseSendable(new PulseData()).pulse();
        }

        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            AppDataManager.Companion.getIntance().setAppContrastVersion(null);
            BRAIN_OS_ID = "";
            BRAIN_ELECTRICITY = 0;
            GPT_MESSAGE = null;
            if (BRAIN_MODEL != 14000) {
                BRAIN_MODEL = 0;
            }
            mHandler.removeCallbacksAndMessages(null);
            // A null exception means the app closed the link (code 3). A ReadException cause with
            // the server-disconnect message means the device closed it (code 6). Anything else is
            // abnormal (code 4).
            if (e != null) {
                if (e.getCause() instanceof ReadException
                        && e.getMessage().contains("this socket is disconnected by server")) {
                    XLog.i("onSocketDisconnection: Brain端正常断开" + e.getMessage());
                    CustomCrashUtil.upLoadCrash("onSocketDisconnection: Brain端正常断开:message==" + e.getMessage() + "     自定义Code==2400");
                    EVENT_SOCKET_STATE.onNext(BRAIN_CONNECT_DEVICE_BREAK);
                } else {
                    XLog.i("onSocketDisconnection: 异常断开: action %s , %s ", action, e.getMessage());
                    CustomCrashUtil.upLoadCrash("onSocketDisconnection: 连接断开:message==" + e.getMessage() + "     自定义Code==2300");
                    EVENT_SOCKET_STATE.onNext(BRAIN_CONNECT_BREAK_ANOMALY);
                }
            } else {
                XLog.i("onSocketDisconnection: App端正常断开");
                CustomCrashUtil.upLoadCrash("onSocketDisconnection: App端正常断开:     自定义Code==2500");
                EVENT_SOCKET_STATE.onNext(BRAIN_CONNECT_APP_BREAK);
            }
            // Worker threads are stopped only after listeners and subscribers have been told the
            // link is down.
            setDeviceConnect(DEVICE_DISCONNECT);
            if (sendCommThread != null && sendCommThread.isAlive()) {
                sendCommThread.interrupt();
            }
            if (commQueueManageThread != null && commQueueManageThread.isAlive()) {
                commQueueManageThread.cancel();
            }
            // The adapter removes itself, so later callbacks on this manager are lost until
            // initSocketConnection registers it again.
            mManager.unRegisterReceiver(this);
        }

        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            AppDataManager.Companion.getIntance().setAppContrastVersion(null);
            BRAIN_OS_ID = "";
            BRAIN_ELECTRICITY = 0;
            mHandler.removeCallbacksAndMessages(null);
            GPT_MESSAGE = null;
            // The connect-error data point is posted only when the model is not 14000, the same
            // condition that resets the model.
            if (BRAIN_MODEL != 14000) {
                BRAIN_MODEL = 0;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("event_id", "connect.error");
                AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(map);
            }
            EVENT_SOCKET_STATE.onNext(BRAIN_CONNECT_FAIL);
            mManager.unRegisterReceiver(this);
            // Runs the diagnostic probe on its own thread, so this callback returns without
            // waiting on ping or TCP.
            yuanchengCeShiTcp("message==" + e.getMessage() + "     自定义Code==2000");
        }

        @Override
        public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
            super.onSocketReadResponse(info, action, data);
            // The first 4 header bytes hold the total length, and the first 4 body bytes hold the
            // command. For a 10-byte body, command takes 4 bytes, bodyByte gets 6, and
            // responseParse expects lengthAll to be 10. The header and body must each have at
            // least 4 bytes, or arraycopy throws.
            byte[] dataLength = data.getHeadBytes();
            byte[] lengthBytes = new byte[4];
            System.arraycopy(dataLength, 0, lengthBytes, 0, 4);
            final int lengthAll = ByteUtils.bytesToInt(lengthBytes, 0);

            byte[] commandByte = new byte[4];
            System.arraycopy(data.getBodyBytes(), 0, commandByte, 0, 4);
            int command = ByteUtils.bytesToInt(commandByte, 0);

            byte[] bodyByte = new byte[data.getBodyBytes().length - commandByte.length];
            System.arraycopy(data.getBodyBytes(), 4, bodyByte, 0, data.getBodyBytes().length - commandByte.length);
            responseParse(command, bodyByte, lengthAll, commandByte.length);
        }

        @Override
        public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable writeData) {
            super.onSocketWriteResponse(info, action, writeData);
            if (writeData instanceof SendDataBean) {
                SendDataBean pack = (SendDataBean) writeData;
                if (pack.command != CommDataFactory.COMM_CONNECT_PULSE_REQ) {
                    StringBuilder stringBuilder = new StringBuilder("command : " + pack.command + " \r");
                    if (pack.command != CommDataFactory.COMM_SUBPACKAGE) {
                        stringBuilder.append("body : ").append(BytesUtils.toHexStringForLog(pack.body)).append("\n");
                    }
                    XLog.i("SocketManager: ------>  %S","onSocketWriteResponse:" + stringBuilder);
                }
            }
        }

        @Override
        public void onPulseSend(ConnectionInfo info, IPulseSendable pulseSendable) {
            super.onPulseSend(info, pulseSendable);
            long flushTime = System.currentTimeMillis() - oldSystemTime;
            if (flushTime > 15000L) {
                BuglyLog.e(TAG, "心跳包超时主动断开连接  flushTime==15000");
                CustomCrashUtil.upLoadCrash("心跳包超时主动断开连接====15000");
                XLog.e("心跳包超时主动断开连接");
                disConnect();
            } else {
                mManager.getPulseManager().feed();
            }
        }
    };
    /**
     * Time in ms of the last received frame or connection success, read by onPulseSend.
     */
    long oldSystemTime = 0;

    /**
     * Only logs the queue thread's results; it sends nothing itself.
     */
    public class CommandManageCallBack implements CommQueueManageThread.CommandManageCallBack {

        @Override
        public void onCreateSendDataSuccess(SendDataBean pack) {
            XLog.i("onCreateSendDataSuccess:" + pack.command + " + pack.command");
        }

        @Override
        public void onCreateSendDataFail(int index, Exception e) {
            XLog.i(TAG + ": onCreateSendDataFail: index = " + index + " error :" + e.getMessage());
        }

    }

    /**
     * 接受包处理
     *
     * @param receivedCommand     命令
     * @param receivedMessageData 数据
     * @param lengthAll           包头中记录的总长度
     * @param commandByteLength   命令所占字节数
     */
    public void responseParse(int receivedCommand, byte[] receivedMessageData, int lengthAll, int commandByteLength) {
        // Every frame, including a pulse, refreshes oldSystemTime, so any traffic keeps the
        // heartbeat check alive.
        int len = receivedMessageData.length;
        if (receivedCommand != CommDataFactory.COMM_CONNECT_PULSE_REQ) {
            StringBuilder stringBuilder = new StringBuilder("command : " + receivedCommand + " \r");
        }
        oldSystemTime = System.currentTimeMillis();
        if (receivedCommand != CommDataFactory.COMM_CONNECT_PULSE_REQ) {
             // A non-pulse frame is published only when the header length equals body plus command
             // bytes. For example, 6 + 4 = 10 must match lengthAll. Mismatched frames are dropped
             // without notice.
             long receivedLength = len + commandByteLength;
            if (lengthAll == receivedLength) {
                ReceiveDataBean bean = new ReceiveDataBean(receivedCommand, receivedMessageData);
                /* 通知其他组件收到数据*/
                EVENT_SOCKET_RECEIVE_DATA.onNext(bean);
            }
        }
    }


    /**
     * Used as the algorithm name for both TrustManagerFactory and KeyManagerFactory.
     */
    private static final String CERTIFICATE_FORMAT = "X509"; //证书格式
    private static final String CLIENT_PRI_KEY = "ssl/app_socket.bks"; //私钥文件名称 app的证书
    private static final String CLIENT_BKS_PASSWORD = "<CLIENT_BKS_PASSWORD>"; //私钥密码
    private static final String TRUSTSTORE_PUB_KEY = "ssl/server_socket.bks"; //公钥文件名称 服务器端证书
    private static final String TRUSTSTORE_BKS_PASSWORD = "<TRUSTSTORE_BKS_PASSWORD>"; //公钥密码
    private static final String KEYSTORE_TYPE = "BKS";  //bks证书
    private static final String PROTOCOL_TYPE = "TLS";  //协议类型

    /**
     * Builds a mutual-TLS factory: the client keystore supplies the key manager and the server
     * keystore supplies the trust manager. Load errors are only printed, and the later steps run
     * on those keystores. Any exception there is reported and the method returns null.
     */
    public static SSLSocketFactory getSSLCertifcation(Context context) {
        InputStream clientStream = null;
        InputStream trustStream = null;

        SSLSocketFactory sslSocketFactory = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore trustStore = KeyStore.getInstance(KEYSTORE_TYPE);

            try {
                clientStream = context.getAssets().open(CLIENT_PRI_KEY);
                trustStream = context.getAssets().open(TRUSTSTORE_PUB_KEY);
                keyStore.load(clientStream, CLIENT_BKS_PASSWORD.toCharArray());
                trustStore.load(trustStream, TRUSTSTORE_BKS_PASSWORD.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (clientStream != null) {
                    clientStream.close();
                }
                if (trustStream != null) {
                    trustStream.close();
                }
            }

            SSLContext sslContext;
            sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(CERTIFICATE_FORMAT);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(CERTIFICATE_FORMAT);
            trustManagerFactory.init(trustStore);
            // The client keystore password is also used to unlock its private key entry.
            keyManagerFactory.init(keyStore, CLIENT_BKS_PASSWORD.toCharArray());

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            CustomCrashUtil.upLoadCrash("添加ssl证书错误==" + e.getMessage() + "  自定义Code==2100");
            e.printStackTrace();
            XLog.e("getSSLCertifcation==" + e.getMessage());
        }
        return sslSocketFactory;
    }

    /**
     * Both fields are set by initSocketConnection and read by the probe thread, which relies on
     * the values from the last attempt.
     */
    private String connectIp;

    private String connectPort;

    /**
     * Runs ping, lists IPv4 interface addresses, then tries a plain TCP connect with a 3000 ms
     * timeout to the same ip and port. The outcome is uploaded as a crash report, with the
     * original failure message added.
     */
    private void yuanchengCeShiTcp(String exceptionMessage) {
        new Thread(() -> {
            Socket socket = new Socket();
            boolean ping = false;
            boolean connesuccess = false;
            try {
                ping = ShellUtil.isAvailableByPing(connectIp);
                List<IpBean> listInetAddress = NetworkUtils.getListInetAddress();
                String ips = "";
                for (int i = 0; i < listInetAddress.size(); i++) {
                    IpBean ipBean = listInetAddress.get(i);
                    InetAddress inetAddress = ipBean.inetAddress;
                    NetworkInterface networkInterface = ipBean.networkInterface;
                    if (inetAddress instanceof Inet4Address) {
                        // The index i counts every address, including skipped non-IPv4 ones. For
                        // example, entries may read ip0 and ip2 when ip1 was IPv6.
                        ips += "  ip" + i +"="+ inetAddress.getHostAddress() + "  name=" + networkInterface.getDisplayName();
                    }
                }
                String message = "ips==" + ips + "   wifiName==" + NetworkUtils.getWifiSsid() + "     wifiIp==" + NetworkUtils.getWifiIp() + "    NetWorkType==" + NetworkUtils.getNetWorkType(App.instance);
                XLog.i("连接的所有的ip  " + message);
                BuglyLog.i("连接的所有的ip", "ips==" + ips + "   wifiName==" + NetworkUtils.getWifiSsid() + "     wifiIp==" + NetworkUtils.getWifiIp() + "    NetWorkType==" + NetworkUtils.getNetWorkType(App.instance));
                // A plain, non-TLS socket, used to tell a network problem apart from a TLS or
                // protocol one.
                socket.connect(new InetSocketAddress(connectIp, Integer.parseInt(connectPort)), 3000);
                connesuccess = socket.isConnected();
                String message2 = "onSocketConnectionFailed 尝试ping    ping的结果==" + ping + "   原生tcp连接结果==" + connesuccess + "    connectIp==" + connectIp + "     connectPort==" + connectPort + "   exceptionMessage==" + exceptionMessage;
                XLog.i(message2);
                CustomCrashUtil.upLoadCrash(message2);
            } catch (Exception e) {
                String errorMessage = "onSocketConnectionFailed异常了 尝试ping    ping的结果==" + ping + "     connectPort==" + connectPort + "   原生tcp连接结果" + connesuccess + "    connectIp==" + connectIp + "    e1.getMessage()==" + e + "   exceptionMessage==" + exceptionMessage;
                XLog.i(errorMessage);
                CustomCrashUtil.upLoadCrash(errorMessage);
            } finally {
                // The socket is closed whether the connect succeeded or threw; a failure to close
                // is reported separately.
                try {
                    socket.close();
                    XLog.i("onSocketConnectionFailed关闭 close  connectIp");
                } catch (Exception e1) {
                    String errorMessage = "onSocketConnectionFailed异常了22 尝试ping    ping的结果==" + ping + "   原生tcp连接结果" + connesuccess + "    connectIp==" + connectIp + "     connectPort==" + connectPort + "    e1.getMessage()==" + e1 + "   exceptionMessage==" + exceptionMessage;
                    XLog.i(errorMessage);
                    CustomCrashUtil.upLoadCrash(errorMessage);
                }
            }
        }).start();


    }
}
