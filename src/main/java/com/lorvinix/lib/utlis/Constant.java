/*
 * Collects app-wide values in static fields: dotted event keys grouped by feature area, request
 * and result codes, file and directory names, remote storage folder prefixes, and absolute paths
 * under app storage. The absolute paths are computed once, when the class is initialized, by
 * passing App.Companion.getInstance() and a folder name to FileManager, so they hold whatever
 * those calls return at that moment. Reading a field initialized by a String or number literal
 * does not trigger that initialization, because Java treats such fields as compile-time constants;
 * reading a computed path does.
 */
package com.lorvinix.lib.utlis;

import com.lorvinix.lib.App;

import java.io.File;

public class Constant {
    /**
     * Unlike the final constants around it, this is a plain static that any code may reassign at
     * runtime.
     */
    public static String appSupportLeastVersion = "1.2.05.MII";
    public static final String BAC_VERSION = "3.0.7";
    public static final long OS_VERSION = 1716435066L;
    public static final String OSFILENAME = "os.json";
    /**
     * OS doubles as the directory name handed to FileManager for OS_LOCAL_HOME further down.
     */
    public static final String OS = "os";

    /**
     * VOICE_VERSION and VOICEFILENAME follow the same version-plus-file-name pairing as OS_VERSION
     * and OSFILENAME.
     */
    public static final long VOICE_VERSION = 1711101540L;
    public static final String VOICEFILENAME = "voice.json";


    /**
     * hometask
     */
    public static final String HELPENTER = "help.enter";
    public static final String HELPFAQ = "help.faq";
    public static final String HELPSUPPORT = "help.support";

    /**
     * game
     */
    public static final String FUNCONTROLENTER = "funControl.enter";
    /**
     * Keys in these groups follow an area.action shape; deeper keys such as innerWorld.daily.enter
     * insert a sub-area between the two parts.
     */
    public static final String FUNCONTROLACTION = "funControl.action";
    public static final String FUNCONTROLEXIT = "funControl.exit";

    /**
     * gameTimes
     */
    public static Long TIGERMACHINE_TIME = 0L;//老虎机游戏时间
    /**
     * Together with TIGERMACHINE_TIME above, these game timers are mutable boxed Long statics
     * shared across the app, each starting at 0L. Assigning a long to one of them autoboxes it,
     * and reading one that has been set to null into a long would throw on unboxing.
     */
    public static Long PLAYGUESS_TIME = 0L;//猜拳游戏时间
    public static Long FISH_TIME = 0L;//钓鱼游戏时间
    public static Long HAMSTER_TIME = 0L;//仓鼠运动会游戏时间
    public static Long GAME_BALL_TIME = 0L;//球球游戏时间

    /**
     * These are screen identifiers written as single camelCase words, unlike the dotted keys.
     */
    public static final String BULLFIGHTINGMAIN = "bullfightingMain";
    public static final String FACEMAIN = "faceMain";
    public static final String GAMEBALLMAIN = "gameballMain";
    public static final String GROWTHMAIN = "growthMain";

    /**
     * gmae end
     */

    /**
     * guide
     */
    public static final String GUIDESTART = "guide.start";
    public static final String GUIDEFINISH = "guide.finish";
    public static final String GUIDESOLO = "guide.solo";
    public static final String GUIDEGROUP = "guide.group";
    public static final String GUIDESKIPSTEP = "guide.skipStep";
    /**
     * setting
     */
    public static final String SETTINGPOSESTART = "setting.pose.start";
    public static final String SETTINGTOWARDSSTART = "setting.towards.start";
    public static final String SETTINGPOSEERROR = "setting/pose.error";
    public static final String SETTINGTOWARDSERROR = "setting.towards.error";
    /**
     * Unlike the dotted keys, the two step errors are relative web paths that differ only in their
     * id query value.
     */
    public static final String DISTRIBUTIONETWORKSTEP1ERR = "web/help/index?id=67";
    public static final String DISTRIBUTIONETWORKSTEP2ERR = "web/help/index?id=68";


    /**
     * device connect
     */
    public static final String CONNECTSTART = "connect.start";
    public static final String CONNECTERROR = "connect.error";

