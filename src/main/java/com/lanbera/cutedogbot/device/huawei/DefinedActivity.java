/*
 * Runs an HMS scan view inside a centred square on screen and parses each recognised code of the
 * form ssid=…&sn=…&ip=…. Depending on the robot serial stored locally, it either goes straight to
 * the Wi‑Fi connection screen, shows an unbind dialog, or asks the server whether the serial is
 * already bound. The lifecycle overrides forward each stage to the RemoteView. A 30‑second timer
 * started in onCreate shows a "not recognised" toast when it finishes. The parsed sn, ssid and ip
 * fields are shared by next(), the dialog callbacks and the ViewModel observers, and scanSuccess
 * stops a second result from starting another bind flow.
 */
package com.lanbera.cutedogbot.device.huawei;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.elvishew.xlog.XLog;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.account.register.RegisterActivity;
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity;
import com.lanbera.cutedogbot.databinding.ActivityDefinedBinding;
import com.lanbera.cutedogbot.databinding.UnbingLoonaDialogItemBinding;
import com.lanbera.cutedogbot.device.activity.ConnectLoonaWifiActivity;
import com.lanbera.cutedogbot.device.viewmodel.ChangeBindingViewModel;
import com.lanbera.cutedogbot.socket.SocketManager;
import com.lanbera.cutedogbot.utils.FieldUtils;
import com.lanbera.cutedogbot.widget.dialog.DialogFactory;
import com.lanbera.cutedogbot.widget.dialog.base.BaseCommonDialog;
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.CustomCrashUtil;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

/**
 * desc: 自定义扫码视图
 * 连接Loona
 * 跳转到连接wifi页面
 */
public class DefinedActivity extends BaseCommonTitleActivity<ActivityDefinedBinding, ChangeBindingViewModel> {

    /**
     * Built in onCreate, and every later lifecycle override dereferences it, so onCreate must
     * finish before onStart runs.
     */
    private RemoteView remoteView;

    /**
     * 扫描框的宽度与高度
     */
    final int SCAN_FRAME_SIZE = 240;

    /**
     * Pixel sizes read once in onCreate and used only to centre the scan rectangle.
     */
    int mScreenWidth;
    int mScreenHeight;
    /**
     * Scan-line view taken from the layout; it is cancelled in onDestroy before the RemoteView is
     * destroyed.
     */
    private ScanView scanView;
    private FrameLayout frameLayout;

