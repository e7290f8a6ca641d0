/*
 * Builds a joystick control whose circles, knob and up/down highlight images come from an inflated
 * binding, with speed-arc drawing helpers alongside, all sized from a 120-unit base scaled by the
 * smaller padded side of the view. In the edit state a drag on the knob reports raw screen
 * coordinates to an EditListener. In the operation state a touch on the root view computes angle,
 * power (0–100) and up/down direction, moves the knob and reports to an OperationListener. Reports
 * come from a 20 ms main-looper Handler loop started by startSendDatas, or from the Rx interval in
 * startSendData, and only when a value changed. stopSendData ends both, and setState calls it on
 * every state switch.
 */
package com.lanbera.cutedogbot.widget.photo.manipulation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.databinding.LayoutSteeringWheelBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Implements Handler.Callback so that handleMessage, running on the main looper, drives the
 * periodic reporting loop.
 */
public class SteeringWheelLayout extends RelativeLayout implements Handler.Callback {
    private static final String TAG = "SteeringWheelLayout";
    /**
     * Posted once by startSendDatas to arm the loop; WHAT_LONG_CLICK2 is then each 20 ms tick.
     */
    private static final int WHAT_LONG_CLICK = 0x02;
    private static final int WHAT_LONG_CLICK2 = 0x03;
    /**
     * Set in onSizeChanged to the view size minus padding; the smaller of mWidth and mHeight
     * decides scaleFactor.
     */
    public int mWidth; //布局view 的宽度
    public int mHeight; //布局view 的高度
    /** 更新速度百分比方向: 0-无 1-上 -1-下*/
    private int mDirection;
    /** 更新速度百分比: 0-100 */
    private int mPower;
    /** 上一刻速度百分比方向 */
    private int lastDirection;
    /** 上一刻速度百分比 */
    private int lastPower;
    /** 当前操作角度 */
    private double mAngle;
    /**
     * Together with lastDirection and lastPower, holds the values last sent to onBoundKeyDragging;
     * a tick sends only if one of the three differs, and the angle is compared with exact double
     * equality.
     */
    private double lastAngle;
    /**
     * MODE_LEFT (0, the default) or MODE_RIGHT (1), changed only through setMode; it picks the arc
     * side in drawSpeedArc and the text view that updatePower writes.
     */
    private int mMode;/** 模式: 左/右 */

    /**-----监听操作-----**/
    private EditListener mEditListener;
    /**
     * May stay null; each call on it checks for null first.
     */
    private OperationListener mOperationListener;
    /**
     * Subscription handed over in onSubscribe by startSendData's observer; disposed in
     * stopSendData and onDetachedFromWindow.
     */
    private Disposable publishDisposable;
    private final long interval = 20;

    /**
     * Values for mMode.
     */
    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    /**-----编辑状态操作-----**/
    private Boolean isDragging = false;
    /**-----是否在控制中-----**/
    private Boolean isOperating = false;
    /**-----方向杆中心点-----**/
    public int mCenterX;
    /**
     * Centre of the whole view (w/2, h/2) including padding, set in onSizeChanged; every circle,
     * arc and touch calculation is measured from this point.
     */
    public int mCenterY;

    /**---- 变量 ----**/

    /** 中心圈 px */
    private int mCenterCircleRadius;
    /**
     * Radius of the border background behind the knob, 24 base units times scaleFactor.
     */
    private int mCenterCircleBgRadius;
    /** 大圈 px */
    private int mBigCircleRadius;

    /**
     * Squared slops are kept so touch code can compare squared distances and skip a square root;
     * the hover slop is half the touch slop and filters tiny moves once operating.
     */
    private int mTouchSlop;//触摸上限
    private int mHoverSlop; //悬停阈值
    private int mTouchSlopSquare;
    private int mHoverSlopSquare;

    /**
     * Cached in onMeasure and read in onSizeChanged, which depends on measure having run first.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Set true by setState and cleared only by an ACTION_DOWN in operation mode; while true, each
     * move resets direction to 0 and calls onStopOperate.
     */
    private Boolean isBreak = false;

    /** 使用操作间隔时间 */
    private Long dataOperateInterval = 0L;
    /** 开始更新数据 */
    private boolean isStart = false;
    /** 是否能操作 */
    private boolean isOperate = true;

    /**---- 变量 ----**/


    /**------------------------------------方向杆-------------------------------------------------**/

    /** 基准最小值 */
    private int defaultWidth; //view 的最小宽度
    /**
     * Both are 120; onMeasure adds padding to them for the minimum size, and scaleFactor divides
     * by defaultWidth.
     */
    private int defaultHeight; //view 的最小高度

    /** 基准比例 = view 的宽度 和 高度 最小的一个 / defaultWidth */
    private float scaleFactor; //当前的宽度 和 基准的宽度之间的比例因子

    /** 基准中心圈背景半径 */
    private int defaultCenterCircleRadiusBg;
    /** 基准中心圈半径 */
    private int defaultCenterCircleRadius;
    /** 基准大圈半径 */
    private int defaultBigCircleRadius;

    /**------------------------------------速度杆-------------------------------------------------**/

    /** 基准 角度 */
    private double mSpeedAngle;
    /** 基准角度的偏移量 */
    private static final int mSangle = 5;
    /** 基准 半径 */
    private int mSpeedArcRadius;
    /** 基准 文字高度 */
    private float mSpeedTextSize;
    /** 基准  文字颜色*/
    private int mSpeedTextColor;
    /** 基准 线宽 */
    private int mSpeedArcWidth;
    /** 基准 半径 */
    private int mSpeedLineInsideRadius;
    /** 基准 半径 */
    private int mSpeedLineOutsideRadius;
    /** 基准 点宽高 */
    private float mSpeedDotWidth;
    /**
     * Both dot sizes are rounded to whole pixels even though they are stored as floats.
     */
    private float mSpeedDotHeight;

