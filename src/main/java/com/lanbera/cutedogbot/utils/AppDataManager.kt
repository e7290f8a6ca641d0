/*
 * Central singleton that holds app-wide UI state and delegates local database work for graphical
 * programs and freedom actions to DBManager. Most database accessors wrap one DBManager call in a
 * cold Flow: many move it to Dispatchers.IO, and every flow prints and swallows any exception, so
 * on failure the collector gets no value. Dialog clicks pass through a shared PublishSubject that
 * callers consume as a Flowable. The voice and OS copy-text checks compare bundled version
 * constants with a stored version, re-copy the asset file into local storage and record the new
 * version in MMKV.
 */
package com.lanbera.cutedogbot.utils

import com.blankj.utilcode.util.EncryptUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.app.AppViewModel
import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.App
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is private; the only instance comes from SingletHolder through the companion's
 * intance or getIntance().
 */
class AppDataManager private constructor() {
    /**
     * Dialog button click codes 1 to 6; the share codes below reuse 1, 2 and 3, so a code only has
     * meaning alongside the event that carries it.
     */
    val LEFT_BUTTON_CLICK = 1
    val RIGHT_BUTTON_CLICK = 2
    val CENTER_BUTTON_CLICK = 3
    val CLOSE_BUTTON_CLICK = 4
    val HELP_BUTTON_CLICK = 5
    val BOTTOM_TEXT_CLICK = 6
    val INS_SHAR_CLICK = 1
    val TIKTOK_SHAR_CLICK = 2
    val FACEBOOK_SHAR_CLICK = 3
    val MORE_SHAR_CLICK = 7
    val SYSTEM_SHAR_CLICK = 8

    /**
     * 当前机器人的名字（昵称）
     */
    var loonaName: String = ""
    /**
     * Created lazily by getAppViewModel() and kept for the life of this singleton.
     */
    private var appViewModelInstance: AppViewModel? = null

    /**
     * The JvmName renames stop the generated property accessors from clashing on the JVM with the
     * explicit getTestLoonaServer/setTestLoonaServer methods; the other annotated properties
     * follow the same pattern.
     */
    @get:JvmName("testLoonaServerProperty") @set:JvmName("testLoonaServerProperty")
    lateinit var testLoonaServer: String
    @get:JvmName("lastLoonaLanguageProperty") @set:JvmName("lastLoonaLanguageProperty")
    var lastLoonaLanguage: LoonaSettingLanguage.LoonaLanguage? = null
    @get:JvmName("appContrastVersionProperty") @set:JvmName("appContrastVersionProperty")
    var appContrastVersion: RobotVersionInfoBean? = null
    @get:JvmName("programHomeRefreshProperty")
    val programHomeRefresh = SingleLiveEvent<Boolean>()
    /**
     * Hot subject: subscribers only receive clicks emitted after they subscribe, and no earlier
     * value is replayed.
     */
    @get:JvmName("DIALOG_CLICK_EVENTProperty")
    val DIALOG_CLICK_EVENT: PublishSubject<BaseDialogClickBean> = PublishSubject.create<BaseDialogClickBean>()
    /**
     * Captured once at construction; every "?." and "!!" below depends on this reference, and a
     * null here makes the "!!" accessors throw NullPointerException.
     */
    private var mDbHelper: DBManager? = DBManager.getInstance()
    init {
        testLoonaServer = "当前Loona服务器为正式服务器"
    }


    /**
     * 获取测试Loona状态
     */
    fun getTestLoonaServer(): String {
        return testLoonaServer
    }

    /**
     * 设置测试Loona状态
     */
    fun setTestLoonaServer(testLoonaServer: String) {
        this.testLoonaServer = testLoonaServer
    }

    /**
     * 获取上次记录的Loona语言
     */
    fun getLastLoonaLanguage(): LoonaSettingLanguage.LoonaLanguage? {
        return lastLoonaLanguage
    }

