/*
 * Builds binary command payloads for the robot and passes them to the socket send queue. Almost
 * every sender first calls isBrainConnect, which is true when the stored photo-debug flag is on or
 * when SocketManager reports a connection. If not connected, most senders call
 * requestBrainConnect, which only logs; the private guide and control paths and
 * sendByteBufferCommand skip even that log. A payload is usually an int-encoded sub-command from
 * ByteUtils, followed by either a second int or the default-charset bytes of a JSON string, joined
 * by mergeBytes or an equivalent arraycopy. The top-level command number becomes the SendDataBean
 * type, the bytes become its data, and SocketManager.addDataSync queues the bean, while the Remote
 * variants hand the same beans to a supplied KvsUtilsImpl instead.
 */
package com.lanbera.cutedogbot.socket;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.JsonTricks;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Only static members: protocol constants, stateless payload builders and senders, and one mutable
 * static field.
 */
public class CommDataFactory {
    /**
     * Priority values meant for the addDataSync overload that takes a priority; that overload
     * passes them unchanged to SocketManager, which decides what they do.
     */
    public static final int PRIORITY_COVER = -1; // 指定执行，可覆盖队列头排序，可覆盖已排序的指定优先级
    public static final int PRIORITY_IMMEDIATE = -2; // 立即执行，不在队列排序，会立即排序执行，不在队列
    public static final int PRIORITY_SEQUENCE = 0; // 顺序执行，按照发送的先后顺序执行

    public static final int CONTROL_DRIVE_GAME = 100;//对战赛指令
    public static final int CONTROL_DRIVE_JOIN = 1;//加入指令
    public static final int CONTROL_DRIVE_EXIT = 2;//退出指令
    public static final int CONTROL_DRIVE_DOWN = 101;//下按键
    public static final int CONTROL_DRIVE_ACTION = 102;//动作指令
    public static final int CONTROL_DRIVE_RIGHT_ACTION = 103;//动作指令
    public static final int CONTROL_DRIVE_STARTUP = 104;//动作指令

    /**
     * Large values such as IMU are top-level types carried in SendDataBean's type, while the small
     * constants after them are sub-commands written as the first int of the data. One small
     * number, e.g. 1, therefore means join, enter or jump depending on the type it travels with.
     */
    public static final int IMU = 100300;//陀螺仪指令
    public static final int IMU_INTO = 1;//加入
    public static final int IMU_EXIT = 2;//退出
    public static final int IMU_START = 7;//开始跟随
    public static final int IMU_STOP = 8;//停止跟随

    /**
     * PHOTO_MODE is also the type used by sendCommandPlusSkill, which sends a skill id and a
     * timber value under it rather than one of the sub-commands listed here.
     */
    public static final int PHOTO_MODE = 100800;//拍照指令
    public static final int ENTER_PHOTO_MODE = 1;//进入拍照
    public static final int QUIT_PHOTO_MODE = 2;//退出拍照

    public static final int START_PHOTO_MODE = 3;//开始录像
    public static final int START_PHOTO_MODE_BOOK_TYPE = 1;
    public static final int START_PHOTO_MODE_PLUS_TYPE = 2;
    public static final int START_PHOTO_MODE_TAKE_PHOTO_TYPE = 8;
    public static final int STOP_PHOTO_MODE = 4;//结束录像
    public static final int SHOW_ME_PHOTO_MODE = 5;//秀自己
    public static final int SHARE_PHOTO_MODE = 6;
    public static final int ACT_SHOOT_PHOTO_MODE = 106;
    public static final int POWER_PHOTO_MODE = 101;

    /**
     * Sub-commands under SYSTEM_SETTING. The senders below also use the literal sub-command values
     * 8, 10, 11, 12, 14, 15, 16 and 18, which have no constant here.
     */
    public static final int SYSTEM_SETTING = 100600;//系统设置
    public static final int SYSTEM_SETTING_RESET = 1;//恢复出厂设置
    public static final int SYSTEM_SETTING_BRIGHTNESS = 2;//屏幕亮度
    public static final int SYSTEM_SETTING_VOLUME = 3;//音量设置
    public static final int SYSTEM_SETTING_GET_INFO = 4;//询问系统设置
    public static final int SYSTEM_SETTING_FACE_ENTRY = 5;//人脸录入
    public static final int SYSTEM_SETTING_FACE_DELETION = 6;//人脸删除
    public static final int SYSTEM_RECHARGE_HOME = 9;//回充
    public static final int SYSTEM_BEHAVIORSETTING = 13;//行为设置

    public static final int SWITCHLOONASERVER = 405;

    public static final int COMM_LOONA_LOG = 10;//发送日志
    public static final int COMM_SUBPACKAGE = 401;
    public static final int HABIT_MODE = 200000;//习惯模式
    public static final int GAME_QW = 100200;//问答指令
    public static final int GAME_DANCE = 100000;//跳舞指令
    public static final int GAME_DANCE_INTO = 1;
    public static final int GAME_DANCE_STOP = 2;
    public static final int GAME_DANCE_EXIT = 3;
    public static final int GAME_DANCE_DANCE_STATE_ONE = 101;
    public static final int GAME_DANCE_Sing_STATE_ONE = 201;
    public static final int GAME_DANCE_BOX_STATE_ONE = 301;
    public static final int GAME_ERROR = 404;
    public static final int LASER_TRACK_MODE = 100500;//激光追踪模式
    public static final int COMM_ASK_VERSION = 8;//询问当前的版本信息
    public static final int DISTRIBUTION_BINDING = 7;//配网绑定信息

