/*
 * Fetches dance intro data by a form POST and, on success, shows a thumbnail and plays the video
 * looping in the given player. The request carries the session cookie and a single form field,
 * param, built from the parameter map. Any request or parsing error is only logged. The flow then
 * ends without emitting, so collect never runs and nothing is shown. The UI work is launched on
 * the main dispatcher in the activity's lifecycleScope.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.dance.bean.DanceIntroBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.video.DanceVideoController
import com.lanbera.cutedogbot.widget.video.ProxyVideoCacheManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.VideoView

suspend fun loadControllTipDanceIndex(
    activity: BaseActivity<*, *>,
    controller: DanceVideoController,
    videoPreview: VideoView
) {

    val params = HashMap<String, Any>()

    params["type"] = 2

    // ApiHelper.insetLanguage turns the map into the string sent as the form field param.
    val jsonStr = ApiHelper.insetLanguage(params)

    val finalUrl = ApiUrl.newBaseUrl + "api/v1/dance/danceIndexApi"

    // toParser only builds the awaitable request; the network call happens when await() runs
    // inside the flow below.
    val await = RxHttp.postForm(finalUrl)
        .addHeader("Cookie", HttpManager.getToken())
        .add("param", jsonStr)
        .toParser(object : ResponseParser<DanceIntroBean>() {})

    // catch emits nothing, so a failure never reaches collect and no exception escapes to the
    // caller.
    flow { emit(await.await()) }
        .catch {

            val msg = it.getErrorMsg()

            val code = it.getErrorCode()

            XLog.e("msg==$msg" + "    code==$code" + "    requestUrl==$finalUrl")

            XLog.d("err code==$code  msg==$msg")

        }
        .collect { result ->

            activity.lifecycleScope.launch(Dispatchers.Main) {

                // Only video_path decides whether anything is shown; pic_path is used as it comes.
                if (result.list?.video_path != null) {

                    val videoPath = ApiHelper.getBaseFileUrl() + result.list.video_path

                    val picPath = result.list.pic_path

                    val prepareView = PrepareView(activity)

                    prepareView.setClickStart()

                    val thumb = prepareView.findViewById<ImageView>(R.id.thumb)

                    GlideUtils.setImageUrl(
                        ApiHelper.getBaseFileUrl() + picPath,
                        thumb
                    )

                    controller.addControlComponent(prepareView)

                    //  设置视频播放地址
                    try {
                        // The player is given the proxy's URL for the video instead of the remote
                        // path, so playback goes through ProxyVideoCacheManager.
                        videoPreview.setUrl(
                            ProxyVideoCacheManager.getProxy(activity).getProxyUrl(videoPath)
                        )

                        videoPreview.setLooping(true)

                        videoPreview.start()

                    } catch (e: Exception) {

                        e.printStackTrace()

                        // A failure here is only printed and logged, and the PrepareView stays
                        // attached to the controller.
                        XLog.e(e)

                    }

                }

            }

        }
}