    /**
     * 设置上次记录的Loona语言
     */
    fun setLastLoonaLanguage(lastLoonaLanguage: LoonaSettingLanguage.LoonaLanguage?) {
        this.lastLoonaLanguage = lastLoonaLanguage
    }


    /**
     * 设备版本信息
     */
    fun getAppContrastVersion(): RobotVersionInfoBean? {
        return appContrastVersion
    }


    /**
     * 设备版本信息
     */
    fun setAppContrastVersion(appContrastVersion: RobotVersionInfoBean?) {
        this.appContrastVersion = appContrastVersion
    }




    /**
     * The holder's instance is created when the JVM first initialises this object, which happens
     * on the first access through the companion.
     */
    private object SingletHolder {
        private val holder: AppDataManager = AppDataManager()
        fun getHolder() = holder
    }


    fun getProgramHomeRefresh(): SingleLiveEvent<Boolean> {
        return programHomeRefresh
    }



    fun getDIALOG_CLICK_EVENT(): PublishSubject<BaseDialogClickBean> {
        return DIALOG_CLICK_EVENT
    }

    companion object {
        /**
         * Both intance and getIntance() return the same object; getIntance is JvmName-renamed so
         * it does not clash with the property getter.
         */
        val intance: AppDataManager = SingletHolder.getHolder()

        @JvmName("getIntanceCall")
        fun getIntance(): AppDataManager = intance

        //内置语音文案版本号
        private const val VOICE_VERSION = 1711101540L

        //内置OS文案版本号
        private const val OS_VERSION = 1716435066L
    }


    /**
     * Returns the same AppViewModel on every call after the first one.
     */
    fun getAppViewModel(): AppViewModel {
        if (appViewModelInstance == null) {
            appViewModelInstance = AppViewModel()
        }
        return appViewModelInstance!!
    }

    /**
     * LATEST keeps only the newest pending click when a subscriber lags, so earlier unconsumed
     * clicks are dropped.
     */
    fun getDialogClickChangeEvent(): Flowable<BaseDialogClickBean> =
        DIALOG_CLICK_EVENT.toFlowable(BackpressureStrategy.LATEST)

    fun getUserId(): Int = MmkvManager.getUserId()

    fun getDnssdDomain(): String {
        // Hashes the stored AP serial number with SHA-256 into a string and derives a DNS-SD
        // domain from that string.
        var apValue = EncryptUtils.encryptSHA256ToString(MmkvManager.getApSN())
        // Uses 7 characters, not 8: for a 64-character hash beginning "a1b2c3d4" the result is
        // "a1b2c3d.local". A hash of 8 characters or fewer gives the fixed "local.".
        return if (!TextUtils.isEmpty(apValue) && apValue.length > 8) "${apValue.substring(0, 7)}.local"
        else "local."
    }

    /**
     * Returns the insert results as a list, or null when mDbHelper is null.
     */
    fun insertGraphicalProgramsOfLocal(vararg graphics: GraphicalProgram): List<Long>? =
        mDbHelper?.insertGraphicalPrograms(*graphics)

    fun insertGraphicalProgramsOfLocal(graphics: GraphicalProgram): List<Long>? =
        mDbHelper?.insertGraphicalPrograms(graphics)

    /**
     * Logs the first program before updating, so at least one program must be passed.
     */
    fun updateGraphicalProgramsOfLocal(vararg graphics: GraphicalProgram): Int {
        XLog.e("${graphics[0].syncState}更新${graphics[0].source_path}${graphics[0].gui_name}")
        return mDbHelper?.updateGraphicalPrograms(*graphics)!!
    }

    fun updateGraphicalProgramsOfLocal1(graphics: GraphicalProgram): Int =
        mDbHelper?.updateGraphicalPrograms(graphics)!!

    fun getLocalGraphicalProgramById(programId: Int) =
        mDbHelper?.getGraphicalProgramLocalById(programId)

