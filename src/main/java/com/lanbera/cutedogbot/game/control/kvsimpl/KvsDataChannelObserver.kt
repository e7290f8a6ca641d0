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

    override fun onBufferedAmountChange(p0: Long) {

    }

    override fun onMessage(buffer: DataChannel.Buffer) {

        val data = buffer.data
        // Sized by capacity; get throws if fewer bytes remain than that.
        val toByteArray = ByteArray(data.capacity())
        data.get(toByteArray)

        //bytes转int
        val copyOfRange = Arrays.copyOfRange(toByteArray, 0, 4)
        val intPt = ByteUtils.bytesToInt(copyOfRange, 0)

        // Everything after the four-byte int; a message under four bytes throws here.
        val copyOfRange1 = Arrays.copyOfRange(toByteArray, 4, toByteArray.size)

        XLog.i("createDataChannel  onMessage   toHexStringForLog==" + BytesUtils.toHexStringForLog(toByteArray))

        val rightDogBytes = SocketManager.EVENT_SOCKET_RECEIVE_DATA
        val dogBytes = ReceiveDataBean(intPt, copyOfRange1)

        // Silently dropped when no receive subject is set.
        rightDogBytes?.onNext(dogBytes)
    }

}
