/*
 * Draws a round capture button for photo, single recording and multi-segment video modes, with a
 * progress arc that fills clockwise from the top and marks segment boundaries. onTouchEvent
 * debounces releases, may first ask for a countdown, and then starts or stops recording through
 * OnShutterListener callbacks, while openButton and closeButton post a delayed message that runs
 * the zoom animation. The caller feeds progress through setProgress, which turns it into an arc
 * sweep in degrees, and adds split points with addSplitView. Geometry is rebuilt in onMeasure,
 * onLayout and each animation frame via setProgressArc, and onDraw reads mIsRecord, mOpenMode and
 * PAUSE_STATUSE to pick icons and ring colours.
 */
package com.lanbera.cutedogbot.widget.photo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class ShutterButton extends View {
    private static final int MSG_ZOOM_ANIM = 0;
    private int mMeasuredWidth = -1;
    /**
     * Start angle of every arc in Canvas degrees, where 0 points right and angles grow clockwise,
     * so 270 starts the ring at the top.
     */
    private int mStartDegree = 270;
    /**
     * Current arc sweep in degrees, set by setProgress as 360 * progress / mMax and reset to 0 by
     * the close and start-down methods.
     */
    private float mGirthPro;
    private int mInnerBackgroundColor;
    private float mOuterOvalRadius;
    private float mInnerOvalRadius;
    /**
     * Fraction of the measured width the rings use at rest; the zoom animation moves between this
     * value and a full ring, so values below 1 leave room for the open-state growth.
     */
    private float mZoomValue = 1.0f;
    private boolean mDeleteMode = false;
    private int mOuterStrokeColor;
    private int mOuterBackgroundColor;
    private int mOuterStartBackgroundColor;

    private Bitmap photoBitmap;

    private float mStrokeWidth;
    private int mSplitColor;
    private int mDeleteColor;
    /**
     * Progress value that maps to a full 360-degree sweep; bookStopRecord replaces it with the
     * caller's duration.
     */
    private int mMax = 10000;
    /**
     * Cumulative progress in caller units, compared with mMax to refuse new starts and with 2000
     * in onTouchEvent to ignore early stop taps.
     */
    private float mProgress = 0;
    /**
     * Progress captured when openButton runs, added by setProgress when the caller passes
     * segment-relative values.
     */
    private float mStartProgress = 0;
    private int mAnimDuration = 150;
    /**
     * True while recording is shown as running; it decides the icons in onDraw and whether a tap
     * stops or starts.
     */
    private boolean mOpenMode = false;
    private Paint mFillPaint;
    private Paint mPaintProgress;
    private Paint mPaintSplit;
    private Paint mPaintDelete;
    private OnShutterListener mOnShutterListener;

    /**
     * Sweep angles in degrees stored by addSplitView, one per segment boundary; the last entry
     * marks where the newest segment began.
     */
    private final List<Float> mSplitList = new ArrayList<>();
    private RectF mOval;
    private RectF bitmapRect;
    private RectF photoRect;


    /**
     * Raw screen coordinates of ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    private float firstX;
    private float firstY;
    private Bitmap centerBitmap;//视频中心图标普通行模式
    private Bitmap centerBitmap2;//多分段拍摄第一次按钮动画
    private Bitmap centerBitmap3;//多分段拍摄暂停按钮模式
    private Bitmap centerBitmap4;//拍摄模式
    private final int multisegmentSplitType = 1;//多分段视频拍摄类型
    private int mIsRecord = 3;//1为拍照、2为录像、3为视频
    private int paddingWidthUnilateral;
    private final int paddingWidth= ViewLayoutUtils.getDimensionDp( R.dimen.dp_6);//视频四周留白
    private final int innerCirclerMargin= ViewLayoutUtils.getDimensionDp( R.dimen.dp_1);
    private int centerIconWidth;//中心视频按钮宽度
    private int centerIconHeight;//中心视频按钮高度
    private int centerX;//中心点坐标
    private boolean isShowDownTime=false;//是否显示倒计时
    private boolean isAllowPause = false;//是否允许暂停
    private String toast = "";//提示
    private boolean isBreakpoint = true;//是否允许添加分割线
    private boolean isClick = true;//是否允许点击
    /**
     * onDraw shows the pause icon and faded ring only when this is 1 and the button is closed; the
     * stop paths set it to 1, and taps, setProgress and the reset methods set it back to 0.
     */
    private int PAUSE_STATUSE = 0;//0为非正常暂停模式，1为正常暂停模式
    private int showUiType=1;//显示提示类型
    /**
     * When true every touch is consumed and only ACTION_DOWN is passed to sendCommand, bypassing
     * countdown and start or stop logic.
     */
    private boolean isExitCommand;//是否发送命令
    private boolean isErrorStop;//异常结束


    //辅助拍照按钮动画
    private ValueAnimator mButtonAnim;
    /**
     * Runs on the looper of the thread that builds the view; msg.obj carries true to grow the ring
     * for open and false to shrink it back.
     */
    private final Handler mButtonHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ZOOM_ANIM:
                    if ((Boolean) msg.obj) {
                        // With mZoomValue 0.8 this animates the offset from 0 to 0.2, so the outer
                        // radius grows from 0.4 to 0.5 of the width; closing plays the same range
                        // in reverse.
                        startZoomAnim(0, 1 - mZoomValue);
                    } else {
                        startZoomAnim(1 - mZoomValue, 0);
                    }
                    break;
            }
        }
    };

    public ShutterButton(Context context) {
        super(context);
        init();
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShutterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Decodes the icons once and sets up three stroke paints sharing mStrokeWidth; mFillPaint gets
     * no fixed style because onDraw switches it between fill and stroke on each pass.
     */
    private void init() {
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_video);
        centerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_multisegment_video);
        centerBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_multisegment_video_pause);
        centerBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_stop_red_gradual);
        photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_take);
        centerIconWidth=ViewLayoutUtils.getDimensionDp( R.dimen.dp_24);
        centerIconHeight=ViewLayoutUtils.getDimensionDp( R.dimen.dp_24);
        mOuterBackgroundColor = getResources().getColor(R.color.white);
        mOuterStartBackgroundColor = getResources().getColor(R.color.black_translucent_20);
        mInnerBackgroundColor = getResources().getColor(R.color.red);
        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStrokeCap(Paint.Cap.ROUND);

        mOuterStrokeColor = getResources().getColor(R.color.color_FF961C);
        mStrokeWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_4);
        mPaintProgress = new Paint();
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setColor(mOuterStrokeColor);
        mPaintProgress.setStrokeWidth(mStrokeWidth);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);

        mSplitColor = getResources().getColor(R.color.white);
        mPaintSplit = new Paint();
        mPaintSplit.setAntiAlias(true);
        mPaintSplit.setColor(mSplitColor);
        mPaintSplit.setStrokeWidth(mStrokeWidth);
        mPaintSplit.setStyle(Paint.Style.STROKE);

        mDeleteColor = getResources().getColor(R.color.red);
        mPaintDelete = new Paint();
        mPaintDelete.setAntiAlias(true);
        mPaintDelete.setColor(mDeleteColor);
        mPaintDelete.setStrokeWidth(mStrokeWidth);
        mPaintDelete.setStyle(Paint.Style.STROKE);
        mPaintDelete.setStrokeCap(Paint.Cap.ROUND);

        mOval = new RectF();
        bitmapRect = new RectF();
        photoRect = new RectF();
    }

    /**
     * zoomVal is the fraction of width left empty, split evenly on both sides, and everything is
     * shifted by half the padding so the ring sits centred in the padded view; with a width of
     * 100, padding 6 and zoomVal 0.2 the oval spans 13 to 93 on both axes.
     */
    private void setProgressArc(float zoomVal) {
        paddingWidthUnilateral=paddingWidth/2;
        mOval.left = mMeasuredWidth * zoomVal / 2 + paddingWidthUnilateral;
        mOval.top = mMeasuredWidth * zoomVal / 2 + paddingWidthUnilateral;
        mOval.right = mMeasuredWidth * (1 - zoomVal / 2) + paddingWidthUnilateral;
        mOval.bottom = mMeasuredWidth * (1 - zoomVal / 2) + paddingWidthUnilateral;
        centerX=mMeasuredWidth / 2;//计算中心点
        // Photo mode draws its bitmap over the whole padded view, so only photoRect is updated;
        // the other modes need the centred icon box instead.
        if (mIsRecord == 1) {
            photoRect.left = 0;
            photoRect.top = 0;
            photoRect.right = (float) mMeasuredWidth +paddingWidth;
            photoRect.bottom = (float) mMeasuredWidth +paddingWidth;
        } else {
            // Icon box of centerIconWidth by centerIconHeight centred on centerX, offset by half
            // the padding to match the circles drawn in onDraw.
            bitmapRect.left = (float) centerX - centerIconWidth / 2f+ paddingWidthUnilateral;
            bitmapRect.top = (float) centerX - centerIconHeight / 2f+ paddingWidthUnilateral;
            bitmapRect.right = (float) centerX + centerIconWidth / 2f+ paddingWidthUnilateral;
            bitmapRect.bottom = (float) centerX + centerIconHeight / 2f+ paddingWidthUnilateral;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Externally driven start and stop: the press goes straight to the listener and none of
        // the logic below runs.
        if (isExitCommand){
            XLog.e("是否需要发送命令开始拍照"+isExitCommand);
            if (mOnShutterListener != null&&event.getAction() == MotionEvent.ACTION_DOWN) {
                mOnShutterListener.sendCommand();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used on both ends so the tap test holds even if the view
                // moves during the press.
                firstX = event.getRawX();
                firstY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            // Cancel is handled as a release, so a cancelled gesture can still trigger the start
            // or stop logic below.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The time stamp is updated before the isClick and countdown checks, so any
                // release that passes this check, even one refused later, blocks the next 1.5
                // seconds.
                long currentTime = System.currentTimeMillis();
                //防止重复点击
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return true;
                }
                lastClickTime=currentTime;
                if (!isClick){
                    XLog.e("显示uitoast"+isClick);
                    if (mOnShutterListener != null) {
                        mOnShutterListener.showToast(showUiType);
                    }
                    return true;
                }
                XLog.e("是否显示倒计时11"+isShowDownTime);
                // The first accepted tap only asks for a countdown; later taps skip this until the
                // flag is cleared by deleteSplitView, cleanSplitView, closeButton2,
                // closeButtonScreen or isShowDownTime(false).
                if (!isShowDownTime){
                    XLog.e("是否显示倒计时"+isShowDownTime);
                    //显示倒计时
                    if (mOnShutterListener != null) {
                        mOnShutterListener.onStartDownTime();
                    }
                    isShowDownTime = true;
                    return true;
                }


                // Only video mode, or any mode with pausing allowed, uses the start and stop
                // toggle; otherwise the button is marked open and the event goes to View's default
                // handling.
                if (!(mIsRecord == 3 || isAllowPause)) {
                    //非视频模式的话一按下就可以录制
                    mOpenMode = true;
                    return super.onTouchEvent(event);
                }
                PAUSE_STATUSE = 0;
                float pointX = event.getRawX();
                float pointY = event.getRawY();
                //进度条满或点击则关闭按钮
                if (mOpenMode) {
                    XLog.e(mProgress + "录制时间" + mGirthPro);
                    // Stop taps are ignored until progress reaches 2000; with the default mMax of
                    // 10000 that is a fifth of the ring, 72 degrees.
                    if (mProgress < 2000) {
                        return true;
                    }
                    if (mOnShutterListener != null) {
                        // Setting the pause status before onStopRecord lets onDraw show the pause
                        // icon once the button closes.
                        PAUSE_STATUSE = 1;
                        mOnShutterListener.onStopRecord();
                    }
                    closeButton();
                } else {
                    // A full ring refuses new starts; the check below counts the release as a tap
                    // only if the finger moved less than one stroke width on each axis.
                    if (!(mProgress >= mMax)) {
                        if (Math.abs(pointX - firstX) < mStrokeWidth&& Math.abs(pointY - firstY) < mStrokeWidth) {
                            if (mOnShutterListener != null) {
                                mOnShutterListener.onStartRecord();
                            }
                            openButton();
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Marks the button open at once but delays the grow animation by mAnimDuration; the current
     * progress becomes the base for segment-relative setProgress calls.
     */
    public void openButton() {
        if (!mOpenMode) {
            mOpenMode = true;
            mButtonHandler.sendMessageDelayed(
                    mButtonHandler.obtainMessage(MSG_ZOOM_ANIM, true), mAnimDuration);
            mStartProgress = mProgress;
        }
    }

    /**
     * Posts the shrink animation and leaves progress, splits and the pause status untouched.
     */
    public void closeButton() {
        if (mOpenMode) {
            mOpenMode = false;
            mButtonHandler.sendMessageDelayed(
                    mButtonHandler.obtainMessage(MSG_ZOOM_ANIM, false), mAnimDuration);
        }
    }

    /**
     * Closes without animation and clears the arc and countdown flag, so the next tap starts with
     * a countdown; it redraws even when the button was already closed.
     */
    public void closeButton2() {
        if (mOpenMode) {
            mOpenMode = false;
            mGirthPro = 0;
            PAUSE_STATUSE=0;
            isShowDownTime = false;
        }
        invalidate();
    }

    /**
     * A request arriving while the previous animation still runs is dropped, not queued. Each
     * frame adds the animated offset to the outer radius, subtracts it from the inner one and
     * shrinks the arc's empty margin by the same amount, so with mZoomValue 0.8 and offset 0.2 the
     * arc oval fills the whole width.
     */
    private void startZoomAnim(float... value) {
        if (mButtonAnim != null && mButtonAnim.isRunning()) {
            return;
        }
        mButtonAnim = ValueAnimator.ofFloat(value).setDuration(mAnimDuration);
        mButtonAnim.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            mOuterOvalRadius = mMeasuredWidth * (mZoomValue + val) / 2;
            // The inner disc stays one stroke width plus a small margin inside the ring so the two
            // never touch.
            mInnerOvalRadius = mMeasuredWidth * (mZoomValue - val) / 2 - mStrokeWidth - innerCirclerMargin;
            setProgressArc(1 - mZoomValue - val);
            invalidate();
        });
        mButtonAnim.start();
    }


    /**
     * Stores the current sweep as a segment boundary; calling it twice without progress in between
     * stores the same angle twice.
     */
    public void addSplitView() {
        mSplitList.add(mGirthPro);
        invalidate();
    }

    /**
     * Removes only in delete mode and leaves that mode afterwards, so each removal needs a new
     * setDeleteMode(true). Once no segments remain the countdown flag is cleared so the next
     * recording starts with a countdown.
     */
    public void deleteSplitView() {
        if (mDeleteMode && mSplitList.size() > 0) {
            mSplitList.remove(mSplitList.size() - 1);
            mDeleteMode = false;
            invalidate();
        }
        if (mSplitList.size()==0){
            isShowDownTime(false);
        }
    }

    public void cleanSplitView(){
        if (mSplitList.size() > 0) {
            mSplitList.clear();
            invalidate();
        }
        if (mSplitList.size()==0){
            isShowDownTime(false);
        }
    }

    /**
     * Drops the open state without the shrink animation, so onDraw shows the closed icons while
     * the last segment is highlighted.
     */
    public void setDeleteMode(boolean mode) {
        mDeleteMode = mode;
        mOpenMode = false;
        invalidate();
    }

    public boolean isDeleteMode() {
        return mDeleteMode;
    }

    public boolean isOpen() {
        return mOpenMode;
    }

    /**
     * Computes geometry only on the first measure, while mMeasuredWidth is still -1; later size
     * changes are picked up in onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMeasuredWidth == -1){
            // The drawing width excludes paddingWidth, which setProgressArc and onDraw add back as
            // half on each side.
            mMeasuredWidth = getMeasuredWidth()-paddingWidth;
            mOuterOvalRadius = mMeasuredWidth * mZoomValue / 2;
            mInnerOvalRadius = mMeasuredWidth * mZoomValue / 2 - mStrokeWidth- innerCirclerMargin;
            setProgressArc(1 - mZoomValue);
        }
    }

    /**
     * Runs on every layout and resets both radii from mZoomValue, so values from
     * setOuterOvalRadius or setInnerOvalRadius last only until the next layout or animation frame.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mMeasuredWidth = right - left-paddingWidth;
        mOuterOvalRadius = mMeasuredWidth * mZoomValue / 2;
        mInnerOvalRadius = mMeasuredWidth * mZoomValue / 2 - mStrokeWidth- innerCirclerMargin;
        setProgressArc(1 - mZoomValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Mode 1 draws only the photo bitmap; the arcs below are still drawn over it.
        if (mIsRecord == 1) {//如果是拍照模式
            canvas.drawBitmap(photoBitmap, null, photoRect, mFillPaint);
        } else if (mIsRecord == 2) {//如果只是录像模式
            // Circles are centred at half the drawing width plus half the padding, the same point
            // used by mOval and bitmapRect.
            mFillPaint.setColor(mInnerBackgroundColor);
            mFillPaint.setStyle(Paint.Style.FILL);
            //画实心圆
            canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mInnerOvalRadius, mFillPaint);
            if (mOpenMode) {
                mFillPaint.setColor(mOuterStartBackgroundColor);//背景变淡白色
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mStrokeWidth);
                //画环形镂空圆
                canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                canvas.drawBitmap(centerBitmap4, null, bitmapRect, null);
            } else {
                mFillPaint.setColor(mOuterBackgroundColor);
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mStrokeWidth);
                canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                //绘制视频图标
                canvas.drawBitmap(centerBitmap, null, bitmapRect, null);
            }
        } else {//显示视频样式
            mFillPaint.setColor(mInnerBackgroundColor);
            mFillPaint.setStyle(Paint.Style.FILL);
            //画实心圆
            mFillPaint.setColor(mInnerBackgroundColor);
            canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mInnerOvalRadius, mFillPaint);
            if (mOpenMode) {
                canvas.drawBitmap(centerBitmap2, null, bitmapRect, null);
                mFillPaint.setColor(mOuterStartBackgroundColor);//背景变淡白色
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mStrokeWidth);
                //画环形镂空圆
                canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
            } else {
                // Closed after a stop in video mode: show the pause icon with the faded ring
                // instead of the idle icon.
                if (PAUSE_STATUSE == 1) {
                    //绘制暂停图标
                    canvas.drawBitmap(centerBitmap3, null, bitmapRect, null);
                    mFillPaint.setColor(mOuterStartBackgroundColor);//背景变淡白色
                    mFillPaint.setStyle(Paint.Style.STROKE);
                    mFillPaint.setStrokeWidth(mStrokeWidth);
                    canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                } else {
                    //绘制视频图标
                    canvas.drawBitmap(centerBitmap, null, bitmapRect, null);
                    // An idle button with recorded segments keeps the faded ring; only a button
                    // with no segments gets the full outer colour.
                    if (mSplitList.size()>0){
                        mFillPaint.setColor(mOuterStartBackgroundColor);//背景变淡白色
                    }else {
                        mFillPaint.setColor(mOuterBackgroundColor);
                    }
                    mFillPaint.setStyle(Paint.Style.STROKE);
                    mFillPaint.setStrokeWidth(mStrokeWidth);
                    canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                }
            }
        }
        // The sweep runs clockwise from mStartDegree; progress 5000 of 10000 gives a 180-degree
        // arc ending at the bottom.
        if (mGirthPro >= 0) {
            //画进度圆弧
            canvas.drawArc(mOval, mStartDegree, mGirthPro, false, mPaintProgress);
        }
        // Redraws the part from the last split to the current sweep; with a split at 90 and a
        // sweep of 150 it covers 60 degrees starting at the three o'clock position.
        if (mDeleteMode && mSplitList.size() > 0) {//当删除模式时显示最后一段进度
            // The split loop below recolours this shared paint, so the delete colour is restored
            // on every draw.
            mPaintDelete.setColor(mDeleteColor);
            float lastSplit = mSplitList.get(mSplitList.size() - 1);
            canvas.drawArc(mOval, mStartDegree + lastSplit, mGirthPro - lastSplit, false, mPaintDelete);
        }

        // The loop starts at the last index, so only the newest split is drawn, as an arc in the
        // split colour from the top to that split's angle.
        if (isBreakpoint&& mSplitList.size() > 0){//绘制分割线
            for (int i=mSplitList.size()-1;i<mSplitList.size();i++){
                mPaintDelete.setColor(getResources().getColor(R.color.color_A67953));//分割线颜色
                //绘制分割线
                canvas.drawArc(mOval, mStartDegree, mSplitList.get(i),false, mPaintDelete);
            }
        }

    }

    public void setOnShutterListener(OnShutterListener listener) {
        mOnShutterListener = listener;
    }

    public void setStrokeColor(int res) {
        mOuterStrokeColor = getResources().getColor(res);
        mPaintProgress.setColor(mOuterStrokeColor);
    }

    public void setStrokeWidth(int res) {
        // getDimension returns pixels; mFillPaint picks up the new width on the next draw because
        // onDraw sets it from mStrokeWidth.
        mStrokeWidth = getResources().getDimension(res);
        mPaintProgress.setStrokeWidth(mStrokeWidth);
        mPaintSplit.setStrokeWidth(mStrokeWidth);
        mPaintDelete.setStrokeWidth(mStrokeWidth);
    }

    /**
     * 分割线的颜色
     */
    public void setSplitColor(int res) {
        mSplitColor = getResources().getColor(res);
        mPaintSplit.setColor(mSplitColor);
    }

    /**
     * 删除最后一个划分的进度的颜色
     */
    public void setDeleteColor(int res) {
        mDeleteColor = getResources().getColor(res);
        mPaintDelete.setColor(mDeleteColor);
    }

    public void setInnerBackgroundColor(int res) {
        // Takes effect on the next draw, which this setter does not request.
        mInnerBackgroundColor = getResources().getColor(res);
    }

    public void setOuterBackgroundColor(int res) {
        mOuterBackgroundColor = getResources().getColor(res);
        invalidate();
    }

    public void setOuterOvalRadius(float res) {
        mOuterOvalRadius = res;
    }

    public void setInnerOvalRadius(float res) {
        mInnerOvalRadius = res;
    }

    public void setAnimDuration(int time) {
        mAnimDuration = time;
    }

    public void setZoomValue(float value) {
        // Read again on the next layout and at the start of each zoom animation.
        mZoomValue = value;
    }

    public void setStartDegree(int degree) {
        mStartDegree = degree;
    }

    public void setProgressMax(int max) {
        mMax = max;
    }

    /**
     * With isTotal false the value is relative to the segment start: if mStartProgress is 3000 and
     * pro is 1500, progress becomes 4500 and the sweep 0.45 * 360 = 162 degrees. onProgressOver
     * fires only once the ratio exceeds 1, so reaching exactly mMax does not trigger it, and it
     * fires again on each later call past that.
     */
    public void setProgress(float pro, boolean isTotal) {
        if (!isTotal) {
            pro = pro + mStartProgress;
        }
        mProgress = pro;
        float ratio = pro / mMax;
        mGirthPro = 360 * ratio;
        invalidate();
        if (ratio > 1) {
            if (mOnShutterListener != null) {
                PAUSE_STATUSE=0;
                mOnShutterListener.onProgressOver();
            }
        }
        // Zero progress means a fresh start, so the pause icon is dropped.
        if (ratio==0){
            PAUSE_STATUSE=0;
        }
    }

    public int getSplitCount() {
        return mSplitList.size();
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Sets only the progress value; the sweep and drawing keep their old state until the
     * two-argument overload or a reset runs. bookStopRecord uses this with 0.
     */
    public void setProgress(int max) {
        mProgress = max;
    }

    /**
     * 1 selects photo, 2 recording and any other value the video drawing; rectangles for the new
     * mode are rebuilt only on the next layout or animation frame.
     */
    public void setIsRecorder(int isRecorder) {
        mIsRecord = isRecorder;
    }

    public int getRecordType() {
        return mIsRecord;
    }
    /**
     * Only centerBitmap is checked because onDetachedFromWindow recycles all five bitmaps
     * together.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (centerBitmap != null && centerBitmap.isRecycled()) {
            centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_video);
            centerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_multisegment_video);
            centerBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_multisegment_video_pause);
            centerBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_stop_red_gradual);
            photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_take);
        }
    }

    /**
     * The bitmaps are decoded again in onAttachedToWindow, and the zoom animator is cancelled so no
     * frame runs after detach.
     */
    @Override
    protected void onDetachedFromWindow() { // 释放资源
        super.onDetachedFromWindow();
        if (centerBitmap != null && !centerBitmap.isRecycled()) {
            centerBitmap.recycle();
        }
        if (centerBitmap2 != null && !centerBitmap2.isRecycled()) {
            centerBitmap2.recycle();
        }
        if (centerBitmap3 != null && !centerBitmap3.isRecycled()) {
            centerBitmap3.recycle();
        }
        if (centerBitmap4 != null && !centerBitmap4.isRecycled()) {
            centerBitmap4.recycle();
        }
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
        if (mButtonAnim != null) {
            mButtonAnim.cancel();
        }
    }


    //是否显示倒计时
    public void isShowDownTime(boolean showDownTime){
        // The touch handler sets this true after the first countdown request; false makes the next
        // accepted tap request a countdown again.
        this.isShowDownTime=showDownTime;
    }

    //是否绘制分割线
    public  void setBreakpoint(boolean breakpoint){
        this.isBreakpoint=breakpoint;
    }

    //是否允许点击
    public void isClick(boolean click,int uiType){
        // While click is false, releases only call showToast with uiType, letting the listener
        // choose which hint to show.
        this.isClick=click;
        this.showUiType=uiType;
    }

    public  void isClick(boolean click,String toast){
        this.isClick=click;
        this.toast=toast;
    }
    //判断是否允许暂停
    public void isAllowPause(boolean pause){
        // True switches the non-video modes to the start and stop toggle used by video mode.
        this.isAllowPause=pause;
    }

    /**
     * Same stop sequence as a tap on an open button, but without the 2000 minimum progress.
     */
    public void stopRecord() {
        if (mOpenMode) {
            if (mOnShutterListener != null) {
                PAUSE_STATUSE = 1;
                mOnShutterListener.onStopRecord();
            }
            closeButton();
        }
    }

    public void invalidateView() {
        invalidate();
    }

    public void isErrorStop(boolean isError) {
        this.isErrorStop = isError;
    }

    public boolean getErrorStop() {
        return isErrorStop;
    }

    /**
     * Requests the countdown without a tap and marks it shown, so the next tap goes on to start
     * recording.
     */
    public void startDownTime() {
        if (mOnShutterListener!=null) {
            //显示倒计时
            mOnShutterListener.onStartDownTime();
        }
        isShowDownTime = true;
    }

    public void clickRecordBtn(boolean state) {
        isExitCommand=state;
    }

    /**
     * Sets the open state without animation or a start callback.
     */
    public void openMode() {
        mOpenMode=true;
    }

    /**
     * Starts recording through the listener while leaving the button closed and clicks blocked;
     * the arc restarts from zero on the next draw.
     */
    public void startDownRecord() {
        XLog.e("打开按钮");
        mOpenMode=false;
        isClick=false;
        mGirthPro=0;
        PAUSE_STATUSE=0;
        if (mOnShutterListener != null) {
            mOnShutterListener.onStartRecord();
        }
    }

    /**
     * Resets the same state as closeButton2, but even when the button is already closed.
     */
    public void closeButtonScreen() {
        mOpenMode = false;
        mGirthPro = 0;
        PAUSE_STATUSE=0;
        isShowDownTime = false;
        invalidate();
    }

    /**
     * Every call site checks for a null listener first, so with none set the callbacks are simply
     * skipped.
     */
    public interface OnShutterListener {
        void onStartRecord();

        void onStopRecord();

        void onProgressOver();

        //显示底部ui
        void showToast(int i);

        //开始显示马上拍摄的倒计时
        void onStartDownTime();

        void sendCommand();
    }

    /**
     * Routes the next press straight to sendCommand and marks the countdown as already shown.
     */
    public void bookErrorMethod(){
        clickRecordBtn(true);
        isShowDownTime(true);
    }

    /**
     * Resets the button after a stop, makes time the new full-circle value with progress zero,
     * allows clicks with hint type 2, and routes the next press to sendCommand.
     */
    public void bookStopRecord(int time){
        closeButton2();
        setProgressMax(time);
        setProgress(0);
        isClick(true,2);
        isShowDownTime(true);
        clickRecordBtn(true);
    }

    /**
     * Blocks clicks with hint type 1, sends touches through the normal path again, and starts
     * recording via startDownRecord.
     */
    public void bookStartRecord(){
        isClick(false,1);
        clickRecordBtn(false);
        startDownRecord();
    }

    /**
     * Time of the last release that passed the debounce check, in System.currentTimeMillis units.
     */
    private long lastClickTime=0;//最后一次点击时间
    private final int MIN_CLICK_DELAY_TIME = 1500;//防重复点击时间默认为1.5秒

}