    /**
     * Several small values in this block are sent as top-level types of their own. For example,
     * sendBatteryCommand queues type 3 with no data, and sendAskVersionCommand queues type 8 with
     * no data.
     */
    public static final int COMM_OS = 5;//系统版本号
    public static final int COMM_CURRENT_MODE = 4;//当前主状态
    public static final int COMM_BATTERY = 3;//电量
    public static final int COMM_CONNECT_PULSE_REQ = 2;//心跳包
    public static final int COMM_CONNECT_SUCCESS_INIT = 1;//连接状态
    public static final int COMM_INNER_WORLD_VOICE = 101300;//用户与loona 对话信息
    public static final int COMM_INNER_WORLD_MODEL = 111300;//用户与loona 对话信息
    public static final int COMM_UPDATE_VERSION = 9;//更新版本
    /**
     * Numbers repeat across groups: 10000 is both ERROR_10000 and COMM_CURRENT_MODE_10000, 20000
     * is also CONTROL_REMOTE_ERROR_CODE_20000, and 300 is both LOONA_HOT_MODEL and
     * CONTROL_REMOTE_RESOLVING. Only the surrounding message context can tell them apart.
     */
    public static final int ERROR_10000 = 10000;//错误代码：设置失败
    public static final int ERROR_20000 = 20000;//错误代码：空气表
    public static final int ERROR_40000 = 40000;//错误代码：陀螺仪故障
    public static final int ERROR_50000 = 50000;//错误代码：触摸板故障
    public static final int ERROR_60000 = 60000;//错误代码：屏幕故障
    public static final int ERROR_64 = 64;//错误代码：充电故障
    public static final int ERROR_70 = 70;//错误代码：充电故障
    public static final int ERROR_71 = 71;//错误代码：机器人高温
    public static final int ERROR_73 = 73;//错误代码：系统故障
    public static final int ERROR_4001 = 4001;//错误代码：角度识别不到boss
    public static final int ERROR_4002 = 4002;//错误代码：初始化失败
    public static final int ERROR_4003 = 4003;//错误代码：当前任务识别不到boss
    public static final int ERROR_4008 = 4008;//错误代码：开启动作卡死
    public static final int ERROR_5001 = 5001;//错误代码：肢体从动作
    public static final int ERROR_5002 = 5002;//错误代码：原地动作
    public static final int COMM_GUIDE_REQ = 100400;//引导输入
    public static final int COMM_GUARD_MODE_90 = 90;//守护模式
    //接受状态
    public static final int COMM_CURRENT_MODE_0 = 0;//当前主状态  状态丢失
    public static final int COMM_CURRENT_MODE_1 = 1;//当前主状态 引导模式
    public static final int COMM_CURRENT_MODE_2 = 2;//当前主状态 跳舞模式
    public static final int COMM_CURRENT_MODE_3 = 3;//当前主状态 空闲模式
    public static final int COMM_CURRENT_MODE_4 = 4;//当前主状态 角度矫正模式
    public static final int COMM_CURRENT_MODE_6 = 6;//当前主状态 正在充电中
    public static final int COMM_CURRENT_MODE_7 = 7;//当前主状态 配网以外的单独绑定动作
    public static final int COMM_CURRENT_MODE_8 = 8;//当前主状态 健身房模式
    public static final int COMM_CURRENT_MODE_10 = 10;//当前主状态 自由模式之一（云空间）
    public static final int COMM_CURRENT_MODE_20 = 20;//当前主状态 自由模式之一（IMU陀螺仪控制）
    public static final int COMM_CURRENT_MODE_30 = 30;//当前主状态 自由模式之一（激光追踪）
    public static final int COMM_CURRENT_MODE_60 = 60;//当前主状态 无聊降保
    public static final int CONTROL_INFO_CHAGE = 5;//通行证消息
    public static final int CONTROL_REMOTE = 100901;//远程控制loona
    public static final int CONTROL_REMOTE_INTO = 1;//进入远程控制
    public static final int CONTROL_REMOTE_EXIT = 2;//退出远程控制
    public static final int CONTROL_REMOTE_POWER = 400;//进入test机

