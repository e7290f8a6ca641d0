/*
 * Hosts a block-programming page in a BridgeWebView and links it to the robot through the socket
 * layer. The page is unpacked from a bundled zip on first use and loaded from a local file URL. It
 * talks back through two channels. AndroidInterface.nativeInject carries readiness and program
 * replies. The bridge handler runLocalCallBack carries requests that open native dialogs, which
 * answer through a stored CallBackFunction. Save, back and run all ask the page for its program
 * with jsType 2, and xmlDataRequestCode decides what getAllJsData does with the reply. Running
 * zips the program, serves it from a local HTTP server, sends a jump command and follows device
 * replies on command 101200, with overTimeHandler guarding each step.
 */
package com.lanbera.cutedogbot.program.activity;

import static com.lorvinix.lib.utlis.Constant.GRAPHICAL_LOCAL_HOME;
import static com.lorvinix.lib.utlis.Constant.GRAPHICAL_MUTUAL_SOURCE;
import static com.lorvinix.lib.utlis.Constant.GRAPHICAL_TMP_SOURCE;
import static com.lorvinix.lib.utlis.Constant.GRAPHICAL_TMP_SOURCE2;
import static com.lorvinix.lib.utlis.Constant.PATH_GRAPHICAL_LOCAL;
import static com.lorvinix.lib.utlis.Constant.PROGRAM_PUBLISH_PATH;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aliya.permission.PermissionCallback;
import com.aliya.permission.PermissionManager;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.elvishew.xlog.XLog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity;
import com.lanbera.cutedogbot.databinding.ActivityGraphicalProgramBinding;
import com.lanbera.cutedogbot.databinding.DialogCentertextBinding;
import com.lanbera.cutedogbot.databinding.DialogDraggableProgressBinding;
import com.lanbera.cutedogbot.databinding.SoundDialogBinding;
import com.lanbera.cutedogbot.picture.engine.GlideEngine;
import com.lanbera.cutedogbot.picture.engine.ImageCompressEngine;
import com.lanbera.cutedogbot.picture.engine.MeSandboxFileEngine;
import com.lanbera.cutedogbot.picture.inter.MeOnSelectLimitTipsListener;
import com.lanbera.cutedogbot.program.andserver.CoreService;
import com.lanbera.cutedogbot.program.andserver.ServerManager;
import com.lanbera.cutedogbot.program.bean.ActionJsData;
import com.lanbera.cutedogbot.program.bean.BackSizeData;
import com.lanbera.cutedogbot.program.bean.CopyJsData;
import com.lanbera.cutedogbot.program.bean.GraphicalJsData;
import com.lanbera.cutedogbot.program.bean.ScrawlJsData;
import com.lanbera.cutedogbot.program.bean.TurnAngleInfo;
import com.lanbera.cutedogbot.program.viewmodel.GraphicalProgramViewModel;
import com.lanbera.cutedogbot.room.program.GraphicalProgram;
import com.lanbera.cutedogbot.socket.CommDataFactory;
import com.lanbera.cutedogbot.socket.SocketManager;
import com.lanbera.cutedogbot.socket.bean.customize.ReceiveByteTypeContentBean;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lanbera.cutedogbot.utils.device.ChangeJson;
import com.lanbera.cutedogbot.widget.auto.SoundRecordView;
import com.lanbera.cutedogbot.widget.dialog.DialogFactory;
import com.lanbera.cutedogbot.widget.dialog.program.WebViewAlertDialog;
import com.lanbera.cutedogbot.widget.dialog.program.scrawdialog.ScrawlDialog;
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData;
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.SoundJsData;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.notchtools.NotchTools;
import com.lorvinix.lib.utlis.AppUtils;
import com.lorvinix.lib.utlis.Constant;
import com.lorvinix.lib.utlis.FileManager;
import com.lorvinix.lib.utlis.FileTricks;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.NetworkUtil;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * State is split between this activity and GraphicalProgramViewModel. The ViewModel keeps the
 * WebView and the latest CallBackFunction, so an instance recreated by a configuration change can
 * reattach both instead of rebuilding the page.
 */
public class GraphicalProgramActivity extends BaseBrainActivity<ActivityGraphicalProgramBinding, GraphicalProgramViewModel> {
    private BridgeWebView mWebView;
    private JavaScriptInterface myJavaScriptInterface;
    private SoundPool soundPool;
    private int clickSoundId;
    private int deleteSoundId;
    private int disconnectSoundId;
    /**
     * Holds the program captured by the last back request (request code 2). It is reused when the
     * user picks the save button in showNeedSaveDialog, so that choice needs no second round trip
     * to the page.
     */
    private BaseJsData<GraphicalJsData> saveGraphicalJsData;
    private ActivityResultLauncher<Intent> launcherResult;
    private Disposable jsDialogHide;
    private Disposable timeDisposable;
    /**
     * Reply channel for the most recent runLocalCallBack request. The scrawl, sound and angle
     * dialogs answer the page through it. handleReceiveData mirrors it into the ViewModel, and
     * onResume copies it back after a WebView reattach.
     */
    private CallBackFunction mCallBackFunction;
    private List<LocalMedia> selectImageList;
    private PictureSelectorStyle selectorStyle;
    /**
     * Tells getAllJsData why the page's jsType 2 reply was requested. 0 means none, 1 means the
     * reattached WebView, 2 means back, 3 means the save button and 4 means the run button. It
     * must be set before sendGetDataCommToWebView, because the reply arrives asynchronously.
     */
    private int xmlDataRequestCode = 0;
    /**
     * Stays -1 for a new program and otherwise holds the program's gui_id. It is passed to the
     * page as model_id and decides the result flags in resultData.
     */
    private int graphicalProgramId = -1;
    private int editMode = 0;    // 0 : 新建模式; 1 : 编辑模式
    private GraphicalProgram program;
    private boolean isExecute = false;//退出时是否已处理 js 返回的数据
    /**
     * Set by changeSendView(2) while the program is being pushed, and cleared by changeSendView(1)
     * and the exit reply. Together with mIsExecuteProgram it decides whether the run button stops
     * the program instead of starting it.
     */
    private boolean isJumpProgramMode = false;//是否在执行中
    private ScrawlDialog scrawlDialog;//涂鸦窗口
    /**
     * Download URL prefix on this phone's local server, built in onServerStart with the fileName
     * query left open. sendJumpProgram treats an empty value as "server not ready" and restarts
     * the server.
     */
    private String phoneUrl;

