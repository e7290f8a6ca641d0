/*
 * Splits each WebRTC data-channel message into a command and a body and publishes it as a
 * ReceiveDataBean on SocketManager.EVENT_SOCKET_RECEIVE_DATA; state and buffered-amount changes
 * are ignored.
 */
package com.lanbera.cutedogbot.game.control.kvsimpl

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.xuhao.didi.core.utils.BytesUtils

import org.webrtc.DataChannel

import java.util.Arrays

class KvsDataChannelObserver : DataChannel.Observer {
    override fun onStateChange() {

    }

    override fun onBufferedAmountChange(previousAmount: Long) {

    }

    override fun onMessage(buffer: DataChannel.Buffer) {

        val data = buffer.data
        // Reads the buffer's full capacity into one array before it is split.
        val bytes = ByteArray(data.capacity())
        data.get(bytes)

        //bytes转int
        val commandBytes = Arrays.copyOfRange(bytes, 0, 4)
        val command = ByteUtils.bytesToInt(commandBytes, 0)

        // The body is every byte after the four-byte command, so a 10-byte message yields a 6-byte
        // body.
        val body = Arrays.copyOfRange(bytes, 4, bytes.size)

        XLog.i("createDataChannel  onMessage   toHexStringForLog==" + BytesUtils.toHexStringForLog(bytes))

        val rightDogBytes = SocketManager.EVENT_SOCKET_RECEIVE_DATA
        val dogBytes = ReceiveDataBean(command, body)

        rightDogBytes?.onNext(dogBytes)
    }

}