    public static final int CONTROL_REMOTE_ERROR_CODE_10001 = 10001;//已经在别人控制中
    public static final int CONTROL_REMOTE_ERROR_CODE_10002 = 10002;//控制方和被控制方处于少儿模式
    public static final int CONTROL_REMOTE_ERROR_CODE_10003 = 10003;//控制及被控制分开电
    public static final int CONTROL_REMOTE_ERROR_CODE_10004 = 10004;//被控制方不在线
    public static final int CONTROL_REMOTE_ERROR_CODE_8888 = 8888;//被控制方不在线
    public static final int CONTROL_REMOTE_ERROR_CODE_20000 = 20000;//断线重连
    public static final int CONTROL_REMOTE_MIC = 10;//远程控制模式之一 麦克风外采
    public static final int CONTROL_REMOTE_VIDEO = 3;//远程控制模式之一 视频push
    public static final int CONTROL_REMOTE_CONTROL_ALL = 100;//远程控制模式之一  loona整机控制
    public static final int CONTROL_REMOTE_RESOLVING = 300;//loona正在解析中状态
    public static final int LOONA_GROWTH_CHANGE_MODEL = 12;  //loona 成长值更新
    public static final int LOONA_HOT_MODEL = 300;
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws
     * UnsupportedOperationException. Its entries have the same values as COMM_CURRENT_MODE_913
     * through COMM_CURRENT_MODE_917.
     */
    public static final List<Integer> photoModelList = Arrays.asList(913, 914, 915, 916, 917);
    public static final int CONTROL_REMOTE_CHECK_UPDATE = 500;//loona检查更新
    public static final int CONTROL_REMOTE_UPDATEING = 600;//loona正在更新
    public static final int COMM_CURRENT_MODE_917 = 917;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_916 = 916;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_915 = 915;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_914 = 914;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_913 = 913;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_912 = 912;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_911 = 911;//当前主状态 loona状态改变
    public static final int COMM_CURRENT_MODE_18000 = 18000;//当前主状态 对战模式
    public static final int COMM_CURRENT_MODE_16000 = 16000;//当前主状态 自由模式
    public static final int COMM_CURRENT_MODE_14000 = 14000;//当前主状态 远程拍照模式
    public static final int COMM_CURRENT_MODE_13000 = 4000;//当前主状态 远程模式
    public static final int COMM_CURRENT_MODE_10000 = 10000;//当前主状态 自由模式
    public static final int COMM_CURRENT_MODE_8000 = 8000;//当前主状态 拍照模式
    public static final int COMM_CURRENT_MODE_70 = 70;//等待充电
    public static final int COMM_CURRENT_MODE_80 = 80;//控制台模式
    public static final int COMM_CURRENT_MODE_5000 = 5000;//自我成长模式
    /**
     * Same fixed-size behaviour as photoModelList. The entries match COMM_CURRENT_MODE_7, _8, _70
     * and _912 by value.
     */
    public static final List<Integer> gameModelList = Arrays.asList(7, 8, 70, 912);
    public static final int BULLFIGHT_GAME_MODE_TYPE = 101000;//斗牛模式类型
    public static final int BULLFIGHT_GAME_MODE_JUMP = 1;//斗牛模式类型 跳转
    public static final int BULLFIGHT_GAME_MODE_EXIT = 2;//斗牛模式类型 退出
    public static final int THUG_GAME_MODE_TYPE = 101100;//打手模式类型
    public static final int THUG_GAME_MODE_JUMP = 1;//打手模式类型 跳转
    public static final int THUG_GAME_MODE_EXIT = 2;//打手模式类型 退出
    public static final int SHELL_GAME_MODE_TYPE = 101700;
    public static final int SHELL_GAME_MODE_JUMP = 1;
    public static final int TIGERMACHINE_GAME_MODE_TYPE = 101500;//水果机模式类型
    public static final int TIGERMACHINE_GAME_MODE_JUMP = 1;//水果机模式类型 跳转
    public static final int PROGRAM_GAME_MODE_TYPE = 101200;//图形化模式类型
    public static final int PROGRAM_GAME_MODE_JUMP = 1;
    public static final int PROGRAM_GAME_MODE_EXIT = 2;
    public static final int PROGRAM_GAME_MODE_SYNC = 3;//程序同步
    public static final int PLAYGUESS_GAME_MODE_TYPE = 101600;//猜拳模式类型
    public static final int PLAYGUESS_GAME_MODE_JUMP = 1;//猜拳模式类型 跳转
    public static final int LASER_TRACK_MODE_JUMP = 1;//激光追踪模式类型 跳转
    public static final int LASER_TRACK_MODE_EXIT = 2;//激光追踪模式类型 退出
    public static final int GAMEBALL_GAME_MODE_TYPE = 101400;//球类游戏模式类型
    public static final int GAMEBALL_GAME_MODE_JUMP = 1;//球类游戏模式类型 跳转
    public static final int GAMEBALL_GAME_MODE_EXIT = 2;//球类游戏模式类型 退出
    /**
     * Built from the type constants above, so it holds 101000, 101100, 100500 and 101400 in that
     * order; it is fixed-size like the other lists.
     */
    public static final List<Integer> useGameModelList = Arrays.asList(BULLFIGHT_GAME_MODE_TYPE, THUG_GAME_MODE_TYPE, LASER_TRACK_MODE, GAMEBALL_GAME_MODE_TYPE);
    public static final int CHAT_GPT_GAME_MODE_TYPE = 101800;//chat gpt模式类型
    public static final int CHAT_GPT_GAME_MODE_JUMP = 1;//chat gpt模式类型 跳转
    public static final int CHAT_GPT_GAME_MODE_SEND = 2;//chat gpt发送问题
    public static final int CHAT_HOME_GPT_GAME_MODE_SEND = 3;//chat gpt发送家庭问题

    public static final int TICKLE_MODE = 102000;//挠痒痒
    public static final int QUIT_TICKLE_MODE = 2;//退出挠痒痒

    //喂食
    public static final int FEED_MODE = 102100;//喂食
    public static final int QUIT_FEED_MODE = 2;//退出喂食

