/*
 * Draws a round camera shutter that works either as a photo button showing a single bitmap, or as
 * a record button with an inner disc, an outer ring, a center icon and a progress arc. Sizes come
 * from measure and layout, and setProgressArc turns them into the rectangles that onDraw paints
 * into. Releases are turned into listener calls, but the recording state changes only through
 * startRecord and stopRecord. While recording, a main-thread Handler adds 1000 ms each second and
 * feeds setProgress, which sweeps the arc and calls stopRecord once maxTime is reached.
 */
package com.lanbera.cutedogbot.widget.photo;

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

public class CameraShutterButton extends View {
    private Paint mFillPaint;
    private Paint mPaintProgress;
    /**
     * Drawing diameter in pixels, the view width minus paddingWidth; -1 marks that onMeasure has
     * not yet computed it.
     */
    private int mMeasuredWidth = -1;

    private float mOuterOvalRadius; //大圆的半径
    private float mInnerOvalRadius;// 小圆的半径

    // 按钮背景颜色
    private int mOuterBackgroundColor;          // 外圆未无选中时的边界，选中之后背景颜色
    private int mOuterStartBackgroundColor;     // 外圆的背景色
    private int mInnerBackgroundColor;          // 内圆圆背景色

    // 外圆(圆弧)进度条相关属性
    private int mOuterStrokeColor; // 画笔的颜色
    private float mStrokeWidth; // 画笔的宽度

    // 缩放效果的倍数
    private float mZoomValue = 1f;

    // 执行扇形的起始角度
    private int mStartDegree = 270;

    // 执行进度
    private int maxTime = 10 * 1000;        //蛮长的时间     单位毫秒
    /**
     * Elapsed recording time in ms; the tick handler advances it in steps of 1000 and stopRecord
     * resets it to 0.
     */
    private int currentRecordTime = 0;
    /**
     * Arc sweep in degrees, 0 to 360, derived from currentRecordTime / maxTime in setProgress.
     */
    private int mProgress = 0; //执行进度

    private int centerX;    //圆的中心点
    private Bitmap centerBitmap;//中间的录都的进行时和非进行时的小图标
    private Bitmap centerBitmap2;//多段录制模式开始录视频图标
    private Bitmap centerBitmap3;//多段录制模式暂停录视频图标
    private Bitmap centerBitmap4;//录视频中时icon;
    private int centerIconWidth;
    private int centerIconHeight;

    private Bitmap photoBitmap;
    private OnShutterListener mOnShutterListener;
    private boolean isRecording = false;    //拍摄状态;是否是在拍摄中;
    /**
     * Snapshot of isRecording at ACTION_DOWN, compared on ACTION_UP so that a press during which
     * recording started or stopped does nothing.
     */
    private boolean actionDownRecordState = false; //手指按下时的录制状态
    //录制类型 1:拍照;2:拍摄;
    private int mRecordType = 2;
    // 约束参数

