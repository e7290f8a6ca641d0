/*
 * Loads a PAG animation into the activity's pagView and plays it with the given repeat count. A
 * cached copy in the user PAG folder is preferred over the bundled asset. Types 2 and 3 also
 * attach a listener that switches animation when playback ends.
 */
package com.lanbera.cutedogbot.home.activity

import com.elvishew.xlog.XLog
import com.lorvinix.lib.utlis.Constant
import java.io.File
import org.libpag.PAGFile

internal fun MainActivity.loadSwitchPag(fileName: String,activity: MainActivity,count:Int,type:Int) {

    var localPagFile: File? = null
    //fileName含/时取最后一段作为本地缓存文件名
    if (fileName.contains("/")) {
        val index = fileName.lastIndexOf("/")
        val substring = fileName.substring(index + 1, fileName.length)
        localPagFile = File("${Constant.USER_HOME_PAG_IMAGE_PATH}${File.separator}$substring")
    }
    val pagFile =
        if (localPagFile != null && localPagFile.exists()) {
            XLog.i("localPagFile文件存在    localPagFile.path=" + localPagFile.path)
            PAGFile.Load(localPagFile.path)
        } else {
            PAGFile.Load(assets, fileName)
        }

    pagView?.composition = pagFile
    pagView?.setRepeatCount(count)
    // Removing the old listener stops an earlier animation's end handler from firing for this one.
    if(pageListener!=null){
        pagView?.removeListener(pageListener)
    }
    if(type==2||type==3){
        pageListener = MainActivitySwitchPagListener(activity,type)
        pagView?.addListener(pageListener)
    }
    pagView?.play()
}