    //惊喜魔术模式
    public static final int MAGIC_MODE = 102200;//魔术
    public static final int QUIT_MAGIC_MODE = 2;//退出魔术
    public static final int FISH_GAME_MODE_TYPE = 102300;//钓鱼
    public static final int FISH_GAME_MODE_JUMP = 1;//钓鱼 跳转
    public static final int HAMSTER_GAME_MODE_TYPE = 102400;//打仓鼠
    public static final int HAMSTER_GAME_MODE_JUMP = 1;//打仓鼠 跳转
    public static final int COMM_GUIDE_MECHANICAL = 50;//机械手引导
    public static final int COMM_GUIDE_FIND_PEOPLE = 51;//寻人指令
    public static final int COMM_GUIDE_FONDLE = 52;//抚摸指令
    public static final int COMM_GUIDE_LISTEN_NAME = 53;//叫名字
    public static final int COMM_GUIDE_PHOTO = 56;//单独返回服务器结果
    public static final int COMM_GUIDE_QIU_INSTRUCT = 57;//球的音频通知
    public static final int COMM_GUIDE_INSTRUCT = 54;//指令指令
    public static final int COMM_GUIDE_SOLO_PHOTO = 55;
    public static final int CLICK_LOOK = 111;//点击看看
    public static final int CLICK_SHARE = 112;//点击分享
    public static final int CLOSE_DIALOG = 113;//点击关闭dialog
    public static final int CHATGPT_TYPE = 11;//读取数字人
    public static final int DANGONG_MODE = 102500;
    public static final int LOONA_PAIR = 13;//脑棒配对
    public static final int RUN_PATH_PLANNING = 102900;//路径规划

    public static final int CONTROL_DRIVE_MODEL = 100900;//从动作
    public static final int ANGLE_CORRECT_TYPE = 101900;//角度矫正
    public static final int ANGLE_CORRECT_JUMP = 1;//进入
    public static final int ANGLE_CORRECT_EXIT = 2;//退出
    public static final int ANGLE_CORRECT_START = 3;//开始
    public static final int ANGLE_CORRECT_STOP = 4;//停止


    /**
     * Public and mutable, so every caller in the process shares one value; -1 is its starting
     * value.
     */
    public static int selectGameMode = -1;//记录是否属于游戏模式类型