    /**
     * These flows have no flowOn, so the query runs in the collector's context; a missing row
     * makes "!!" throw, and catch then ends the flow without emitting.
     */
    suspend fun getLocalGraphicalProgramByFlowId(programId: Int): Flow<GraphicalProgram> =
        flow {
            emit(mDbHelper?.getGraphicalProgramById(programId)!!)
        }.catch { e -> e.printStackTrace() }


    suspend fun getLocalGraphicalProgramByFlowLocalId(programId: Int): Flow<GraphicalProgram> =
        flow {
            emit(mDbHelper?.getGraphicalProgramByLocalId(programId)!!)
        }.catch { e -> e.printStackTrace() }


    /**
     * When no program matches the name, emits a new default GraphicalProgram rather than nothing,
     * so collectors always receive one value unless the query throws.
     */
    fun getLocalGraphicalProgramByFlowGuiName(name: String): Flow<GraphicalProgram> = flow {
        val localGraphicalProgramByGuiName =
            mDbHelper?.getGraphicalProgramByGuiName(name)
        if (localGraphicalProgramByGuiName != null) {
            emit(localGraphicalProgramByGuiName)
        } else {
            emit(GraphicalProgram())
        }
    }.catch { e -> e.printStackTrace() }


    /**
     * Asynchronous form of getNewGraphicalProgramId1, which queries on the caller's thread.
     */
    fun getNewGraphicalProgramId(): Flow<Int> =
        flow {
            emit(mDbHelper?.getNewGraphicalProgramId()!!)
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }

    fun getNewGraphicalProgramId1(): Int =
        mDbHelper?.getNewGraphicalProgramId()!!


    fun getNewGraphicalProgramLocalId(): Int =
        mDbHelper?.getNewGraphicalProgramLocalId()!!


