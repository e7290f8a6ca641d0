/*
 * Looks up a localized voice message by id in a JSON map that is loaded on first use.
 * voiceLoadById first calls initVoiceList, which reads voice.json from the local OS home directory
 * if it exists, or else copies the bundled asset there and parses the asset text. The parsed map
 * is kept in voiceMutableMap, so later lookups on the same instance skip the file work.
 */
package com.lanbera.cutedogbot.utils.os

import android.content.Context
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import java.io.File
import java.util.LinkedHashMap

class VoiceFileUtils {
    /**
     * Null until the first lookup. If parsing yields null, it stays null and the next lookup loads
     * the file again.
     */
    var voiceMutableMap: Map<String, VoiceFileBean>? = null

    fun voiceLoadById(context: Context, voiceId: String): String {
        XLog.i("OsUtils voiceLoadById  voiceId==$voiceId")
        // Id "0" returns an empty string without touching the file or the map.
        if (TextUtils.equals(voiceId, "0")) {
            return ""
        }
        initVoiceList(context)
        val voiceBean = voiceMutableMap?.get(voiceId)
        if (voiceBean == null) {
            XLog.i("OsUtils osLoadById osBean is null")
            return ""
        }
        // The current language code picks the message field. Any code other than zh, ja or ft
        // falls back to en.
        val language = LanguageUtils.getLanguage()
        if (voiceBean.msg == null) {
            return ""
        }
        var msg: String = ""
        if (TextUtils.equals(language, "zh")) {
            msg = StringUtils.isEmpty(voiceBean.msg?.zh)
        } else if (TextUtils.equals(language, "ja")) {
            msg = StringUtils.isEmpty(voiceBean.msg?.ja)
        } else if (TextUtils.equals(language, "ft")) {
            msg = StringUtils.isEmpty(voiceBean.msg?.ft)
        } else {
            msg = StringUtils.isEmpty(voiceBean.msg?.en)
        }
        return msg
    }


    private fun initVoiceList(context: Context): Map<String, VoiceFileBean>? {
        // The map is assigned before parsing, so if parsing throws, the empty map stays and later
        // lookups find nothing instead of retrying.
        if (voiceMutableMap == null) {
            voiceMutableMap = LinkedHashMap()
            val filePath = Constant.OS_LOCAL_HOME + "voice.json"
            val file = File(filePath)
            val voiceFile: String?
            if (file.exists()) {
                XLog.i("指令文件是否存在")
                voiceFile = FileManager.readFile(file)
            } else {
                // On the first run the asset is copied out, so later loads read the local file,
                // which may then differ from the asset.
                FileManager.copyAssetsFiles2SD(context, "os/voice.json", Constant.OS_LOCAL_HOME + "voice.json")
                voiceFile = FileManager.readStringFromAssets("os/voice.json")
            }
            XLog.d("VoiceFileUtils  voiceFile:   $voiceFile")
            voiceMutableMap = JsonTricks.getSimpleObject<Map<String, VoiceFileBean>?>(
                voiceFile,
                object : TypeToken<Map<String, VoiceFileBean>>() {}.getType()
            )
            XLog.d("OsUtils  osBeanList.size:   " + voiceMutableMap?.size)
        }
        return voiceMutableMap
    }
}
