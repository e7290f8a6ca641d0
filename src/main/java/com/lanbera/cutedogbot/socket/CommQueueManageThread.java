/*
 * Turns queued send requests into SendDataBean objects on a background thread and feeds them into
 * an outgoing deque. Callers hand Callable tasks to addDataAsync or ready beans to addDataSync.
 * run() keeps polling two task queues, runs each task on a single-thread executor and waits for
 * its result before taking the next. Results of immediate tasks go to the deque's front and
 * sequence results to its back, and each outcome is reported through CommandManageCallBack. The
 * thread must be started before async tasks are drained, and when run() ends all three queues are
 * emptied, including the deque supplied by the caller.
 */
package com.lanbera.cutedogbot.socket;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Desp：发送命令创建线程，管理创建发送队列
 */
public class CommQueueManageThread extends Thread {

    /**
     * Outgoing deque supplied by the caller, with urgent items at the front and normal ones at the
     * back; this class only adds to it or clears it.
     */
    private BlockingDeque<SendDataBean> mDataDeque;
    /**
     * Tasks for urgent data, drained before any sequence task on each pass of the loop.
     */
    private BlockingQueue<Callable<SendDataBean>> mImmediateAsyncQueue;
    private BlockingQueue<Callable<SendDataBean>> mSequenceAsyncQueue;
    /**
     * Volatile so that a cancel() from another thread is seen by the loop in run().
     */
    private volatile boolean isLoop = true;
    private CommandManageCallBack mCallBack;

    private ExecutorService sendDataCreateExecutor;

    public CommQueueManageThread(BlockingDeque<SendDataBean> queue, CommandManageCallBack callBack) {
        mDataDeque = queue;
        mCallBack = callBack;
        mImmediateAsyncQueue = new LinkedBlockingDeque<>();
        mSequenceAsyncQueue = new LinkedBlockingDeque<>();
        // With one worker thread, and run() blocking on each Future, at most one creation task
        // runs at a time, and results keep submission order within each queue.
        sendDataCreateExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void run() {
        XLog.i("CommQueueManageThread run()");
        try {
            if (mDataDeque == null || mCallBack == null) {
                throw new InterruptedException(" 参数错误！ ");
            }
            while (isLoop) {
                // Checking size first keeps take() from blocking here; when both queues are empty
                // the loop simply checks again.
                if (mImmediateAsyncQueue.size() > 0) {
                    try {
                        Future<SendDataBean> createTaskFuture = sendDataCreateExecutor.submit(mImmediateAsyncQueue.take());
                        SendDataBean dataBean = createTaskFuture.get();
                        if (dataBean == null) {
                            mCallBack.onCreateSendDataFail(0, new Exception(" dataBean == null!"));
                        } else {
                            mCallBack.onCreateSendDataSuccess(dataBean);
                            // addFirst puts urgent data ahead of everything already waiting, so of
                            // two urgent items created in a row, the later one ends up in front.
                            mDataDeque.addFirst(dataBean);
                        }

                    } catch (Exception e) {
                        // Any task exception, an ExecutionException from get(), or an interrupt
                        // during take() or get() is reported with error code 0, and the loop goes
                        // on until isLoop is false.
                        mCallBack.onCreateSendDataFail(0, e);
                    }
                } else if (mSequenceAsyncQueue.size() > 0) {
                    try {
                        Future<SendDataBean> createTaskFuture = sendDataCreateExecutor.submit(mSequenceAsyncQueue.take());
                        SendDataBean dataBean = createTaskFuture.get();
                        if (dataBean == null) {
                            mCallBack.onCreateSendDataFail(0, new Exception(" dataBean == null!"));
                        } else {
                            mCallBack.onCreateSendDataSuccess(dataBean);
                            // Normal results join the back of the deque, after items already
                            // queued.
                            mDataDeque.addLast(dataBean);
                        }

                    } catch (Exception e) {
                        mCallBack.onCreateSendDataFail(0, e);
                    }
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        } finally {
            // Stopping the executor and clearing the queues drops any tasks and data still pending
            // at shutdown instead of sending them.
            sendDataCreateExecutor.shutdown();
            sendDataCreateExecutor.shutdownNow();
            mImmediateAsyncQueue.clear();
            mSequenceAsyncQueue.clear();
            mDataDeque.clear();
        }
    }

    /**
     * 添加指令异步
     *
     * @param task Callable方法
     * @return 是否添加成功
     */
    public boolean addDataAsync(int priority, Callable<SendDataBean> task) {
        boolean result;
        // Immediate tasks keep their own queue. PRIORITY_COVER first empties pending sequence
        // tasks and the outgoing deque but leaves immediate tasks untouched. Any other priority
        // value is treated as a normal sequence request.
        if (priority == CommDataFactory.PRIORITY_IMMEDIATE) {
            //紧急请求优先发送
            result = mImmediateAsyncQueue.add(task);
        } else if (priority == CommDataFactory.PRIORITY_COVER) {
            //时序请求，先清除所有之前请求，再进行请求
            mSequenceAsyncQueue.clear();
            mDataDeque.clear();
            result = mSequenceAsyncQueue.add(task);
        } else {
            result = mSequenceAsyncQueue.add(task);
        }

        Log.i("SocketManager ", "addDataSync: mDataDeque size:" + mDataDeque.size()
                +" mImmediateAsyncQueue size = "+ mImmediateAsyncQueue.size()
                +" mSequenceAsyncQueue size = "+ mSequenceAsyncQueue.size());
        return result;
    }


    /**
     * 立即添加指令同步
     *
     * @param dataBean 普通数据发送对象
     * @return 是否添加成功
     */
    public boolean addDataSync(int priority, SendDataBean dataBean) {
        // Skips the executor and callbacks: the bean goes straight into the outgoing deque, urgent
        // or covering beans at the front and others at the back.
        try {
            if (priority == CommDataFactory.PRIORITY_IMMEDIATE) {
                mDataDeque.addFirst(dataBean);
            } else if (priority == CommDataFactory.PRIORITY_COVER) {
                //时序请求，先清除所有之前请求，再进行请求
                mSequenceAsyncQueue.clear();
                // A covering bean replaces all queued data and pending sequence tasks, but
                // immediate tasks not yet created can still land ahead of it later.
                mDataDeque.clear();
                mDataDeque.addFirst(dataBean);
            } else {
                mDataDeque.addLast(dataBean);
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
            // A rejected add, such as a null bean, which a BlockingDeque refuses, is logged and
            // reported as false.
            return false;
        }
        return true;
    }

    public void cancel() {
        // The flag is cleared before interrupt(), so a take() or get() woken by the interrupt
        // returns to a loop check that now fails.
        isLoop = false;
        interrupt();
    }


    public interface CommandManageCallBack {
        /**
         * Every failure report from this class passes 0 as errorCode, so the exception carries the
         * only detail.
         */
        void onCreateSendDataSuccess(SendDataBean sendDataBean);

        void onCreateSendDataFail(int errorCode, Exception e);
    }
}