    /**
     * The activity is constructed on the main thread, so this handler runs its timeouts there.
     * Each what value is armed with sendEmptyMessageDelayed by the step it guards, and removed
     * when that step's reply arrives.
     */
    private final Handler overTimeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Armed by sendJumpCommand for 5000 ms (initOvertime 20000 × 0.25). Unless a code 1
            // reply set mIsStartProgram, it asks the device to exit and resets the run button and
            // the back controls.
            if (msg.what == 1) {//进入编程超时
                XLog.e("是否进入编程" + mIsStartProgram);
                if (!mIsStartProgram) {
                    mViewModel.dismissLoading();
                    mViewModel.sendExitCommand();
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout));
                    changeSendView(1);
                    mDatabinding.tvBack.setClickable(true);
                    mDatabinding.imgBackBg.setClickable(true);
                }
            } else if (msg.what == 2) {//退出编程超时
                if (!mIsExitProgram) {
                    mViewModel.dismissLoading();
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout));
                    changeSendView(1);
                    mDatabinding.tvBack.setClickable(true);
                    mDatabinding.imgBackBg.setClickable(true);
                }
            } else if (msg.what == 3) {//执行程序超时
                if (!mIsExecuteProgram) {
                    mViewModel.dismissLoading();
                    mViewModel.sendExitCommand();
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout));
                    changeSendView(1);
                    mDatabinding.tvBack.setClickable(true);
                    mDatabinding.imgBackBg.setClickable(true);
                }
            } else if (msg.what == 4) {//页面加载超时
                mViewModel.dismissLoading();
                finish();
            } else if (msg.what == 7) {//切换游戏超时
                XLog.e("切换图形化编程游戏");
                if (!isContinueGameControl) {
                    mViewModel.dismissLoading();
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout));
                }
            } else if (msg.what == loadTimeOutType && !loadTimeOutStatus) {//获取数据超时
                mViewModel.dismissLoading();
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout));
            }
        }
    };

    /**
     * Builds the result for the caller with code 123. Example: a program opened with gui_id 5,
     * saved in this session and with syncState not 1 falls to the last branch and returns update
     * 2. A new program (id -1) that was never saved returns no extras.
     */
    private void resultData() {
        Intent intent = new Intent();
        program = mViewModel.getProgram();
        //新建
        if (program.syncState == 1 && mViewModel.getSaveState()) {
            XLog.i("返回新建状态");
            if (!StringUtils.isEmpty(program.gui_name).equals("")) {
                intent.putExtra("gui_id", program.gui_id);
                intent.putExtra("update", 1);
            }
        } else if (graphicalProgramId == -1 || !mViewModel.getSaveState()) {
            // This inner test only passes for an existing program (id not -1) with syncState 1
            // that was not saved in this session. Every other case in this branch returns an
            // intent without extras.
            if (program.syncState == 1 && graphicalProgramId != -1 && !mViewModel.getSaveState()) {
                intent.putExtra("gui_id", program.gui_id);
                intent.putExtra("update", 1);
            }
        } else {
            XLog.i("返回修改状态");
            intent.putExtra("gui_id", program.gui_id);
            intent.putExtra("update", 2);
        }
        // Dismisses the save and stop dialogs before finishing, so their fragments do not outlive
        // the activity.
        closeDialog();
        setResult(123, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        XLog.i("GraphicalProgramActivity      savedInstanceState==" + savedInstanceState);
        // Only a first launch posts the enter event, so a recreation after rotation is not counted
        // again.
        if (savedInstanceState == null) {
            Map<String, Object> siMap = new HashMap<>();
            siMap.put("event_id", "code.enter");//进入编程模式
            AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(siMap);
        }
    }

    /**
     * Reads the Parcelable "program" extra. A missing extra leaves the id and build_local_id at
     * -1, which marks a new program. The values go to the ViewModel, which uses them to load and
     * save.
     */
    public void initArguments() {
        long buildLocalId = -1;
        if (getIntent() != null) {
            program = getIntent().getParcelableExtra("program");
            if (program == null) {
                graphicalProgramId = -1;
            } else {
                graphicalProgramId = program.gui_id;
                buildLocalId = program.build_local_id;
            }
            // edit_model defaults to 0, the new-program mode noted on the editMode field.
            editMode = getIntent().getIntExtra("edit_model", 0);
        }

        XLog.i("program_index = %d , editMode = %d , %d", graphicalProgramId, editMode, buildLocalId);

        mViewModel.saveGraphicalParam(graphicalProgramId, editMode, buildLocalId);
    }

    @Override
    public void initData() {
        // Cleared before initHtml because initWebView sets it to 1 when it reattaches a cached
        // WebView.
        xmlDataRequestCode = 0;

        initArguments();
        initHtml();
        initSoundPool();

        selectImageList = new ArrayList<>();
        initServerManager();
    }

    private Disposable decompressDisposable;

    /**
     * The presence of PATH_GRAPHICAL_LOCAL marks the page as already unpacked. Otherwise the
     * bundled zip is copied out of assets, unzipped into GRAPHICAL_LOCAL_HOME on an io thread, and
     * initWebView runs on the main thread with the outcome.
     */
    private void initHtml() {
        File file = new File(Constant.PATH_GRAPHICAL_LOCAL);
        if (file.exists()) {
            XLog.d("图形化编程：H5在本地解压过了%s", Constant.PATH_GRAPHICAL_LOCAL);
            initWebView(true);
        } else {
            XLog.d("图形化编程： 将Asserts 目录下的H5压缩包解压到本地%s", Constant.PATH_GRAPHICAL_LOCAL);
            decompressDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                try {

                    FileManager.copyAssetsFiles2SD(this, "graphicalprogram/bac.zip", GRAPHICAL_LOCAL_HOME + "bac.zip");
                    ZipUtils.unzipFile(GRAPHICAL_LOCAL_HOME + "bac.zip", GRAPHICAL_LOCAL_HOME);
                    // The copied zip is deleted once unpacked. The boolean delete result is only
                    // logged.
                    XLog.e("图形化编程：删除拷贝过来的压缩包" + new File(GRAPHICAL_LOCAL_HOME + "bac.zip").delete());
                    emitter.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy or unzip emits false, so initWebView takes its remote-page
                    // branch instead of the local file.
                    emitter.onNext(false);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::initWebView);
        }
    }

    private int notchHeight;

    /**
     * Either reattaches the WebView cached in the ViewModel or builds a new one. Only a new one
     * gets settings, clients and bridge handlers and loads a URL, so a reattached page keeps its
     * current program.
     */
    private void initWebView(boolean isUseLocal) {
        FrameLayout.LayoutParams params;
        // A cached WebView may still be attached to the previous instance's container. It is
        // detached first, because addView throws for a view that already has a parent.
        if (null != mViewModel.mWebView) {
            XLog.e("图形化编程：mWebView 已经缓存");
            mViewModel.dismissLoading();
            mWebView = mViewModel.mWebView;
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mDatabinding.flContainer.addView(mWebView);
            // Marks the reattach so that onResume restores mCallBackFunction from the ViewModel.
            xmlDataRequestCode = 1;
            XLog.i("isResuming = true xmlDataRequestCode = 1  isSelectModel =");

        } else {
            XLog.e("图形化编程：创建并添加 mWebView");
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            XLog.d("rotation = %d", rotation);
            // The margin keeps the page clear of the notch on whichever side it sits in landscape.
            // notchHeight is set only in initView, so it is 0 if this runs before initView.
            params.leftMargin = rotation == Surface.ROTATION_90 ? notchHeight : 0;
            params.rightMargin = rotation == Surface.ROTATION_270 ? notchHeight : 0;
            // Built on the application context so the cached WebView held by the ViewModel does
            // not keep a destroyed activity alive.
            mWebView = new BridgeWebView(getApplicationContext());
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebView.setLayoutParams(params);
            mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_383C75));
            mDatabinding.flContainer.addView(mWebView);
            // Cached so a recreated activity reuses this page through the first branch above.
            mViewModel.mWebView = mWebView;

            // Settings, clients and the runLocalCallBack handler are all installed before loadUrl,
            // so the page's first calls find them in place.
            initWebViewSetting();
            initWebViewClient();
            initWebChromeClient();
            initWebRegisterHandler();

            if (isUseLocal) {//使用本地压缩包
                // The page reads its parameters from the query string: model_id (-1 for a new
                // program), platform type, current language, role_type 0 and the app version.
                String url = "file:" + PATH_GRAPHICAL_LOCAL + "?model_id=" + graphicalProgramId +
                        "&type=android&lan=" + getLanguageString() + "&role_type=0&app_version=" + AppUtils.getAppVersionName(this);
                XLog.e("local url : %s", url);
                mWebView.loadUrl(url);
            } else {//使用云端html
                if (NetworkUtil.INSTANCE.isAvailable()) {
                    String url = "https://192.168.0.180:8080?model_id=" + graphicalProgramId +
                            "&type=android&lan=" + getLanguageString() + "&role_type=0&app_version=" + AppUtils.getAppVersionName(this);
                    XLog.e("remote url : %s", url);
                    mWebView.loadUrl(url);
                } else {
                    // Without a network the remote page cannot load, so loading is dismissed and
                    // the activity leaves through goBack.
                    mViewModel.dismissLoading();
                    goBack();
                    ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.cr_no_internet));
                }
            }
        }

    }

    private String getLanguageString() {
        return LanguageUtils.getLanguage();
    }

    /**
     * JavaScript and DOM storage are needed by the block page. File access from file URLs lets the
     * local page load its own scripts and the program resources under GRAPHICAL_LOCAL_HOME.
     */
    private void initWebViewSetting() {
        XLog.d("图形化编程：initWebViewSetting");
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setDomStorageEnabled(true);

        // 设置 WebView 是否支持访问文件。当该方法被设置为 true 时，WebView 支持在 File URL 环境中加载 JavaScript 代码
        webSetting.setAllowFileAccess(true);
        // 设置是否允许 File URL 从其他 File URL 中加载内容
        webSetting.setAllowFileAccessFromFileURLs(true);

        myJavaScriptInterface = new JavaScriptInterface(this);
        // Exposes JavaScriptInterface to the page as window.AndroidInterface. Its nativeInject is
        // the channel for readiness and for program data replies.
        mWebView.addJavascriptInterface(myJavaScriptInterface, "AndroidInterface");
    }

    /**
     * Receives the return value of nativeCallJs. A reply with jsType 1 means the page finished
     * applying the program. It hides the loading and empty background and cancels the page-load
     * timeout (what 4). Unparseable values are logged and ignored.
     */
    ValueCallback<String> resultCallback = (value) -> {
        //接收到html的信息在这里
        XLog.e("收到html回复" + value);
        try {
            BaseJsData jsData = JsonTricks.getSimpleObject(value, BaseJsData.class);
            if (jsData.jsType == 1) {
                mViewModel.dismissLoading();
                mDatabinding.emptyBg.setVisibility(View.GONE);
                overTimeHandler.removeMessages(4);
                XLog.e("图形化编程：数据加载完成！！！！！");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    };

    /**
     * The JSON is inserted unquoted as the call argument, so it must be a valid JavaScript object
     * literal. The '%' characters have already been replaced with "///" by the caller.
     */
    private void callJsMethod(String json) {
        mWebView.evaluateJavascript(String.format("javascript:nativeCallJs(%s)", json), resultCallback);
    }

    /**
     * Handles the page's program replies that arrive through nativeInject. Any jsType other than 2
     * only ends the loading state. A jsType 2 reply is parsed again with its GraphicalJsData
     * payload and dispatched on xmlDataRequestCode.
     */
    private void getAllJsData(String data) {
        BaseJsData dataGeneral = JsonTricks.getSimpleObject(data, BaseJsData.class);
        XLog.i("图形化编程：runJsCallBack 接收到js的数据 : %s", JsonTricks.getDebugSimpleString(dataGeneral));
        if (dataGeneral.jsType != 2) {
            closeGetDataLoad();
            return;
        }
        BaseJsData<GraphicalJsData> xmlJsData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<GraphicalJsData>>() {
        }).getType());
        switch (xmlDataRequestCode) {
            // Echoes the program back to the page as jsType 1. guiType is 0 when code_string is
            // empty and 1 otherwise.
            case 1:// 用于获取预览数据
                xmlJsData.jsType = 1;
                if (TextUtils.isEmpty(xmlJsData.data.code_string)) {
                    xmlJsData.data.guiType = 0;
                } else {
                    xmlJsData.data.guiType = 1;
                }
                sendWebViewData(JsonTricks.getSimpleString(xmlJsData));
                XLog.i("图形化编程：" + "webViewState save xml : %s", data);
                xmlDataRequestCode = 0;
                closeGetDataLoad();
                break;
            case 2:// 用于 回退时 获取数据保存
                // isSaveAble returns 2 for changed unsaved content, 1 for no change and any other
                // value for no content. The copy in saveGraphicalJsData lets the save dialog save
                // without asking again.
                int state_back = mViewModel.isSaveAble(xmlJsData.data, false);
                saveGraphicalJsData = xmlJsData;
                XLog.e(mViewModel.getSaveState() + "保存内容是否有修改" + state_back);
                // The back controls set clickExit. When onBackPressed comes from the system back
                // key before either control was used, clickExit is still false, so the reply is
                // saved directly below.
                if (clickExit) {
                    closeGetDataLoad();
                    isExecute = true;
                    // isExecute tells the back controls' 500 ms timer that the reply was handled,
                    // so it does not call goBack on top of these dialogs.
                    if (state_back == 2) {//有改变的内容，没有保存
                        if (mIsExecuteProgram) {
                            showNeedSaveDialog(LanguageUtils.getLanguageString(R.string.gui_exit_stop_exec_save));
                        } else {
                            showNeedSaveDialog(LanguageUtils.getLanguageString(R.string.gui_file_update_tips));
                        }
                    } else if (state_back == 1) {//无改变
                        if (mViewModel.getSaveState()) { //已经保存
                            if (mIsExecuteProgram) {//正在执行
                                showStopProgramDialog(LanguageUtils.getLanguageString(R.string.gui_exit_stop_exec),
                                        LanguageUtils.getLanguageString(R.string.gui_exit_tips));
                            } else {
                                goBack();
                            }
                        } else {//没有保存
                            if (mIsExecuteProgram) {//正在执行
                                showStopProgramDialog(LanguageUtils.getLanguageString(R.string.gui_exit_stop_exec),
                                        LanguageUtils.getLanguageString(R.string.gui_exit_tips));
                            } else {
                                goBack();
                            }
                        }
                    } else {//没有编程内容
                        if (mIsExecuteProgram) {
                            showStopProgramDialog(LanguageUtils.getLanguageString(R.string.gui_exit_stop_exec),
                                    LanguageUtils.getLanguageString(R.string.gui_exit_tips));
                        } else {
                            goBack();
                        }
                    }
                }
                //保存数据
                else {
                    // xmlDataRequestCode stays 2 here, so the getSaveData observer calls goBack
                    // once the save completes.
                    saveProgram(xmlJsData);
                }
                break;
            case 3:// 用于 保存按钮 数据保存
                // An empty program (state 0) is refused with a toast. Otherwise an existing name
                // goes to saveRename, and an unnamed program goes to save(), which asks for a
                // name.
                closeGetDataLoad();
                int state = mViewModel.isSaveAble(xmlJsData.data, false);
                XLog.e("保存按钮触发" + state);
                if (state == 0) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_save_empty));
                    return;
                } else {
                    GraphicalProgram program = mViewModel.getProgram();
                    if (!StringUtils.isEmpty(program.gui_name).equals("")) {
                        mViewModel.saveRename(program.gui_name, program, xmlJsData.data);
                    } else {
                        save(xmlJsData.data);
                    }
                }
                break;
            case 4://用于预览按钮
                // Passing true asks isSaveAble about preview data. 0 means no blocks, and 1 means
                // unchanged, so the last packed zip may be reused.
                int refreshState = mViewModel.isSaveAble(xmlJsData.data, true);
                XLog.e("预览是否需要保存" + refreshState);
                closeGetDataLoad();
                if (refreshState == 0) //没有编程数据
                {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_graphical_program_no_data));
                    xmlDataRequestCode = 0;
                    return;
                }
                // A publish name that is empty or missing from GRAPHICAL_MUTUAL_SOURCE makes the
                // ViewModel refresh its preview zip path before the reuse check.
                if (TextUtils.isEmpty(PROGRAM_PUBLISH_PATH)||!FileTricks.isFileExist(GRAPHICAL_MUTUAL_SOURCE+PROGRAM_PUBLISH_PATH))
                {
                    XLog.e("预览旧文件zip" + GRAPHICAL_MUTUAL_SOURCE + PROGRAM_PUBLISH_PATH);
                    mViewModel.setPreviewZipPath();
                }
                if (refreshState == 1)  //无改变压缩资源成功
                {
                    if (!StringUtils.isEmpty(mViewModel.getPreviewZipPath()).equals("")) {
                        PROGRAM_PUBLISH_PATH = mViewModel.getPreviewZipPath();
                        // Only the file name is kept, because the server serves files by name. For
                        // example, "x/y/p.zip" becomes "p.zip".
                        if (PROGRAM_PUBLISH_PATH.contains("/")) {
                            String[] substring = PROGRAM_PUBLISH_PATH.split("/");
                            if (substring.length > 0) {
                                PROGRAM_PUBLISH_PATH = substring[substring.length - 1];
                            }
                        }

                        XLog.e("压缩资源成功11%s", PROGRAM_PUBLISH_PATH);

                        previewFile();
                        xmlDataRequestCode = 0;
                        break;
                    }
                }
                //需要重新压缩zip
                mViewModel.compressFileZip(xmlJsData.data, (success, data1) -> {
                    if (success && !StringUtils.isEmpty(data1).equals("")) {
                        //压缩图形化资源成功
                        PROGRAM_PUBLISH_PATH = data1;
                        if (PROGRAM_PUBLISH_PATH.contains("/")) {
                            String[] substring = PROGRAM_PUBLISH_PATH.split("/");
                            if (substring.length > 0) {
                                PROGRAM_PUBLISH_PATH = substring[substring.length - 1];
                            }
                        }
                        mRootUrl = "";
                        XLog.e("压缩资源成功22%s", PROGRAM_PUBLISH_PATH);
                        previewFile();
                    }
                    return null;
                });
                // Reset at once, while packing may still be running. The compress callback does
                // not depend on this code.
                xmlDataRequestCode = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Ends a page data request. Setting loadTimeOutStatus also tells the back controls that no
     * timer is needed.
     */
    private void closeGetDataLoad() {
        mViewModel.dismissLoading();
        loadTimeOutStatus = true;
        overTimeHandler.removeMessages(loadTimeOutType);
    }

    /**
     * Starts a page data request. The 20000 ms loadTimeOutType message shows a timeout toast
     * unless closeGetDataLoad runs first.
     */
    private void showGetDataLoad() {
        mViewModel.showLoading("");
        loadTimeOutStatus = false;
        overTimeHandler.sendEmptyMessageDelayed(loadTimeOutType, initOvertime);
    }

    private void initWebViewClient() {
        XLog.d("图形化编程： initWebViewClient");
        // Each override calls super, so BridgeWebViewClient's own handling stays in place. The
        // overrides add only logging.
        BridgeWebViewClient bridgeWebViewClient = new BridgeWebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                XLog.i("图形化编程：onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                XLog.i("图形化编程：onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                XLog.i("图形化编程：onReceivedError" + errorCode + description + failingUrl);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
        mWebView.setWebViewClient(bridgeWebViewClient);
    }

    private void initWebChromeClient() {
        XLog.d("图形化编程： initWebChromeClient");
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                XLog.d("onProgressChanged: %s", newProgress);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                XLog.i("图形化编程：" + "onJsBeforeUnload: url = " + url + " , message = " + message);
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                XLog.i("图形化编程：" + "onJsAlert: url = " + url + " , message = " + message);
                WebViewAlertDialog dialogFragment = new WebViewAlertDialog();
                dialogFragment.setMessage(message);
                dialogFragment.setAlertDialogClickListener(new WebViewAlertDialog.AlertDialogListener() {
                    @Override
                    public void onConfirmClick(WebViewAlertDialog dialog) {
                        result.confirm();
                    }

                    @Override
                    public void onCancelClick(WebViewAlertDialog dialog) {
                        result.cancel();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "WebViewAlertDialog");
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                XLog.i("图形化编程：onJsConfirm: url = " + url + " , message = " + message);
                WebViewAlertDialog dialogFragment = new WebViewAlertDialog();
                dialogFragment.setMessage(message);
                dialogFragment.setAlertDialogClickListener(new WebViewAlertDialog.AlertDialogListener() {
                    @Override
                    public void onConfirmClick(WebViewAlertDialog dialog) {
                        result.confirm();
                    }

                    @Override
                    public void onCancelClick(WebViewAlertDialog dialog) {
                        result.cancel();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "WebViewAlertDialog");
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                XLog.i("图形化编程：onJsPrompt: url = " + url + " , message = " + message + " , defaultValue = " + defaultValue);
                // The prompt message is parsed as a URI. For scheme "js" with authority "webview"
                // the prompt is answered with a fixed string, other "js" messages return true, and
                // everything else gets the default prompt.
                Uri uri = Uri.parse(message);
                if ("js".equals(uri.getScheme())) {
                    // 拦截 scheme 为 js 的请求
                    if ("webview".equals(uri.getAuthority())) {
                        System.out.println("js调用了Android的方法");
                        result.confirm("js调用了Android的方法成功啦");
                    }
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        };
        mWebView.setWebChromeClient(chromeClient);
    }

    @Override
    public void onResume() {
        super.onResume();

        XLog.i("图形化编程：onResume mWebView = null ? :%b", mWebView == null);
        if (null != mWebView) {
            mWebView.onResume();
        }

        XLog.i("图形化编程：onResume  xmlDataRequestCode = %d ,mCallBackFunction = null ? :%b ", xmlDataRequestCode, mViewModel.mCallBackFunction == null);
        if (xmlDataRequestCode == 1) {
            mCallBackFunction = mViewModel.mCallBackFunction;
            xmlDataRequestCode = 0;
        }
    }

    @Override
    public void onPause() {
        XLog.i("图形化编程：onPause");
        if (null != mWebView) {
            mWebView.onPause();
        }
        releaseRecord();
        super.onPause();
    }

    @Override
    public void onStop() {
        XLog.i("图形化编程：onStop");
        super.onStop();
    }

    /**
     * A jsType 2 request with no payload. The page answers through nativeInject, and getAllJsData
     * then acts on the current xmlDataRequestCode.
     */
    private void sendGetDataCommToWebView() {
        // 用于 获取预览数据
        BaseJsData<GraphicalJsData> xmlJsData = new BaseJsData<>();
        xmlJsData.jsType = 2;
        sendWebViewData(JsonTricks.getSimpleString(xmlJsData));
    }

    /**
     * Replaces every '%' with "///" before sending, so "50%" is sent as "50///". The response
     * callback handles jsType 1 the same way as resultCallback.
     */
    public void sendWebViewData(String data) {
        data = data.replaceAll("%", "///");
        XLog.i("图形化编程：runJsCallBack xmlDataRequestCode = %d , data : %s ", xmlDataRequestCode, data);
        mWebView.callHandler("runJsCallBack", data, data1 -> {
            XLog.i("图形化编程：runJsCallBack 接收到js的数据 : %s", data1);
            try {
                BaseJsData value = JsonTricks.getSimpleObject(data1, BaseJsData.class);
                if (value.jsType == 1) {
                    mViewModel.dismissLoading();
                    mDatabinding.emptyBg.setVisibility(View.GONE);
                    overTimeHandler.removeMessages(4);
                    XLog.e("图形化编程：数据加载完成！！！！！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * Saves under the existing name without asking, or opens the naming flow in save() when the
     * name check returns "".
     */
    private void saveProgram(BaseJsData<GraphicalJsData> xmlJsData) {
        if (!StringUtils.isEmpty(mViewModel.getProgram().gui_name).equals("")) {
            mViewModel.saveGraphicalProgramData(xmlJsData.data, mViewModel.getProgram().gui_name);
        } else {
            save(xmlJsData.data);
        }
    }

    private void initWebRegisterHandler() {
        // Page requests that need native UI arrive here. The function argument is the page's reply
        // channel for that request.
        mWebView.registerHandler("runLocalCallBack", (data, function) -> {
            XLog.i("图形化编程：指定接收到js的数据: %s", data);
            handleReceiveData(data, function);

        });
    }

    public void handleReceiveData(String data, CallBackFunction function) {
        // The callback is stored before parsing, so even a malformed request replaces the previous
        // reply channel.
        mCallBackFunction = function;
        mViewModel.mCallBackFunction = mCallBackFunction;
        BaseJsData baseJsData = null;
        try {
            baseJsData = JsonTricks.getSimpleObject(data, BaseJsData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }

        switch (baseJsData.jsType) {
            // jsType 1 and 2 show and hide the native button backgrounds. The hide is delayed 140
            // ms on the main thread and tracked in jsDialogHide so onDestroy can cancel it.
            case 1://显示骨架加载动画
                mDatabinding.imgSendLlBg.setVisibility(View.VISIBLE);
                mDatabinding.imgSaveBg.setVisibility(View.VISIBLE);
                mDatabinding.llProgramBackBg.setVisibility(View.VISIBLE);

                break;
            case 2://骨架加载动画
                jsDialogHide = Observable.timer(140, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((timer) -> {
                            mDatabinding.imgSendLlBg.setVisibility(View.GONE);
                            mDatabinding.imgSaveBg.setVisibility(View.GONE);
                            mDatabinding.llProgramBackBg.setVisibility(View.GONE);
                        });

                break;
            case 15://动作音效
                // The page picks a sound by type: 0 click, 1 delete, 2 disconnect.
                BaseJsData<ActionJsData> actionJsData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<ActionJsData>>() {
                }).getType());
                playSound(actionJsData.data.type);
                break;
            case 3://  表情编辑
                showScrawlDialog(data);
                break;
            case 5://录制声音弹窗
                showSoundRecordDialog(data);
                break;
            case 18://可以拖动的角度
                // angle arrives as a string and must parse as a decimal int. range_min and
                // range_max bound the slider, and the StringUtils.isEmpty result of txt becomes
                // the tip text.
                BaseJsData<TurnAngleInfo> turnAngleJsData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<TurnAngleInfo>>() {
                }).getType());
                turnAngleDialog(Integer.parseInt(turnAngleJsData.data.angle), turnAngleJsData.data.range_min, turnAngleJsData.data.range_max, StringUtils.isEmpty(turnAngleJsData.data.txt));
                break;
            case 20://复制
                // Copy and paste are handled entirely by the ViewModel.
                BaseJsData<CopyJsData> copyJsData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<CopyJsData>>() {
                }).getType());
                XLog.i("复制粘贴模块%s", JsonTricks.getDebugSimpleString(copyJsData));
                mViewModel.copyData(copyJsData);
                break;
            case 21://粘贴
                mViewModel.pasteFile();
                break;
            case 22://返回
                // The page gives the back button width in dp. For example, width 100 at density 3
                // sets a 300 px button with a 16 dp icon, and the background becomes 300 px minus
                // dp_20.
                BaseJsData<BackSizeData> backJsData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<BackSizeData>>() {
                }).getType());
                ViewGroup.LayoutParams params1 = mDatabinding.llProgramBack.getLayoutParams();
                float density = getResources().getDisplayMetrics().density;
                params1.width = (int) (backJsData.data.getWidth() * density);
                mDatabinding.llProgramBack.setLayoutParams(params1);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) mDatabinding.imgBack.getLayoutParams();
                //宽高
                params2.width = params2.height = (int) (16f * density);
                mDatabinding.imgBack.setLayoutParams(params2);
                mDatabinding.imgBack.setImageResource(R.drawable.icon_program_back_white);
                mDatabinding.tvBack.setText(LanguageUtils.getLanguageString(R.string.cr_back));
                mDatabinding.tvBack.setTextSize(ViewLayoutUtils.getDimensionSP(R.dimen.sp_14));
                mDatabinding.llProgramBack.setVisibility(View.VISIBLE);

                //返回按钮背景的宽度
                ViewGroup.LayoutParams params3 = mDatabinding.imgBackBg.getLayoutParams();
                int dp20 = ViewLayoutUtils.getDimensionDp(this, R.dimen.dp_20);
                params3.width = (int) ((backJsData.data.getWidth() * density) - dp20);
                mDatabinding.imgBackBg.setLayoutParams(params3);
                break;
            default:
                break;
        }
    }

    /**
     * The pool allows three streams at once. The three sounds are loaded on every call, and their
     * ids are kept for playSound.
     */
    private void initSoundPool() {
        if (null == soundPool) {
            //设置多少音效同时播放
            soundPool = new SoundPool.Builder().setMaxStreams(3).build();
        }
        clickSoundId = soundPool.load(this, R.raw.cr_js_click, 1);
        deleteSoundId = soundPool.load(this, R.raw.cr_js_delete, 1);
        disconnectSoundId = soundPool.load(this, R.raw.cr_js_disconnect, 1);

    }

    /**
     * Any other type maps to id 0. Left volume 0.1, right volume 0.5, priority 0, loop 1 (one
     * repeat under SoundPool's loop count) and normal rate.
     */
    private void playSound(int soundType) {
        int soundId;
        XLog.i("soundType = %d", soundType);
        switch (soundType) {
            case 0:
                soundId = clickSoundId;
                break;
            case 1:
                soundId = deleteSoundId;
                break;
            case 2:
                soundId = disconnectSoundId;
                break;
            default:
                soundId = 0;
                break;
        }
        soundPool.play(soundId, 0.1F, 0.5F, 0, 1, 1.0F);
    }

    /**
     * 显示是否要保存文件的提示窗口
     */
    private void showNeedSaveDialog(String content) {
        DialogCentertextBinding dataBinding = DialogCentertextBinding.inflate(LayoutInflater.from(this), null, true);
        dataBinding.contentTv.setText(content);
        showDialog(DialogFactory.INSTANCE.createBullfightGame(dataBinding.getRoot().getRootView(), "", ViewLayoutUtils.getDimensionDp(R.dimen.dp_200), R.drawable.currency_btn2,
                R.drawable.currency_btn1, true, LanguageUtils.getLanguageString(R.string.gui_exit), LanguageUtils.getLanguageString(R.string.cr_save)), "showNeedSaveDialog");

    }

    /**
     * 弹出停止对话框
     */
    private void showStopProgramDialog(String title, String msg) {
        DialogFactory.INSTANCE.createCommonTitleDialog("", title, "", "", ViewLayoutUtils.getDimensionDp(R.dimen.dp_200), ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
                msg, R.drawable.record_icon_close, 0, 0, 8).show(getSupportFragmentManager(), "showStopProgramDialog");
    }

    /**
     * On API 33 and above the naming dialog opens directly. Below that it needs read and write
     * storage permissions first, and a denial only shows a toast.
     */
    private void save(GraphicalJsData data) {
        //创建权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mViewModel.showNameProgramDialog(data, GraphicalProgramActivity.this);
        } else {
            PermissionManager.request(this, new PermissionCallback() {
                @Override
                public void onGranted(boolean already) {
                    mViewModel.showNameProgramDialog(data, GraphicalProgramActivity.this);
                }

                @Override
                public void onDenied(List<String> deniedPermission, List<String> neverAskAgainPermission) {
                    XLog.i("deniedPermissions==" + "$deniedPermissions     neverAskPermissions==" + "$neverAskPermissions");
                    if (neverAskAgainPermission != null && !neverAskAgainPermission.isEmpty()) {
                        ToastUtils.showBottom("Denied permission without ask never again");
                    } else {
                        ToastUtils.showBottom("Can't enable the permission");
                    }
                }
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void createObserver() {
        // Fires after the ViewModel loads the program in answer to the page's "ready". win_height
        // is dp_52 as a fraction of screen height, so 156 px on a 1080 px screen gives about
        // 0.144.
        mViewModel.getWebViewData().observe(this, s -> {
            int marginHeight = ViewLayoutUtils.getDimensionDp(this, R.dimen.dp_52);
            s.data.win_height = (double) marginHeight * 1.0 / ViewLayoutUtils.getHeight();
            String json = JsonTricks.getSimpleString(s).replaceAll("%", "///");
            XLog.i("图形化编程： xmlJsData : %s", StringUtils.isEmpty(json));
            callJsMethod(json);
        });
        // A completed save closes the rename dialog and ends loading. If it came from the back
        // flow (code 2), the activity then leaves.
        mViewModel.getSaveData().observe(this, s -> {
            //保存成功
            dismissDialog(null, "renameDialog");
            closeGetDataLoad();
            if (xmlDataRequestCode == 2) {
                xmlDataRequestCode = 0;
                goBack();
            }
        });
        // Dialog clicks arrive as app-wide events, matched here by fragment tag and switched to
        // the main thread before touching views.
        setDialogDisposable(AppDataManager.Companion.getIntance().getDialogClickChangeEvent()
                .observeOn(AndroidSchedulers.mainThread())//刷新必须在主线程
                .subscribe(myDialogClickBeanChangeEvent -> {
                    if (TextUtils.equals(myDialogClickBeanChangeEvent.fragmentTag, "showNeedSaveDialog")) {
                        if (myDialogClickBeanChangeEvent.clickType == AppDataManager.Companion.getIntance().getRIGHT_BUTTON_CLICK()) {
                            if (mIsExecuteProgram) {
                                mViewModel.sendExitCommand();
                            }
                            //保存数据
                            if (saveGraphicalJsData != null) {
                                GraphicalProgram program = mViewModel.getProgram();
                                if (!StringUtils.isEmpty(program.gui_name).equals("")) {
                                    mViewModel.saveRename(program.gui_name, program, saveGraphicalJsData.data);
                                } else {
                                    save(saveGraphicalJsData.data);
                                }
                            }
                        } else if (myDialogClickBeanChangeEvent.clickType == AppDataManager.Companion.getIntance().getCLOSE_BUTTON_CLICK()) { // 取消
                            if (mIsExecuteProgram) {
                                mViewModel.sendExitCommand();
                            }
                            goBack();
                        }
                    } else if (TextUtils.equals(myDialogClickBeanChangeEvent.fragmentTag, "showStopProgramDialog")) {
                        if (myDialogClickBeanChangeEvent.clickType == AppDataManager.Companion.getIntance().getRIGHT_BUTTON_CLICK() ||
                                myDialogClickBeanChangeEvent.clickType == AppDataManager.Companion.getIntance().getCENTER_BUTTON_CLICK()) {

                            mViewModel.sendExitCommand();
                            goBack();
                        }
                        dismissDialog(null, myDialogClickBeanChangeEvent.fragmentTag);
                    } else if (TextUtils.equals(myDialogClickBeanChangeEvent.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")) {//重连后确认是否要进入游戏控制界面
                        if (myDialogClickBeanChangeEvent.clickType == AppDataManager.Companion.getIntance().getRIGHT_BUTTON_CLICK()) {
                            isContinueGameControl = false;

                            mViewModel.showLoading("");
                            overTimeHandler.sendEmptyMessageDelayed(mSwitchGame, 5000);
                            if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL) && CommDataFactory.selectGameMode != -1) {
                                sendJumpProgram();
                            }
                        }
                        dismissDialog(null, myDialogClickBeanChangeEvent.fragmentTag);

                    }
                }, error -> {
                    XLog.e(error);
                }));

        // Device replies for command 101200 go to commandResult. For command 0x194, a first int of
        // 60000 resets the run button and back controls and clears the exit timeout.
        getGameReceiveData().observe(this, data -> {
            if (data.command == 101200) {//图形化编程模式数据
                commandResult(data.body);
            }
            //接收到断开连接的command
            else if (data.command == 0x194) {
                int chatGptCode = ByteUtils.bytesToInt(data.body,0);
                //接收到Chatgpt断开,回到控制模式
                if(chatGptCode == 60000){
                    mViewModel.dismissLoading();
                    mIsStartProgram=false;
                    XLog.e("chatGpt中断游戏");
                    changeSendView(1);
                    mDatabinding.tvBack.setClickable(true);
                    mDatabinding.imgBackBg.setClickable(true);
                    overTimeHandler.removeMessages(2);
                }
            }

        });
    }

    /**
     * The body starts with an int code. For codes 1 and 3, a second int at offset 4 holds the
     * result, and 0 means success.
     */
    private void commandResult(byte[] body) {
        int code = ByteUtils.bytesToInt(body, 0);
        XLog.d("接收图形化模式数据:" + code);
        //下载服务结果
        if (code == 1) {
            int data = ByteUtils.bytesToInt(body, 4);
            mViewModel.dismissLoading();
            // On success the device is sent the program URL as {"url": mRootUrl} and the execution
            // timeout (what 3) is armed. This happens only when the publish-name check does not
            // return "".
            if (data == 0) {//下载成功
                if (!StringUtils.isEmpty(PROGRAM_PUBLISH_PATH).equals("")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", mRootUrl);
                    String messageGuanJia = JsonTricks.getSimpleString(map);
                    mViewModel.sendSyncDataCommand(messageGuanJia);//开始同步文件驱动
                    overTimeHandler.sendEmptyMessageDelayed(3, initOvertime);
                }
                isContinueGameControl = true;
                overTimeHandler.removeMessages(7);
                mIsStartProgram = true;

            } else {//下载失败
                mIsStartProgram=false;
                XLog.e("进入编程失败");
                changeSendView(1);
                mDatabinding.tvBack.setClickable(true);
                mDatabinding.imgBackBg.setClickable(true);

            }
            // Cleared in both branches, since any code 1 reply answers the jump command.
            overTimeHandler.removeMessages(1);

        }//退出编程结果
        else if (code == 2) {
            // The exit reply may carry a typed content block. Its "error" field is only logged,
            // and the run button is reset only when content is present.
            ReceiveByteTypeContentBean receiveByteTypeContentBean = ByteUtils.byteToByteTypeContent(body);
            if (receiveByteTypeContentBean.commandContentByte != null) {
                int rup = ByteUtils.bytesToInt(receiveByteTypeContentBean.commandTypeByte, 0);
                String content = new String(receiveByteTypeContentBean.commandContentByte);
                XLog.e(rup + "错误结果" + content);
                try {
                    String error = ChangeJson.getString(content, "error");
                    if (!StringUtils.isEmpty(error).equals("")) {
                        XLog.e("错误内容" + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeSendView(1);
                mViewModel.dismissLoading();
            }
            // All run flags are cleared and the back controls re-enabled, whatever the content.
            isJumpProgramMode = false;
            mIsExecuteProgram = false;
            mIsExitProgram = true;
            mDatabinding.tvBack.setClickable(true);
            mDatabinding.imgBackBg.setClickable(true);
            overTimeHandler.removeMessages(2);
        }//执行 数据结果
        else if (code == 3) {
            // A result of 0 switches the button to its stop state. Any other value resets it and
            // stops the local file server.
            int data = ByteUtils.bytesToInt(body, 4);
            if (data == 0) {
                mIsExecuteProgram = true;
                changeSendView(3);

            } else {
                mIsExecuteProgram = false;
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_download_false));
                changeSendView(1);
                if (mServerManager != null) {
                    mServerManager.stopServer();
                }
            }
            mDatabinding.tvBack.setClickable(true);
            mDatabinding.imgBackBg.setClickable(true);
            mViewModel.dismissLoading();
            overTimeHandler.removeMessages(3);
        }
    }

    @Override
    public void initView() {
        XLog.i("图形化编程：" + " initView");
        mDatabinding.imgSend.setText(LanguageUtils.getLanguageString(R.string.gui_run));
        showLoading("");
        boolean notchScreen = NotchTools.getFullScreenTools().isNotchScreen(getWindow());
        if (notchScreen) {//如果有刘海
            notchHeight = NotchTools.getFullScreenTools().getNotchHeight(getWindow());
        }
        XLog.e("isNotchScreen = %b   notchHeight = %d", notchScreen, notchHeight);
        selectorStyle = mViewModel.setImageStyle();
        closeDialog();
        overTimeHandler.sendEmptyMessageDelayed(4, initOvertime);
        ViewColorUtils.setShape180(mDatabinding.imgSaveBg, ViewColorUtils.getColor(R.color.black_translucent_70));
        ViewColorUtils.setShapeSolid(mDatabinding.imgSendLlBg, ViewColorUtils.getColor(R.color.black_translucent_70),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_40));
        ViewColorUtils.setShapeSolid(mDatabinding.llProgramBackBg, ViewColorUtils.getColor(R.color.black_translucent_70),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_32));
        dismissDialog(null, "program_turn");
        dismissDialog(null, "SoundRecordDialog");
        dismissDialog(null, "renameDialog");

    }

    @Override
    public void initClick() {
        // Both back controls do the same thing. They ask the page for its data (request code 2),
        // then leave after 500 ms if the reply has not been handled by then. When the page steps
        // back in its own history instead, nothing is asked and no timer is armed.
        mDatabinding.imgBackBg.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isExecute = false;
                clickExit = true;
                showGetDataLoad();
                onBackPressed();
                // Already true when onBackPressed stepped back inside the page (closeGetDataLoad).
                if (loadTimeOutStatus) return;
                timeDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((timer) -> {
                            if (!isExecute) {//js 数据未处理，直接退出
                                goBack();
                            }
                        });
            }
        });
        mDatabinding.tvBack.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isExecute = false;
                clickExit = true;
                showGetDataLoad();
                onBackPressed();
                if (loadTimeOutStatus) return;
                timeDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((timer) -> {
                            if (!isExecute) {//js 数据未处理，直接退出
                                goBack();
                            }
                        });
            }
        });
        mDatabinding.imgSave.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Request code 3 routes the page's reply to the save branch of getAllJsData.
                showGetDataLoad();
                xmlDataRequestCode = 3;
                sendGetDataCommToWebView();
            }
        });

        mDatabinding.imgSendLl.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // In photo-debug mode the run button does nothing.
                if (MmkvManager.INSTANCE.getPhotoDebug())
                    return;
                // While a pushed program is running, the button becomes stop. It sends the exit
                // command and waits up to 10000 ms for the code 2 reply.
                if (isJumpProgramMode && mIsExecuteProgram) {
                    mViewModel.sendExitCommand();
                    overTimeHandler.sendEmptyMessageDelayed(2, initOvertime / 2);
                } else {
                    HashMap<String, Object> addMap = new HashMap<>();
                    addMap.put("event_id", "code.run");//点击执行
                    AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(addMap);

                    showGetDataLoad();
                    // Request code 4 routes the reply to the preview branch, which packs the
                    // program and starts the jump sequence.
                    xmlDataRequestCode = 4;
                    sendGetDataCommToWebView();
                }
            }
        });
    }

    /**
     * Type 1 is idle, with a run label, clickable and all run flags cleared. Type 2 is syncing,
     * not clickable and with a spinning icon. Type 3 is executing, clickable as stop, with the
     * spin cancelled.
     */
    public void changeSendView(int type) {
        if (type == 1) {
            mDatabinding.imgSendLl.setClickable(true);
            mDatabinding.imgSend.setText(LanguageUtils.getLanguageString(R.string.gui_run));
            mDatabinding.iconImgSend.setImageResource(R.drawable.program_icon_play_active);
            isJumpProgramMode = false;
            mIsExecuteProgram = false;
            mIsExitProgram = false;
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
        } else if (type == 2) {
            isJumpProgramMode = true;
            mDatabinding.imgSendLl.setClickable(false);
            mDatabinding.imgSend.setText(LanguageUtils.getLanguageString(R.string.gui_sync));
            mDatabinding.iconImgSend.setImageResource(R.drawable.program_icon_loading);
            rotateAnimation(mDatabinding.iconImgSend);
        } else if (type == 3) {
            mDatabinding.imgSendLl.setClickable(true);
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            mDatabinding.imgSend.setText(LanguageUtils.getLanguageString(R.string.gui_in_exec));
            mDatabinding.iconImgSend.setImageResource(R.drawable.program_icon_stop);
        }
    }

    /**
     * Dismisses both exit-related dialogs by their tags.
     */
    private void closeDialog() {
        dismissDialog(null, "showNeedSaveDialog");
        dismissDialog(null, "showStopProgramDialog");
    }

    /**
     * Returns the screen to the idle run state and closes any exit dialogs.
     */
    public void exitUi() {
        closeDialog();
        changeSendView(1);
        mIsExecuteProgram = false;
        isJumpProgramMode = false;
    }

    /**
     * Same reset as a failed download reply: the run button becomes idle, the back controls are
     * enabled again and the start timeout is removed.
     */
    public void downPickUp() {
        mViewModel.dismissLoading();
        mIsStartProgram=false;
        XLog.e("进入编程失败");
        changeSendView(1);
        mDatabinding.tvBack.setClickable(true);
        mDatabinding.imgBackBg.setClickable(true);
        overTimeHandler.removeMessages(1);

    }

    /**
     * 获取房间启动游戏状态
     *
     * @return boolean
     */
    public boolean getIsExecuteProgram() {
        return mIsStartProgram;
    }

    /**
     * Outside debug mode, the jump starts only if showConnectErrorDialog returns true. Debug mode
     * only starts the local server when the mRootUrl check returns "".
     */
    private void previewFile() {
        if (!MmkvManager.INSTANCE.getPhotoDebug()) {
            CommDataFactory.selectGameMode = 101200;
            if (mViewModel.showConnectErrorDialog(false, CommDataFactory.selectGameMode, true, true)) {
                sendJumpProgram();
            }
        } else {
            ToastUtils.showFailed("当前模式debug");
            if (StringUtils.isEmpty(mRootUrl).equals("")) {
                mServerManager = initServerManager();
                mServerManager.startServer();
            }
            XLog.e(FileTricks.isFileExist(GRAPHICAL_MUTUAL_SOURCE + PROGRAM_PUBLISH_PATH) + "正确地址111%s", mRootUrl);
        }
    }

    /**
     * Switches to the syncing state. A running CoreService with a known phoneUrl sends the jump at
     * once. Otherwise the server is restarted, and onServerStart continues the sequence.
     */
    private void sendJumpProgram() {
        changeSendView(2);
        boolean runningService = ServiceUtils.isServiceRunning(CoreService.class.getName());
        XLog.e(CoreService.class.getName() + "是否运行服务" + runningService);
        if (runningService && !StringUtils.isEmpty(phoneUrl).equals("")) {
            sendJumpCommand();
        } else {
            if (mServerManager != null) {
                mServerManager.stopServer();
            }
            mServerManager = initServerManager();
            mServerManager.startServer();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            closeGetDataLoad();
            mWebView.goBack();
        } else {
            xmlDataRequestCode = 2;
            sendGetDataCommToWebView();
        }
    }

    /**
     * The ViewModel state is cleared before the result is built. An exception in either step is
     * only logged, and the activity then stays open.
     */
    public void goBack() {
        try {
            // 清除state
            mViewModel.clearOnExitGraphicalProgram();
            resultData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bitmap loaded from the program's existing drawing. It is null when there is none, which lets
     * an unchanged empty canvas close without a reply.
     */
    public Bitmap oldBitmap = null;
    private final int chooseMode = SelectMimeType.ofImage();

    @Override
    public void initActivityResultLauncher() {
        launcherResult = createActivityResultLauncher();
    }

    /**
     * registerForActivityResult must run before the activity is started, so selectFromGallery
     * relies on launcherResult already existing.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == RESULT_OK) {
                analyticalSelectResults(PictureSelector.obtainSelectorList(result.getData()));
            } else if (resultCode == RESULT_CANCELED) {
                XLog.e("onActivityResult PictureSelector Cancel");
            }
        });
    }

    /**
     * Fills in a missing width or height from the image or video file, then hands the first
     * selected image to the open scrawl dialog.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        // selectFromGallery clears the list before the picker opens, so index 0 is the image just
        // picked.
        selectImageList.addAll(result);
        if (scrawlDialog != null)
            scrawlDialog.setDrawBitmap(BitmapFactory.decodeFile(selectImageList.get(0).getRealPath()), selectImageList.get(0).getRealPath());

    }

    /**
     * Opens the drawing dialog. On confirm it writes a JPEG into GRAPHICAL_TMP_SOURCE and replies
     * to the page with jsType 3 and a path relative to the page.
     */
    public void showScrawlDialog(String data) {
        scrawlDialog = new ScrawlDialog();

        scrawlDialog.setOnClick(new ScrawlDialog.IDialogClickListener() {
            @Override
            public void onConfirmClick(Bitmap bitmap, boolean isChanged) {
                // With no previous drawing and no edits, nothing is sent back to the page.
                if (oldBitmap == null && !isChanged) {
                    XLog.tag("ScrawlDialog").i("没有变化直接关闭弹窗");
                    oldBitmap = null;
                } else if (bitmap != null) {
                    try {
                        long random = (long) (Math.random() * 9999999999L);
                        String numStr = String.format(LanguageUtils.getLanguageLocale(), "%010d", random);
                        // The file is named after the current epoch second, so two confirms within
                        // the same second overwrite the same file.
                        String scrawlName = System.currentTimeMillis() / 1000 + ".jpg";
                        XLog.tag("ScrawlDialog").i("random = %d , randomStr = %s , scrawlName = %s", random, numStr, scrawlName);

                        FileManager.writeBitmap2File(bitmap, GRAPHICAL_TMP_SOURCE, File.separator + scrawlName);
                        BaseJsData<ScrawlJsData> baseJsData = new BaseJsData<>();
                        baseJsData.jsType = 3;
                        baseJsData.data = new ScrawlJsData();
                        // The page resolves resources relative to its own location, so the file is
                        // referenced as "../../source_tmp/<name>".
                        baseJsData.data.pic_path = "../../source_tmp" + File.separator + scrawlName;
                        XLog.tag("ScrawlDialog").i(JsonTricks.getSimpleString(baseJsData));
                        XLog.e("涂鸦地址" + JsonTricks.getSimpleString(baseJsData));
                        mCallBackFunction.onCallBack(JsonTricks.getSimpleString(baseJsData));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onUndoClick(int num) {
                if (num == 1) {
                    XLog.e("不可回退");
                }
            }

            @Override
            public void onAddPictureClick() {
                getPhoto();
            }

            @Override
            public void onCancelClick() {
            }
        });
        scrawlDialog.show(getSupportFragmentManager(), "ScrawlDialog");
        try {
            oldBitmap = null;
            BaseJsData<ScrawlJsData> scrawlData = JsonTricks.getSimpleObject(data, (new TypeToken<BaseJsData<ScrawlJsData>>() {
            }).getType());
            // Turns the page's relative path back into a file path. For example, "../../a/b.jpg"
            // becomes GRAPHICAL_LOCAL_HOME + "a/b.jpg". A parse or decode failure leaves oldBitmap
            // null.
            String filePath = GRAPHICAL_LOCAL_HOME + scrawlData.data.pic_path.replace("../../", "");
            XLog.tag("ScrawlDialog").i("scrawlData pic_path = %s , filePath = %s", scrawlData.data.pic_path, filePath);

            oldBitmap = BitmapFactory.decodeFile(filePath);
            if (oldBitmap != null) {
                scrawlDialog.setOldDrawBitmap(oldBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPhoto() {
        // API 33 and above use the media read permissions, older versions use storage permissions.
        // Camera is asked for on both, and the gallery opens only when all are granted.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
        }

        PermissionManager.request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean already) {
                selectFromGallery();
            }

            @Override
            public void onDenied(List<String> deniedPermission, List<String> neverAskAgainPermission) {
                XLog.i("deniedPermissions==" + "$deniedPermissions     neverAskPermissions==" + "$neverAskPermissions");
                if (neverAskAgainPermission != null && !neverAskAgainPermission.isEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again");
                } else {
                    ToastUtils.showBottom("Can't enable the permission");
                }
            }
        }, permissions);

    }

    /**
     * Opens a single-image picker in landscape. Camera and audio output go to app-private sandbox
     * folders, and the result returns through launcherResult to analyticalSelectResults.
     */
    private void selectFromGallery() {
        selectImageList.clear();
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setSkipCropMimeType()
                .setCompressEngine(new ImageCompressEngine()) // 图片压缩引擎
                .setSandboxFileEngine(new MeSandboxFileEngine()) // 沙盒文件引擎
                .setCameraInterceptListener(null) // 自定义拍照
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)// 设置横竖屏
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())// 限制最大选择数量监听
                .setSelectionMode(1)// 是否单选
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())// 当有外部输入相机沙盒路径，拍照/录音内容则保存在设置的路径上
                .setOutputAudioDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())// 当有外部输入录音沙盒路径，录音内容则保存在设置的路径上
                .setQuerySandboxDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())// 查询的沙盒目录
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)// 全屏预览
                .isPreviewZoomEffect(true)// 预览图片缩放时是否需要动画效果
                .isPreviewImage(true)// 是否预览图片
                .isPreviewVideo(true)
                .setMaxSelectNum(1)// 最多可选图片数
                .forResult(launcherResult);
    }

    /**
     * Returns a "Sandbox" folder under the app's external files directory with a trailing
     * separator. A failed mkdirs is only logged.
     */
    private String getSandboxCameraOutputPath() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            boolean mkdir = customFile.mkdirs();
            if (!mkdir) {
                XLog.e("新建失败");
            }
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    private String getSandboxAudioOutputPath() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sound");
        if (!customFile.exists()) {
            boolean mkdir = customFile.mkdirs();
            if (!mkdir) {
                XLog.e("新建失败");
            }
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Posted so the view is measured before the pivot is read. A 48×48 icon spins around (24, 24),
     * once per second, until cancelled.
     */
    private void rotateAnimation(View requestView) {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        requestView.post(() -> {
            rotateAnimation = new RotateAnimation(0.0f, 359.0f, requestView.getWidth() * 1.0f / 2, requestView.getHeight() * 1.0f / 2);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            requestView.startAnimation(rotateAnimation);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_graphical_program;
    }

    @Override
    public void onDestroy() {
        // Clears the temporary resources in GRAPHICAL_TMP_SOURCE2, cancels pending timers and Rx
        // subscriptions, and stops and unregisters the local server. It also drops every queued
        // timeout, so none fires after the activity is gone.
        super.onDestroy();

        Map<String, Object> siMap = new HashMap<>();
        siMap.put("event_id", "code.exit");//退出编程模式
        AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(siMap);

        FileManager.delAllFile(GRAPHICAL_TMP_SOURCE2);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        if (decompressDisposable != null) {
            decompressDisposable.dispose();
            decompressDisposable = null;
        }
        if (jsDialogHide != null) {
            jsDialogHide.dispose();
            jsDialogHide = null;
        }
        if (mServerManager != null) {
            mServerManager.stopServer();
            mServerManager.unRegister();
        }
        if (overTimeHandler != null) {
            overTimeHandler.removeCallbacksAndMessages(null);
        }
        isExecute = false;
        mIsExecuteProgram = false;
        phoneUrl = null;
        mRootUrl = null;
        // On a configuration change the ViewModel keeps the WebView for the next instance, so it
        // is destroyed only when the activity really ends.
        if (null != mWebView && !isChangingConfigurations()) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

    }

    @Override
    public void switchLanguage() {
    }

    /**
     * Held through a WeakReference so the page's bridge does not keep a finished activity alive.
     * Calls whose activity has been collected are ignored.
     */
    public class JavaScriptInterface {
        private final WeakReference<GraphicalProgramActivity> activity;


        public JavaScriptInterface(GraphicalProgramActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @JavascriptInterface //对js暴露的方法
        public void nativeInject(String data) {
            XLog.e("nativeInject图形化编程：" + "runJsCallBack 接收到js的数据 : %s", data);
            if (activity.get() != null) {
                // The string "ready" starts the program load, whose result reaches the page
                // through the getWebViewData observer.
                if (data.equals(ready)) {
                    mViewModel.getGraphicalProgramData();
                } else {
                    // JavascriptInterface methods run on a WebView background thread, so program
                    // replies are moved to the UI thread before they touch views.
                    ThreadUtils.runOnUiThread(() -> {
                        getAllJsData(data);
                    });
                }
            }
        }
    }


    private final int mIsExecuteProgramType = 3;
    /**
     * Full download URL of the packed program, phoneUrl plus PROGRAM_PUBLISH_PATH. It is sent to
     * the device after a successful download, and onServerStop and onDestroy set it to null.
     */
    private String mRootUrl;
    /**
     * Recordings shorter than 1000 ms are discarded by recordEnd.
     */
    private long minRecordTime = 1000;
    /**
     * Milliseconds recorded so far, updated only on countdown ticks. The confirm button ignores a
     * value of 0.
     */
    private int recordedTime;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    private String recordFilePath = "";
    private SoundDialogBinding mDataBinding;
    private RecordCountDownTimer recordTimer = null;
    private boolean mIsExecuteProgram = false;
    private final int mIsStartProgramType = 1;
    private boolean mIsStartProgram = false;


    private final int mIsExitProgramType = 2;
    private boolean mIsExitProgram = false;
    private int loadTimeOutType = 10;
    private boolean loadTimeOutStatus = false;
    private boolean clickExit = false;
    /**
     * Base timeout of 20000 ms. The start step uses a quarter of it and the exit step half of it.
     */
    private final long initOvertime = 20 * 1000;
    private boolean isContinueGameControl = false;
    private final int mSwitchGame = 7;
    private ServerManager mServerManager;

    private RotateAnimation rotateAnimation = null;
    private String ready = "ready";

    /**
     * Creates and registers the server manager only once. Later calls return the same instance.
     */
    public ServerManager initServerManager() {
        if (null == mServerManager) {
            XLog.e("initServerManager");
            mServerManager = new ServerManager(this);
            mServerManager.register();
        }
        return mServerManager;
    }

    /**
     * The socket's local IP wins over the server's reported address, because it is the address
     * facing the device. Without an IP or a publish name, loading ends and no jump is sent.
     */
    public void onServerStart(String ip) {
        String tcpIp = SocketManager.getInstance().getLocalIp();
        if (!TextUtils.isEmpty(tcpIp)) {
            XLog.e("Tcp ip获取成功 tcpIp==" + tcpIp);
            ip = tcpIp;
        } else {
            XLog.e("Tcp ip获取失败");
        }
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(PROGRAM_PUBLISH_PATH)) {
            phoneUrl = "http://" + ip + ":" + CoreService.PORT + "/down/downloadFile?fileName=";
            sendJumpCommand();
        } else {
            mViewModel.dismissLoading();
            XLog.e("地址错误");
        }
    }

    // 跳转预览命令
    private void sendJumpCommand() {
        mRootUrl = phoneUrl + PROGRAM_PUBLISH_PATH;
        XLog.e(FileTricks.isFileExist(GRAPHICAL_MUTUAL_SOURCE + PROGRAM_PUBLISH_PATH) + "正确地址%s", mRootUrl);
        //跳转预览命令
        mIsStartProgram = false;
        mViewModel.sendJumpCommand();
        mDatabinding.imgSendLl.setClickable(false);
        mDatabinding.tvBack.setClickable(false);
        mDatabinding.imgBackBg.setClickable(false);
        overTimeHandler.sendEmptyMessageDelayed(mIsStartProgramType, (long) (initOvertime * 0.25));
    }

    public void onServerError(String errorMsg) {
        mViewModel.dismissLoading();
        XLog.e("错误" + errorMsg);
    }

    /**
     * Clearing phoneUrl makes the next sendJumpProgram restart the server instead of sending a
     * stale URL.
     */
    public void onServerStop() {
        mViewModel.dismissLoading();
        phoneUrl = "";
        mRootUrl = null;
    }

    /**
     * Connects the record view to the recorder and player. Recordings go to GRAPHICAL_TMP_SOURCE
     * with an epoch-second name and an .aac extension.
     */
    public class MySoundRecordListener implements SoundRecordView.SoundRecordListener {
        @Override
        public void onStartRecord() {
            XLog.i("onStartRecord");
            String recordName = System.currentTimeMillis() / 1000 + ".aac";

            recordFilePath = GRAPHICAL_TMP_SOURCE + File.separator + recordName;
            FileTricks.checkAndMakeDir(recordFilePath);
            startRecord(recordFilePath);

            mDataBinding.tvTipMessage.setText(LanguageUtils.getLanguageString(R.string.cr_gui_record_tip2));
        }

        @Override
        public boolean onStopRecord() {
            stopRecord();
            if (recordTimer != null) recordTimer.cancel();

            // The view is told whether the take is usable (at least minRecordTime) through
            // recordEnd's result.
            return recordEnd();
        }

        @Override
        public void onVoiceChangeStart() {
        }

        @Override
        public void onVoiceChangeFinish() {
        }

        @Override
        public void onStartPlay() {
            if (!TextUtils.isEmpty(recordFilePath) && new File(recordFilePath).exists()) {
                startPlaying(recordFilePath);
            }
        }

        @Override
        public void onStopPlay() {
            stopPlaying();
        }

        @Override
        public void onPausePlay() {
            stopPlaying();
        }

    }

    /**
     * Builds the sound dialog. A current path containing "aac" opens it on the existing recording
     * with the replay and confirm controls shown. Otherwise it starts at the record prompt.
     */
    private void initSoundRecordDialog() {
        mDataBinding = SoundDialogBinding.inflate(getLayoutInflater(), null, false);
        // Time-limited recording is turned on whenever maxRecordTime is positive (15000 ms).
        mDataBinding.vSoundRecord.isRecordTimeLimit = maxRecordTime > 0;
        mDataBinding.vSoundRecord.setSoundRecordListener(new MySoundRecordListener());

        XLog.tag("SoundRecordDialog").d("onResume : recordFilePath :%s", recordFilePath);
        if (TextUtils.isEmpty(recordFilePath) || !recordFilePath.contains("aac")) {
            mDataBinding.tvTipMessage.setText(LanguageUtils.getLanguageString(R.string.cr_gui_record_tip1));

            mDataBinding.tvSoundRestart.setVisibility(View.GONE);
            mDataBinding.tvSoundOk.setVisibility(View.GONE);
            mDataBinding.soundLeftIv.setVisibility(View.GONE);
            mDataBinding.soundRightIv.setVisibility(View.GONE);
        } else {
            mDataBinding.tvTipMessage.setText("");

            mDataBinding.tvSoundRestart.setVisibility(View.VISIBLE);
            mDataBinding.tvSoundOk.setVisibility(View.VISIBLE);
            mDataBinding.soundLeftIv.setVisibility(View.VISIBLE);
            mDataBinding.soundRightIv.setVisibility(View.VISIBLE);
            mDataBinding.vSoundRecord.setState(5);
        }

        mDataBinding.tvSoundOk.setText(LanguageUtils.getLanguageString(R.string.cr_confirm));
        mDataBinding.tvSoundRestart.setText(LanguageUtils.getLanguageString(R.string.cr_gui_rerecord));

        mDataBinding.imgCancel.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissDialog(null, "SoundRecordDialog");
            }
        });

        mDataBinding.tvSoundRestart.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Re-recording stops playback and resets progress. The null path makes the next
                // dialog open at the record prompt.
                stopPlaying();
                mDataBinding.vSoundRecord.setState(0);
                mDataBinding.vSoundRecord.setRecordProgress(0);

                mDataBinding.tvSoundRestart.setVisibility(View.GONE);
                mDataBinding.tvSoundOk.setVisibility(View.GONE);
                mDataBinding.soundLeftIv.setVisibility(View.GONE);
                mDataBinding.soundRightIv.setVisibility(View.GONE);

                mDataBinding.tvTipMessage.setText(LanguageUtils.getLanguageString(R.string.cr_gui_record_tip1));

                recordedTime = 0;
                recordFilePath = null;
            }
        });

        mDataBinding.tvSoundOk.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                XLog.i("recordTime = %d , recordFilePath = %s", recordedTime, recordFilePath);
                // Nothing is sent until at least one countdown tick has recorded time.
                if (recordedTime == 0) return;
                BaseJsData<SoundJsData> baseJsData = new BaseJsData<>();
                baseJsData.jsType = 5;
                baseJsData.data = new SoundJsData();
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                // Formats with one decimal. For example, 4321 ms gives "4.3s". The path is given
                // relative to the page, like the scrawl images.
                baseJsData.data.voice_length = decimalFormat.format((float) recordedTime / 1000) + "s";
                String subFileName = recordFilePath.substring(recordFilePath.lastIndexOf("/") + 1);
                baseJsData.data.voice_path = "../../source_tmp" + File.separator + subFileName;
                XLog.i("%s录音结果", JsonTricks.getSimpleString(baseJsData));
                mCallBackFunction.onCallBack(JsonTricks.getSimpleString(baseJsData));
                dismissDialog(null, "SoundRecordDialog");
            }
        });
        showDialog(DialogFactory.INSTANCE.createCustomDialog(mDataBinding.getRoot(), ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth(), true, true), "SoundRecordDialog");
    }

    /**
     * Asks for microphone plus storage or media permissions. On grant it resolves the page's
     * existing voice_path to a local file, or "" when there is none or parsing fails, then shows
     * the dialog.
     */
    public void showSoundRecordDialog(String data) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
            };

        }
        PermissionManager.request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean already) {
                try {
                    Type type = new TypeToken<BaseJsData<SoundJsData>>() {
                    }.getType();
                    BaseJsData<SoundJsData> soundData = JsonTricks.getSimpleObject(data, type);
                    if (TextUtils.isEmpty(soundData.data.voice_path)) {
                        recordFilePath = "";
                    } else {

                        String filePath = GRAPHICAL_LOCAL_HOME + soundData.data.voice_path.replace("../../", "");
                        XLog.i("soundData pic_path = %s , filePath = %s", soundData.data.voice_path, filePath);
                        recordFilePath = filePath;
                    }
                } catch (Exception e) {
                    recordFilePath = "";
                    e.printStackTrace();
                }
                initSoundRecordDialog();
            }

            @Override
            public void onDenied(List<String> deniedPermission, List<String> neverAskAgainPermission) {
                XLog.i("deniedPermissions==" + "$deniedPermissions     neverAskPermissions==" + "$neverAskPermissions");
                if (neverAskAgainPermission != null && !neverAskAgainPermission.isEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again");
                } else {
                    ToastUtils.showBottom("Can't enable the permission");
                }
            }
        }, permissions);

    }

    //releasing the resources
    private void releaseRecord() {
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        if (null != recordTimer) {
            recordTimer.cancel();
        }
    }


    /**
     * Counts down the recording limit. Each tick updates the progress ring, and finishing stops
     * the recorder at the limit.
     */
    public class RecordCountDownTimer extends CountDownTimer {
        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopRecord();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }
    }

    /**
     * Records mono AAC in an ADTS stream at 16 kHz. The countdown ticks every maxRecordTime / 360
     * ms, which is 41 ms for 15000 ms under integer division.
     */
    private void startRecord(String filepath) {
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setAudioChannels(1);
        mMediaRecorder.setAudioSamplingRate(16000);
        mMediaRecorder.setOutputFile(filepath);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            //start countDownTimer
            if (maxRecordTime > 0) {
                recordTimer = new RecordCountDownTimer(maxRecordTime, maxRecordTime / 360);
                recordTimer.start();
            }
            XLog.i("startRecord record success...");
        } catch (Exception e) {
            XLog.e("startRecord record fail:%s", e.toString());
        }
    }

    private void stopRecord() {
        if (mMediaRecorder == null) return;
        mMediaRecorder.setOnErrorListener(null);
        mMediaRecorder.setOnInfoListener(null);
        mMediaRecorder.setPreviewDisplay(null);
        // MediaRecorder.stop throws when no valid audio was captured, so the exception is caught
        // and release may be skipped in that case.
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 6000 ms remaining of 15000 gives recordedTime 9000 and progress 0.6.
     */
    private void updateProgress(long remainingTime) {
        recordedTime = (int) (maxRecordTime - remainingTime);
        mDataBinding.vSoundRecord.setRecordProgress((float) recordedTime / maxRecordTime);
    }

    /**
     * Plays the file from the start. On completion the view is set to state 8, and a file that
     * cannot be prepared is only logged.
     */
    private void startPlaying(String soundFilePath) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(mp -> mDataBinding.vSoundRecord.setState(8));
        try {
            mMediaPlayer.setDataSource(soundFilePath);
            mMediaPlayer.prepare();
            mMediaPlayer.getDuration();
            mMediaPlayer.start();
        } catch (IOException e) {
            XLog.e("prepare() failed");
        }
    }

    private void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * A take under 1000 ms resets the view and recorded time and shows a hint. A longer take shows
     * the replay and confirm controls.
     */
    private Boolean recordEnd() {
        if (recordedTime < minRecordTime) {
            recordedTime = 0;
            mDataBinding.vSoundRecord.setState(0);
            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_gui_record_time_tip));
            return false;
        } else {
            mDataBinding.tvTipMessage.setText("");

            mDataBinding.tvSoundRestart.setVisibility(View.VISIBLE);
            mDataBinding.tvSoundOk.setVisibility(View.VISIBLE);
            mDataBinding.soundLeftIv.setVisibility(View.VISIBLE);
            mDataBinding.soundRightIv.setVisibility(View.VISIBLE);
            return true;
        }
    }


    private long maxRecordTime = 15 * 1000;

    /**
     * Uses a local binding distinct from the sound dialog's mDataBinding field. Confirm replies to
     * the page with jsType 18 and the slider value as a string, and txt must not be null.
     */
    private void initDraggableProgressDialog(int degree, int min, int max, String txt) {

        DialogDraggableProgressBinding mDataBinding = DialogDraggableProgressBinding.inflate(getLayoutInflater(), null, false);
        mDataBinding.titleTv.setText(LanguageUtils.getLanguageString(R.string.pg_rotation_angle));
        mDataBinding.imgConfirm.setText(LanguageUtils.getLanguageString(R.string.cr_confirm));

        mDataBinding.progressPr.setVisibility(View.VISIBLE);
        mDataBinding.tvTips.setText(txt);
        mDataBinding.progressPr.setMaxMinValue(min, max);
        mDataBinding.progressPr.setProgress(degree);
        if (txt.equals("")) {
            mDataBinding.tvTips.setVisibility(View.GONE);
        } else {
            mDataBinding.tvTips.setVisibility(View.VISIBLE);

        }


        mDataBinding.imgCancel.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissDialog(null, "program_turn");
            }
        });

        mDataBinding.imgConfirm.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BaseJsData<TurnAngleInfo> baseJsData = new BaseJsData<>();
                baseJsData.jsType = 18;
                baseJsData.data = new TurnAngleInfo();
                baseJsData.data.angle =String.valueOf(mDataBinding.progressPr.getProgress());
                XLog.i("转向角度%s", JsonTricks.getSimpleString(baseJsData));
                mCallBackFunction.onCallBack(JsonTricks.getSimpleString(baseJsData));
                dismissDialog(null, "program_turn");
            }
        });
        showDialog(DialogFactory.INSTANCE.createCustomDialog(mDataBinding.getRoot(), ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth(), true, true), "program_turn");


    }

    /**
     * Thin wrapper that opens the angle dialog with the page's values.
     */
    private void turnAngleDialog(int degree, int min, int max, String txt) {
        initDraggableProgressDialog(degree, min, max, txt);
    }
}