    /**
     * bind
     */
    public static final String BINDENTER = "bind.enter";
    public static final String BINDERROR = "bind.error";
    public static final String BINDEXIT = "bind.exit";

    /**
     * account
     */
    public static final String ACCOUNTLOGINACTIVE = "account.login.active";
    public static final String ACCOUNTLOGINAUTO = "account.login.auto";
    public static final String ACCOUNTCREATE = "account.create";

    /**
     * InnerWorld
     */
    public static final String INNERWORLDENTER = "innerWorld.enter";
    public static final String INNERWORLDEXIT = "innerWorld.exit";
    public static final String INNERWORLDDAILYENTER = "innerWorld.daily.enter";
    public static final String INNERWORLDMAGICENTER = "innerWorld.magic.enter";
    public static final String INNERWORLDFEEDENTER = "innerWorld.feed.enter";
    public static final String INNERWORLDPROPENTER = "innerWorld.prop.enter";
    public static final String INNERWORLDSLINGSHOTENTER = "innerWorld.slingshot.enter";
    public static final String INNERWORLDCAMAREOPEN = "innerWorld.camare.open";
    public static final String COMMUNITYCOMMENT = "community.comment";
    public static final String COMMUNITYDOWNLOADCODE = "community.download.code";
    public static final String COMMUNITYDOWNLOADSOURCE = "community.download.source";
    public static final String COMMUNITYENTER = "community.enter";
    public static final String COMMUNITYEXIT = "community.exit";
    public static final String COMMUNITYLIKE = "community.like";
    public static final String COMMUNITYPUBLISH = "community.publish";
    public static final String COMMUNITYSEARCH = "community.search";
    public static final String COMMUNITYSHARE = "community.share";
    public static final String COMMUNITYVIEWENTER = "community.view.enter";
    public static final String COMMUNITYVIEWEXIT = "community.view.exit";
    /* 振动时长 */
    public static final long VIBRATE_DURATION = 200L;

    // 请求码
    public static final int REQUEST_GUARDIAN = 124;
    /**
     * REQUEST_GUARDIAN and REQUEST_PERSON are distinct codes, so a result handler can compare
     * requestCode against them to tell which request returned.
     */
    public static final int REQUEST_PERSON = 125;
    /**
     * help
     */
    public static final String HELPVIDEOENTER = "help.video.enter";//视频 支持页面
    public static final String HELPVIDEOEXIT = "help.video.exit";

    /**
     * gptWonderland
     */
    public static final String GPTWONDERLANDCREATE = "gptWonderland.create";
    public static final String GPTWONDERLANDDELETE = "gptWonderland.delete";
    public static final String GPTWONDERLANDPLAY = "gptWonderland.play";
    public static final String GPTWONDERLANDPUBLISH = "gptWonderland.publish";
    /**
     * The search request and result codes form a pair, 10001 and 10002, well apart from 124, 125
     * and RESULT_GPT.
     */
    public static final int REQUEST_COMMUNITYSEARCH = 10001;
    public static final int RESULT_COMMUNITYSEARCH = 10002;
    //连接通信
    public static final String TCP_PORT = "9676";
    /**
     * graphical
     */
    public static final String GRAPHICAL_LOCAL_DIR = "program";//本地资源目录
    /**
     * These are folder names only. GRAPHICAL_LOCAL_DIR becomes GRAPHICAL_LOCAL_HOME, and the
     * others are turned into full paths further down, either by joining them to that home or by
     * passing them to FileManager.
     */
    public static final String GRAPHICAL_TMP_SOURCE_DIR = "source_tmp";//在线崽崽资源下载存放文件夹
    public static final String GRAPHICAL_TMP_SOURCE_DIR2 = "source_tmp2";
    public static final String GRAPHICAL_TMP_SOURCE_STORE_DIR = "gui_source_store";//本地崽崽资源存放的文件夹
    public static final String GRAPHICAL_MUTUAL_SOURCE_DIR = "source_mutual";  //崽崽与pc交互数据存放文件夹
    public static final String GRAPHICAL_EXECUTE_SOURCE_DIR = "source_excute";  //崽崽执行序号存放文件夹

