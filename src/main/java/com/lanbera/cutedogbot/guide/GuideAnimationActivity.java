/*
 * Plays the guide's reveal sequence. The photo on an ID-card layout first shrinks from double size
 * and turns back from -15° over one second. A wide background layer then pans for five seconds
 * along eased key-frame curves toward an envelope, and the take-photo and skip buttons appear at
 * the end. Main-thread Handler messages act as watchdogs: each stage schedules a delayed message
 * that forces the next stage if the animation never starts or never reaches its end. Boolean flags
 * keep each stage from running more than once.
 */
package com.lanbera.cutedogbot.guide;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliya.permission.PermissionCallback;
import com.aliya.permission.PermissionManager;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.databinding.ActivityGuideAnimationBinding;
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel;
import com.lanbera.cutedogbot.socket.CommDataFactory;
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.BitmapUtils;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lanbera.cutedogbot.utils.DateUtil;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.utils.ResourcesUtil;
import com.lanbera.cutedogbot.utils.Utils;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.CustomCrashUtil;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GuideAnimationActivity extends BaseGuideActivity<ActivityGuideAnimationBinding, GuideFirstViewModel> {
    /**
     * Drives the pan. Its int values are never read; only its play time feeds the key-frame
     * interpolation in the update listener.
     */
    ValueAnimator valueAnimator;
    AnimatorSet animatorSet;
    /**
     * Set on the first pan frame. Message 11 checks it to detect a pan that never produced a
     * frame.
     */
    boolean transAnimatorPlaying;
    /**
     * Guards startTransAnimator so the scale end listener and the message-10 timeout cannot both
     * start the pan.
     */
    boolean transAnimatorStart;
    /**
     * Set once the background reaches within 10 px of transEndX. It makes the buttons appear only
     * once and tells message 12 the pan finished.
     */
    boolean transAnimatorEnd;
    ConstraintLayout animatorBg, envelopeBg, photoPictureBg;
    /**
     * Pan end points kept for the handler fallbacks. transEndY holds the final Y key frame (start
     * minus dp103), not the local transEndY used to place the envelope.
     */
    float transStartX, transEndX, transEndY;
    AppCompatImageView imageView, photoPicture, envelopeBgImage;
    AppCompatTextView guideLoonaNameTitle;
    View firstTakePicture,noTakePicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_animation;
    }

    @Override
    public void initClick() {
    }

    @Override
    public void switchLanguage() {
    }


    @Override
    public void initView() {
        super.initView();
        // Reports an analytics data point with event id "guide.solo" as soon as the screen is
        // built.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", "guide.solo");
        AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(map);
        mDatabinding.noTakePicture.setText(LanguageUtils.getLanguageString(R.string.av_do_not_shoot));
        mDatabinding.firstTakePicture.setText(LanguageUtils.getLanguageString(R.string.gd_5_first_picture));
        imageView = findViewById(R.id.imageView);
        photoPicture = findViewById(R.id.photoPicture);
        envelopeBgImage = findViewById(R.id.envelope_bg_image);
        photoPictureBg = findViewById(R.id.photoPictureBg);
        guideLoonaNameTitle = findViewById(R.id.guide_loona_name_title);
        animatorBg = findViewById(R.id.animatorBg);
        envelopeBg = findViewById(R.id.envelopeBg);
        firstTakePicture = findViewById(R.id.first_takePicture);
        noTakePicture = findViewById(R.id.no_takePicture);

        GlideUtils.setImageUrl(R.drawable.guide_id_card, (AppCompatImageView) findViewById(R.id.guide_id_card_bg));
        TextView loonaName = findViewById(R.id.guide_loona_name);
        TextView loonaBirthday = findViewById(R.id.guide_loona_birthday);
        TextView loonaId = findViewById(R.id.guide_loona_id);
        TextView loonaBirthdayTitle = findViewById(R.id.guide_loona_birthday_title);
        TextView loonaNameTitle = findViewById(R.id.guide_loona_name_title);
        TextView loonaIdTitle = findViewById(R.id.guide_loona_id_title);
        loonaBirthdayTitle.setText(LanguageUtils.getLanguageString(R.string.cr_birth) + ":");
        loonaNameTitle.setText(LanguageUtils.getLanguageString(R.string.cr_name) + ":");
        loonaIdTitle.setText(LanguageUtils.getLanguageString(R.string.gd_loona_id) + ":");
        loonaBirthday.setText(DateUtil.getDateToString(MmkvManager.INSTANCE.getLoonaActiveTime(), "yyyy-MM-dd"));
        loonaId.setText(StringUtils.isEmpty(Utils.getSplitLoonaSn(MmkvManager.INSTANCE.getApSN())));
        loonaName.setText(LanguageUtils.getLanguageString(R.string.cr_lovely));
        //国际化背景
        GlideUtils.setImageUrl(ResourcesUtil.getDrawable(this,"envelope_bg_"+LanguageUtils.getLanguage()),envelopeBgImage);

        Intent intent = getIntent();
        if (intent != null) {
            String photoPath = intent.getStringExtra("photoPath");
            // A non-empty path whose file is missing loads nothing, leaving the photo view as the
            // layout defines it; only a missing path or intent gets the default camera drawable.
            if (!TextUtils.isEmpty(photoPath)) {
                File file = new File(photoPath);
                if (file.exists()) {
                    GlideUtils.setImagePathNoMemoryCache(photoPath, photoPicture);
                }
            } else {
                GlideUtils.setImageUrl(R.drawable.guide_camera_def, photoPicture);
            }
        } else {
            GlideUtils.setImageUrl(R.drawable.guide_camera_def, photoPicture);
        }
        int screenHeight = ViewLayoutUtils.getHeight();
        int dp103 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_103);
        int dp110 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_110);
        int dp126 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_126);
        int dp90 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_90);
        int screenWidth = ViewLayoutUtils.getWidth();
        // Background height is the screen height plus four fixed dimensions, and its width is
        // 2.9023845 times that height, so both scale with the device.
        int dp740 = screenHeight + dp103 + dp110 + dp126 + dp90;
        int dp2147 = (int) (dp740 * 2.9023845f);
        // Each offset moves the background so that a given fraction of its size sits mid-screen.
        // For example, width 3000 and screen width 1080 give -(881 - 540) = -341, putting 29.37%
        // of the width at the centre. The start Y centres half the height; the end Y term has the
        // opposite sign.
        int transStartX = -((int) (dp2147 * 0.29370987f) - screenWidth / 2);
        int transStartY = -((int) (dp740 * 0.5f) - screenHeight / 2);
        int transEndX = -((int) (dp2147 * 0.6865212f) - screenWidth / 2);
        int transEndY = (int) (dp740 * 0.59314454f) - screenHeight / 2;
        ViewGroup.LayoutParams viewGroup = animatorBg.getLayoutParams();
        viewGroup.width = dp2147;
        viewGroup.height = dp740;
        animatorBg.setLayoutParams(viewGroup);

        ViewGroup.LayoutParams photoPictureBgViewGroup = photoPictureBg.getLayoutParams();
        int dp340 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_340);
        int dp200 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLoonaNameTitle.getLayoutParams();
        guideLoonaNameTitle.setLayoutParams(layoutParams);
        photoPictureBgViewGroup.width = dp340;
        photoPictureBgViewGroup.height = dp200;
        photoPictureBg.setLayoutParams(photoPictureBgViewGroup);
        // Placing the background at the start offset before any animation runs keeps the first
        // frames from showing it at the origin.
        animatorBg.setY(transStartY);
        animatorBg.setX(transStartX);
        //计算照片到屏幕的位置
        float y = Math.abs(transStartY) + screenHeight / 2f - dp200 / 2f;
        // The origin is the start offset's distance back across the background plus half a screen,
        // minus half the 340×200 size, so the photo's centre falls on the spot the start offset
        // brings to mid-screen.
        float x = Math.abs(transStartX) + screenWidth / 2f - dp340 / 2f;
        photoPictureBg.setY(y);
        photoPictureBg.setX(x);
        photoPicture.setY(y);
        photoPicture.setX(x);

        //显示信封
        ViewGroup.LayoutParams envelopeBgViewGroup = envelopeBg.getLayoutParams();
        int dp450 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_450);
        int dp360 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360);
        envelopeBgViewGroup.height = dp360;
        envelopeBgViewGroup.width = dp450;
        envelopeBg.setLayoutParams(envelopeBgViewGroup);
        //计算信封到屏幕的位置
        float envelopeY = Math.abs(transEndY) + screenHeight / 2f - dp360 / 2f;
        // Same centring as for the photo, but around the pan's end point, so the envelope is
        // framed once the pan finishes.
        float envelopeX = Math.abs(transEndX) + screenWidth / 2f - dp450 / 2f;
        envelopeBg.setY(envelopeY);
        envelopeBg.setX(envelopeX);
        //装载进度动画背景图
        BitmapUtils.loadImage(imageView, getResources(), R.drawable.guide_anim_bg, dp2147, dp740);
        //属性动画
        valueAnimator = ValueAnimator.ofInt(transStartX, transEndX);
        valueAnimator.setDuration(5000);
        final KeyFrameInfo keyFrameInfoStartX = new KeyFrameInfo();
        final KeyFrameInfo keyFrameInfoEndX = new KeyFrameInfo();
        final KeyFrameInfo keyFrameInfoStartY = new KeyFrameInfo();
        final KeyFrameInfo keyFrameInfoCenterY = new KeyFrameInfo();
        final KeyFrameInfo keyFrameInfoEndY = new KeyFrameInfo();
        // The time fields are never read; segment boundaries come only from the hard-coded
        // millisecond values in the listener.
        keyFrameInfoStartX.time = 0;
        keyFrameInfoStartX.value = transStartX;
        this.transStartX = transStartX;
        keyFrameInfoEndX.time = 5.0f;
        keyFrameInfoEndX.value = transEndX;
        this.transEndX = transEndX;
        keyFrameInfoStartY.time = 0f;
        keyFrameInfoStartY.value = transStartY;
        // Y eases to transStartY + dp126 by 2 s, then to transStartY - dp103 by 5 s, while X eases
        // across the whole run in one segment.
        keyFrameInfoCenterY.time = 2f;
        keyFrameInfoCenterY.value = transStartY + dp126;
        keyFrameInfoEndY.time = 5f;
        keyFrameInfoEndY.value = transStartY - dp103;
        this.transEndY = keyFrameInfoEndY.value;
        valueAnimator.addUpdateListener(animation -> {
            long currentPlayTime = animation.getCurrentPlayTime();
            float currentX = hermiteInterpolation(keyFrameInfoStartX, keyFrameInfoEndX, currentPlayTime / 5000.0f);
            float currentY;
            if (currentPlayTime <= 2000) {
                // Each segment uses the fraction of its own span. At 3500 ms, Y uses (3500 - 2000)
                // / 3000 = 0.5 of the second segment.
                currentY = hermiteInterpolation(keyFrameInfoStartY, keyFrameInfoCenterY, currentPlayTime / 2000.0f);
            } else {
                currentY = hermiteInterpolation(keyFrameInfoCenterY, keyFrameInfoEndY, (currentPlayTime - 2000) / 3000.0f);
            }
            setAnimatorBgLocation(currentX, currentY);
            // The first frame proves the pan started, so the 1200 ms "never started" check is
            // cancelled.
            if (!transAnimatorPlaying && handler != null) {//移动动画开启后
                handler.removeMessages(11);
            }
            transAnimatorPlaying = true;
            // This runs on every frame once the play time reaches 5000 ms; endTransAnimator still
            // requires X to be within 10 px of the target.
            if (valueAnimator.getCurrentPlayTime() >= 5000) {
                endTransAnimator(currentX, currentY);
            }
        });


        //执行缩放动画
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(photoPicture, "scaleX", 2f, 1f);
        //Y坐标尺寸动画效果
        ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(photoPicture, "scaleY", 2f, 1f);
        //旋转角度
        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(photoPicture, "rotation", -15, 0f);
        //用于将几个属性动画添加到一个集合中去，形成一个动画
        animatorSet = new AnimatorSet();
        //设置三个动画一起执行
        animatorSet.play(scaleAnimationX).with(scaleAnimationY).with(rotationAnimation);
        //动画时间是1000毫秒
        animatorSet.setDuration(1000);
        animatorSet.start();

        BuglyLog.e("GuideAnimationActivity", "\u5f00\u59cb\u6267\u884c\u7f29\u653e\u52a8\u753b");
        // Message 10 fires 500 ms after the one-second scale should end; the end listener removes
        // it, so it only acts if the end callback never arrives.
        handler.sendEmptyMessageDelayed(10, 1500);//缩放动画执行超时检测
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (handler != null) {
                    handler.removeMessages(10);
                }
                // Starting the pan from the end callback makes it follow the intro scale rather
                // than overlap it.
                startTransAnimator();
            }
        });
        initListener();
    }

    /**
     * 开始平移动画
     */
    private void startTransAnimator() {
        BuglyLog.e("GuideAnimationActivity", "\u5f00\u59cb\u6267\u884c\u5e73\u79fb\u52a8\u753b" + "transAnimatorStart==" + transAnimatorStart);
        // Only the first call starts the pan and schedules the watchdogs; later calls just log.
        if (!transAnimatorStart) {
            transAnimatorStart = true;
            if (handler != null) {
                // Message 11 checks for a first frame after 1200 ms. Message 12 checks for
                // completion 300 ms after the 5 s duration.
                handler.sendEmptyMessageDelayed(11, 1200);//平移动画开始执行检测
                handler.sendEmptyMessageDelayed(12, 5 * 1000 + 300);//平移动画执行结束检测
            }
            valueAnimator.start();
        }

    }

    /**
     * Bound to the main looper so its fallbacks touch views on the UI thread. onDestroy sets it to
     * null, which is why every use checks for null.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10://缩放动画执行失败，立即触发动画的执行
                    BuglyLog.e("GuideAnimationActivity", "\u7f29\u653e\u52a8\u753b\u6267\u884c\u5931\u8d25" + transAnimatorStart);
                    if (!transAnimatorStart) {//如果平移动画还没有开始
                        startTransAnimator();
                        CustomCrashUtil.upLoadCrash("GuideAnimationActivity  \u7f29\u653e\u52a8\u753b\u6267\u884c\u5931\u8d25");
                    }
                    break;
                case 11:
                    BuglyLog.e("GuideAnimationActivity", "\u5e73\u79fb\u52a8\u753b\u6267\u884c\u5931\u8d25" + "transAnimatorPlaying==" + transAnimatorPlaying);
                    if (!transAnimatorPlaying) {//如果移动动画没有执行
                        // Jumps straight to the final position and shows the buttons.
                        // endTransAnimator accepts it because x equals transEndX exactly.
                        setAnimatorBgLocation(transEndX, transEndY);
                        endTransAnimator(transEndX, transEndY);
                        CustomCrashUtil.upLoadCrash("GuideAnimationActivity  \u5e73\u79fb\u52a8\u753b\u6267\u884c\u5931\u8d25");
                    }
                    break;
                case 12:
                    BuglyLog.e("GuideAnimationActivity", "\u5e73\u79fb\u52a8\u753b5\u79d2\u5df2\u7ecf\u7ed3\u675f\u4e86\u4f46\u662f\u5e73\u79fb\u4f4d\u7f6e\u5374\u6ca1\u6709\u5230\u5e94\u5230\u7684\u4f4d\u7f6e" + "  transAnimatorEnd==" + transAnimatorEnd);
                    if (!transAnimatorEnd) {//如果移动动画没有结束
                        // Same forced finish as message 11, for a pan that started but never got
                        // within 10 px of its end.
                        setAnimatorBgLocation(transEndX, transEndY);
                        endTransAnimator(transEndX, transEndY);
                        CustomCrashUtil.upLoadCrash("GuideAnimationActivity  \u5e73\u79fb\u52a8\u753b5\u79d2\u5df2\u7ecf\u7ed3\u675f\u4e86\u4f46\u662f\u5e73\u79fb\u4f4d\u7f6e\u5374\u6ca1\u6709\u5230\u5e94\u5230\u7684\u4f4d\u7f6e");
                    }
                    break;

            }
        }
    };


    /**
     * Acts only once, and only when |x| + 10 exceeds |transEndX|. For example, transEndX -1500 and
     * x -1492 give 1502 > 1500. It then cancels message 12, reveals the take-photo button and
     * restyles and reveals the skip button.
     */
    private void endTransAnimator(float x, float y) {
        boolean xEnd = Math.abs(x) + 10 > Math.abs(transEndX);
        BuglyLog.e("GuideAnimationActivity endTransAnimator", "Math.abs(x)=="+Math.abs(x)+"    Math.abs(transEndX)=="+Math.abs(transEndX)+"   transAnimatorEnd=="+transAnimatorEnd);
        if (!transAnimatorEnd && xEnd) {
            if (handler != null) {
                handler.removeMessages(12);
            }
            transAnimatorEnd = true;
            firstTakePicture.setVisibility(View.VISIBLE);
            ViewColorUtils.setShapeStore(noTakePicture, getColor(R.color.transparent)
                    , getColor(R.color.color_FF8636), ViewLayoutUtils.getDimensionDp(R.dimen.dp_180));
            noTakePicture.setVisibility(View.VISIBLE);
        }
    }

    private void setAnimatorBgLocation(float currentX, float currentY) {
        // If the view field is null when a frame or fallback arrives, it is looked up again before
        // moving it.
        if (animatorBg==null) {
            BuglyLog.e("GuideAnimationActivity", "nimatorBg==null\u4e86");
            animatorBg = findViewById(R.id.animatorBg);
        }
        if (animatorBg != null) {
            animatorBg.setY(currentY);
            animatorBg.setX(currentX);
        }
    }


    @Override
    public void initData() {
        // The socket monitoring started here is what feeds the LiveData observed in
        // createObserver.
        mViewModel.postGuideUpdateUser(7);
        mViewModel.monitorSocketReceiveData();
    }

    @Override
    public void createObserver() {
        mViewModel.getReceiveDataLiveData().observe(this, list -> {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ReceiveDataBean receiveDataBean = (ReceiveDataBean) iterator.next();
                int command = receiveDataBean.command;
                // For command 404 the first int of the body is an error type; only 10000 shows a
                // toast, and other values are only logged.
                if (command == 404) {
                    byte[] body = receiveDataBean.body;
                    if (body != null) {
                        int errorType = ByteUtils.bytesToInt(body, 0);
                        XLog.i("GuideAnimationActivity  command==%d   parameter==%d ", command, errorType);
                        switch (errorType) {
                            case 10000://机器人不可休眠提示
                                ToastUtils.showSuccess(R.string.gd_can_not_sleep);
                                break;
                        }
                    }
                }
                // Every bean is removed after handling, whatever its command, so the shared list
                // is drained and an entry is not handled twice.
                iterator.remove();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending watchdog messages are dropped first so none can run against a destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (animatorSet != null) {
            // Listeners are detached before cancel, because cancelling an animator also calls its
            // end listener, which would otherwise start the pan during teardown.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Cubic Hermite blend between two key frames. Since tan is never assigned it stays 0, reducing
     * the formula to p0 + (p1 - p0)(3t² - 2t³), which eases in and out. For example, t = 0.25
     * gives 0.1875 - 0.03125 = 15.6% of the way, and t = 0.5 gives the midpoint.
     */
    public float hermiteInterpolation(KeyFrameInfo keyFrame1, KeyFrameInfo keyFrame2, float percent) {
        final float t = percent;
        final float p0 = keyFrame1.value;
        final float m1 = keyFrame1.tan;
        final float p1 = keyFrame2.value;
        final float m2 = keyFrame2.tan;
        final float t2 = t * t;
        final float t3 = t2 * t;

        return (2 * t3 - 3 * t2 + 1) * p0 + (t3 - 2 * t2 + t) * m1 + (-2 * t3 + 3 * t2) * p1 + (t3 - t2) * m2;
    }

    /**
     * One key frame: a position value and a Hermite tangent. The tangent is left at 0 here, giving
     * zero speed at each key frame.
     */
    static class KeyFrameInfo {
        public float time;
        public float value;
        public float tan;
    }

    private void initListener() {
        // MyOnClickListener's onNoDoubleClick handles the taps, so a quick double tap should not
        // request permissions or open screens twice.
        firstTakePicture.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                openAlbum();
            }
        });
        //不拍照，跳转分享界面
        noTakePicture.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Skipping the photo goes straight to the share screen and closes this one, so
                // back does not replay the animation.
                startActivity(new Intent(GuideAnimationActivity.this, GuideShareActivity.class));
                finish();
            }
        });
    }

    private void openAlbum() {
        // From API 33 (TIRAMISU) the media-image and media-video permissions replace the external
        // storage permissions; the camera permission is always requested too.
        String readAndWriteStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;//读写内存卡权限
        String readStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;//读写内存卡权限

        PermissionManager.request(this, new PermissionCallback() {
            @Override
            public void onGranted(boolean isAlready) {
                //发送指导命令
                CommDataFactory.sendGuideCommand(600);
                Intent intent = new Intent(GuideAnimationActivity.this, GuideTakePhotoActivity.class);
                intent.putExtra("jumpType", 111);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
                XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions);
                // If no permission was permanently denied, the generic message is shown; otherwise
                // the "never ask again" message is shown instead.
                if (neverAskPermissions == null || neverAskPermissions.isEmpty()) {
                    ToastUtils.showBottom("Can't enable the permission");
                } else {
                    ToastUtils.showBottom("Denied permission without ask never again");
                }
            }
        }, new String[]{readAndWriteStorage, readStorage, Manifest.permission.CAMERA});
    }
}
