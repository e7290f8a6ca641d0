/*
 * Crops a recorded video with FFmpeg, reporting throttled progress and a success flag through
 * callbacks, and builds five fixed overlay positions scaled from a 375 by 812 reference layout.
 * compress gets its FFmpeg command from Utils.cropVideo and runs it through RxFFmpeg, judging
 * success by whether the output file exists once FFmpeg finishes. getCoordinate shares the
 * inherited cropHeight field: it stores that value on the first call that finds the field at 0,
 * and every later call uses the stored value.
 */
package com.lanbera.cutedogbot.gamephoto.plusskill

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean
import com.lanbera.photorecord.widget.camera.ui.controller.Constants
import com.lorvinix.lib.utlis.ViewLayoutUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File

class PlusSkillViewModel :BaseRecordViewModel(){
    //压缩视频
    fun compress(
        cacheVideoPath: String,
        saveVideoPath: File,
        cropHeight: Int,
        cropWidth: Int,
        result: (Boolean) -> Unit,
        progress: (Int) -> Unit,
    ) {
        val cacheVideoFile = File(cacheVideoPath)
        XLog.i("压缩文件cacheVideoFile : %s", saveVideoPath.absolutePath)
        val commandLine =Utils.cropVideo(cacheVideoFile.absolutePath, saveVideoPath.path,cropHeight,cropWidth)
        if (commandLine != null) {
            val onProgressChanged = progress
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine).subscribe(object : RxFFmpegSubscriber() {
                // Last percentage passed to the caller; it lives in this subscriber, so each
                // compress call starts again from 0.
                var currentPercent = 0

                override fun onFinish() {
                    try {
                        // Success is judged only by whether the output file exists, not by its
                        // size or content.
                        if (!saveVideoPath.exists()) {
                            result.invoke(false)
                            XLog.i("压缩文件不存在！！！！")
                        } else {
                            val newSizeValue = saveVideoPath.length()
                            val path = saveVideoPath.absolutePath
                            result.invoke(true)
                            XLog.i("onSuccess newSizeValue = $newSizeValue path = $path")
                        }
                    } catch (e: Exception) {
                        result.invoke(false)
                        e.printStackTrace()
                    }
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    XLog.i("onProgress==%d   Thread.Name==%s", progress, "ThreadName==" + Thread.currentThread().name)
                    //限制频繁回调
                    if (currentPercent + 1 <= progress && progress < 101 && progress - currentPercent >= 5) {
                        currentPercent = progress
                        onProgressChanged.invoke(progress)
                    }
                }

                // Cancellation never invokes result, so the caller gets no completion callback in
                // that case.
                override fun onCancel() {
                    XLog.i("onCancelled")
                }

                override fun onError(message: String) {
                    result.invoke(false)
                    XLog.e("onFailure : $message")
                }
            })
        } else {
            XLog.i("commandLine == null")
            result.invoke(true)
        }
    }

    /**
     * Returns a LinkedHashMap keyed 1 to 5 in insertion order, with each position given as a
     * fraction of the reference layout times the screen metrics from Constants.
     */
    fun getCoordinate(cropHeight: Int = 0): MutableMap<Int, LocationBean> {
        val coordinate: MutableMap<Int, LocationBean> = LinkedHashMap()
        val xCoefficient = Constants.currentScreenHeight
        val yCoefficient = Constants.currentScreenWidth
        // The stored value is set only while it is still 0, so the first nonzero argument sticks
        // and later arguments are ignored.
        if (this.cropHeight ==0) this.cropHeight = cropHeight
        // This local shadows the parameter, so the checks below use the stored value, not the
        // argument.
        val cropHeight = this.cropHeight
        XLog.e("计算高度cropHeight =="+cropHeight+"屏幕高度"+((xCoefficient  * (42f / 375f))+this.cropHeight/2))
        var leftXCoefficient =0
        //这个地方是手机宽度减去预览宽度的结果
        val resultX =ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_246) * 2
        // When the space left beside two previews is narrower than one preview, half of it is
        // subtracted from the x of items 1, 3, 4 and 5; for example, a width of 1080 and a
        // dimension of 500 give resultX 80 and an offset of 40. Item 2 never gets this offset.
        if (resultX <ViewLayoutUtils.getDimensionDp(R.dimen.dp_246)){
            leftXCoefficient = resultX / 2
        }
        var itemId =1
        var bean0 =
            LocationBean(yCoefficient * (194f / 812f) - leftXCoefficient, xCoefficient * (42f / 375f), itemId, 1,this.cropHeight/2)
        // With a crop set, the y of item 1 moves from 42/375 to 50/375 of xCoefficient; with
        // xCoefficient 750 that is 100 instead of 84.
        if (cropHeight>0) bean0.y =50f / 375f * xCoefficient
        coordinate[itemId] = bean0
        itemId++
        var bean1 = LocationBean(yCoefficient * (53f / 812f), xCoefficient * (137f / 375f), itemId, 1,this.cropHeight/2)
        coordinate[itemId] = bean1
        itemId++
        var bean2 = LocationBean(yCoefficient * (178f / 812f) - leftXCoefficient, xCoefficient * (257f / 375f), itemId, 2,this.cropHeight/2)
        // With a crop set, the y of item 3 moves from 257/375 to 250/375 of xCoefficient.
        if (cropHeight>0) bean2.y =250f / 375f * xCoefficient
        coordinate[itemId] = bean2
        itemId++
        var bean3 = LocationBean(yCoefficient * (513f / 812f) - leftXCoefficient, xCoefficient * (105f / 375f), itemId, 1,this.cropHeight/2)
        coordinate[itemId] = bean3
        itemId++
        var bean4 = LocationBean(yCoefficient * (533f / 812f) - leftXCoefficient, xCoefficient * (248f / 375f), itemId, 2,this.cropHeight/2)
        coordinate[itemId] = bean4
        return coordinate
    }

}