    /**
     * Turns the title area into an overlay on the camera preview: transparent content background,
     * white back icon and the scan prompt as the title.
     */
    private void setBackOperation() {
        mDatabinding.includeContent.setBackgroundResource(R.color.transparent);
        titleBack.setImageResource(R.drawable.icon_back_white);
        titleText.setText(LanguageUtils.getLanguageString(R.string.cn_set_scan_qr));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarding each lifecycle stage keeps the RemoteView's state in step with the Activity.
        remoteView.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.i("onNewIntent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanView.cancel();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        // Cancelling here means the timeout toast never appears once the screen is left.
        // startCountDownTimer is only called from onCreate, so returning to this screen does not
        // re-arm the timer.
        stopCountDownTimer();
        super.onStop();
        remoteView.onStop();
    }

    /**
     * 开始倒计时
     */
    public void startCountDownTimer() {
        // Cancels and nulls any running timer first, so the null check below always passes and
        // each call builds a fresh timer.
        stopCountDownTimer();

        if (countDownTimer == null) {
            // Runs 30,000 ms with 1,000 ms ticks; onTick does nothing, so only onFinish has an
            // effect.
            countDownTimer = new CountDownTimer(1000 * 30, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    XLog.i("countDownTimer onFinish");
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qr_not_recognized));
                    // Clears the field once the timer has fired, so stopCountDownTimer later has
                    // nothing to cancel.
                    stopCountDownTimer();
                }
            };
        }

        countDownTimer.start();
        XLog.i("startCountDownTimer");
    }

    /**
     * Holds a timer only while a countdown is pending; otherwise it is null.
     */
    public CountDownTimer countDownTimer;

    /**
     * 停止倒计时
     */
    public void stopCountDownTimer() {
        // Safe to call repeatedly, because the null check makes the second call a no-op.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scanView = findViewById(R.id.sv_line);

        TextView tvPrompt = findViewById(R.id.scan_tip);
        tvPrompt.setText(LanguageUtils.getLanguageString(R.string.cn_set_scan_qr));

        // 获取扫码视图的容器。
        frameLayout = findViewById(R.id.rim);

        // 屏幕密度。
        float density = getResources().getDisplayMetrics().density;
        // 屏幕宽度。
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // 屏幕高度。
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // 设置扫描区域的矩形区。
        Rect scanFrameRect = new Rect();
        // Integer maths centres a square of SCAN_FRAME_SIZE dp. For example, density 3.0 on
        // 1080×2400 px gives a side of 720 px, half 360: left 180, right 900, top 840, bottom
        // 1560.
        scanFrameRect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        scanFrameRect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        scanFrameRect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        scanFrameRect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        // 初始化RemoteView，设置提供的自定义参数与识别结果回调。
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanFrameRect).setFormat(8191).build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断是否识别到结果。
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String qrValue = result[0].getOriginalValue();
                    XLog.i("DefinedActivity 二维码内容:" + qrValue);
                    next(qrValue);

                }
            }
        });

        // Activity生命周期绑定remoteView
        remoteView.onCreate(savedInstanceState);

        // The preview fills the container, but setBoundingBox limits recognition to the centred
        // square.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        setBackOperation();

        //开始识别二维码的倒计时
        //如果过了30秒还没有识别出来相关信息
        // 就提示二维码无法识别
        startCountDownTimer();
    }

    /**
     * The serial read from MMKV (getApSN) at scan time. Empty means no robot is stored locally. It
     * decides between the dialog and the server check, and which serial to unbind.
     */
    String bandingSN;
    String sn;
    String ssid;
    String ip;
    /**
     * Set on the first accepted scan. It is reset only by the dialog's cancel button or a failed
     * request.
     */
    boolean scanSuccess = false;

    private void next(String qrValue) {
        //二维码必须同时包含ssid、sn、ip三个字段
        if (!(qrValue.contains("ssid=") && qrValue.contains("&sn=") && qrValue.contains("&ip="))) {
            CustomCrashUtil.upLoadCrash("识别loona二维码信息可能是错误的" + "    qrValue==" + qrValue + "    " + "自定义code==5001");
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qrcode_error));
            return;
        }

        // indexOf returns the first occurrence of each key.
        int ssidIndex = qrValue.indexOf("ssid=");
        int snIndex = qrValue.indexOf("&sn=");
        int ipIndex = qrValue.indexOf("&ip=");

        //字段必须存在，且按ssid、sn、ip的顺序出现
        if (ssidIndex > 0 && snIndex > 0 && ipIndex > 0) {
            if (snIndex > ssidIndex && ipIndex > snIndex) {
                // sn and ssid are taken between their keys. ip is everything after "&ip=", so any
                // trailing text becomes part of ip.
                sn = qrValue.substring(qrValue.indexOf("&sn=") + 4, qrValue.indexOf("&ip="));
                ssid = qrValue.substring(qrValue.indexOf("ssid=") + 5, qrValue.indexOf("&sn="));
                ip = qrValue.substring(qrValue.indexOf("&ip=") + 4);
                if (!TextUtils.isEmpty(ip) && ip.length() == 12) {
                    XLog.i("正常的走条件判断");
                } else {
                    //ip不符合要求时使用默认ip
                    ip = "192.168.14.1";
                    XLog.i("走到了默认ip这个条件判断");
                }
            } else {
                CustomCrashUtil.upLoadCrash("识别loona二维码信息可能是错误的" + "    qrValue==" + qrValue + "    " + "自定义code==5001");
                XLog.i("ssidIndex=" + ssidIndex + "   snIndex==" + snIndex + "  ipIndex==" + ipIndex);
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qrcode_error));
                return;
            }
        } else {
            CustomCrashUtil.upLoadCrash("识别loona二维码信息可能是错误的" + "    qrValue==" + qrValue + "    " + "自定义code==5001");
            XLog.i("ssidIndex=" + ssidIndex + "   snIndex==" + snIndex + "  ipIndex==" + ipIndex);
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qrcode_error));
            return;
        }

        // Catches keys that are present but have empty values, e.g. "x?ssid=&sn=S1&ip=…". ip
        // cannot be empty here because of the default above.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(sn) || TextUtils.isEmpty(ip)) {
            XLog.i("ssid==" + ssid + "     sn==" + sn + "     ip==" + ip);
            CustomCrashUtil.upLoadCrash("识别loona二维码信息可能是错误的" + "    qrValue==" + qrValue + "    " + "自定义code==5001");
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qrcode_error));
            return;
        }

        //这里的二维码进行校验 校验不通过不允许下一步
        if (qrValue.contains(FieldUtils.INSTANCE.getQRNAMECONTAINS()) || qrValue.contains(FieldUtils.INSTANCE.getOLDQRNAMECONTAINS())) {
            XLog.i("scanSuccess==" + scanSuccess + "    sn==" + sn);
            // Later results still reach this point and overwrite the fields above, but they do not
            // start a second flow while scanSuccess is true.
            if (!scanSuccess) {
                scanSuccess = true;
                bandingSN = MmkvManager.INSTANCE.getApSN();
                XLog.i("bandingSN==" + bandingSN);
                // The scanned robot is the one already stored, so no bind checks are needed.
                if (TextUtils.equals(bandingSN, sn)) {
                    //跳转到连接wifi
                    setBindData();
                } else {
                    // Another robot is stored locally. resCode 0 shows the dialog with the
                    // register link. Otherwise the server answer arrives in the getSnIsBand
                    // observer.
                    if (!TextUtils.isEmpty(bandingSN)) {
                        //已经绑定过了其他的Loona了
                        //弹窗提示
                        showUnBindDialog(0);
                    } else {
                        //本地没有绑定的机器人
                        //去请求查询是否已被绑定
                        mViewModel.postSnIsBind(sn);
                    }
                }
            }
        } else {
            CustomCrashUtil.upLoadCrash("识别loona二维码信息可能是错误的" + "    qrValue==" + qrValue + "    " + "自定义code==5001");
            XLog.i("CheckRobotStatusActivity judgeSn 二维码错误");
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_qrcode_error));
        }
    }

    /**
     * resCode 1 comes from the server check and shows tips2 with no extra button. Any other value
     * shows the general tips plus a "register new account" link centred in its parent. registBtn
     * stays null for resCode 1.
     */
    private void showUnBindDialog(int resCode) {
        UnbingLoonaDialogItemBinding unbindDialogBinding = UnbingLoonaDialogItemBinding.inflate(getLayoutInflater(), null, false);

        unbindDialogBinding.contentTv1.setText(LanguageUtils.getLanguageString(R.string.connect_change_warning_title));

        AppCompatTextView registBtn = null;

        if (resCode == 1) {
            unbindDialogBinding.contentTv.setText(LanguageUtils.getLanguageString(R.string.connect_change_warning_tips2));
        } else {
            unbindDialogBinding.contentTv.setText(LanguageUtils.getLanguageString(R.string.connect_change_warning_tips));
            registBtn = new AppCompatTextView(this);
            registBtn.setText(LanguageUtils.getLanguageString(R.string.cr_register_new_accout));
            registBtn.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9));

            registBtn.setMaxHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_40));

            ViewLayoutUtils.setTextSize(this, registBtn, R.dimen.sp_14);

            ViewLayoutUtils.setTextViewUnderline(registBtn);

            registBtn.setGravity(Gravity.CENTER);
            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            param.endToEnd = ConstraintSet.PARENT_ID;
            param.topToTop = ConstraintSet.PARENT_ID;
            param.startToStart = ConstraintSet.PARENT_ID;
            param.bottomToBottom = ConstraintSet.PARENT_ID;
            registBtn.setLayoutParams(param);
            registBtn.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(@NonNull View v) {
                    // Drops the socket connection, if open, before opening registration.
                    if(SocketManager.getInstance().isConnect()){
                        SocketManager.getInstance().disConnect();
                    }
                    startActivity(new Intent(DefinedActivity.this, RegisterActivity.class));
                }
            });
        }


        ViewLayoutUtils.setMovementMethod(unbindDialogBinding.contentTv);
        // The left button unbinds and the right button cancels. The same "UNBIND_LOONA_DIALOG" tag
        // is used to show and dismiss this dialog here, in initView and in the unbind observer.
        BaseCommonDialog dialog = (BaseCommonDialog) DialogFactory.INSTANCE.createCommentCustomDialog(unbindDialogBinding.getRoot(), LanguageUtils.getLanguageString(R.string.connect_change_bind), new DialogClickListener() {
            @Override
            public void leftBtnClickListener(View view) {
                //解绑
                mViewModel.postUnbindRobot(TextUtils.isEmpty(bandingSN) ? sn : bandingSN);
            }

            @Override
            public void rightBtnClickListener(View view) {
                //取消，允许重新扫码
                scanSuccess = false;
                dismissDialog(null, "UNBIND_LOONA_DIALOG");
            }

            @Override
            public void centerBtnClickListener(View view) {

            }

            @Override
            public void closeImageClickListener(View view) {

            }
        }, LanguageUtils.getLanguageString(R.string.connect_change_bind), LanguageUtils.getLanguageString(R.string.cn_exit_net), ViewLayoutUtils.getDimensionDp(R.dimen.dp_300), ViewLayoutUtils.getDimensionDp(R.dimen.dp_420), false, "", registBtn, R.drawable.currency_btn1);
        showDialog(dialog, "UNBIND_LOONA_DIALOG");

    }

    /**
     * Writes sn, ip and ssid before starting ConnectLoonaWifiActivity, and finishes this screen so
     * it leaves the back stack.
     */
    private void setBindData() {
        //存入MMKV
        MmkvManager.INSTANCE.setApBindingSN(sn);
        MmkvManager.INSTANCE.setApIP(ip);
        MmkvManager.INSTANCE.setApSSID(ssid);

        //然后跳转到连接wifi页面
        startActivity(new Intent(this, ConnectLoonaWifiActivity.class));
        finish();
    }

    @Override
    public void switchLanguage() {
    }

    @Override
    public void initView() {
        super.initView();
        //关闭可能残留的解绑提示弹窗
        dismissDialog(null, "UNBIND_LOONA_DIALOG");
        //清空之前保存的绑定sn
        MmkvManager.INSTANCE.setApBindingSN("");
    }

    @Override
    public void createObserver() {
        // This observer is only reached from the branch where bandingSN was empty. A value of 1
        // shows the dialog; any other value continues to setBindData.
        mViewModel.getSnIsBand().observe(this, (it) -> {
            mViewModel.dismissLoading();
            //本地未绑定且返回1时弹出解绑提示，否则继续配置loona
            if (TextUtils.isEmpty(bandingSN) && it == 1) {
                showUnBindDialog(it);
            } else {
                //可以进行下一步跳转了
                setBindData();
            }
        });
        mViewModel.getUnBandingRobot().observe(this, (it) -> {
            mViewModel.dismissLoading();
            // Clearing ApSN makes bandingSN empty on the next scan. The dialog is then closed and
            // binding continues with the scanned values.
            if (it) {
                //解绑成功 清理之前存储的机器人序列号
                MmkvManager.INSTANCE.setApSN("");
                //解绑成功了 关闭弹窗
                dismissDialog(null, "UNBIND_LOONA_DIALOG");
                //继续配网
                setBindData();
            } else {
                // On failure the dialog stays open and scanSuccess stays true, so only the dialog
                // buttons can continue.
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_change_bind_failed_tip));
            }
        });
        mViewModel.getRequestFailed().observe(this, (it) -> {
            // A failed request re-opens the gate so a new scan can retry the check.
            scanSuccess = false;
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_scan_check_err));
        });
    }

    @Override
    public int getLayoutId() {
        // Layout that provides sv_line, scan_tip and the rim container used in onCreate.
        return R.layout.activity_defined;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClick() {
    }
}