    /** 默认 线宽 */
    private float defaultSpeedArcWidth;
    /** 默认 半径 */
    private int defaultSpeedArcRadius;
    /** 默认 半径 */
    private int defaultSpeedLineOutsideRadius;
    /** 默认 半径 */
    private int defaultSpeedLineInsideRadius;
    /** 默认 半径 */
    private int defaultSpeedArcImageRadius;
    /** 默认 文字大小 */
    private float defaultSpeedTextSize;
    /** 默认 点宽*/
    private float defaultSpeedDotWidth;
    /** 默认 点高*/
    private float defaultSpeedDotHeight;

    /** 扇形梯度值 */
    private int[] mLeftModeColors;
    /**
     * Gradient stops for the left arc: 0, (40+5+180)/360 = 0.625 and (360-45)/360 = 0.875,
     * matching the arc's 225° start and 315° end.
     */
    private float[] mLeftModePosition;
    /**
     * Rebuilt in onSizeChanged because it is anchored at the current centre.
     */
    private SweepGradient mLeftModeSweepGradient;
    /** 扇形梯度值 */
    private int[] mRightModeColors;
    /**
     * Same stops as the left gradient, with end, end and middle colours instead.
     */
    private float[] mRightModePosition;
    private SweepGradient mRightModeSweepGradient;

    /** 速度杆 线位置点 */
    private int leftInsideX, leftInsideY, leftOutsideX, leftOutsideY;
    /**
     * Tick line endpoints relative to the centre, filled in onSizeChanged and drawn by
     * drawSpeedText after translating the canvas.
     */
    private int rightInsideX, rightInsideY, rightOutsideX, rightOutsideY;
    /**
     * Left speed text box in view coordinates, used by onLayout for tvLeftSpeed.
     */
    private int leftTextLeft, leftTextTop, leftTextRight, leftTextBottom;
    private Paint mSpeedTextPaint;
    private Paint mSpeedArcPaint;
    private Paint mSpeedDotPaint;
    private Drawable mSpeedDotDrawable;

    /** 速度杆扇形大小 */
    private RectF mSpeedArcRect;
    /** 速度杆图片圆点大小 */
    private RectF mLeftSpeedDotRect;
    /**
     * Dot bounds relative to the dot's anchor on the arc, offset by a third of the height in
     * opposite directions for the two sides.
     */
    private RectF mRightSpeedDotRect;
    /** 文字区域 */
    private int rightTextLeft, rightTextTop, rightTextRight, rightTextBottom;


    /**--------------------- 编辑模式 ---------------------------**/
    public static final int STATE_EDIT = 0;
    /**--------------------- 控制模式 ---------------------------**/
    public static final int STATE_OPERATION = 1;
    /**
     * The constructor passes this default to setState, so a new view starts with the edit-mode
     * touch listeners.
     */
    private int mState = STATE_EDIT;

    /**
     * Created last in init on the main looper with this class as callback; it is null while
     * setState runs during construction.
     */
    private Handler handler;

    // 绑定控制键
    private LayoutSteeringWheelBinding binding;

    /**------------开关控制----------------**/

    public void isOperation(boolean operate) {
        // False makes both touch listeners consume every event and do nothing else.
        isOperate = operate;
    }

    /**
     * Same as the one-argument form, optionally followed by a redraw.
     */
    public void isOperation(boolean operate, boolean isRedraw) {
        isOperate = operate;
        if (isRedraw){
            invalidate();
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one.
     */
    public SteeringWheelLayout(Context context) {
        this(context,null);
    }

    public SteeringWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SteeringWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // mContext must be set before initAttrs, which reads resources through it.
        this.mContext = context;
        initAttrs(attrs,defStyleAttr);
        // Runs after initAttrs so that paints and base sizes exist before the binding is inflated
        // and the state is applied.
        init(attrs,defStyleAttr);
    }

    /**
     * Fills the base sizes in the 120-unit space that onSizeChanged scales to real pixels, and
     * prepares the paints used by the drawing helpers.
     */
    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        defaultSpeedArcRadius = 46;
        defaultSpeedArcWidth = 1.5f;
        defaultSpeedDotWidth = 12;
        defaultSpeedDotHeight = 17.2f;
        defaultSpeedLineInsideRadius = 44;
        defaultSpeedLineOutsideRadius = 48;
        // Text size base in pixels, read from a dimension resource; it is scaled and converted
        // back to sp in onSizeChanged.
        defaultSpeedTextSize = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_1);
        defaultSpeedArcImageRadius = 47;
        defaultBigCircleRadius = 40;
        defaultCenterCircleRadius = 15;
        defaultCenterCircleRadiusBg = 24;
        defaultHeight = defaultWidth = 120;
        /** 速度杆 颜色*/
        mSpeedTextColor = mContext.getResources().getColor(R.color.white);
        // drawSpeedArc casts this drawable to BitmapDrawable, so the resource has to be a bitmap.
        mSpeedDotDrawable = mContext.getResources().getDrawable(R.drawable.dot);