    public static final String GRAPHICAL_CODE_NAME = "bac.zip";//图形化编程最后传输到LOONA的资源包命名
    public static final String GRAPHICAL_JSON_NAME = "graphical.json";//图形化编程资源包解压后生成的json语言文件
    public static final String GRAPHICAL_PYTHON_NAME = "graphical.py";//图形化编程生成的python程序文件
    public static final String GRAPHICAL_EXTEND_FIELDS = "extend_fields.json";
    /**
     * This regex is kept as text and not compiled here: any non-whitespace run, one underscore,
     * then digits. "demo_2" and "my_prog_3" match, because the greedy \S backs off to the last
     * underscore, while "demo_" and "demo2" do not.
     */
    public static final String CONFIGURATION_NAME_COPY_PATTERN = "^\\S{1,}_{1}[0-9]{1,}$";

    /**
     * The base prefixes end in '/', and the folder names below both start and end with '/'. Any
     * segment placed between the two is therefore separated on both sides: COS_USER_BASE + "42" +
     * COS_HEAD_IMG gives upload/userinfo/42/head_img/.
     */
    public static final String COS_USER_BASE = "upload/userinfo/";
    public static final String COS_USER_PUBLISH_BASE = "upload/userpublic/";

    public static final String COS_HEAD_IMG = "/head_img/";                             //腾讯云用户头像存放的文件夹名称
    public static final String COS_COM_IMG = "/com_img/";                               //腾讯云用户社区展示的所有图片存放的文件夹名称
    public static final String COS_COM_VIDEO = "/com_video/";                           //腾讯云用户社区发布到云端上面的视频存放的文件夹名称
    public static final String COS_COM_VIDEO_COVER = "/video_img/";                     //腾讯云用户社区发布视频的封面存放的文件夹名称
    public static final String COS_COM_PROGRAM = "/com_blockly/";                       //腾讯云用户社区发布的程序、别人分享的程序的压缩包存放的文件夹名称
    public static final String COS_MODEL_GUI_SOURCE = "/blockly/";                      //gui一个数字对应的资源文件存放在云端的文件名称
    public static final String COS_FEEDBACK_IMAGE = "/feedback_img/";                          //问题反馈上传的截图
    public static final String COS_FEEDBACK_VIDEO = "/feedback_video/";                        //问题反馈上传的视频
    public static final String COS_FEEDBACK_VIDEO_COVER = "/feedback_video_img/";              //问题反馈上传的视频封面
    public static final String COS_FEEDBACK_LOONALOG = "/loonalog/";                          //问题反馈上传的log

    public static final String APPCONNECT = "app.connect";                        //APP启动后自动连接显示UI
    public static final String APPLAUNCH = "app.launch";                        //APP启动
    public static final String APPDEACTIVE = "app.deactive";                        //APP进入后台
    public static final String APPACTIVE = "app.active";                        //APP激活

    /**
     * code
     */
    public static final String CODECREATE = "code.create";
    public static final String CODEDELETE = "code.delete";
    public static final String CODEENTER = "code.enter";
    public static final String CODEEXIT = "code.exit";
    public static final String CODERUN = "code.run";

    /**
     * user
     */
    /**
     * 打开主界面时的来源：intent extra 的 key 和取值
     */
    public static final String MAINFROMTYPE = "fromType";
    /**
     * 111 marks login and 112 the guide as the source stored under MAINFROMTYPE; a new source
     * needs its own distinct int.
     */
    public static final int LOGINFROMTYPE = 111;
    public static final int GUIDEFROMTYPE = 112;

    public static final String USER_MODEL = "user";                                                   //user 根目录
    /**
     * This path is computed at class initialization through FileManager's external-storage helper.
     * Every path below is made by plain string concatenation with no separator added, so each
     * relies on this value ending in a separator. Each of them also ends in '/' itself, so more
     * can be appended.
     */
    public static final String USER_MODEL_USER_SOURCE_PATH = FileManager.getExternalAppFilePath(App.Companion.getInstance(), USER_MODEL);  //user 根目录