    private final int paddingWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_6);  //大圆的半径与外圆左到右的距离之差
    /**
     * Half of paddingWidth (integer division), added to every coordinate so the drawing sits
     * centred in the full view width.
     */
    private int paddingWidthUnilateral;//单边
    private final int innerCirclerMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_1);//内圆与外圆之间的间隔
    /**
     * Bounds of the progress arc, set by setProgressArc.
     */
    private RectF mOval;    // 矩形区域
    private RectF bitmapRect;    // 中间图片矩形区域
    private RectF photoRect;    // 拍照按钮的矩形区域
    /**
     * Recording tick on the main thread using message what 1; startRecord posts the first one, and
     * removeMessages(1) in stopRecord or clearData cancels the pending one.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With maxTime 10000 the ticks produce 1000, 2000 … 10000; the last one reaches
            // maxTime, so setProgress stops recording.
            if (currentRecordTime <= maxTime){
                currentRecordTime = currentRecordTime + 1000;
                // The next tick is posted before setProgress so that, when setProgress auto-stops,
                // the removeMessages(1) in stopRecord cancels it and the loop ends.
                mHandler.sendEmptyMessageDelayed(1, 1000);
                setProgress(currentRecordTime);
            }
        }
    };

    public CameraShutterButton(Context context) {
        super(context);
        init();
    }

    public CameraShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraShutterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Takes effect from the next tick: the tick condition and the ratio and auto-stop in
     * setProgress all read maxTime.
     */
    public void setMaxTime(int mMaxTime) {
        this.maxTime = mMaxTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    /**
     * Loads the bitmaps, colors and dimensions once per instance; every constructor calls it, and
     * the rectangles it creates are filled later by setProgressArc.
     */
    private void init() {
        centerBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_video);
        centerBitmap2 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_multisegment_video);
        centerBitmap3 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_multisegment_video_pause);
        centerBitmap4 = BitmapFactory.decodeResource(getResources(),R.drawable.icon_stop_red_gradual);
        photoBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.photo_take);
        centerIconWidth =  ViewLayoutUtils.getDimensionDp(R.dimen.dp_24);
        centerIconHeight =  ViewLayoutUtils.getDimensionDp(R.dimen.dp_24);
        mOuterBackgroundColor = getResources().getColor(R.color.white);
        mOuterStartBackgroundColor = getResources().getColor(R.color.black_translucent_20);
        mInnerBackgroundColor = getResources().getColor(R.color.red);
        //填充外圆和内圆的画笔
        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStrokeCap(Paint.Cap.ROUND);

        // 外圆遮罩颜色
        mOuterStrokeColor = getResources().getColor(R.color.color_FF961C); // 根据自己项目中的配色修改  项目的区域色,需要相应配色
        mStrokeWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_4); // 默认画笔的宽度
        //中间进度圆环画笔
        mPaintProgress = new Paint();
        mPaintProgress.setAntiAlias(true); // 设置画笔为抗锯齿
        mPaintProgress.setColor(mOuterStrokeColor); // 设置画笔颜色
        mPaintProgress.setStrokeWidth(mStrokeWidth);// 设置圆弧的宽度
        mPaintProgress.setStyle(Paint.Style.STROKE);  // 设置圆弧为空心
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);//圆环到顶部为圆形

        mOval = new RectF(); // 绘制弧形的矩形区域
        bitmapRect = new RectF();//绘制中间图片的矩形区域
        photoRect = new RectF();//绘制拍照图片的矩形区域
    }

    /**
     * 设置进度条对应的圆弧矩形
     * @param value
     */
    private void setProgressArc(float value) {
        // 设置进度的外接圆的（左，上，右，下）
        paddingWidthUnilateral = paddingWidth/2;
        // With value 0 (zoom 1), a 100 px view and paddingWidth 12: mMeasuredWidth is 88,
        // paddingWidthUnilateral 6, the oval spans 6 to 94 and centerX is 44, drawn at 50. A
        // larger value shrinks the oval equally on both sides.
        mOval.left = mMeasuredWidth * value / 2 + paddingWidthUnilateral;
        mOval.top = mMeasuredWidth * value / 2 + paddingWidthUnilateral;
        mOval.right = mMeasuredWidth * (1 - value / 2) + paddingWidthUnilateral;
        mOval.bottom = mMeasuredWidth * (1 - value / 2) + paddingWidthUnilateral;
        // 设置中间按钮的圆心坐标
        centerX = mMeasuredWidth / 2; // 圆心的x坐标

        // Only the current mode's rect is refreshed; setRecorderType calls this again for the
        // new mode.
        if (mRecordType == 1){
            //拍照状态中间图片的大小;
            photoRect.left = 0 ;
            photoRect.top = 0 ;
            // Spans the full view width, 0 to mMeasuredWidth + paddingWidth, on both axes, so the
            // photo bitmap is stretched to that box.
            photoRect.right = mMeasuredWidth + paddingWidth ;
            photoRect.bottom = mMeasuredWidth + paddingWidth ;
        }else {
            // 设置中间图片的外接正方形（左，上，右，下）
            bitmapRect.left = centerX - centerIconWidth / 2f + paddingWidthUnilateral;
            bitmapRect.top = centerX - centerIconHeight / 2f + paddingWidthUnilateral;
            bitmapRect.right = centerX + centerIconWidth / 2f + paddingWidthUnilateral;
            bitmapRect.bottom = centerX + centerIconHeight / 2f + paddingWidthUnilateral;
        }


    }
    //点击间隔与上次点击时间;
    private final int MIN_CLICK_DELAY_TIME = 1500;
    /**
     * Time of the last accepted release; rejected releases do not update it, so the 1500 ms window
     * counts from the last accepted one.
     */
    private long lastClickTime = 0;

