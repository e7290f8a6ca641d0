/*
 * Drains the outgoing deque on its own thread and writes each bean through the SocketManager
 * singleton while the socket stays connected. It blocks on take() until data arrives, so whoever
 * fills the deque drives the sending. The loop ends when the socket is found disconnected, when
 * cancel() interrupts it, or on any error, and interrupts are not logged.
 */
package com.lanbera.cutedogbot.socket;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;

import java.util.concurrent.BlockingDeque;

/**
 * Desp：发送线程，将数据发送至socket
 */
public class SendCommThread extends Thread {

    private BlockingDeque<SendDataBean> mDataDeque;
    private boolean isLoop = true;
    /**
     * Counter for non-pulse sends, kept between 1 and 32767: after 32767, the next send sets it to
     * 1.
     */
    private short currentIndex = 1;
    private SocketManager socketManager;

    public SendCommThread(BlockingDeque<SendDataBean> queue) {
        super();
        this.mDataDeque = queue;
        socketManager =  SocketManager.getInstance();
    }

    @Override
    public void run() {
        XLog.i("SendCommThread run()");
        try {
            while (isLoop) {
                // The connection is checked only before each take(), so a disconnect while waiting
                // is noticed on the following pass, after the waiting item has been handed to
                // sendData.
                if (socketManager != null && socketManager.isConnect()) {
                    if (mDataDeque != null) {
                        SendDataBean poll = mDataDeque.take();
                        if (poll != null) {
                            if (poll.command != CommDataFactory.COMM_CONNECT_PULSE_REQ) {
                                if (currentIndex < 32767) {
                                    currentIndex++;
                                } else {
                                    currentIndex = 1;
                                }
                            }
                            socketManager.sendData(poll);
                        }
                    } else {
                        throw new InterruptedException("queue 未初始化！");
                    }
                } else {
                    throw new InterruptedException("sock 未连接！");
                }

            }
        } catch (Exception e) {
            // References are dropped on exit, so a finished thread holds neither the deque nor the
            // manager.
            mDataDeque = null;
            socketManager = null;
            if (!(e instanceof InterruptedException))
                XLog.e(e);
        }
    }

    public void cancel() {
        isLoop = false;
        interrupt();
    }
}