    public static final String USER_MODEL_USER_SAVE_IMAGE_PATH = USER_MODEL_USER_SOURCE_PATH + "saveImage/";    // user 跟目录下的saveImage目录
    public static final String USER_MODEL_USER_SAVE_VIDEO_PATH = USER_MODEL_USER_SOURCE_PATH + "saveVideo/";    // user 跟目录下的saveVideo目录
    public static final String USER_MODEL_USER_SAVE_VIDEO_SRT_PATH = USER_MODEL_USER_SOURCE_PATH + "saveVideoSrt/";    // user 跟目录下的saveVideoSrt目录
    public static final String USER_MODEL_USER_DOWN_IMAGE_PATH = USER_MODEL_USER_SOURCE_PATH + "downLoadImage/";  //user 跟目录下的downLoadImage目录

    //USER 语音指令的音频地址
    public static final String USER_AUDIO_PATH = USER_MODEL_USER_SOURCE_PATH + "audio/";      //user 根目录下的audio目录
    public static final String USER_DANCE_SAVE_MUSIC_PATH = USER_MODEL_USER_SOURCE_PATH + "saveMusic/";      //user 根目录下的saveMusic目录
    public static final String USER_MEDAL_PAG_PATH = USER_MODEL_USER_SOURCE_PATH + "pag/";      //user 根目录下的PAG目录
    public static final String USER_HOME_BG_IMAGE_PATH = USER_MODEL_USER_SOURCE_PATH + "homebg/";      //user 根目录下的人机交互背景存放信息文件
    public static final String USER_HOME_PAG_IMAGE_PATH = USER_MODEL_USER_SOURCE_PATH + "homepag/";      //user 根目录下可互动动画存放信息文件
    public static final String USER_HOME_TEMP_PATH = USER_MODEL_USER_SOURCE_PATH + "temp/";      //user 根目录下的temp目录
    public static final String USER_HOME_AUDIO_PATH = USER_MODEL_USER_SOURCE_PATH + "homeaudio/";      //user 根目录下的首页音频目录
    /**
     * video
     */
    public static String[] VIDEO_SUFFIX = {"mp4", "mov", "m4v", "avi", "flv", "f4v", "wmv", "mpeg", "mkv", "asf", "rm", "rmvb", "vob", "ts", "dat", "ogv", "3gp", "swf", "webm", "dv"};


    /**
     * blog
     */
    public static final String BLOG_CACHE_DIR = "blog_cache";
    /**
     * The cache media path joins these two names with File.separator, giving blog_cache/media on
     * Android, before passing the result to FileManager.getAppFileDir.
     */
    public static final String BLOG_CACHE_MEDIA_DIR = "media";
    public static final String BLOG_CACHE_MEDIA_PATH = FileManager.getAppFileDir(App.Companion.getInstance(),
            BLOG_CACHE_DIR + File.separator + BLOG_CACHE_MEDIA_DIR);
    /**
     * 0x09 is simply 9 and is unrelated to the 10001/10002 pair above.
     */
    public static final int RESULT_GPT = 0x09;

    public static final String URL_GRAPHICAL_ONLINE = "http://203.0.113.10/editor/blockpy/index.html";
    public static final String URL_GRAPHICAL_ONLINE2 = "http://203.0.113.11:8080";

    /**
     * GRAPHICAL_LOCAL_HOME must stay declared above PATH_GRAPHICAL_LOCAL, GRAPHICAL_TMP_SOURCE,
     * GRAPHICAL_TMP_SOURCE_STORE and GRAPHICAL_MEDIA, because static fields initialize in textual
     * order and Java rejects a simple-name forward reference to a computed static.
     */
    public static final String GRAPHICAL_LOCAL_HOME = FileManager.getAppFileDir(App.Companion.getInstance(),
            GRAPHICAL_LOCAL_DIR);

    public static final String OS_LOCAL_HOME = FileManager.getAppFileDir(App.Companion.getInstance(),
            OS);

    /**
     * These paths are plain concatenations onto GRAPHICAL_LOCAL_HOME. The two source paths append
     * bare folder names with no trailing '/', unlike the user paths above.
     */
    public static final String PATH_GRAPHICAL_LOCAL = GRAPHICAL_LOCAL_HOME + "bac/blockpy/index.html";
    public static final String GRAPHICAL_TMP_SOURCE = GRAPHICAL_LOCAL_HOME + GRAPHICAL_TMP_SOURCE_DIR;
    public static final String GRAPHICAL_TMP_SOURCE_STORE = GRAPHICAL_LOCAL_HOME + GRAPHICAL_TMP_SOURCE_STORE_DIR;