//    单击: 开始录制     --> 手动停止录制
//    长按: 开始录制     -->  释放录制    > 停止
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN falls through to return true, which keeps this view receiving the
                // rest of the gesture.
                actionDownRecordState = isRecording;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // Any release within 1500 ms of the last accepted one is swallowed, in
                // both modes.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return true;
                }
                lastClickTime = currentTime;
                if (mRecordType == 1) {    //拍照模式
                    if (mOnShutterListener != null) {
                        // In photo mode every accepted release fires onActionDown(1); nothing here
                        // changes state.
                        mOnShutterListener.onActionDown(mRecordType);
                    }
                    return super.onTouchEvent(event);
                }else {     //录制模式
                    // Skips the release when the state flipped mid-press, for example when
                    // setProgress auto-stopped while the finger was down.
                    if (actionDownRecordState!= isRecording){   //按下和放开的录制状态不一致,则不触发;
                        return super.onTouchEvent(event);
                    }
                    //如果只是录制一段时长,不够录制规定的最小时长2秒,则不做处理;
                    if (isRecording && currentRecordTime < 2*1000){
                        // currentRecordTime grows only by 1000 per tick, so a stop needs at least
                        // two completed ticks; an earlier release is ignored, yet its
                        // lastClickTime update still stands.
                        XLog.i("录制时间小于2秒");
                        return super.onTouchEvent(event);
                    }
                    // Neither branch changes isRecording; only the listener is told, and the state
                    // moves when startRecord or stopRecord is called.
                    if (isRecording) {  //录制状态中,停止录制;
                        if (mOnShutterListener != null) {
                            mOnShutterListener.onStopRecord();
                        }
                    }else {     //开始录制;
                        if (mOnShutterListener != null) {
                            mOnShutterListener.onActionDown(mRecordType);
                        }
                    }
                }
                break;
        }
        // Other actions, including ACTION_CANCEL, are consumed without effect.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass computes sizes here; onLayout recomputes them on every
        // layout, so later size changes are still picked up.
        if (mMeasuredWidth == -1) {
            mMeasuredWidth = getMeasuredWidth() - paddingWidth;
            //外圆半径
            mOuterOvalRadius = mMeasuredWidth * mZoomValue / 2;
            //小圆的半径
            mInnerOvalRadius = mMeasuredWidth * mZoomValue / 2 - mStrokeWidth - innerCirclerMargin;
            float v = 1f - mZoomValue;
            setProgressArc(v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed from the laid-out bounds on each layout, replacing any radius set through
        // setOuterOvalRadius or setInnerOvalRadius.
        mMeasuredWidth = right - left - paddingWidth;
        mOuterOvalRadius = mMeasuredWidth * mZoomValue / 2;
        // With mMeasuredWidth 88, zoom 1, stroke 8 and margin 2, the outer radius is 44 and the
        // inner 34, leaving a gap of one stroke width plus the margin.
        mInnerOvalRadius = mMeasuredWidth * mZoomValue / 2 - mStrokeWidth - innerCirclerMargin;
        float v = 1f - mZoomValue;
        setProgressArc(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Photo mode paints only the bitmap; record mode (2) paints the inner disc, then the outer
        // ring, translucent while recording and the outer background color otherwise, then the
        // matching icon. The progress arc is drawn last in every mode, starting at mStartDegree
        // (270 is the top, since canvas angles run clockwise from 3 o'clock) and sweeping
        // mProgress degrees.
        if (mRecordType == 1) {
            //拍照
            canvas.drawBitmap(photoBitmap,null,photoRect,mFillPaint);
        }else if (mRecordType == 2) {
            // 绘制小圆
            mFillPaint.setColor(mInnerBackgroundColor);
            // mFillPaint is shared between fill and stroke drawing, so its style and width are set
            // again before each use.
            mFillPaint.setStyle(Paint.Style.FILL);
            // Circles are centred at centerX + paddingWidthUnilateral, the middle of the view
            // width, and y uses the same value as x.
            canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mInnerOvalRadius, mFillPaint);
            if (isRecording) {  //开启录像中
                // 绘制外圆   外圆半透明
                mFillPaint.setColor(mOuterStartBackgroundColor);
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mStrokeWidth);
                canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                // 绘制中间被选择的状态bitmap
                canvas.drawBitmap(centerBitmap4, null, bitmapRect, null);
            } else {  //停止录像中
                // 绘制外圆   外圆白色
                mFillPaint.setColor(mOuterBackgroundColor);
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mStrokeWidth);
                canvas.drawCircle(paddingWidthUnilateral + centerX, paddingWidthUnilateral + centerX, mOuterOvalRadius, mFillPaint);
                // 绘制中间被选择的状态bitmap
                canvas.drawBitmap(centerBitmap, null, bitmapRect, null);
            }

        }
        // 绘制扇形图形
        canvas.drawArc(mOval, mStartDegree, mProgress, false, mPaintProgress);
    }

    /**
     * 设置拍摄按钮的监听事件
     * @param shutterListener
     */

    public void setOnShutterListener(OnShutterListener shutterListener) {
        // Optional; every callback site checks it for null.
        this.mOnShutterListener = shutterListener;
    }

    /**
     * 设置进度圆弧颜色
     *
     * @param colorId R.color.xxx
     */
    public void setStrokeColor(int colorId) {
        // Only the paint changes and there is no invalidate, so the new color shows at the next
        // redraw.
        this.mOuterStrokeColor = getResources().getColor(colorId);
        mPaintProgress.setColor(mOuterStrokeColor);
    }

    /**
     * 设置圆弧宽度
     *
     * @param dimenId dimens.xml中的定义
     */
    public void setStrokeWidth(int dimenId) {
        // Read as a pixel dimension; it updates the arc paint now, the ring width at the next
        // draw, and the inner radius only at the next layout.
        this.mStrokeWidth = getResources().getDimension(dimenId);
        mPaintProgress.setStrokeWidth(mStrokeWidth);
    }

    /**
     * 设置内圆背景的颜色
     * @param colorId R.color.xxx
     */
    public void setInnerBackgroundColor(int colorId) {
        // No invalidate here; the new color appears on the next redraw.
        this.mInnerBackgroundColor = getResources().getColor(colorId);
    }

    /**
     * 设置外圆背景颜色
     * @param colorId R.color.xxx
     */
    public void setOuterBackgroundColor(int colorId) {
        this.mOuterBackgroundColor = getResources().getColor(colorId);
        invalidate();
    }

    /**
     * 设置外圆自定义半径
     * @param mOuterOvalRadius 外圆半径
     */
    public void setOuterOvalRadius(float mOuterOvalRadius) {
        // Replaced by the value onLayout computes at the next layout pass.
        this.mOuterOvalRadius = mOuterOvalRadius;
    }

    /**
     * 设置内圆自定义半径
     * @param mInnerOvalRadius 内圆半径
     */
    public void setInnerOvalRadius(float mInnerOvalRadius) {
        // Like the outer radius, replaced by onLayout at the next layout pass.
        this.mInnerOvalRadius = mInnerOvalRadius;
    }

    /**
     * 设置按钮缩放效果的倍数
     * @param zoomValue 按钮倍数
     */
    public void setZoomValue(float zoomValue) {
        // Read only by onMeasure, onLayout and setRecorderType; 1 draws full size, and 1 − zoom is
        // passed to setProgressArc to inset the arc.
        this.mZoomValue = zoomValue;
    }

    /**
     * 设置圆弧的起始角度
     * @param mStartDegree 角度
     */
    public void setStartDegree(int mStartDegree) {
        this.mStartDegree = mStartDegree;
    }

    /**
     * 设置目前的拍摄时间
     * @param currentTime
     */
    public void setProgress(int currentTime) {
        // Used by the tick handler and callable directly; it stores the time, updates the sweep
        // and reports the time to the listener before any auto-stop.
        this.currentRecordTime = currentTime;
        float ratio = (currentTime * 1.0f) / maxTime;
        // Example: maxTime 10000 and currentTime 3000 give ratio 0.3 and a 108° sweep.
        this.mProgress = (int) (ratio * 360);
        XLog.i("setProgress=="+mProgress + "     currentTime==" + currentTime+ "    ratio==" + ratio);
        if (mOnShutterListener != null) {
            mOnShutterListener.recordTimeChange(currentRecordTime);
        }
        // Auto-stop fires once the time reaches or passes maxTime. Listeners get
        // recordTimeChange first, and stopRecord then resets the time and invalidates.
        if (currentTime >= maxTime) {
            stopRecord();
            if (mOnShutterListener != null) {
                mOnShutterListener.onAutoRecordSuccess();
            }
        } else {
            invalidate();
        }
    }

    /**
     * Returns the sweep in degrees, not the elapsed time; getCurrentRecordTime gives the ms.
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * 设置拍摄类型
     * @param enable :2:录像 ;
     *               1:拍照
     */
    public void setRecorderType(int enable) {
        // 1 selects photo mode and 2 recording; the rectangle for the new mode is rebuilt from the
        // current sizes, and any other value leaves only the arc drawn.
        this.mRecordType = enable;
        setProgressArc(1f - mZoomValue);
        invalidate();
    }

    public int getRecordType() {
        return mRecordType;
    }

    /**
     * 销毁view,将信息清空
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each decoded bitmap is recycled once, guarded against null and a repeat recycle; pending
        // Handler ticks are not touched here.
        if (centerBitmap!=null && !centerBitmap.isRecycled()){
            centerBitmap.recycle();
        }
        if (centerBitmap2!=null && !centerBitmap2.isRecycled()){
            centerBitmap2.recycle();
        }
        if (centerBitmap3!=null && !centerBitmap3.isRecycled()){
            centerBitmap3.recycle();
        }
        if (centerBitmap4!=null && !centerBitmap4.isRecycled()){
            centerBitmap4.recycle();
        }
        if (photoBitmap!=null && !photoBitmap.isRecycled()){
            photoBitmap.recycle();
        }
    }

    public void startRecord() {
        XLog.i("startRecord");
        // The first tick arrives after 1000 ms; the ring switches to the recording look at the
        // next draw.
        isRecording = true;
        mHandler.sendEmptyMessageDelayed(1,1000);
        invalidate();
    }

    public void stopRecord() {
        XLog.i("stopRecord");
        // Resets both time and sweep and cancels the pending tick; it does not call onStopRecord.
        isRecording = false;
        mProgress = 0;
        mHandler.removeMessages(1);
        currentRecordTime = 0;
        invalidate();
    }

    public void clearData(){
        // Removes every pending message of mHandler, ending the tick loop without changing
        // isRecording or the progress.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface OnShutterListener {
        /**
         * Called on an accepted release that starts a photo or a recording, with the current mode,
         * 1 or 2.
         */
        void onActionDown(int type);

        /**
         * Called on an accepted release while recording, once at least 2000 ms have been recorded.
         */
        void onStopRecord();

        /**
         * 录制时间变化的回调
         * @param secondMillTime
         */
        default void recordTimeChange(int secondMillTime){

        }
        /***
         * 录制时间到直接播放   录像成功
         */
        default void onAutoRecordSuccess() {

        }
    }

    public int getCurrentRecordTime(){
        return currentRecordTime;
    }
}