        mSpeedTextPaint = new Paint();
        mSpeedTextPaint.setAntiAlias(true);
        mSpeedTextPaint.setDither(true);
        mSpeedTextPaint.setColor(mSpeedTextColor);
        mSpeedTextPaint.setStrokeCap(Paint.Cap.ROUND);
        // 1.5 dp in pixels, used as the width of the tick lines.
        mSpeedTextPaint.setStrokeWidth(dip2px(mContext, 1.5f)); //宽度
        mSpeedTextPaint.setStyle(Paint.Style.FILL);
        mSpeedArcPaint = new Paint();
        mSpeedArcPaint.setAntiAlias(true);
        mSpeedArcPaint.setDither(true);
        mSpeedArcPaint.setColor(mSpeedTextColor);
        mSpeedArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mSpeedArcPaint.setStyle(Paint.Style.STROKE);
        mSpeedDotPaint = new Paint();
        mSpeedDotPaint.setAntiAlias(true);
        mSpeedDotPaint.setDither(true);
    }

    private Context mContext;

    private void init(AttributeSet attrs, int defStyleAttr) {
        //1.初始化各种属性参数
        setWillNotDraw(false);
        // Inflates the child views and attaches them to this layout; setState below needs the
        // binding to exist.
        binding = LayoutSteeringWheelBinding.inflate(LayoutInflater.from(mContext),this,true);
        binding.tvLeftSpeed.setVisibility(INVISIBLE);
        binding.tvRightSpeed.setVisibility(INVISIBLE);
        // handler is still null at this point, which is why stopSendData checks it for null.
        setState(mState);

        //------------ 方向杆组件相关 ------------
        mTouchSlop = ViewConfiguration.get(this.mContext).getScaledTouchSlop();
        // Example: a touch slop of 8 px gives a square of 64, a hover slop of 4 and a hover square
        // of 16.
        mTouchSlopSquare = mTouchSlop * mTouchSlop;
        mHoverSlop = mTouchSlop / 2;
        mHoverSlopSquare = mHoverSlop * mHoverSlop;
        // Main looper, so handleMessage and the listener calls it makes run on the UI thread.
        handler = new Handler(Looper.getMainLooper(),this);
    }

    // ----------------- 测量与布局绘制 ----------------- //
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures with RelativeLayout rules, but the size it sets is replaced by the
        // setMeasuredDimension calls below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured against the parent's specs; their final positions are set by hand
        // in onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //方向杆相关
        paddingLeft = getPaddingLeft(); //自我布局padding
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        // Minimum size is the 120 base plus padding, e.g. 140 × 140 with 10 px padding on each
        // side.
        int minWidth = defaultWidth + paddingLeft + paddingRight;
        int minHeight = defaultHeight + paddingTop + paddingBottom;

        // 根据自己的规则，计算自己的宽高 ，自己的最小大小 = 默认大小+padding
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            // With both sides AT_MOST the view takes exactly its minimum size, whatever room is
            // offered.
            this.setMeasuredDimension(minWidth, minHeight);
        } else if (widthModel == MeasureSpec.AT_MOST) {
            // Only the height follows the spec here, never falling below the minimum.
            int height = Math.max(heightSize, minHeight);
            this.setMeasuredDimension(minWidth, height);
        } else if (heightModel == MeasureSpec.AT_MOST) {
            // Only the width follows the spec here, never falling below the minimum.
            int width = Math.max(widthSize, minWidth);
            this.setMeasuredDimension(width, minHeight);
        } else {
            // For EXACTLY or UNSPECIFIED specs the given size is kept but raised to the minimum,
            // so an exact 100 px width with no padding still measures 120.
            this.setMeasuredDimension( Math.max(widthSize, minWidth), Math.max(heightSize, minHeight));
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Converts every base size into pixels for the new size; onLayout and the touch code read
        // the results, so a size change also moves and resizes the knob.
        super.onSizeChanged(w, h, oldw, oldh);
        // sizeChange 为 layout 中确定原点，不影响 onMeasure或者onDraw
        mCenterX = w / 2;
        mCenterY = h / 2;

        // scaleFactor follows the smaller padded side, e.g. 240 × 300 with no padding gives 240 /
        // 120 = 2.0; the worked numbers below use that factor.
        mWidth = w - paddingLeft - paddingRight;
        mHeight = h - paddingTop - paddingBottom; // 当前view的宽高

        /**----------------- 方向杆组件 ---------------**/
        // 当前的宽度 / 最小的宽度 = 当前的宽高与基准之间的比例因子
        scaleFactor = Math.min(mWidth , mHeight) * 1.0f / defaultWidth;

        /**----------------- 方速度杆组件 ---------------**/
        mSpeedAngle = 40;
        // 46 × 2.0 = 92 px arc radius; the arc width is round(1.5 × 2.0) = 3 px.
        mSpeedArcRadius = Math.round(defaultSpeedArcRadius * scaleFactor);
        mSpeedArcWidth = Math.round(defaultSpeedArcWidth * scaleFactor);
        // 弧长范围
        mSpeedArcRect = new RectF(mCenterX - mSpeedArcRadius, mCenterY - mSpeedArcRadius,
                mCenterX + mSpeedArcRadius, mCenterY + mSpeedArcRadius);
        // 扇形颜色
        mLeftModeColors = new int[] {getResources()
                .getColor(R.color.transparent), getResources()
                .getColor(R.color.speed_arc_middle), getResources()
                .getColor(R.color.speed_arc_end)};
        // Android measures sweep and arc angles clockwise from 3 o'clock with y pointing down, so
        // 225° to 315° is the span across the top of the circle.
        mLeftModePosition = new float[] {0f,
                (float) (mSpeedAngle + mSangle + 180) / 360,
                (float) (360 - (mSpeedAngle + mSangle)) / 360};
        mLeftModeSweepGradient = new SweepGradient(mCenterX, mCenterY, mLeftModeColors, mLeftModePosition);
        // Right-mode colours; the positions that follow are the same as in left mode.
        mRightModeColors = new int[] {getResources()
                .getColor(R.color.speed_arc_end), getResources()
                .getColor(R.color.speed_arc_end), getResources()
                .getColor(R.color.speed_arc_middle)};
        mRightModePosition = new float[] {0f,
                (float) (mSpeedAngle + mSangle + 180) / 360,
                (float) (360 - (mSpeedAngle + mSangle)) / 360};
        mRightModeSweepGradient = new SweepGradient(mCenterX, mCenterY, mRightModeColors, mRightModePosition);
        // 12 × 2.0 gives 24 px; the height is round(17.2 × 2.0) = 34 px.
        mSpeedDotWidth = Math.round(defaultSpeedDotWidth * scaleFactor);
        mSpeedDotHeight = Math.round(defaultSpeedDotHeight * scaleFactor);
        // 点大小
        mLeftSpeedDotRect = new RectF(-mSpeedDotWidth/2, -mSpeedDotHeight/3,
                mSpeedDotWidth/2, mSpeedDotHeight*2/3);
        // The right dot extends two thirds of its height above its anchor and one third below, the
        // mirror of the left rect.
        mRightSpeedDotRect = new RectF(-mSpeedDotWidth/2, -mSpeedDotHeight*2/3,
                mSpeedDotWidth/2, mSpeedDotHeight/3);
        // 刻度文字
        mSpeedLineInsideRadius = Math.round(defaultSpeedLineInsideRadius * scaleFactor);
        // Tick radii are 44 and 48 base units, so 88 and 96 px at a factor of 2.0.
        mSpeedLineOutsideRadius = Math.round(defaultSpeedLineOutsideRadius * scaleFactor);
        // Ticks sit 40° above horizontal on each side; at 88 px, cos 40° × 88 = 67.4 and sin 40° ×
        // 88 = 56.6, truncated to -67 and -56 for the left inner point.
        leftInsideX = (int) -(mSpeedLineInsideRadius * Math.cos(Math.toRadians(mSpeedAngle)));
        leftInsideY = (int) -(mSpeedLineInsideRadius * Math.sin(Math.toRadians(mSpeedAngle)));
        leftOutsideX = (int) -(mSpeedLineOutsideRadius * Math.cos(Math.toRadians(mSpeedAngle)));
        leftOutsideY = (int) -(mSpeedLineOutsideRadius * Math.sin(Math.toRadians(mSpeedAngle)));
        rightInsideX = (int) (mSpeedLineInsideRadius * Math.cos(Math.toRadians(mSpeedAngle)));
        rightInsideY = (int) -(mSpeedLineInsideRadius * Math.sin(Math.toRadians(mSpeedAngle)));
        rightOutsideX = (int) (mSpeedLineOutsideRadius * Math.cos(Math.toRadians(mSpeedAngle)));
        rightOutsideY = (int) -(mSpeedLineOutsideRadius * Math.sin(Math.toRadians(mSpeedAngle)));
        // Text size in pixels; mSpeedTextSize is converted to sp because
        // TextView.setTextSize(float) takes sp.
        float textSize = defaultSpeedTextSize * scaleFactor;
        mSpeedTextSize = px2sp(mContext,textSize);
        int sr = mSpeedArcRadius;
        // Each text box is three text sizes wide, centred on the x of the point at 35° on the arc
        // radius, and two text sizes tall with its top at that point's y.
        leftTextLeft = mCenterX - (int)(sr*Math.cos(Math.toRadians(mSpeedAngle-mSangle))+textSize*3/2);
        leftTextTop = mCenterY - (int)(sr*Math.sin(Math.toRadians(mSpeedAngle-mSangle)));
        leftTextRight = mCenterX - (int)(sr*Math.cos(Math.toRadians(mSpeedAngle-mSangle))-textSize*3/2);
        leftTextBottom = mCenterY - (int)(sr*Math.sin(Math.toRadians(mSpeedAngle-mSangle))-textSize*2);
        rightTextLeft = mCenterX + (int)(sr*Math.cos(Math.toRadians(mSpeedAngle-mSangle))-textSize*3/2);
        rightTextTop = mCenterY - (int)(sr*Math.sin(Math.toRadians(mSpeedAngle-mSangle)));
        rightTextRight = mCenterX + (int)(sr*Math.cos(Math.toRadians(mSpeedAngle-mSangle))+textSize*3/2);
        rightTextBottom = mCenterY - (int)(sr*Math.sin(Math.toRadians(mSpeedAngle-mSangle))-textSize*2);

        //-----中心圈位置----
        mBigCircleRadius = Math.round(defaultBigCircleRadius * scaleFactor);
        // 40, 15 and 24 base units become 80, 30 and 48 px at a factor of 2.0.
        mCenterCircleRadius = Math.round(defaultCenterCircleRadius * scaleFactor);
        mCenterCircleBgRadius = Math.round(defaultCenterCircleRadiusBg * scaleFactor);


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After RelativeLayout places the children, they are moved by hand around the centre; any
        // later layout pass therefore snaps the knob back to the centre and resets both speed
        // texts to 0.
        super.onLayout(changed, l, t, r, b);
        /**----------------- 方向杆Pad ---------------**/
        View vb = binding.imgBigCircle;
        // The up and down highlight images share the big circle's bounds, so they overlay it
        // exactly.
        vb.layout(mCenterX - mBigCircleRadius,mCenterY - mBigCircleRadius,
                mCenterX + mBigCircleRadius,mCenterY + mBigCircleRadius);
        View vc = binding.imgCenter;
        vc.layout(mCenterX - mCenterCircleRadius,mCenterY - mCenterCircleRadius,
                mCenterX + mCenterCircleRadius,mCenterY + mCenterCircleRadius);
        View vcbg = binding.imgCenterBorderBg;
        vcbg.layout(mCenterX - mCenterCircleBgRadius,mCenterY - mCenterCircleBgRadius,
                mCenterX + mCenterCircleBgRadius,mCenterY + mCenterCircleBgRadius);
        View vu = binding.imgUp;
        vu.layout(mCenterX - mBigCircleRadius,mCenterY - mBigCircleRadius,
                mCenterX + mBigCircleRadius,mCenterY + mBigCircleRadius);
        View vd = binding.imgDown;
        vd.layout(mCenterX - mBigCircleRadius,mCenterY - mBigCircleRadius,
                mCenterX + mBigCircleRadius,mCenterY + mBigCircleRadius);
        /**-------------------------- 方速度杆PAD -------------------------------**/
        binding.tvLeftSpeed.setTextSize(mSpeedTextSize);
        // The text views were hidden in init, so this only sets their content and position.
        binding.tvLeftSpeed.setText("0");
        binding.tvLeftSpeed.layout(leftTextLeft,leftTextTop,leftTextRight,leftTextBottom);
        binding.tvRightSpeed.setTextSize(mSpeedTextSize);
        binding.tvRightSpeed.setText("0");
        binding.tvRightSpeed.layout(rightTextLeft,rightTextTop,rightTextRight,rightTextBottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the Rx reporting stream when the view leaves the window.
        if (publishDisposable != null &&!publishDisposable.isDisposed()){
            publishDisposable.dispose();
            publishDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 绘制速度刻度线
     */
    public void drawSpeedText(Canvas canvas) {
        // Draws the two tick lines at 40° above horizontal; translating to the centre lets the
        // precomputed relative endpoints be used as they are.
        canvas.save();
        canvas.translate(mCenterX, mCenterY);
        canvas.drawLine(leftOutsideX, leftOutsideY, leftInsideX, leftInsideY, mSpeedTextPaint);
        canvas.drawLine(rightOutsideX, rightOutsideY, rightInsideX, rightInsideY, mSpeedTextPaint);
        canvas.restore();
    }

    /**
     * 绘制圆弧和圆点
     */
    public void drawSpeedArc(Canvas canvas) {
        // Draws the power arc and a dot at its end; the arc sweeps up to 180 - 2 × 45 = 90° across
        // the top, growing from upper left in left mode and from upper right in right mode.
        if (mMode == MODE_LEFT) {
            canvas.save();
            mSpeedArcPaint.setShader(mLeftModeSweepGradient);
            mSpeedArcPaint.setStrokeWidth(mSpeedArcWidth);
            // Sweep scales with power, e.g. mPower 50 gives 90 × 50 / 100 = 45°.
            float arcAngle = (float) (180 - ((mSpeedAngle + mSangle) * 2)) *mPower/100;
            if (arcAngle != 0){
                // Starts at 225° and sweeps clockwise; a zero sweep is skipped in left mode only.
                canvas.drawArc(mSpeedArcRect, (float) (mSpeedAngle + mSangle + 180), arcAngle, false, mSpeedArcPaint);
            }
            canvas.restore();
            // 点
            canvas.save();  // 将画布保持起来
            canvas.translate(mCenterX, mCenterY);
            // Rotating by 45 + arcAngle and then moving -radius along x puts the dot at 225 +
            // arcAngle, the arc's end point.
            canvas.rotate((float) (arcAngle + (mSpeedAngle + mSangle)));
            canvas.translate(-mSpeedArcRadius,0);
            Matrix matrix = new Matrix();
            // 加入旋转角度
            matrix.postRotate(-90);
            // A quarter-turn rotated copy of the dot bitmap is created on every call.
            Bitmap rotateBitmap = Bitmap.createBitmap(((BitmapDrawable) mSpeedDotDrawable).getBitmap(),0,0,
                    ((BitmapDrawable) mSpeedDotDrawable).getBitmap().getWidth(),
                    ((BitmapDrawable) mSpeedDotDrawable).getBitmap().getHeight(),
                    matrix,true);
            // Alpha fades in over the first half of the power range, e.g. power 20 gives 20 × 255
            // / 50 = 102; from 50 upwards the dot is opaque and at 0 it is invisible.
            mSpeedDotPaint.setAlpha(mPower<50?mPower*255/50:255);
            canvas.drawBitmap(rotateBitmap, null, mLeftSpeedDotRect, mSpeedDotPaint);
            canvas.restore();
        } else {
            canvas.save();
            mSpeedArcPaint.setShader(mRightModeSweepGradient);
            mSpeedArcPaint.setStrokeWidth(mSpeedArcWidth);
            // The arc starts at 315° with a negative sweep, so it grows counter-clockwise toward
            // the upper left.
            float arcAngle = (float) (180 - ((mSpeedAngle + mSangle) * 2)) *mPower/100;
            canvas.drawArc(mSpeedArcRect, (float) (360 - (mSpeedAngle + mSangle)), -arcAngle, false, mSpeedArcPaint);
            canvas.restore();   // 恢复画布的快照
            // 点
            canvas.save();  // 将画布保持起来
            canvas.translate(mCenterX, mCenterY);
            // The rotation of 180 - (45 + arcAngle) followed by -radius puts the dot at 315 -
            // arcAngle, the right arc's end.
            canvas.rotate((float) (180 - (arcAngle + (mSpeedAngle + mSangle))));
            canvas.translate(-mSpeedArcRadius,0);
            Matrix matrix = new Matrix();
            // 加入旋转角度
            matrix.postRotate(90);
            Bitmap rotateBitmap = Bitmap.createBitmap(((BitmapDrawable) mSpeedDotDrawable).getBitmap(),0,0,
                    ((BitmapDrawable) mSpeedDotDrawable).getBitmap().getWidth(),
                    ((BitmapDrawable) mSpeedDotDrawable).getBitmap().getHeight(),
                    matrix,true);
            // Same fade rule as in left mode.
            mSpeedDotPaint.setAlpha(mPower<50?mPower*255/50:255);
            canvas.drawBitmap(rotateBitmap,null, mRightSpeedDotRect, mSpeedDotPaint);
            canvas.restore();
        }
    }


    /**
     * 获取中心键位
     *
     * @return
     */
    public CircleRegion getCenterKeyRegion() {
        // Takes the screen centre of imgCenterBorder and half its width as radius; before layout
        // the width is 0, so the radius is 0.
        int keyBgWidth;
        int coreX, coreY, coreRadius;
        keyBgWidth = binding.imgCenterBorder.getWidth();
        coreRadius = keyBgWidth / 2;
        int[] location = new int[2];
        binding.imgCenterBorder.getLocationOnScreen(location);
        coreX = location[0] + coreRadius;
        coreY = location[1] + coreRadius;
        return new CircleRegion(coreX, coreY, coreRadius);
    }

    /**
     * 对合摇杆图标
     *
     * @param centerImage image source
     */
    public void bindMotion2CenterKey(int centerImage) {
        // Sets the knob image, then calls createStepMap, whose body is empty.
        binding.imgCenter.setImageResource(centerImage);
        createStepMap();
    }

    /**
     * 绑定用户自定义图片
     *
     * @param centerImage
     */
    public void setCenterImage(int centerImage) {
        // Only swaps the knob image.
        binding.imgCenter.setImageResource(centerImage);
    }

    /**
     * 清理摇杆图标
     */
    public void clearMotionKeyView() {
        // Resource id 0 clears both images; edit-mode dragging calls this on every move.
        binding.imgCenter.setImageResource(0);
        binding.imgCenterBorderBg.setImageResource(0);
        createStepMap();
    }

    public void createStepMap() {

    }


    public int getState() {
        return mState;
    }

    /**
     * Edit mode puts fresh MotionChangeListeners on the knob views and removes the root listener;
     * operation mode does the reverse. Either way reporting stops and isBreak is raised, so a
     * gesture still in progress reports a stop on its next move.
     */
    public void setState(int state) {
        mState = state;
        if (state == SteeringWheelLayout.STATE_EDIT) {
            binding.imgCenter.setOnTouchListener(new MotionChangeListener());
            binding.imgCenterBorderBg.setOnTouchListener(new MotionChangeListener());
            binding.rlRootView.setOnTouchListener(null);
        } else {
            binding.imgCenter.setOnTouchListener(null);
            binding.imgCenterBorderBg.setOnTouchListener(null);
            binding.rlRootView.setOnTouchListener(new MotionOperationListener());
        }
        stopSendData();
        isBreak = true;
        invalidate();
    }


    /**
     * Returns MODE_LEFT or MODE_RIGHT as last set, MODE_LEFT by default.
     */
    public int getMode() {
        return mMode;
    }

    /**
     * No redraw is triggered here; the new mode takes effect on the next draw.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * 设置编辑时触摸监听器
     *
     * @param listener
     */
    public void setEditListener(EditListener listener) {
        this.mEditListener = listener;
    }

    /**
     * 设置控制摇杆的时候触发监听器
     *
     * @param listener
     */
    public void setOperationListener(OperationListener listener) {
        this.mOperationListener = listener;
    }


    /**
     * The first WHAT_LONG_CLICK sets isStart and schedules a tick, and repeats are ignored until
     * stopSendData clears isStart. Each tick sends changed values and reschedules itself only
     * while a listener exists and isOperating is true, so clearing either ends the loop.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == WHAT_LONG_CLICK && !isStart) {
            isStart = true;
            handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK2,20);
        } else if (msg.what == WHAT_LONG_CLICK2) {
            if (mOperationListener != null && isOperating) {
                if (lastDirection != mDirection || lastPower != mPower || lastAngle != mAngle) {
                    mOperationListener.onBoundKeyDragging(mDirection, mPower, mAngle);
                    lastDirection = mDirection;
                    lastPower = mPower;
                    lastAngle = mAngle;
                }
                handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK2, 20);
            }
        }
        return true;
    }

    /**
     * Edit-mode drag of the knob; isDragging lives in the outer class, so it is shared by both
     * knob-view listeners.
     */
    public class MotionChangeListener implements OnTouchListener {
        int mDownFocusX;
        int mDownFocusY;
        int mLastFocusX;
        int mLastFocusY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes the event so it goes nowhere else while control is switched off.
            if (isOperate == false) {
                return true;
            }
            int action = event.getAction();
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);

            switch (action) {
                // Records where the gesture began; the drag threshold is measured from here.
                case MotionEvent.ACTION_DOWN:
                    mLastFocusX = x;
                    mDownFocusX = x;
                    mLastFocusY = y;
                    mDownFocusY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag starts only once the squared distance passes the touch-slop square,
                    // e.g. a 6 × 6 move gives 72, which exceeds 64.
                    if (!isDragging) {
                        final int deltaX = x - mDownFocusX;
                        final int deltaY = y - mDownFocusY;
                        int distance = deltaX * deltaX + deltaY * deltaY;
                        if (distance > mTouchSlopSquare) {
                            isDragging = true;
                        }
                    }
                    // Coordinates are raw screen positions, not coordinates in this view.
                    if (isDragging && mEditListener != null) {
                        clearMotionKeyView();
                        mEditListener.onBoundKeyDragging((int) event.getRawX(), (int) event.getRawY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Reports the final position and ends the drag; isDragging is reset only
                    // inside this check.
                    if (isDragging && mEditListener != null) {
                        mEditListener.onBoundKeyChanged((int) event.getRawX(), (int) event.getRawY());
                        isDragging = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            return true;
        }
    }

    /**
     * Receives raw screen coordinates from the edit-mode drag.
     */
    public interface EditListener {

        /**
         * 操控摇杆区域被拖动
         *
         * @param x
         * @param y
         */
        void onBoundKeyDragging(int x, int y);

        /**
         * 操控摇杆区域位置被改变
         *
         * @param x
         * @param y
         */
        void onBoundKeyChanged(int x, int y);
    }

    /**
     * direction is 1 up, -1 down or 0; power is 0–100; angle is in degrees counter-clockwise from
     * the right, with screen-up at 90.
     */
    public interface OperationListener {


        /**
         * Called on an ACTION_DOWN inside the knob with the values currently held, which are all 0
         * after cancelUi.
         */
        void onStartOperate(int direction, int power, double angle);

        /**
         * 操控摇杆区域被拖动
         *
         * @param direction
         * @param power
         * @param angle
         */
        void onBoundKeyDragging(int direction, int power, double angle);

        /**
         * Called from cancelUi with all zeros and from the isBreak path with direction 0.
         */
        void onStopOperate(int direction, int power, double angle);
    }

    /**
     * Operation-mode joystick: moves the knob, derives angle, power and direction, and starts or
     * stops reporting.
     */
    public class MotionOperationListener implements OnTouchListener {
        /**控制逻辑中的新的坐标 */
        private int mCenterCircleX;
        private int mCenterCircleY;
        int mDownFocusX;
        int mDownFocusY;
        int mLastFocusX;
        int mLastFocusY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes the event without acting while control is switched off.
            if (isOperate == false) {
                return true;
            }
            int action = event.getAction();
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mLastFocusX = x;
                    mDownFocusX = x;
                    mLastFocusY = y;
                    mDownFocusY = y;
                    // A down outside the knob's radius at the centre returns false, so this
                    // listener gets no more events for that gesture and onStartOperate is not
                    // called.
                    if (outOfDragStartRange(x, y)) {
                        return false;
                    }
                    if (mOperationListener != null) {
                        mOperationListener.onStartOperate(mDirection, mPower, mAngle);
                    }
                    // A fresh gesture clears the break raised by setState.
                    isBreak = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The first move past the touch slop computes the values, sets isOperating,
                    // starts the handler loop and shows the highlight.
                    if (!isOperating) {
                        final int deltaX = x - mDownFocusX;
                        final int deltaY = y - mDownFocusY;
                        int distance = deltaX * deltaX + deltaY * deltaY;
                        if (distance > mTouchSlopSquare) {
                            calculateOnOperate(x, y);
                            startSendDatas();
                            updateBackImage();
                        }
                    }
                    // While isBreak is set, every move hides the texts, drops direction to 0 and
                    // reports a stop instead of steering.
                    if (isBreak) {
                        binding.tvLeftSpeed.setText(mPower + "");
                        binding.tvLeftSpeed.setVisibility(INVISIBLE);
                        binding.tvRightSpeed.setText(mPower + "");
                        binding.tvRightSpeed.setVisibility(INVISIBLE);
                        mDirection = 0;
                        updateBackImage();
                        if (mOperationListener != null) {
                            mOperationListener.onStopOperate(mDirection, mPower, mAngle);
                        }
                    } else if (isOperating) {
                        final int deltaXX = x - mLastFocusX;
                        final int deltaYY = y - mLastFocusY;
                        int distanceX = deltaXX * deltaXX + deltaYY * deltaYY;
                        if (distanceX > mHoverSlopSquare) {
                            calculateOnOperate(x, y);
                            // Moves the knob with layout() directly, so the next layout pass puts
                            // it back at the centre.
                            updateCenterCircle();
                            updatePower();
                            postInvalidate();
                            mLastFocusX = x;
                            mLastFocusY = y;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Up and cancel both end the gesture the same way.
                    Log.d(TAG, "onTouch ACTION_UP: ");
                    cancelUi();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.d("", "onTouch ACTION_CANCEL:111 ");
                    cancelUi();
                    break;
            }
            return true;
        }


        /**
         * up和cancel的操作时取消心跳和速度杆中心摇杆的停止的UI
         */
        private void cancelUi() {
            // Values are zeroed before stopSendData and the stop callback, so the listener
            // receives (0, 0, 0) and direction logic restarts fresh on the next gesture.
            mAngle = 0;
            mPower = 0;
            mDirection = 0;
            stopSendData();
            updateBackImage();
            if (mOperationListener != null) {
                mOperationListener.onStopOperate(mDirection, mPower, mAngle);
            }
            binding.imgCenter.layout(mCenterX - mCenterCircleRadius, mCenterY - mCenterCircleRadius,
                    mCenterX + mCenterCircleRadius, mCenterY + mCenterCircleRadius);
            binding.imgCenterBorderBg.layout(mCenterX - mCenterCircleBgRadius, mCenterY - mCenterCircleBgRadius,
                    mCenterX + mCenterCircleBgRadius, mCenterY + mCenterCircleBgRadius);
            binding.tvLeftSpeed.setText(mPower + "");
            binding.tvLeftSpeed.setVisibility(INVISIBLE);
            binding.tvRightSpeed.setText(mPower + "");
            binding.tvRightSpeed.setVisibility(INVISIBLE);
            postInvalidate();
        }

        /**
         * 根据主体操作区域的坐标判断操作的角度，速度，方向
         *
         * @param x
         * @param y
         */
        private void calculateOnOperate(int x, int y) {
            // Finds the angle with atan in each quadrant, clamps the knob onto the big circle when
            // the finger is outside it, fixes the direction, then derives power. At the exact
            // centre no branch matches and mAngle keeps its previous value.
            mCenterCircleX = x;
            mCenterCircleY = y;

            boolean isOutOfRange = outOfRange(x, y);
            // Example: centre (120,120), radius 80, touch (220,20) gives atan(100/100) = 45°; out
            // of range, so the knob goes to (176,63) after truncation.
            if (x >= mCenterX && y < mCenterY) {
                mAngle = Math.toDegrees(Math.atan((mCenterY - y) * 1.0 / (x - mCenterX)));
                if (isOutOfRange) {
                    mCenterCircleX = (int) (mCenterX + Math.cos(Math.toRadians(mAngle)) * mBigCircleRadius);
                    mCenterCircleY = (int) (mCenterY - Math.sin(Math.toRadians(mAngle)) * mBigCircleRadius);
                }
            } else if (x < mCenterX && y <= mCenterY) {
                mAngle = 180 - Math.toDegrees(Math.atan((mCenterY - y) * 1.0 / (mCenterX - x)));
                if (isOutOfRange) {
                    mCenterCircleX = (int) (mCenterX - Math.cos(Math.toRadians(180 - mAngle)) * mBigCircleRadius);
                    mCenterCircleY = (int) (mCenterY - Math.sin(Math.toRadians(180 - mAngle)) * mBigCircleRadius);
                }
            } else if (x <= mCenterX && y > mCenterY) {
                mAngle = 270 - Math.toDegrees(Math.atan((mCenterX - x) * 1.0 / (y - mCenterY)));
                if (isOutOfRange) {
                    mCenterCircleX = (int) (mCenterX - Math.cos(Math.toRadians(mAngle - 180)) * mBigCircleRadius);
                    mCenterCircleY = (int) (mCenterY + Math.sin(Math.toRadians(mAngle - 180)) * mBigCircleRadius);
                }
            } else if (x > mCenterX && y >= mCenterY) {
                mAngle = 360 - Math.toDegrees(Math.atan((y - mCenterY) * 1.0 / (x - mCenterX)));
                if (isOutOfRange) {
                    mCenterCircleX = (int) (mCenterX + Math.cos(Math.toRadians(360 - mAngle)) * mBigCircleRadius);
                    mCenterCircleY = (int) (mCenterY + Math.sin(Math.toRadians(360 - mAngle)) * mBigCircleRadius);
                }
            }

            // The first update picks the direction from the finger's side of the centre line, with
            // the line itself counting as up.
            if (mDirection == 0) {
                if ((y - mCenterY) <= 0) {
                    mDirection = 1;
                } else {
                    mDirection = -1;
                }
            } else {
                // Once chosen, the direction holds for the gesture; crossing the centre line pins
                // the knob's y to the centre and snaps the angle to 0 or 180 by side.
                int direction = ((y - mCenterY) > 0) ? -1 : 1;
                if (mDirection != direction) {
                    mCenterCircleY = mCenterY;
                    if (x - mCenterX > 0) {
                        mAngle = 0;
                    } else {
                        mAngle = 180;
                    }
                }
            }

            // 求控制点位置到圆心距离
            mPower = (int) Math.ceil(Math.sqrt(Math.pow(mCenterCircleX - mCenterX, 2) + Math.pow(mCenterCircleY - mCenterY, 2)) * 100 / mBigCircleRadius);
            if (mPower > 100) {
                mPower = 100;
            }
        }

        /**
         * Moves the knob and its border background together, centred on the clamped point.
         */
        private void updateCenterCircle() {
            binding.imgCenter.layout(mCenterCircleX - mCenterCircleRadius, mCenterCircleY - mCenterCircleRadius,
                    mCenterCircleX + mCenterCircleRadius, mCenterCircleY + mCenterCircleRadius);
            binding.imgCenterBorderBg.layout(mCenterCircleX - mCenterCircleBgRadius, mCenterCircleY - mCenterCircleBgRadius,
                    mCenterCircleX + mCenterCircleBgRadius, mCenterCircleY + mCenterCircleBgRadius);
        }

        /**
         * 通过位置更新背景图片
         */
        private void updateBackImage() {
            // Highlights the up or down image and shows the border only while a direction is set;
            // any other value leaves the images unchanged.
            switch (mDirection) {
                case 1: //上
                    binding.imgUp.setImageResource(R.drawable.bg_steering_wheel_green);
                    binding.imgDown.setImageResource(0);
                    binding.imgCenterBorderBg.setVisibility(VISIBLE);
                    break;
                case -1: //下
                    binding.imgUp.setImageResource(0);
                    binding.imgDown.setImageResource(R.drawable.bg_steering_wheel_green);
                    binding.imgCenterBorderBg.setVisibility(VISIBLE);
                    break;
                case 0: //中间
                    binding.imgUp.setImageResource(0);
                    binding.imgDown.setImageResource(0);
                    binding.imgCenterBorderBg.setVisibility(GONE);
                    break;
            }

        }

        /**
         * 通过最新的mPower更新速度文字
         */
        private void updatePower() {
            // MODE_RIGHT writes tvLeftSpeed and every other mode writes tvRightSpeed.
            if (mMode == MODE_RIGHT) {
                binding.tvLeftSpeed.setText(mPower + "");
            } else {
                binding.tvRightSpeed.setText(mPower + "");
            }
            Log.i(TAG, "updatePower: mPower = " + mPower);
        }

        /**
         * 判断坐标是否在方向杆范围
         *
         * @param newX
         * @param newY
         * @return
         */
        private boolean outOfRange(int newX, int newY) {
            // Strict comparison, so a point exactly on the big circle counts as inside.
            return Math.pow(newX - mCenterX, 2) + Math.pow(newY - mCenterY, 2) > Math.pow(mBigCircleRadius, 2);
        }

        /**
         * Measured from the centre with the knob's radius, not from where the knob was last drawn.
         */
        private boolean outOfDragStartRange(int newX, int newY) {
            return Math.pow(newX - mCenterX, 2) + Math.pow(newY - mCenterY, 2) > Math.pow(mCenterCircleRadius, 2);
        }
    }

    /**
     * isOperating must be true before the message is handled, because each tick checks it before
     * rescheduling.
     */
    private void startSendDatas() {
        isOperating = true;
        handler.sendEmptyMessage(WHAT_LONG_CLICK);
    }

    /**
     * Rx alternative to the handler loop; observeOn(Schedulers.io()) makes onNext and the listener
     * call run on an io thread, with the period taken from dataOperateInterval.
     */
    public void startSendData() {
        isOperating = true;
        Observable.interval(0, dataOperateInterval, TimeUnit.MILLISECONDS).
                observeOn(Schedulers.io()).
                subscribe(getPublishObserver());
    }


    /**
     * onNext applies the same change filter as the handler tick; onError stops sending and logs
     * through XLog.
     */
    private Observer getPublishObserver() {
        return new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                publishDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (mOperationListener != null && isOperating) {
                    if (lastDirection != mDirection || lastPower != mPower || lastAngle != mAngle) {
                        mOperationListener.onBoundKeyDragging(mDirection, mPower, mAngle);
                        lastDirection = mDirection;
                        lastPower = mPower;
                        lastAngle = mAngle;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                stopSendData();
                XLog.e(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Clears isOperating, removes every pending handler message of either kind and resets isStart
     * so a later startSendDatas can arm the loop again, then disposes the Rx subscription.
     */
    public void stopSendData() {
        isOperating = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            isStart = false;
        }
        if (null != publishDisposable && !publishDisposable.isDisposed()) {
            publishDisposable.dispose();
        }
    }
    /**
     * 将dp转换为与之相等的px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel, e.g. 1.5 dp at density 2.75 gives 4.125 + 0.5, cast to 4.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(Context context, float pxValue) {
        // Rounds to the nearest sp, e.g. 10 px at a scaled density of 3 gives 3.33 + 0.5, cast to
        // 3.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }


}