    /**
     * Mutable flag, true by default, that any code can read or change.
     */
    public static boolean isBlocklyLocal = true;   //帮助中心是否使用本地blocly编辑器网页

    public static final String MODEL_GUI_LOCAL_SOURCE = "model_gui_local_source";

    /**
     * This path is built with getAppFileDir, whereas USER_MODEL_USER_SOURCE_PATH uses
     * getExternalAppFilePath, so these two user directories come from different FileManager
     * helpers and need not share a parent.
     */
    public static final String USER_MODEL_GUI_LOCAL_SOURCE_PATH = FileManager.getAppFileDir(App.Companion.getInstance(),
            USER_MODEL + File.separator + MODEL_GUI_LOCAL_SOURCE);

    /**
     * The default language is a language_country tag plus its display name; change the two
     * together.
     */
    public static final String DEFTLEXLANGUAGE = "en_US";
    public static final String DEFTLEXLANGUAGENAME = "English";

    /**
     * Non-final statics holding zip file names, so other code can replace them at runtime.
     */
    public static String BUILTIN_PROGRAM_1 = "2O6fb074c62a23c1cc398056b9eddb317c2d.zip";  //我们自己开发内置的
    public static String BUILTIN_PROGRAM_2 = "WcFq5533c886eecda4e45348efd77a35c6cb.zip";

    /**
     * PROGRAM_PUBLISH_PATH starts empty; both fields are non-final statics shared by every reader.
     */
    public static String PROGRAM_PUBLISH_PATH = "";            //发布作品的时候压缩文件存放的地址
    public static String PROGRAM_PUBLISH_NAME = "123456789";   //发布作品的时候压缩文件的名字

    /**
     * Unlike GRAPHICAL_TMP_SOURCE, this path and the mutual and execute paths join the home folder
     * name and sub-folder with File.separator and let FileManager build the full path.
     */
    public static final String GRAPHICAL_TMP_SOURCE2 = FileManager.getAppFileDir(App.Companion.getInstance(),
            GRAPHICAL_LOCAL_DIR + File.separator + GRAPHICAL_TMP_SOURCE_DIR2);

    public static final String GRAPHICAL_MUTUAL_SOURCE = FileManager.getAppFileDir(App.Companion.getInstance(),
            GRAPHICAL_LOCAL_DIR + File.separator + GRAPHICAL_MUTUAL_SOURCE_DIR);

    public static final String GRAPHICAL_MEDIA = GRAPHICAL_LOCAL_HOME + "bac/blockpy/scratch_program_media";

    public static final String GRAPHICAL_EXECUTE_SOURCE = FileManager.getAppFileDir(App.Companion.getInstance(),
            GRAPHICAL_LOCAL_DIR + File.separator + GRAPHICAL_EXECUTE_SOURCE_DIR);

    /**
     * 特征值
     */
    public static String RPG = "rpg";
    /**
     * These fields are non-final like RPG above. ASSIST holds "helper" rather than its field name,
     * so compare against the value.
     */
    public static String DECRYPT = "decrypt";
    public static String CREATE = "create";
    public static String ANSWER = "answer";
    public static String COSPLAY = "cosplay";
    public static String ASSIST = "helper";

    /**
     * remoteControl
     */
    public static final String REMOTECONTROLENTER = "remoteControl.enter";
    public static final String REMOTECONTROLACTION = "remoteControl.action";
    public static final String REMOTECONTROLEXIT = "remoteControl.exit";
    public static final String REMOTECONTROLVOICE = "remoteControl.voice";
    /**
     * LOONA视角 连接通信开关状态
     */
    public static final String FUNCONTROLCAMARELOONAOPEN = "funControl.camare.loona.open";
    public static final String FUNCONTROLCAMAREPHONEOPEN = "funControl.camare.phone.open";

    /**
     * voiceCommand
     */
    public static final String VOICECOMMANDENTER = "voiceCommand.enter";

}