    /**
     * Payload is the int-encoded sub-command 2 followed by the question text's bytes, sent under
     * COMM_INNER_WORLD_VOICE.
     */
    public static void sendLoonaVoiceIntent(String questionJson) {
        XLog.i("sendLoonaVoiceIntent   intent==" + questionJson);
        // When isEmpty reports the text empty, it is replaced by an empty string, so the queued
        // payload is then only the int-encoded 2.
        if (TextUtils.isEmpty(questionJson)) questionJson = "";
        if (isBrainConnect()) {
            addDataSync(COMM_INNER_WORLD_VOICE, mergeBytes(ByteUtils.intToBytes(2), questionJson.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Type-only message: COMM_LOONA_LOG (10) is queued with no data through addDataSync(int).
     */
    public static void sendLoonaLogCommand() {
        XLog.i("sendLoonaLogCommand");
        if (isBrainConnect()) {
            addDataSync(COMM_LOONA_LOG);
        } else {
            requestBrainConnect();
        }
    }

    public static void sendBatteryCommand() {
        if (isBrainConnect()) {
            addDataSync(COMM_BATTERY);
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Sends the binding JSON as raw bytes under DISTRIBUTION_BINDING, with no sub-command in
     * front.
     */
    public static void sendBindingCommand(String json_params) {
        XLog.i("sendBindingCommand   action==" + json_params);
        if (isBrainConnect()) {
            // The null/empty check sits inside the connected branch, so empty input is dropped
            // only while connected; a disconnected call still reaches requestBrainConnect.
            if (json_params == null || json_params.isEmpty()) return;
            addDataSync(DISTRIBUTION_BINDING, json_params.getBytes(Charset.defaultCharset()));
        } else {
            requestBrainConnect();
        }
    }

    public static void sendAskVersionCommand() {
        if (isBrainConnect()) {
            addDataSync(COMM_ASK_VERSION);
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Settings query: SYSTEM_SETTING with only SYSTEM_SETTING_GET_INFO (4) as data and no value
     * after it.
     */
    public static void sendLoonaSystemCommand() {
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, ByteUtils.intToBytes(SYSTEM_SETTING_GET_INFO));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * SYSTEM_SETTING data is sub-command 12 followed by settingValue, both int-encoded.
     */
    public static void sendLoonaListenCommand(int settingValue) {
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(12), ByteUtils.intToBytes(settingValue)));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * This int overload uses sub-command 16; the String overload below uses 18 and appends JSON
     * text instead of an int.
     */
    public static void sendLoonaVisionCommand(int settingValue) {
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(16), ByteUtils.intToBytes(settingValue)));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Vision settings as json ({"image_text", "image_text_chat"}); the robot answers with type 18.
     */
    public static void sendLoonaVisionCommand(String visionJson) {
        // getBytes runs only in the connected branch, so a null visionJson throws
        // NullPointerException when connected and is never touched when disconnected.
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(18), visionJson.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Sub-command 14 followed by isOpenGpt as a second int.
     */
    public static void sendGptSettingCommand(int isOpenGpt) {
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(14), ByteUtils.intToBytes(isOpenGpt)));
        } else {
            requestBrainConnect();
        }
    }

    public static void sendLoonaTimeZoneCommand() {
        if (isBrainConnect()) {
            // A one-entry map keyed time_zone, holding the whole-hour offset from getTimeZone, is
            // serialised by JsonTricks and sent after sub-command 11.
            HashMap setting = new HashMap();
            setting.put("time_zone", getTimeZone());
            String json = JsonTricks.getSimpleString(setting);
            XLog.i("sendLoonaTimeZoneCommand   json==" + json);
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(11), json.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    // 当前时区相对UTC的整小时偏移
    public static int getTimeZone() {
        // getOffset includes daylight saving at the current instant, and integer division
        // truncates toward zero. UTC+5:30 gives 19,800,000 ms / 3,600,000 = 5, and UTC-3:30 gives
        // -12,600,000 ms, which becomes -3, so half-hour zones lose their fraction.
        int tz = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
        XLog.i("getTimeZone==" + tz);
        return tz;
    }

    /**
     * Type-only message: COMM_UPDATE_VERSION (9) with no data.
     */
    public static void sendUpdateCommand() {
        if (isBrainConnect()) {
            addDataSync(COMM_UPDATE_VERSION);
        } else {
            requestBrainConnect();
        }
    }

    public static void sendIMUCommand(int isTrue) {
        XLog.i("sendIMUCommand actionId=" + isTrue);
        if (isBrainConnect()) {
            // Negative values are ignored only while connected. The check comes after the
            // connection test, so a disconnected call with a negative value still goes to
            // requestBrainConnect. Valid values such as IMU_START (7) are sent as one int.
            if (isTrue < 0) {
                return;
            }
            addDataSync(IMU, ByteUtils.intToBytes(isTrue));
        } else {
            requestBrainConnect();
        }
    }

    public static void sendSettingCommand(int action, int settingValue, int valueType) {
        XLog.i("sendSettingCommand actionId=" + action + "   contentId=" + settingValue + "   contentIdType=" + valueType);
        if (isBrainConnect()) {
            if (action < 0) {
                return;
            }
            byte[] actionInfo = ByteUtils.intToBytes(action);
            // Layout choice: a settingValue below 0 sends the action alone. valueType 1 appends
            // the value through intToBytes after a short cast, and valueType 2 appends
            // shortToBytes. Any other valueType with a non-negative value queues nothing.
            if (settingValue < 0) {
                addDataSync(SYSTEM_SETTING, actionInfo);
            } else if (valueType == 1) {
                // The (short) cast keeps only the low 16 bits, so 70000 reaches intToBytes as
                // 4464; values from 0 to 32767 pass through unchanged.
                addDataSync(SYSTEM_SETTING, byteMerger(actionInfo, ByteUtils.intToBytes((short) settingValue)));
            } else if (valueType == 2) {
                addDataSync(SYSTEM_SETTING, byteMerger(actionInfo, ByteUtils.shortToBytes((short) settingValue)));
            }
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Language JSON goes after the literal sub-command 8. A null json throws NullPointerException,
     * but only when connected.
     */
    public static void sendSettingLoonaLanguage(String json) {
        XLog.i("sendSettingLoonaLanguage json=" + json);
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(8), json.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Same layout with sub-command 15 and the timbre JSON.
     */
    public static void sendLoonaTimbreVoice(String json){
        XLog.i("sendLoonaTimbreVoice json=" + json);
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(15), json.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Same layout with sub-command 10 and the face name JSON.
     */
    public static void sendFaceMasterName(String json) {
        XLog.i("sendFaceMasterName json=" + json);
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(10), json.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * SYSTEM_RECHARGE_HOME (9) followed by the JSON bytes.
     */
    public static void sendSettingRecharge(String json) {
        XLog.i("sendSettingRecharge json=" + json);
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(SYSTEM_RECHARGE_HOME), json.getBytes()));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * SYSTEM_BEHAVIORSETTING (13) followed by key as a second int.
     */
    public static void sendBehaviorSetting(int key) {
        XLog.i("sendBehaviorSetting command=" + key);
        if (isBrainConnect()) {
            addDataSync(SYSTEM_SETTING, mergeBytes(ByteUtils.intToBytes(SYSTEM_BEHAVIORSETTING), ByteUtils.intToBytes(key)));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Negative actionType is dropped while connected; otherwise GAME_DANCE is queued with one int,
     * e.g. GAME_DANCE_INTO (1).
     */
    public static void sendDanceCommand(int actionType) {
        if (isBrainConnect()) {
            if (actionType < 0) {
                return;
            }
            addDataSync(GAME_DANCE, ByteUtils.intToBytes(actionType));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Same pattern as sendDanceCommand, but under GAME_QW.
     */
    public static void sendQuizCommand(int actionType) {
        if (isBrainConnect()) {
            if (actionType < 0) {
                return;
            }
            addDataSync(GAME_QW, ByteUtils.intToBytes(actionType));
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Concatenates byte1 then byte2 into a new array, the same result as mergeBytes(byte1, byte2).
     * A null argument throws NullPointerException.
     */
    public static byte[] byteMerger(byte[] byte1, byte[] byte2) {
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

    /**
     * All three public overloads funnel into the private byte[] version, which queues under
     * COMM_GUIDE_REQ.
     */
    public static void sendGuideCommand(int type) {
        XLog.i("sendGuideCommand  command==%d", type);
        byte[] commandType = ByteUtils.intToBytes(type);
        sendGuideCommand(commandType);
    }

    public static void sendGuideCommand(int type, int tips) {
        XLog.i("sendGuideCommand  command==%d   command2==%d", type, tips);
        byte[] commandType = ByteUtils.intToBytes(type);
        byte[] tipsType = ByteUtils.intToBytes(tips);
        // Hand-written concatenation: type bytes first, then tips bytes, identical to
        // mergeBytes(commandType, tipsType).
        byte[] data = new byte[commandType.length + tipsType.length];
        System.arraycopy(commandType, 0, data, 0, commandType.length);
        System.arraycopy(tipsType, 0, data, commandType.length, tipsType.length);
        sendGuideCommand(data);
    }

    /**
     * The type bytes come first, then the json text.
     */
    public static void sendGuideCommand(int type, String json) {
        XLog.i("sendGuideCommand  command==%d   json==%s", type, json);
        // A null json throws NullPointerException here, before any connection check.
        sendGuideCommand(mergeBytes(ByteUtils.intToBytes(type), json.getBytes()));
    }

    /**
     * Unlike most senders, there is no requestBrainConnect call when disconnected, so guide data
     * is dropped without a log line from this method.
     */
    private static void sendGuideCommand(byte[] data) {
        if (isBrainConnect()) {
            addDataSync(COMM_GUIDE_REQ, data);
        }
    }

    /**
     * Sends under PHOTO_MODE with skillId then timber as two ints, through sendCommand.
     */
    public static void sendCommandPlusSkill(int skillId, int timber) {
        XLog.e("sendCommandPlusSkill   command1==%s  command2==%s", skillId, timber);
        sendCommand(PHOTO_MODE, mergeBytes(ByteUtils.intToBytes(skillId), ByteUtils.intToBytes(timber)));
    }

    /**
     * Type-only message: the bean gets no data. The boolean from SocketManager is returned, but
     * the senders in this class ignore it.
     */
    public static boolean addDataSync(int dataType) {
        SendDataBean data = new SendDataBean(dataType);
        return SocketManager.getInstance().addDataSync(data);
    }

    /**
     * The only overload that forwards a priority, such as PRIORITY_COVER (-1) or
     * PRIORITY_IMMEDIATE (-2), to SocketManager.
     */
    public static boolean addDataSync(int priority, int dataType, byte[] data) {
        SendDataBean msg = new SendDataBean(dataType, data);
        return SocketManager.getInstance().addDataSync(priority ,msg);
    }

    public static boolean addDataSync(int dataType, byte[] data) {
        SendDataBean msg = new SendDataBean(dataType, data);
        return SocketManager.getInstance().addDataSync(msg);
    }

    /**
     * The reversed argument order selects a different overload and a different SendDataBean
     * constructor than (int, byte[]). sendByteBufferCommand calls this form.
     */
    public static boolean addDataSync(byte[] data, int type) {
        SendDataBean message = new SendDataBean(data, type);
        return SocketManager.getInstance().addDataSync(message);
    }

    public static boolean isBrainConnect() {
        // When the photo-debug flag is on, the socket state is not consulted, so every sender
        // queues messages even with no connection.
        if(MmkvManager.INSTANCE.getPhotoDebug()){
            return true;
        }
        return SocketManager.getInstance().isConnect();
    }

    /**
     * Only writes a log line and starts no connection, so any caller taking this branch loses its
     * command.
     */
    public static void requestBrainConnect() {
        XLog.i("requestBrainConnect");
    }

    /**
     * Two ints, modeType first, in a new array; equivalent to mergeBytes of the two encodings.
     */
    public static byte[] assembleTwoIntCommand(int modeType, int modeController) {
        byte[] data = ByteUtils.intToBytes(modeType);
        byte[] data2 = ByteUtils.intToBytes(modeController);
        byte[] data_all = new byte[data.length + data2.length];
        System.arraycopy(data, 0, data_all, 0, data.length);
        System.arraycopy(data2, 0, data_all, data.length, data2.length);
        return data_all;
    }

    /**
     * Shared send path for most specific senders. It does no filtering of its own; negative or
     * null checks, where present, happen in the callers.
     */
    public static void sendCommand(int modeType, byte[] command) {
        if (isBrainConnect()) {
            addDataSync(modeType, command);
        } else {
            requestBrainConnect();
        }
    }

    /**
     * Drops msg silently when disconnected, with no log.
     */
    public static void sendByteBufferCommand(byte[] msg, int type) {
        if (isBrainConnect()) {
            addDataSync(msg, type);
        }
    }

    /**
     * Single-int payload, used by the game and laser senders that carry one sub-command.
     */
    public static byte[] assembleOneIntCommand(int modeType) {
        return ByteUtils.intToBytes(modeType);
    }

    /**
     * CONTROL_DRIVE_MODEL data is command then controller as two ints.
     */
    public static void sendControlCommand(int command, int controller) {
        XLog.i("sendControlCommand   command==" + command + "    command2==" + controller);
        sendCommand(CONTROL_DRIVE_MODEL, assembleTwoIntCommand(command, controller));
    }

    public static void sendControlCommand(int commandType) {
        sendCommand(CONTROL_DRIVE_MODEL, assembleOneIntCommand(commandType));
    }

    public static void sendAllControlCommand(int actionId, int actionSpeed, int actionDire, int mLeftETIndex, int mLeftWeaistIndex, int mRightETIndex, int mRightWeaistIndex) {
        byte[] actId = ByteUtils.intToBytes(actionId);
        byte[] actSpeed = ByteUtils.intToBytes(actionSpeed);
        byte[] actDire = ByteUtils.intToBytes(actionDire);
        byte[] leftT = ByteUtils.intToBytes(mLeftETIndex);
        byte[] leftW = ByteUtils.intToBytes(mLeftWeaistIndex);
        byte[] rightT = ByteUtils.intToBytes(mRightETIndex);
        byte[] rightW = ByteUtils.intToBytes(mRightWeaistIndex);
        // Seven int fields in fixed order: actionId, actionSpeed, actionDire, mLeftETIndex,
        // mLeftWeaistIndex, mRightETIndex, mRightWeaistIndex. Position alone separates them, so
        // reordering the arguments changes their meaning in the payload.
        byte[] data = mergeBytes(actId, actSpeed, actDire, leftT, leftW, rightT, rightW);
        sendCommand(CONTROL_DRIVE_MODEL, data);
    }

    public static void sendControlCommandRemote(int commandType, KvsUtilsImpl kvsUtils) {
        // Remote variants skip isBrainConnect and the socket queue and go straight to
        // kvsUtils.sendMessage. A null kvsUtils throws NullPointerException.
        kvsUtils.sendMessage(new SendDataBean(CONTROL_DRIVE_MODEL, ByteUtils.intToBytes(commandType)));
    }

    public static void sendControlCommandRemote(int commandType, int modeControl, KvsUtilsImpl kvsUtils) {
        byte[] command1 = ByteUtils.intToBytes(commandType);
        byte[] command2 = ByteUtils.intToBytes(modeControl);
        byte[] data = mergeBytes(command1, command2);
        kvsUtils.sendMessage(new SendDataBean(CONTROL_DRIVE_MODEL, data));

    }

    /**
     * controlType as an int, then the JSON bytes, sent under CONTROL_DRIVE_MODEL over kvsUtils.
     */
    public static void sendControlCommandRemote(int controlType, String json, KvsUtilsImpl kvsUtils) {
        byte[] command = ByteUtils.intToBytes(controlType);
        byte[] data_json = json.getBytes();
        byte[] data = mergeBytes(command, data_json);
        kvsUtils.sendMessage(new SendDataBean(CONTROL_DRIVE_MODEL, data));
    }

    public static void sendAllControlCommandRemote(int actionId, int actionSpeed, int actionDire, int mLeftETIndex, int mLeftWeaistIndex, int mRightETIndex, int mRightWeaistIndex, KvsUtilsImpl kvsUtils) {
        byte[] actId = ByteUtils.intToBytes(actionId);
        byte[] actSpeed = ByteUtils.intToBytes(actionSpeed);
        byte[] actDire = ByteUtils.intToBytes(actionDire);
        byte[] leftT = ByteUtils.intToBytes(mLeftETIndex);
        byte[] leftW = ByteUtils.intToBytes(mLeftWeaistIndex);
        byte[] rightT = ByteUtils.intToBytes(mRightETIndex);
        byte[] rightW = ByteUtils.intToBytes(mRightWeaistIndex);
        // Same seven-field layout as sendAllControlCommand, delivered through kvsUtils instead of
        // the socket.
        byte[] data = mergeBytes(actId, actSpeed, actDire, leftT, leftW, rightT, rightW);
        kvsUtils.sendMessage(new SendDataBean(CONTROL_DRIVE_MODEL, data));
    }

    public static void sendSwitchLoonaServer(String ipParams) {
        // No connection check: the bytes are queued even when disconnected. ipParams must be
        // non-null.
        addDataSync(SWITCHLOONASERVER, ipParams.getBytes());
    }

    /**
     * Two passes: the first sums the lengths to size the result, and the second copies each array
     * at a running offset. For lengths 4 and 3 the result has 7 bytes, with the second array
     * starting at index 4. No arguments yield an empty array; a null element throws
     * NullPointerException in the first loop.
     */
    public static byte[] mergeBytes(byte[]... values) {
        int length_byte = 0;
        for (int i = 0; i < values.length; i++) {
            length_byte += values[i].length;
        }
        byte[] all_byte = new byte[length_byte];
        int countLength = 0;
        for (int i = 0; i < values.length; i++) {
            byte[] b = values[i];
            System.arraycopy(b, 0, all_byte, countLength, b.length);
            countLength += b.length;
        }
        return all_byte;
    }

    /**
     * commandType then the commandData bytes, routed through the private overload that drops the
     * data silently when disconnected.
     */
    public static void sendControlCommand(int commandType, String commandData) {
        byte[] command1 = ByteUtils.intToBytes(commandType);
        byte[] command2 = commandData.getBytes();
        int length = command1.length + command2.length;
        byte[] data_all = new byte[length];
        System.arraycopy(command1, 0, data_all, 0, command1.length);
        System.arraycopy(command2, 0, data_all, command1.length, command2.length);
        sendControlCommand(data_all);
    }

    public static void sendRunPathPlanningCommand(int commandType, String commandData) {
        // RUN_PATH_PLANNING data is commandType as an int followed by commandData's bytes; a null
        // commandData throws NullPointerException before the connection check.
        sendCommand(RUN_PATH_PLANNING, mergeBytes(ByteUtils.intToBytes(commandType), commandData.getBytes()));
    }

    public static void sendLoonaPeiDui(String json) {
        XLog.i("sendLoonaPeiDui json=" + json);
        // LOONA_PAIR (13) is used as the type, and the JSON bytes are the whole payload with no
        // sub-command.
        sendCommand(LOONA_PAIR, json.getBytes());
    }

    /**
     * Private CONTROL_DRIVE_MODEL path for prebuilt bytes; when disconnected it does nothing and
     * logs nothing.
     */
    private static void sendControlCommand(byte[] command) {
        if (isBrainConnect()) {
            addDataSync(CONTROL_DRIVE_MODEL, command);
        }
    }

    public static void sendEnterLaserTrackModeCommand(int commandType) {
        // LASER_TRACK_MODE with one int, e.g. LASER_TRACK_MODE_JUMP (1) or LASER_TRACK_MODE_EXIT
        // (2).
        sendCommand(LASER_TRACK_MODE, assembleOneIntCommand(commandType));
    }

    public static void sendBullfightCommand(int model) {
        // Each game sender from here on wraps one int under its own type. For example,
        // sendBullfightCommand(BULLFIGHT_GAME_MODE_EXIT) queues type 101000 with the int 2.
        sendCommand(BULLFIGHT_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendThugCommand(int model) {
        XLog.e("打手游戏" + model);
        sendCommand(THUG_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendShellGameCommand(int model) {
        sendCommand(SHELL_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendTigerGameCommand(int model) {
        sendCommand(TIGERMACHINE_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendFishingGameCommand(int model) {
        sendCommand(FISH_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendHamsterGameCommand(int model) {
        sendCommand(HAMSTER_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendPlayGuessGameCommand(int model) {
        sendCommand(PLAYGUESS_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendProgramCommand(int model) {
        // Program mode takes PROGRAM_GAME_MODE_JUMP or _EXIT here; JSON program data goes through
        // sendProgramSyncCommand under the same type.
        sendCommand(PROGRAM_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendGameBallCommand(int model) {
        XLog.i("打手游戏" + model);
        sendCommand(GAMEBALL_GAME_MODE_TYPE, assembleOneIntCommand(model));
    }

    public static void sendChatGptCommand(int type) {
        XLog.i("chat gpt =" + type);
        // Single int under CHAT_GPT_GAME_MODE_TYPE, e.g. CHAT_GPT_GAME_MODE_JUMP (1).
        sendCommand(CHAT_GPT_GAME_MODE_TYPE, assembleOneIntCommand(type));
    }

    public static void sendChatGptCommand(int question, String json) {
        XLog.i("sendChatGptCommand   command=" + question + "    json==" + json);
        byte[] command = ByteUtils.intToBytes(question);
        // A null json becomes an empty string, so the payload is then only the question int.
        if (json == null) json = "";
        byte[] commandData = json.getBytes();
        byte[] data_all = new byte[command.length + commandData.length];
        System.arraycopy(command, 0, data_all, 0, command.length);
        System.arraycopy(commandData, 0, data_all, command.length, commandData.length);
        sendCommand(CHAT_GPT_GAME_MODE_TYPE, data_all);
    }

    public static void sendChatGptAnswerCommand(int type) {
        XLog.i("sendChatGptAnswerCommand command==" + type);
        // Sub-command 4, which has no constant here, followed by type as a second int.
        sendCommand(CHAT_GPT_GAME_MODE_TYPE, mergeBytes(ByteUtils.intToBytes(4), ByteUtils.intToBytes(type)));
    }

    public static void sendProgramSyncCommand(int type, String data){
        XLog.e("发送图形化机器人数据同步type ==" + type);
        byte[] command = ByteUtils.intToBytes(type);
        // data must be non-null; the payload is type as an int followed by data's bytes under
        // PROGRAM_GAME_MODE_TYPE.
        byte[] commandData = data.getBytes();
        byte[] data_all = new byte[command.length + commandData.length];
        System.arraycopy(command, 0, data_all, 0, command.length);
        System.arraycopy(commandData, 0, data_all, command.length, commandData.length);
        sendCommand(PROGRAM_GAME_MODE_TYPE, data_all);
    }

    public static void sendHabitCommand(int actionType) {
        if (isBrainConnect()) {
            // Negative actionType is ignored while connected; otherwise HABIT_MODE is sent with
            // one int.
            if (actionType < 0) {
                return;
            }
            addDataSync(HABIT_MODE, ByteUtils.intToBytes(actionType));
        } else {
            requestBrainConnect();
        }
    }

    public static void sendPhotoRecordCommand(int actionType) {
        if (isBrainConnect()) {
            // Single-int PHOTO_MODE sender with a negative filter. The two-int overload below has
            // no such filter and always goes through sendCommand.
            if (actionType < 0) {
                return;
            }
            addDataSync(PHOTO_MODE, ByteUtils.intToBytes(actionType));
        } else {
            requestBrainConnect();
        }
    }

    public static void sendPhotoRecordCommand(int command1, int command2) {
        // command1 then command2 as two ints under PHOTO_MODE.
        sendCommand(PHOTO_MODE, assembleTwoIntCommand(command1, command2));
    }

    public static void sendContinueCommand(int type, byte[] pointMsg) {
        // pointMsg is sent unchanged under any caller-supplied type, with no check on either.
        XLog.e("切换游戏模式" + type);
        if (isBrainConnect()) {
            addDataSync(type, pointMsg);
        } else {
            requestBrainConnect();
        }
    }

    public static void sendCalibrationCommand(int actionType) {
        XLog.i("朝向角度校准 actionId=" + actionType);
        if (isBrainConnect()) {
            // Negative values are ignored while connected; otherwise ANGLE_CORRECT_TYPE is sent
            // with one int, e.g. ANGLE_CORRECT_START (3).
            if (actionType < 0) {
                return;
            }
            addDataSync(ANGLE_CORRECT_TYPE, ByteUtils.intToBytes(actionType));
        } else {
            requestBrainConnect();
        }
    }


}
