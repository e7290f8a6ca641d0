/*
 * Implements a touch joystick: a knob image follows a drag, and the drag becomes an angle, a
 * direction, a 0–100 power and a pair of speed values for an OperationListener. setState installs
 * the touch listener. After a press inside the knob radius, movement past the touch slop starts a
 * main-thread Handler loop that reports the values every 20 ms while they change, and release or
 * cancel recentres the knob and reports a stop. When setStartAnimator is on and the knob is pinned
 * to the left or right edge of the inset outRect, five white dots slide sideways in a clipped row
 * and the two speed texts step by 4 each second. Most state lives in outer-class fields shared by
 * the touch listener, the Handler and the animators.
 */
package com.lanbera.cutedogbot.widget.photo.manipulation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class SteeringWheelLayout2 extends RelativeLayout {
    private static final String TAG = "SteeringWheelLayout";
    /**
     * STATE_EDIT is the only named state; setState with any other value installs the touch
     * listener.
     */
    public static final int STATE_EDIT = 0;


    public static final int MODE_LEFT = 0;
    private int mState = STATE_EDIT;
    private int mMode = MODE_LEFT;
    /**
     * Set to half the view width in onSizeChanged; power is the knob's distance from centre as a
     * percentage of it.
     */
    private int mBigCircleRadius;
    private OperationListener mOperationListener;
    /**
     * Centre of this view, set in onSizeChanged; angle, direction, power, speeds and the resting
     * knob position are all measured from it.
     */
    public int mCenterX;
    public int mCenterY;
    /**
     * Knob centre after clamping to outRect; updateCenterCircle lays the knob out here, and
     * equality with outRect.left or outRect.right is what starts the edge animation.
     */
    private int mCenterCircleX;
    private int mCenterCircleY;
    public int mWidth;
    public int mHeight;
    /**
     * Raw touch position of the latest event, read by the Handler loop and upDataWidowUi; cancelUi
     * resets it to the centre.
     */
    private float currentX;
    private float currentY;
    /**
     * Position last sent through onBoundKeyDragging, so the loop can skip ticks where nothing
     * changed.
     */
    private float currentLastX;
    private float currentLastY;
    private double mAngle;
    private int mPower;
    private int mDirection;
    private int lastDirection;

    /**
     * Knob radius, half the dp_54 dimension; also the radius within which a press may start a
     * drag.
     */
    private int mCenterCircleRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_54) / 2;
    /**
     * Radius of the ring drawn behind the knob; it also sets the outRect inset in getDrawingRect.
     */
    private int mCenterCircleBgRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_80) / 2;
    private Context mContext;
    /**
     * Period in milliseconds of the reporting loop.
     */
    private final long interval = 20L;
    /**
     * True from drag start until stopSendData; the reporting loop only reschedules itself while it
     * holds.
     */
    private boolean isOperating = false;
    /**
     * Set by setState and cleared by a press inside the knob; while set, moves report
     * onStopOperate with direction 0.
     */
    private boolean isBreak = false;
    ConstraintLayout rlRootView;
    ImageView imgCenter;
    ImageView imgCenterBorderBg;
    AppCompatTextView tvLeftSpeed;
    AppCompatTextView tvRightSpeed;
    private boolean isStartAnimator = false;
    /**
     * True while the dot animation and speed stepping are stopped; onAnimationEnd checks it to end
     * the cycle and onLayout checks it before re-placing the knob.
     */
    boolean isCancelAnimator = true;
    private boolean isCenterYDrag = false;

    private int mTouchSlop;
    private int mTouchSlopSquare;
    private int mHoverSlop;
    private int mHoverSlopSquare;

    /**
     * One entry per dot, holding the dot view and its lazily built animator; filled once in init
     * with circleCount entries.
     */
    List<TranslationBean> translationBeanList = new ArrayList<>();
    /**
     * Animators built so far; while it is empty, upDataWidowUi computes XUiSpeed from the touch
     * position.
     */
    List<ValueAnimator> valueAnimatorList = new ArrayList<>();
    /**
     * Reused buffer for the ring's getLocationOnScreen result.
     */
    final int[] locations = new int[2];

    /**
     * Runs two timed loops on the main thread: the 20 ms reporting loop (codes 2 and 3) and, at
     * the edge, the dot start and the once-a-second speed stepping (codes 4 and 5).
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // isStart makes a second start request a no-op, so only one reporting loop runs;
            // stopSendData clears it.
            if (msg.what == WHAT_LONG_CLICK && !isStart) {
                isStart = true;
                handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK2, interval);
            } else if (msg.what == WHAT_LONG_CLICK2) {
                if (mOperationListener != null && isOperating) {
                    // Reports only when the direction or the touch point changed since the last
                    // report; a tick with no change sends nothing but still reschedules.
                    if (lastDirection != mDirection || currentLastX != currentX || currentLastY != currentY) {
                        mOperationListener.onBoundKeyDragging(mDirection, mPower, mAngle, currentX, currentY);
                        lastDirection = mDirection;
                        currentLastX = currentX;
                        currentLastY = currentY;
                    }
                    // Rescheduling sits inside the check, so the loop ends by itself once
                    // isOperating is false or there is no listener.
                    handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK2, interval);
                }
            } else if (msg.what == WHAT_LONG_CLICK4) {
                // Starts the speed stepping 100 ms after the dots, and moves every dot the same
                // way: leftward when the knob sits on outRect.left, otherwise rightward.
                handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK5, 100);
                for (int i = 0; i < translationBeanList.size(); i++) {
                    startAnimator(i, mCenterCircleX == outRect.left);
                }

            } else if (msg.what == WHAT_LONG_CLICK5) {
                // Integer.parseInt throws NumberFormatException unless both texts are integers;
                // cancelAnimator sets them to -60 and 60.
                String trim = tvLeftSpeed.getText().toString();
                String trim1 = tvRightSpeed.getText().toString();
                int leftSpeed = Integer.parseInt(trim);
                int rightSpeed = Integer.parseInt(trim1);
                // At the right edge both speeds rise by 4 and XUiSpeed follows the right text;
                // otherwise both fall by 4 and it follows the left text. From -60 and 60, the
                // first right-edge step gives -56 and 64, with XUiSpeed 64.
                if (mCenterCircleX == outRect.right) {
                    leftSpeed = leftSpeed + 4;
                    rightSpeed = rightSpeed + 4;
                    XUiSpeed = rightSpeed;
                } else {
                    leftSpeed = leftSpeed - 4;
                    rightSpeed = rightSpeed - 4;
                    XUiSpeed = leftSpeed;
                }
                tvLeftSpeed.setText(leftSpeed + "");
                tvRightSpeed.setText(rightSpeed + "");
                // Sends the stepped XUiSpeed to the listener; upDataWidowUi leaves XUiSpeed alone
                // while animators exist.
                upDataWidowUi();

                // Repeats each second until cancelAnimator or stopSendData removes the message; no
                // bound is applied to the speeds.
                handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK5, 1000);
            }
        }
    };

    private static final int WHAT_LONG_CLICK = 2;
    private static final int WHAT_LONG_CLICK2 = 3;
    private boolean isStart = false;
    private boolean isOperate = true;
    /**
     * Width left for the gaps between dots: translationTotalWidth minus the dots' own widths.
     */
    int marginTotalWidth;
    int dp5;
    /**
     * Number of dots; the step between dots divides by circleCount - 1.
     */
    int circleCount;
    int translationTotalWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_215);
    private static final int WHAT_LONG_CLICK4 = 4;
    private static final int WHAT_LONG_CLICK5 = 5;

    public void setStartAnimator(boolean startAnimator) {
        isStartAnimator = startAnimator;

    }

    /**
     * Sets the flag that makes calculateOnOperate pin the knob's Y to mCenterY, so only horizontal
     * movement changes the knob and the power.
     */
    public void setCenterXDrag(boolean centerYDrag) {
        isCenterYDrag = centerYDrag;
    }


    public SteeringWheelLayout2(Context context) {
        this(context, null);
    }

    public SteeringWheelLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SteeringWheelLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleCount = 5;
        dp5 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5);
        // Example: if translationTotalWidth were 215 px and dp5 5 px, this is 190, and the dot
        // step, 190 / 4 (integer) + 5, is 52.
        marginTotalWidth = translationTotalWidth - dp5 * circleCount;
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor after circleCount, dp5 and marginTotalWidth are set, which the dot
     * placement below depends on.
     */
    private void init() {
        setWillNotDraw(false);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_steering_wheel2, this, true);
        ConstraintLayout viewGroup = inflate.findViewById(R.id.viewGroup);
        imgCenter = inflate.findViewById(R.id.img_center);
        imgCenterBorderBg = inflate.findViewById(R.id.img_center_border_bg);
        tvLeftSpeed = inflate.findViewById(R.id.tv_left_speed);
        tvRightSpeed = inflate.findViewById(R.id.tv_right_speed);
        rlRootView = inflate.findViewById(R.id.rl_root_view);
        // Applies the starting state, which installs or removes the touch listener and sets
        // isBreak.
        setState(mState);


        for (int i = 0; i < circleCount; i++) {
            TranslationBean translationBean = new TranslationBean();
            View dropView = new View(getContext());
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(dp5, dp5);
            ViewColorUtils.setShape180(dropView, ViewColorUtils.getColor(R.color.white));
            viewGroup.addView(dropView, lp);
            int translationX = 0;
            // Dot i sits i steps from 0; with the example numbers the dots are at 0, 52, 104, 156
            // and 208.
            if (i != 0) {
                translationX = marginTotalWidth / (circleCount - 1) * i + dp5 * i;
            }

            XLog.i("translationX====" + translationX + "    dp198==" + ViewLayoutUtils.getDimensionDp(R.dimen.dp_100));

            dropView.setX(translationX);
            translationBean.drop = dropView;
            translationBeanList.add(translationBean);
        }
        // Posted so viewGroup has its laid-out width; the clip hides a band one step wide at each
        // side, so dots show only in the middle.
        viewGroup.post(() -> {
            if (viewGroup != null) {
                clipView(viewGroup, marginTotalWidth / (circleCount - 1) + dp5, 0, viewGroup.getWidth() - (marginTotalWidth / (circleCount - 1) + dp5), viewGroup.getHeight());
            }
        });
        final ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Squared slops let the move checks compare squared distances without a square root.
        mTouchSlopSquare = mTouchSlop * mTouchSlop;
        // Hover slop is half the touch slop and gates knob updates once a drag has started.
        mHoverSlop = mTouchSlop / 2;
        mHoverSlopSquare = mHoverSlop * mHoverSlop;
        // Created here but filled only by onSizeChanged, through the getDrawingRect override.
        outRect = new Rect();

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        XLog.i("w====onLayout");
        // While the edge animation runs, the knob and ring are laid out again at the clamped knob
        // position after each layout pass.
        if (!isCancelAnimator) {
            updateCenterCircle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        XLog.i("w====" + w + "    ViewLayoutUtils.getDimensionDp(R.dimen.dp_275)==" + ViewLayoutUtils.getDimensionDp(R.dimen.dp_275));
        mCenterX = w / 2;
        mCenterY = h / 2;
        mWidth = w;
        mHeight = h;
        mBigCircleRadius = w / 2;
        // Refills outRect through the override below, so it must run after mWidth and mHeight are
        // set.
        getDrawingRect(outRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * 将可移动的按钮设置成图片
     */
    public void bindMotion2CenterKey(int resId) {
        imgCenter.setImageResource(resId);
    }

    /**
     * 获取当前操作状态
     *
     * @return 当前状态
     */
    public int getState() {
        return mState;
    }

    /**
     * 设置当前操作状态
     *
     * @param mState 编辑状态{@link #STATE_EDIT}
     */
    public void setState(int mState) {
        this.mState = mState;
        //编辑状态下，取消OnTouch监听
        if (mState == STATE_EDIT) {
            rlRootView.setOnTouchListener(null);
        } else {
            // A new listener each time, so its press and last-focus positions start at zero.
            MotionOperationListener mMotionOperationListener = new MotionOperationListener();
            rlRootView.setOnTouchListener(mMotionOperationListener);
        }
        // Removes any running report loop and pending edge messages, and isBreak makes later moves
        // report a stop until the next press inside the knob.
        stopSendData();
        isBreak = true;
    }

    /**
     * 获取操作模式
     *
     * @return 对应的模式
     */
    public int getMode() {
        return mMode;
    }

    /**
     * 设置操作模式
     *
     * @param mMode 对应的模式，默认{@link #MODE_LEFT}
     */
    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    /**
     * 设置事件监听
     *
     * @param listener 摇杆监听
     */
    public void setOperationListener(OperationListener listener) {
        this.mOperationListener = listener;
    }

    /**
     * 监听摇杆摇动
     */
    public interface OperationListener {
        /**
         * 开始摇动
         *
         * @param mAngle 移动角度
         */
        void onStartOperate(int xValue, int yValue, double mAngle, float currentX, float currentY);

        /**
         * 摇动中
         *
         * @param mAngle 移动角度
         */
        void onBoundKeyDragging(int xValue, int yValue, double mAngle, float currentX, float currentY);

        /**
         * 摇动停止
         */
        void onStopOperate(int xValue, int yValue, double mAngle, float currentX, float currentY);

        /**
         * The other three callbacks receive direction as xValue and power as yValue; this one gets
         * the X and Y speeds, the ring's screen location and, from this class, always false.
         */
        void onShowDataChange(int left, int right, int[] location, boolean isSet);
    }

    /**
     * Moves dot i one step over 1000 ms, leftward when isLeft. The animator is built on the first
     * call and reused, and onAnimationEnd calls back here for the next cycle. The listeners
     * capture isLeft when built, so a reused animator keeps its first direction; cancelAnimator
     * drops the animators so the next start can choose again.
     */
    private void startAnimator(int i, boolean isLeft) {
        TranslationBean translationBean = translationBeanList.get(i);
        View view = translationBean.drop;
        final int currentX = (int) view.getX();
        ValueAnimator va = translationBean.valueAnimator;
        // Null on a first start or after cancelAnimator.
        if (null == va) {
            va = new ValueAnimator();
            va.setDuration(1000);
            va.setInterpolator(new LinearInterpolator());
            final int[] startX = {currentX};
            ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
                int animatedValue = (int) animation.getAnimatedValue();
                // startX is captured when each cycle starts, so every cycle moves the dot
                // exactly one step on from where the last one ended.
                view.setX(isLeft ? startX[0] - animatedValue : startX[0] + animatedValue);
                XLog.i("currentX=====" + startX[0] + "    animatedValue==" + animatedValue + "    currentX - animatedValue==" + (startX[0] - animatedValue));
            };

            va.addUpdateListener(updateListener);
            ValueAnimator finalVa1 = va;
            finalVa1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also ends the animation and calls this; cancelAnimator sets
                    // isCancelAnimator first, so a cancelled cycle does not restart.
                    if (!isCancelAnimator) {
                        XLog.i("isLeft==" + isLeft + "     view.getX()=====" + view.getX() + "    i==" + i);
                        int rightLeft = translationTotalWidth - dp5;
                        int leftLeft = dp5;

                        // Wraps a dot that has run past the row: rightward dots at or beyond
                        // translationTotalWidth - dp5 jump to dp5, and leftward dots at or below
                        // dp5 jump to translationTotalWidth - dp5. With 215 and 5, a rightward dot
                        // ending at 260 is at least 210, so it goes to 5.
                        if (!isLeft) {
                            if (view.getX() >= translationTotalWidth - dp5) {
                                view.setX(leftLeft);
                            }
                        } else {
                            if (view.getX() <= dp5) {
                                view.setX(rightLeft);
                            }
                        }
                        startAnimator(i, isLeft);
                    }

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    startX[0] = (int) view.getX();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            translationBean.valueAnimator = va;
            valueAnimatorList.add(va);
        }
        // Each cycle animates an offset from 0 to one dot step (52 px in the example), added to or
        // taken from the position read in onAnimationStart.
        va.setIntValues(0, marginTotalWidth / (circleCount - 1) + dp5);
        va.setDuration(1000);
        va.start();
    }

    private Rect outRect;

    /**
     * Lays the knob and ring out directly with layout(), centred on mCenterCircleX/Y, without a
     * measure pass.
     */
    private void updateCenterCircle() {
        Log.d(TAG, "mCenterCircleX = "
                + mCenterCircleX + " mCenterCircleRadius = "
                + mCenterCircleRadius + "  mCenterCircleY =" + mCenterCircleY + "  mCenterCircleRadius=" + mCenterCircleRadius);
        imgCenter.layout(mCenterCircleX - mCenterCircleRadius, mCenterCircleY - mCenterCircleRadius, mCenterCircleX + mCenterCircleRadius, mCenterCircleY + mCenterCircleRadius);
        imgCenterBorderBg.layout(mCenterCircleX - mCenterCircleBgRadius, mCenterCircleY - mCenterCircleBgRadius, mCenterCircleX + mCenterCircleBgRadius, mCenterCircleY + mCenterCircleBgRadius);
    }

    /**
     * Clips the view to the rectangle through its outline; the bounds are fixed when called, so a
     * later size change keeps the old clip.
     */
    private void clipView(final View view, final int left, final int top, final int right, final int bottom) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRect(left, top, right, bottom);
            }
        };
        view.setOutlineProvider(viewOutlineProvider);
        view.setClipToOutline(true);
    }

    private void startSendDatas() {
        // Set before the message so the first loop tick already sees it.
        isOperating = true;
        handler.sendEmptyMessage(WHAT_LONG_CLICK);
    }

    /**
     * 摇动停止
     */
    public void stopSendData() {
        // Removing every message also drops pending edge messages (codes 4 and 5); resetting
        // isStart lets the next drag start a new loop.
        isOperating = false;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            isStart = false;
        }
    }

    public class MotionOperationListener implements OnTouchListener {
        int mDownFocusX;
        int mDownFocusY;
        int mLastFocusX;
        int mLastFocusY;

        /**
         * 内部Touch监听，根据MotionEvent的不同时间，执行相应的操作
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // After isOperation(false), every event is consumed and ignored.
            if (!isOperate) {
                return true;
            }
            // getAction keeps pointer-index bits, so multi-pointer actions fall to the default
            // branch.
            final int action = event.getAction();
            // 得到当前Touch的位置
            int focusX = (int) (event.getX() + 0.5f);
            int focusY = (int) (event.getY() + 0.5f);

            currentY = event.getY();
            currentX = event.getX();


            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mLastFocusX = focusX;
                    mDownFocusX = focusX;
                    mLastFocusY = focusY;
                    mDownFocusY = focusY;
                    // A press farther than the knob radius from the centre is not consumed, so no
                    // drag starts from it.
                    if (outOfDragStartRange(focusX, focusY)) {
                        return false;
                    }
                    imgCenterBorderBg.setVisibility(VISIBLE);
                    if (null != mOperationListener) {
                        mOperationListener.onStartOperate(mDirection, mPower, mAngle, currentX, currentY);

                    }
                    // Only this branch clears isBreak, so a state change is forgotten only at a
                    // fresh press inside the knob.
                    isBreak = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动的时候实时更新摇杆所在区域
                    upDataWidowUi();
                    // Starts the drag once the finger is more than the touch slop from the press
                    // point. In the same event mLastFocus still equals the press point and the
                    // hover slop is smaller, so unless isBreak is set, the isOperating branch
                    // below also runs and lays out the knob.
                    if (!isOperating) {
                        final int deltaX = focusX - mDownFocusX;
                        final int deltaY = focusY - mDownFocusY;
                        int distance = deltaX * deltaX + deltaY * deltaY;
                        if (distance > mTouchSlopSquare) {
                            calculateOnOperate(focusX, focusY);
                            startSendDatas();
                            updateBackImage();
                        }
                    }
                    // While isBreak is set, each move resets direction, hides the ring and reports
                    // a stop, instead of moving the knob.
                    if (isBreak) {
                        mDirection = 0;
                        updateBackImage();
                        if (null != mOperationListener) {
                            mOperationListener.onStopOperate(mDirection, mPower, mAngle, currentX, currentY);
                        }
                    } else if (isOperating) {
                        final int deltaX = focusX - mLastFocusX;
                        final int deltaY = focusY - mLastFocusY;
                        int distance = deltaX * deltaX + deltaY * deltaY;
                        // Ignores moves no larger than the hover slop since the last knob update.
                        if (distance > mHoverSlopSquare) {
                            calculateOnOperate(focusX, focusY);
                            updateCenterCircle();
                            updateBackImage();
                            mLastFocusX = focusX;
                            mLastFocusY = focusY;
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "onTouch ACTION_" + ((action == MotionEvent.ACTION_UP) ? "UP: " : "CANCEL:111 "));
                    cancelUi();
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Sends the final speeds from the release point first, then stops the edge animation,
         * zeroes angle, power and direction, resets the touch point to the centre, reports the
         * stop and recentres the knob and ring.
         */
        private void cancelUi() {
            upDataWidowUi();
            cancelAnimator();
            mAngle = 0;
            mPower = 0;
            mDirection = 0;
            currentX = mCenterX;
            currentY = mCenterY;
            stopSendData();
            updateBackImage();
            if (null != mOperationListener) {
                mOperationListener.onStopOperate(mDirection, mPower, mAngle, currentX, currentY);

            }
            imgCenter.layout(mCenterX - mCenterCircleRadius, mCenterY - mCenterCircleRadius, mCenterX + mCenterCircleRadius, mCenterY + mCenterCircleRadius);
            imgCenterBorderBg.layout(mCenterX - mCenterCircleBgRadius, mCenterY - mCenterCircleBgRadius, mCenterX + mCenterCircleBgRadius, mCenterY + mCenterCircleBgRadius);
        }

        private void cancelAnimator() {
            // Set before cancel(): each cancel calls onAnimationEnd, which would restart the cycle
            // unless this flag is set.
            isCancelAnimator = true;
            handler.removeMessages(WHAT_LONG_CLICK4);
            handler.removeMessages(WHAT_LONG_CLICK5);
            // Resets the texts that the per-second step parses and changes.
            tvLeftSpeed.setText("-60");
            tvRightSpeed.setText("60");
            for (int i = 0; i < valueAnimatorList.size(); i++) {
                valueAnimatorList.get(i).cancel();
            }
            valueAnimatorList.clear();
            for (int i = 0; i < circleCount; i++) {
                TranslationBean translationBean = translationBeanList.get(i);
                View view = translationBean.drop;
                int translationX = 0;
                if (i != 0) {
                    translationX = marginTotalWidth / (circleCount - 1) * i + dp5 * i;
                }
                // Dropping the animator makes the next startAnimator build a new one with the
                // current direction.
                translationBean.valueAnimator = null;
                XLog.i("translationX====" + translationX + "    dp198==" + ViewLayoutUtils.getDimensionDp(R.dimen.dp_100));

                view.setX(translationX);
            }
        }

        /**
         * Sets the knob position from the touch, clamping it to outRect on the sides the quadrant
         * faces, then derives angle, direction and power. Angle is in degrees counter-clockwise
         * from the right, with screen Y flipped: with centre (150,150), a touch at (250,50) gives
         * atan(100/100) = 45 and (50,150) gives 180. A touch exactly at the centre matches no
         * branch and leaves mAngle unchanged. Always returns false.
         */
        private boolean calculateOnOperate(int touchX, int touchY) {

            mCenterCircleX = touchX;
            mCenterCircleY = touchY;
            // A touch straight above the centre divides by zero in double arithmetic, giving
            // infinity and an angle of 90.
            if ((touchX >= mCenterX && touchY < mCenterY)) {
                // 第一象限
                mAngle = Math.toDegrees(Math.atan(1.0
                        * (mCenterY - touchY) / (touchX - mCenterX)));

                // contains treats right and bottom as exclusive, so a touch exactly on
                // outRect.right is not clamped but still equals it.
                if (!contains(touchX, touchY)) {
                    if (mCenterCircleX > outRect.right) {
                        mCenterCircleX = outRect.right;

                    }
                    if (mCenterCircleY < outRect.top) {
                        mCenterCircleY = outRect.top;

                    }
                }
            } else if ((touchX < mCenterX && touchY <= mCenterY)) {
                // 第二象限
                mAngle = 180 - Math.toDegrees(Math
                        .atan(1.0 * (mCenterY - touchY) / (mCenterX - touchX)));

                if (!contains(touchX, touchY)) {
                    if (mCenterCircleX < outRect.left) {
                        mCenterCircleX = outRect.left;

                    }
                    if (mCenterCircleY < outRect.top) {
                        mCenterCircleY = outRect.top;

                    }
                }
            } else if ((touchX <= mCenterX && touchY > mCenterY)) {
                // 第三象限
                mAngle = 270 - Math.toDegrees(Math.atan(1.0 * (mCenterX - touchX)
                        / (touchY - mCenterY)));

                if (!contains(touchX, touchY)) {
                    if (mCenterCircleX < outRect.left) {
                        mCenterCircleX = outRect.left;

                    }
                    if (mCenterCircleY > outRect.bottom) {
                        mCenterCircleY = outRect.bottom;

                    }
                }
            } else if ((touchX > mCenterX && touchY >= mCenterY)) {
                // 第四象限
                mAngle = 360 - Math.toDegrees(Math.atan(1.0 * (touchY - mCenterY)
                        / (touchX - mCenterX)));

                // A touch level with the centre and to its right lands in this branch and gives
                // 360, not 0.
                if (!contains(touchX, touchY)) {
                    if (mCenterCircleX > outRect.right) {
                        mCenterCircleX = outRect.right;

                    }
                    if (mCenterCircleY > outRect.bottom) {
                        mCenterCircleY = outRect.bottom;

                    }
                }
            }
            // Direction uses the raw touch: 1 at or above the centre line, -1 below; only release
            // or isBreak sets 0.
            if (((touchY - mCenterY) <= 0)) {
                mDirection = 1;
            } else {
                mDirection = -1;
            }
            // With isCenterYDrag set, the knob stays on the centre line, so power then depends
            // only on horizontal distance.
            if (isCenterYDrag && (mCenterCircleY > mCenterY || mCenterCircleY < mCenterY)) {
                mCenterCircleY = mCenterY;
            }
            // Power uses the clamped knob, not the raw touch: with mBigCircleRadius 150 and the
            // knob at (250,50), 141.42 * 100 / 150 = 94.28, rounded up to 95; the cap holds corner
            // positions at 100.
            mPower = (int) Math.ceil(((Math.sqrt(Math.pow(mCenterCircleX - mCenterX,
                    2.0) + Math.pow(mCenterCircleY - mCenterY, 2.0)) * 100) / mBigCircleRadius));
            if (mPower > 100) {
                mPower = 100;
            }
            // The edge animation needs the knob exactly on outRect.left or outRect.right;
            // isCancelAnimator makes it start once per stay at the edge, and hasMessages avoids
            // queuing a second start.
            if (isStartAnimator && (mCenterCircleX == outRect.right || mCenterCircleX == outRect.left)) {

                if (isCancelAnimator) {
                    isCancelAnimator = false;
                    if (!handler.hasMessages(WHAT_LONG_CLICK4)) {
                        handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK4, 100);
                    }
                }
            } else {
                // Leaving the edge stops the dots and resets the speed texts, but only once some
                // animator exists.
                if (!valueAnimatorList.isEmpty()) {
                    cancelAnimator();
                }
            }
            return false;
        }

        /**
         * 更改按钮背景图
         */
        private void updateBackImage() {
            // Direction 0 hides the ring; 1 and -1 show it.
            switch (mDirection) {
                case -1:
                case 1:
                    imgCenterBorderBg.setVisibility(VISIBLE);
                    break;
                case 0:
                    imgCenterBorderBg.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }

        /**
         * 获得可拖拽的区域
         *
         * @param startX 触摸点X
         * @param startY 触摸点Y
         * @return true 区域外
         */
        private boolean outOfDragStartRange(int startX, int startY) {
            // Squared comparison: true when the press is farther than the knob radius from the
            // view centre.
            return Math.pow(startX - mCenterX, 2.0)
                    + Math.pow(startY - mCenterY, 2.0) > Math
                    .pow(mCenterCircleRadius, 2.0);
        }
    }

    public void isOperation(boolean operation) {
        // While false, onTouch consumes events without acting.
        isOperate = operation;
    }

    @Override
    public void getDrawingRect(Rect outRect) {

        // Overrides View.getDrawingRect to inset each side by half the ring radius plus 20 px, so
        // any caller gets this box instead of the view's bounds. With a ring radius of 40 and a
        // width of 300 it spans x from 40 to 260; the knob centre is clamped to it.
        outRect.left = 0 + mCenterCircleBgRadius / 2 + 20;
        outRect.top = 0 + mCenterCircleBgRadius / 2 + 20;
        outRect.right = mWidth - mCenterCircleBgRadius / 2 - 20;
        outRect.bottom = mHeight - mCenterCircleBgRadius / 2 - 20;
    }

    /**
     * X and Y speeds sent to onShowDataChange; XUiSpeed is also written by the per-second step.
     */
    int XUiSpeed;
    int YUiSpeed;

    /**
     * Same test as Rect.contains: an empty rect contains nothing, and right and bottom are
     * exclusive.
     */
    public boolean contains(int x, int y) {
        return outRect.left < outRect.right && outRect.top < outRect.bottom
                && x >= outRect.left && x < outRect.right
                && y >= outRect.top && y < outRect.bottom;
    }

    private void upDataWidowUi() {
        // Y speed falls from 100 at the top to 70 at the centre line and 40 at the bottom: with
        // mCenterY 150, y 75 gives 100 - 15 = 85 and y 225 gives 100 - 45 = 55.
        if (currentY <= 0) {
            YUiSpeed = 100;
        } else if (currentY == mCenterY) {
            YUiSpeed = 70;
        } else if (currentY < mCenterY) {
            YUiSpeed = 100 - (int) ((currentY / mCenterY) * 30);
        } else {
            if (currentY >= mCenterY * 2) {
                YUiSpeed = 40;
            } else {
                YUiSpeed = 100 - (int) (currentY / (mCenterY * 2) * 60);
            }

        }
        // X speed runs from -60 at the left through 0 at the centre to 60 at the right, computed
        // only when no dot animator exists: with mCenterX 150, x 75 gives -30 and x 225 gives 30.
        // Otherwise XUiSpeed keeps the value set by the per-second step.
        if (valueAnimatorList.isEmpty()) {
            if (currentX <= 0) {
                XUiSpeed = -60;
            } else if (currentX == mCenterX) {
                XUiSpeed = 0;
            } else if (currentX < mCenterX) {
                XUiSpeed = (int) ((currentX / mCenterX) * 60) - 60;
            } else {
                if (currentX >= mCenterX * 2) {
                    XUiSpeed = 60;
                } else {
                    XUiSpeed = (int) (120 * (currentX / (mCenterX * 2)) - 60);
                }
            }
        }
        // The ring's screen position goes into the shared locations array and is passed along with
        // the speeds.
        imgCenterBorderBg.getLocationOnScreen(locations);
        XLog.i("YUiSpeed==" + YUiSpeed + "    (mCenterY-currentX)*0.1f==" + (mCenterY - currentY) * 0.1f + "   currentY==" + currentY + "    mCenterY==" + mCenterY + "  XUiSpeed==" + XUiSpeed + "   currentX==" + currentX + "    mCenterX==" + mCenterX);

        mOperationListener.onShowDataChange(XUiSpeed, YUiSpeed, locations, false);
    }

    public float getCenterX() {
        // Centre from the last onSizeChanged; zero before the first.
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getRadius() {
        // Returns the ring radius, not the knob radius.
        return mCenterCircleBgRadius;
    }

}