    //获取用户所有的图形化程序
    fun getGraphicalProgramList(): Flow<List<GraphicalProgram>> =
        flow {
            // The user id is read from MMKV when the flow is collected, not when it is built, so a
            // later collection sees the current user.
            emit(mDbHelper?.getGraphicalProgramsOfUser(MmkvManager.getUserId())!!)
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    //获取用户所有的图形化程序除了要删除的
    fun getGraphicalProgramExceptDeleteList(): Flow<List<GraphicalProgram>> =
        flow {
            emit(mDbHelper?.getGraphicalProgramsOfExceptDeleteUser(MmkvManager.getUserId())!!)
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    fun getCommunityGraphicalProgramExceptDeleteList(): Flow<List<GraphicalProgram>> =
        flow {
            emit(

                mDbHelper?.communityGetGraphicalProgramsByExceptDeleteUserId(
                    MmkvManager.getUserId()
                )!!
            )
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /**
     * Uses "!!" on mDbHelper directly, so a null helper throws before the delete; the return value
     * is the count reported by DBManager.
     */
    fun deleteUserGraphicalProgramsOfLocalOne(programs: GraphicalProgram): Int {
        val deleteGraphicalProgramOne = mDbHelper!!.deleteGraphicalProgramOne(programs)
        XLog.e("${programs.gui_id}删除个数${deleteGraphicalProgramOne}")
        return deleteGraphicalProgramOne
    }


    /**
     * 配置文件重命名
     * @param configuration 重命名的配置文件
     * @param configurationList 全部配置文件名称列表
     * @return 配置文件的新名字
     */
    fun getCopyConfigurationName(
        configuration: GraphicalProgram,
        configurationList: List<GraphicalProgram>
    ): String {
        //配置文件命名规则：
        //名字匹配"任意字符_数字"时，截取到最后一个下划线（含）作为前缀，如"PROFILE_1" -> "PROFILE_"
        //否则以旧名字 + "_" 作为前缀
        //在列表中找出名字包含该前缀的配置文件中最大的数字，加1作为新名字的尾部
        val oldName = configuration.gui_name
        var newNumberName = ""
        var newName = ""
        // Matches one or more non-whitespace characters, an underscore, then digits to the end.
        // "A_B_2" matches, but "My dog_2" does not because of the space, so it becomes the prefix
        // "My dog_2_".
        val rule = "^\\S{1,}_{1}[0-9]{1,}$" //正则表达式
        if (rule.toRegex().matches(oldName)) {
            //匹配正则表达式成功
            newNumberName = oldName.substring(0, oldName.lastIndexOf("_") + 1)
        } else {
            //旧名字：string newNumberName =oldName + "_"
            newNumberName = "$oldName" + "_"
        }
        var number = 1
        configurationList.forEach {
            // Uses contains, not startsWith, so names with the prefix in the middle are also
            // checked.
            if (it.gui_name.contains(newNumberName)) { //名字包含该前缀的配置文件
                var str: String
                try {
                    // Cuts each candidate at the prefix's length. With prefix "PROFILE_" the cut
                    // is at index 8: "PROFILE_3" gives "3", while "MyPROFILE_2" gives "E_2", which
                    // fails toInt and is skipped by the catch.
                    str = it.gui_name.substring(newNumberName.lastIndexOf("_") + 1)
                    val num = str.toInt()
                    if (num >= number) {
                        number = num + 1
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        // Example: for "PROFILE_1" with "PROFILE_1" and "PROFILE_3" in the list, number rises 1 to
        // 2 to 4, giving "PROFILE_4". For "Walk" with no "Walk_" names, the result is "Walk_1".
        newName = newNumberName + number
        return newName
    }

    /**
     * local
     * 插入本地活动对象至数据库中
     * @param graphics 本地活动集合
     */
    fun insertFreedomsLocal(graphics: List<FreedomAction>): Flow<List<Long>?> =
        flow {
            // Emits null rather than failing when mDbHelper is null; the freedom-action flows
            // below behave the same way.
            emit(mDbHelper?.insertFreedomActions(graphics))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
  * 获取本地活动数据
  * */
    fun getFreedomsLocal(): Flow<List<FreedomAction>?> =
        flow {
            emit(mDbHelper?.getFreedomActionList(MmkvManager.getUserId()))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
    * 根据type获取本地活动数据
    * */
    fun getFreedomCurrentTypeLocal(aType: Int): Flow<List<FreedomAction>?> =
        flow {
            emit(mDbHelper?.getFreedomActionCurrentTypeList(MmkvManager.getUserId(), aType))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
  * 获取本地活动中的设为常用的那部分数据
  * */
    fun getFreedomsSelectLocal(): Flow<List<FreedomAction>?> =
        flow {
            emit(mDbHelper?.getFreedomActionSelectList(MmkvManager.getUserId()))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /**
     * 获取某个高级设置开启的状态下可以显示几项设置小于等于该值
     * @param isServer 是否根据服务器上对应的key查找
     * @param serverNum advancedNum the 几项
     * @return 几项开启的状态下可以显示单项设置
     * */
    fun getActionSelectListLeastNum(
        serverNum: Int,
        isServer: Boolean = true
    ): Flow<List<FreedomAction>?> =
        flow {
            // The default isServer here is true, while getActionSelectListPassNum defaults to
            // false, so omitting the argument queries differently in the two methods.
            emit(
                mDbHelper?.getActionSelectListLeastNum(
                    MmkvManager.getUserId(),
                    serverNum,
                    isServer
                )
            )
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /**
     * 获取某个高级设置开启的状态下可以显示几项设置 大于该值
     * @param isServer 是否根据服务器上对应的key查找
     * @param serverNum advancedNum the 几项
     * @return 几项开启的状态下可以显示单项设置
     * */
    fun getActionSelectListPassNum(
        serverNum: Int,
        isServer: Boolean = false
    ): Flow<List<FreedomAction>?> =
        flow {
            emit(
                mDbHelper?.getActionSelectListPassNum(
                    MmkvManager.getUserId(),
                    serverNum,
                    isServer
                )
            )
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /**
     * 删除某一项活动数据
     * @param action 传入要删除的活动
     *
     * */
    fun deleteOneFreedomAction(action: FreedomAction): Flow<Int?> =
        flow {
            emit(mDbHelper?.deleteFreedomAction(action))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
    * 删除所有的活动动作
    * */
    fun deleteFreedomAction(): Flow<Unit?> =
        flow {
            // Emits Unit after the delete completes, or null if mDbHelper is null.
            emit(mDbHelper?.deleteAllFreedom())
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }

    /*
    * 更新某个或者某些活动动作
    * freedomAction:需要更新的某个或者某些活动动作（包含数据库中已有的活动动作）
    * @return 更新的条数
    * */
    fun updateFreedomAction(freedomActionList: List<FreedomAction>): Flow<Int?> =
        flow {
            emit(mDbHelper?.updateFreedomActions(freedomActionList))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
  * 更新单个活动动作
  * @return 更新的条数
  * */
    fun updateFreedomActionOne(freedomActionList: FreedomAction): Flow<Int?> =
        flow {
            emit(mDbHelper?.updateFreedomAction(freedomActionList))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }

    /*
    *  根据用户id和动作id获取单个活动动作
    * */
    fun getSingleAction(userId:Int,actionId:Int): Flow<FreedomAction?> =
        flow {
            // Takes the user id as an argument instead of reading it from MMKV like the other
            // freedom-action queries.
            emit(mDbHelper?.getSingleAction(userId,actionId))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }



    /**
     * local
     * 插入本地活动动作集合对象至数据库中
     * @param graphics 本地活动动作集合
     */
    fun insertFreedomTypes(graphics: List<FreedomTypeAction>): Flow<List<Long>?> =
        flow {
            emit(mDbHelper?.insertFreedomActionTypes(graphics))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /*
   * 获取本地活动类型数据
   * */
    fun getFreedomsTypeLocal(): Flow<List<FreedomTypeAction>?> =
        flow {
            emit(mDbHelper?.getFreedomTypeActionList(MmkvManager.getUserId()))
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }


    /**
     * 检查内置语音文案版本，需要时从assets重新拷贝到本地
     */
    fun checkLocalVoiceVersion(oldVoiceVersion: Long): Boolean {
        XLog.i("Voice文案内置是否有升级  checkLocalVoiceVersion  oldVoiceVersion==${oldVoiceVersion}    VOICE_VERSION==${VOICE_VERSION}")
        // A stored version that is at least VOICE_VERSION skips everything and returns false; only
        // a newer bundled version triggers the copy.
        if (VOICE_VERSION > oldVoiceVersion) { //比较是否需要更新内置语言文件
            val voiceJson = File(Constant.OS_LOCAL_HOME + "voice.json")
            if (voiceJson.exists()) {
                XLog.i("Voice文案内置有升级  oldVoiceVersion==${oldVoiceVersion}    Constant.VOICE_VERSION==${VOICE_VERSION}")
                voiceJson.delete()
            } else {
                XLog.i("Voice文案内置有升级并且没有解压到本地过  oldVoiceVersion==${oldVoiceVersion}    Constant.VOICE_VERSION==${VOICE_VERSION}")
            }
            // Overwrites local voice.json from the bundled asset at os/voice.json; the existing
            // file was deleted first.
            FileManager.copyAssetsFiles2SD(App.getInstance(),
                "os/voice.json",
                Constant.OS_LOCAL_HOME + "voice.json")

            // The new version is stored only when the file exists after copying, so a failed copy
            // leaves the old version and the check runs again on a later call.
            if (voiceJson.exists()) {
                XLog.i("Voice文案内置解压成功")
                MmkvManager.setVoiceJsonVersion(VOICE_VERSION)
                return true
            } else {
                // Returns true on a failed copy as well, so true means an upgrade was attempted,
                // not that it succeeded.
                return true
            }
        } else {
            return false
        }

    }


    /**
     * 检查内置OS文案版本，需要时从assets重新拷贝到本地
     */
    fun checkLocalOsVersion(oldOsVersion: Long): Boolean {
        XLog.i("OS文案内置是否有升级  checkLocalOsVersion  oldOsVersion==${oldOsVersion}    Constant.OS_VERSION==${OS_VERSION}")
        // Same flow as checkLocalVoiceVersion, applied to os.json and OS_VERSION.
        if (OS_VERSION > oldOsVersion) { //比较是否需要更新内置语言文件
            val osJson = File(Constant.OS_LOCAL_HOME + "os.json")
            if (osJson.exists()) {
                XLog.i("OS文案内置有升级  oldOsVersion==${oldOsVersion}    Constant.OS_VERSION==${OS_VERSION}")
                osJson.delete()
            } else {
                XLog.i("OS文案内置有升级并且没有解压到本地过  oldOsVersion==${oldOsVersion}    Constant.OS_VERSION==${OS_VERSION}")
            }
            FileManager.copyAssetsFiles2SD(App.getInstance(),
                "os/os.json",
                Constant.OS_LOCAL_HOME + "os.json")

            if (osJson.exists()) {
                XLog.i("OS文案内置解压成功")
                // Nulls OsUtils.osMutableMap after a successful copy so the value held there is
                // not reused after os.json has been replaced.
                OsUtils.osMutableMap = null
                MmkvManager.setOsJsonVersion(OS_VERSION)
                return true
            } else {
                return true
            }
        } else {
            return false
        }

    }


    fun deleteTable(): Flow<Boolean> =
        flow {
            // Emits true only when DBManager reports a count above zero.
            emit((mDbHelper?.deleteTable())!! > 0)
        }.flowOn(Dispatchers.IO).catch { e -> e.printStackTrace() }

    /**
     * Property and call forms of the members above, for callers that use the other syntax.
     */
    @get:JvmName("appViewModelProperty")
    val appViewModel: AppViewModel get() = getAppViewModel()

    /**
     * The JvmName keeps this getter apart from the explicit getDialogClickChangeEvent() on the
     * JVM; both return a fresh Flowable over the same subject.
     */
    @get:JvmName("dialogClickChangeEventProperty")
    val dialogClickChangeEvent: Flowable<BaseDialogClickBean> get() = getDialogClickChangeEvent()

    @JvmName("getLEFT_BUTTON_CLICKCall")
    fun getLEFT_BUTTON_CLICK() = LEFT_BUTTON_CLICK

    @JvmName("getRIGHT_BUTTON_CLICKCall")
    fun getRIGHT_BUTTON_CLICK() = RIGHT_BUTTON_CLICK

    @JvmName("getCENTER_BUTTON_CLICKCall")
    fun getCENTER_BUTTON_CLICK() = CENTER_BUTTON_CLICK

    @JvmName("getCLOSE_BUTTON_CLICKCall")
    fun getCLOSE_BUTTON_CLICK() = CLOSE_BUTTON_CLICK

    @JvmName("getHELP_BUTTON_CLICKCall")
    fun getHELP_BUTTON_CLICK() = HELP_BUTTON_CLICK

    @JvmName("getBOTTOM_TEXT_CLICKCall")
    fun getBOTTOM_TEXT_CLICK() = BOTTOM_TEXT_CLICK

    @JvmName("getINS_SHAR_CLICKCall")
    fun getINS_SHAR_CLICK() = INS_SHAR_CLICK

    @JvmName("getTIKTOK_SHAR_CLICKCall")
    fun getTIKTOK_SHAR_CLICK() = TIKTOK_SHAR_CLICK

    @JvmName("getFACEBOOK_SHAR_CLICKCall")
    fun getFACEBOOK_SHAR_CLICK() = FACEBOOK_SHAR_CLICK

    /**
     * Returns the same value as loonaName.
     */
    fun getLoonaNiCheng(): String = loonaName
}
