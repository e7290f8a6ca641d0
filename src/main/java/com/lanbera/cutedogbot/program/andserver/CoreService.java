/*
 * Android service that hosts an AndServer web server on a static port. onCreate builds the server
 * once, each onStartCommand starts it and onDestroy shuts it down, so startup depends on onCreate
 * having run first. Server events go to ServerManager: a start with the local IP, a stop, or an
 * error message. A separate static helper builds a TLS SSLContext from two BKS keystores bundled
 * in assets.
 */
package com.lanbera.cutedogbot.program.andserver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.program.andserver.util.ProgramNetUtils;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CoreService extends Service {
    //存有私密信息的后缀文件
    private static final String TRUSTSTORE_PUB_KEY = "ssl/server_socket.bks";
    //存有私密信息的后缀文件
    private static final String SERVER_PRI_KEY = "ssl/app_socket.bks";
    //信任证书的密码
    private static final String TRUSTSTORE_BKS_PASSWORD = "<TRUSTSTORE_PASSWORD>";
    //服务器密钥库的密码
    private static final String SERVER_BKS_PASSWORD = "<SERVER_KEYSTORE_PASSWORD>";
    private static final String KEYSTORE_TYPE = "BKS";
    //指定Android支持的算法 SSL是以前的版本，TLS是升级版本
    private static final String PROTOCOL_TYPE = "TLS";
    //指定证书格式
    private static final String CERTIFICATE_FORMAT = "X509";

    /**
     * PORT is read when the server is built. onException raises it by one, so only servers built
     * afterwards use the new port, for example after the service is recreated. A failure on 23031
     * makes the next build use 23032.
     */
    public static int PORT = 23031;

    private Server mServer;

    @Override
    public void onCreate() {
        initSSL();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance runs onCreate and builds its server with the current PORT.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopServer();
        super.onDestroy();
    }

    private void startServer() {
        mServer.startup();
    }

    private void stopServer() {
        mServer.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void initSSL() {
        mServer = AndServer.webServer(this)
                .port(PORT)
                .timeout(10, TimeUnit.SECONDS)
                .sslSocketInitializer(serverSocket -> {
                    XLog.e("该方法不写报错SSLServerSocket"+serverSocket);
                })
                .listener(new Server.ServerListener() {
                    @Override
                    public void onStarted() {
                        InetAddress address = ProgramNetUtils.getLocalIPAddress();
                        // When no local address is found, no start notification is sent.
                        if (null != address){
                            ServerManager.onServerStart(CoreService.this, address.getHostAddress());
                        }
                    }

                    @Override
                    public void onStopped() {
                        ServerManager.onServerStop(CoreService.this);
                    }

                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                        PORT = PORT + 1;
                        ServerManager.onServerError(CoreService.this, e.getMessage());
                    }
                })
                .build();
    }

    /**
     * Loads keystore tks from SERVER_PRI_KEY and sks from TRUSTSTORE_PUB_KEY. It feeds tks to the
     * key manager and sks to the trust manager, then initializes a TLS context with a fresh
     * SecureRandom. Any exception is logged, and the method returns whatever sslcontext holds at
     * that point: null if SSLContext.getInstance was not reached, otherwise a context that may not
     * have been initialized.
     */
    public static SSLContext getSLCCertification(Context context) {
        SSLContext sslcontext = null;
        try {
            //创建信任的证书密钥库
            KeyStore tks = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore sks = KeyStore.getInstance(KEYSTORE_TYPE);
            InputStream serverin = null;
            InputStream trustFile = null;
            try {
                serverin = context.getAssets()
                        .open(SERVER_PRI_KEY);
                trustFile = context.getAssets().open(TRUSTSTORE_PUB_KEY);
                tks.load(serverin, SERVER_BKS_PASSWORD.toCharArray());
                sks.load(trustFile, TRUSTSTORE_BKS_PASSWORD.toCharArray());

            } catch (Exception e) {
                // A load failure is only printed, and the factories below then receive the
                // keystores as they stand.
                e.printStackTrace();
            } finally {
                if (serverin != null)
                    serverin.close();
                if (trustFile != null) {
                    trustFile.close();
                }
            }

            //指定证书密钥库的算法
            sslcontext = SSLContext.getInstance(PROTOCOL_TYPE);
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(CERTIFICATE_FORMAT);
            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(CERTIFICATE_FORMAT);
            //创建应用程序信任的证书的密钥库（客户端）
            trustFactory.init(sks);
            //创建应用程序已授权的证书密钥库（服务器）
            keyFactory.init(tks, SERVER_BKS_PASSWORD.toCharArray());
            //第一个参数是授权的密钥管理器，用来授权验证，没有可传null
            // 第二个参数是被授权的证书管理器，用来验证服务器端的证书 , 第三个是伪随机数生成器 如果传null将使用默认的伪随机数生成器
            sslcontext.init(keyFactory.getKeyManagers(), trustFactory.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            Log.e("TAGGG","getSLCCertification==" + e.getMessage());
        }
        return sslcontext;
    }

}
