/*
 * Builds scaled screen positions for five markers on a recording screen, and fetches Dangong init
 * data from the server to cache locally. getCoordinate maps fixed points from a reference layout
 * to the current screen size, shifts most of them by a width-based left offset, and moves two
 * points when a crop height is set. postInitDanGong shows a dialog, posts the request in
 * viewModelScope, stores any non-empty response through MmkvManager, then closes the dialog.
 */
package com.lanbera.cutedogbot.gamephoto.os.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean
import com.lanbera.photorecord.widget.camera.ui.controller.Constants
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VideoOsRecordViewModel : BaseRecordViewModel() {


    /**
     * Positions are scaled from an 812 x 375 reference layout to the current screen size.
     */
    fun getCoordinate(cropHeight: Int = 0): Map<Int, LocationBean> {
        val coordinate = linkedMapOf<Int, LocationBean>()
        val currentScreenHeight = Constants.currentScreenHeight
        val currentScreenWidth = Constants.currentScreenWidth
        // The argument is only taken while the stored value is still 0, so the first nonzero crop
        // height sticks for later calls.
        if (this.cropHeight == 0) {
            this.cropHeight = cropHeight
        }
        val positionH = this.cropHeight
        val y = 42F
        // Scales 42 on the 375 reference height; a 750-pixel screen gives h = 84.
        val h: Float = (y / 375) * currentScreenHeight
        XLog.e("计算高度cropHeight ==${positionH}屏幕高度${this.cropHeight / 2 + h}")
        // Width minus two dp_246 widths; with width 1000 and dp_246 = 450 this is 100, halved
        // below to 50, while width 2000 gives 1100 and is reset to 0.
        var left: Int =
            ViewLayoutUtils.getWidth() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_246) * 2
        // A negative left is also halved, which moves the shifted points right instead of left.
        if (left < ViewLayoutUtils.getDimensionDp(R.dimen.dp_246)) {
            left /= 2
        } else {
            left = 0
        }

        val first = LocationBean(
            (194F / 812 * currentScreenWidth) - left,
            h,
            1,
            1,
            this.cropHeight / 2
        )
        // With a crop height the first marker's y uses 50 instead of 42 on the reference height.
        if (this.cropHeight > 0) {
            first.y = 50F / 375 * currentScreenHeight
        }
        coordinate[1] = first
        // The second marker is the only one not shifted by left.
        coordinate[2] =
            LocationBean(
                (53F / 812 * currentScreenWidth),
                (137F / 375 * currentScreenHeight),
                2,
                1,
                this.cropHeight / 2
            )
        val third = LocationBean(
            ((178F / 812 * currentScreenWidth) - left),
            (257F / 375 * currentScreenHeight), 3, 2, this.cropHeight / 2
        )
        // With a crop height the third marker's y uses 250 instead of 257.
        if (this.cropHeight > 0) {
            third.y = 250F / 375 * currentScreenHeight
        }
        coordinate[3] = third

        coordinate[4] = LocationBean(
            ((513F / 812 * currentScreenWidth) - left),
            (105F / 375 * currentScreenHeight), 4, 1, this.cropHeight / 2
        )

        coordinate[5] =
            LocationBean(
                ((533F / 812 * currentScreenWidth) - left),
                (248F / 375 * currentScreenHeight),
                5,
                2,
                this.cropHeight / 2
            )

        // linkedMapOf keeps keys 1 to 5 in insertion order.
        return coordinate
    }

    fun postInitDanGong() {
        isShowDialog(false)
        viewModelScope.launch {
            val paramData = ApiHelper.insetLanguage(null)
            val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/Dangong/initDangong"
            val await = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token).add("param", paramData)
                .toParser(object : ResponseParser<String>() {})
            // Wrapping the await in a flow lets catch handle request or parse failures instead of
            // throwing out of the coroutine.
            flow {
                emit(await.await())
            }.catch { exception ->
                XLog.e("msg==${exception.getErrorMsg()}    code==${exception.getErrorCode()}    requestUrl==${requestUrl}")
                // requestFailed gets the same empty value on the failure path as on the success
                // path.
                requestFailed.value = ""
            }.collect {
                XLog.i("postInitDanGong==$it")
                if (!TextUtils.isEmpty(it)) {
                    MmkvManager.setDanGongStatusData(it)
                }
                requestFailed.value = ""
            }
            // Runs after either path, because catch consumes the exception.
            isCloseDialog(false)
        }

    }
}
