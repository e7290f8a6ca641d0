/*
 * A round record-and-play button that draws a microphone, a progress ring, a voice-change ring or
 * play/stop icons, depending on an integer state. Touch presses and releases move that state
 * forward. onMeasure and onSizeChanged work out the size, the centre and several rectangles
 * centred on the origin, and each draw method moves the canvas to the centre before drawing into
 * them. Pressing in idle starts recording if a listener is set; releasing while recording asks the
 * listener whether to keep the take, then goes to voice changing, ready-to-play or idle. Later
 * taps toggle playing and paused, and setState and setRecordProgress let outside code drive the
 * state and the ring, each forcing a redraw.
 */
package com.lanbera.cutedogbot.widget.auto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanbera.cutedogbot.R;

public class SoundRecordView extends View {
    protected Context mContext;

    /**
     * Centre of the whole view in pixels, not adjusted for uneven padding; every draw method
     * translates here, so all rectangles below are built around (0,0).
     */
    protected int mCenterX;
    protected int mCenterY;
    /**
     * Content size in raw pixels, not scaled by density; padding is added to it to get the minimum
     * measured size.
     */
    protected int defaultWidth;
    protected int defaultHeight;
    protected int mWidth;
    protected int mHeight;

    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;

    /**
     * View size minus padding: the area the icons and circles are fitted into.
     */
    protected int validWidth;
    protected int validHeight;


    private int[] mGradientColors;
    private float[] mGradientPosition;
    private SweepGradient mSweepGradient;

    ///////////////////////////////////Drawable///////////////////////////////////////////
    protected Drawable micDrawable;
    protected Drawable micRecordDrawable;
    protected Drawable startPlayDrawable;
    protected Drawable stopPlayDrawable;


    /////////////////////////////////////////Rect//////////////////////////////////////////
    protected RectF micDrawableRect;
    protected RectF micDrawableRect1;
    /////////////////////////////////Paint/////////////////////////////////////////////////

    protected Paint micIdlePaint;

    //录音记时器进度条
    protected Paint recordProgressPaint;
    /**
     * Fraction of the smaller half-side used as the ring's outer radius; 1 puts the outside of the
     * stroke on the padding edge.
     */
    protected float recordProgressRadiusFactor=1f;
    /**
     * Fraction of a full turn drawn by the recording ring, multiplied by 360 for the sweep; 1
     * draws a full circle. setRecordProgress changes it.
     */
    protected float recordProgress=1f;
    protected float recordProgressRadius;
    protected RectF recordProgressRect;
    protected int recordProgressBackColor;
    protected Paint recordProgressBackPaint;
    protected float recordProgressWidth;

    /**
     * The voice-change ring uses 0.6 of the smaller half-side, and the stroke width is not taken
     * off this radius.
     */
    protected float voiceChangeProgressRadiusFactor=0.6f;
    protected float voiceChangeProgressRadius;
    protected RectF voiceChangeProgressRect;
    protected float voiceChangeProgress=0.5f;

    /**
     * onDraw and onTouchEvent both switch on these values, and setState takes them as raw ints.
     */
    private static final int mState_idle=0;
    private static final int mState_record_start=1;//按下
    private static final int mState_recording=2;//录音中
    private static final int mState_record_stop=3;//抬起，录音结束
    private static final int mState_voiceChanging=4;//变声中

    private static final int mState_startPlay=5;//开始播放
    private static final int mState_playing=6;//播放中
    private static final int mState_pausePlay=7;//暂停播放
    private static final int mState_stopPlay=8;//结束播放

    protected int mState=mState_idle;
    /**
     * When false, the recording state draws only the microphone, with no ring.
     */
    public boolean isRecordTimeLimit=true;
    /**
     * Decides whether a kept recording goes to voice changing or straight to ready-to-play; it
     * also gates the voice-change arc.
     */
    public boolean isVoiceChange=false;

    private SoundRecordListener mListener;

    public void setSoundRecordListener(SoundRecordListener listener){
        mListener=listener;
    }

    public SoundRecordView(Context context) {
        this(context,null);
    }

    public SoundRecordView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initAttrs must run before init because init copies recordProgressWidth into both paints; the
     * other order would give them stroke width 0.
     */
    public SoundRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.mContext=context;
        initAttrs(attrs,defStyleAttr);
        init(attrs,defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.ActionEditView);

        // Each draw method casts these to BitmapDrawable, so the resources must be bitmaps or
        // drawing throws ClassCastException.
        micDrawable=mContext.getResources().getDrawable(R.drawable.icon_microphone_recording);
        micRecordDrawable=mContext.getResources().getDrawable(R.drawable.icon_microphone_recording);
        startPlayDrawable=mContext.getResources().getDrawable(R.drawable.icon_play_red_gradual);
        stopPlayDrawable=mContext.getResources().getDrawable(R.drawable.icon_stop_red_gradual);
        recordProgressBackColor=mContext.getResources().getColor(R.color.color_FEA900);
        // Stroke width in pixels, shared by both ring paints and subtracted from the ring radius.
        recordProgressWidth=mContext.getResources().getDimension(R.dimen.dp_5);

        typedArray.recycle();
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        defaultWidth=87;
        defaultHeight=87;

        //idle paint
        micIdlePaint=new Paint();
        micIdlePaint.setAntiAlias(true);

        mGradientColors = new int[2];
        mGradientColors[0] = getResources().getColor(R.color.white);
        mGradientColors[1] = getResources().getColor(R.color.white);

        mGradientPosition = new float[3];
        mGradientPosition[0] = 270F;
        mGradientPosition[1] = 90F;
        mGradientPosition[2] = 270F;

        mSweepGradient = new SweepGradient(0F, 0F, mGradientColors, null);

        //record progress paint
        recordProgressPaint=new Paint();
        // Round caps give the arc rounded ends; this paint is used for both the recording arc and
        // the voice-change arc.
        recordProgressPaint.setAntiAlias(true);
        recordProgressPaint.setDither(true);
        recordProgressPaint.setStyle(Paint.Style.STROKE);
        recordProgressPaint.setStrokeWidth(recordProgressWidth);
        recordProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        recordProgressPaint.setColor(Color.WHITE);

        recordProgressBackPaint=new Paint();
        recordProgressBackPaint.setAntiAlias(true);
        recordProgressBackPaint.setDither(true);
        recordProgressBackPaint.setStyle(Paint.Style.STROKE);
        recordProgressBackPaint.setStrokeWidth(recordProgressWidth);
        recordProgressBackPaint.setColor(recordProgressBackColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Padding is cached here and read again in onSizeChanged, which runs after measuring.
        paddingLeft=getPaddingLeft();
        paddingRight=getPaddingRight();
        paddingTop=getPaddingTop();
        paddingBottom=getPaddingBottom();

        int minWidth=defaultWidth+paddingLeft+paddingRight;
        int minHeight=defaultHeight+paddingTop+paddingBottom;

        // AT_MOST (wrap_content) shrinks that side to the minimum; any other mode takes the
        // offered size but never below the minimum. Example: padding 10 on each side with both
        // sides wrap_content gives 107x107, and an exact width of 50 still becomes 107.
        if(widthMode==MeasureSpec.AT_MOST&&heightMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(minWidth,minHeight);
        }else if(widthMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(minWidth,Math.max(heightSize,minHeight));
        }else if(heightMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(Math.max(widthSize,minWidth),minHeight);
        }else{
            setMeasuredDimension(Math.max(widthSize,minWidth),Math.max(heightSize,minHeight));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth=w;
        mHeight=h;
        mCenterX=mWidth/2;
        mCenterY=mHeight/2;
        validWidth=w-paddingLeft-paddingRight;
        validHeight=h-paddingTop-paddingBottom;

        // Example: 200x150 with no padding gives min(100,75)=75.
        float minRadius=Math.min(validWidth/2f,validHeight/2f);//圆形宽高，取最小值

        //mic drawable rect
        micDrawableRect=new RectF(-validWidth/4f,-validWidth/3f,validWidth/4f,validWidth/3f);
        micDrawableRect1=new RectF(-validWidth/3f,-validWidth/3f,validWidth/3f,validWidth/3f);

        //record progress rect
        recordProgressRadius=minRadius*recordProgressRadiusFactor-recordProgressWidth/2f;
        recordProgressRect=new RectF(-recordProgressRadius,-recordProgressRadius,recordProgressRadius,recordProgressRadius);

        voiceChangeProgressRadius=minRadius*voiceChangeProgressRadiusFactor;
        voiceChangeProgressRect=new RectF(-voiceChangeProgressRadius,-voiceChangeProgressRadius,voiceChangeProgressRadius,voiceChangeProgressRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // record_start and record_stop draw nothing, so the view is blank in those states;
        // pausePlay and stopPlay reuse the play icon.
        switch (mState){
            case mState_idle:
                drawIdleState(canvas);
                break;
            case mState_record_start:

                break;
            case mState_recording:
                drawRecordingState(canvas);
                break;
            case mState_record_stop:

                break;
            case mState_voiceChanging:
                drawVoiceChangeState(canvas);
                break;
            case mState_startPlay:
                drawStartPlayState(canvas);
                break;
            case mState_playing:
                drawPlayingState(canvas);
                break;
            case mState_pausePlay:
                drawStartPlayState(canvas);
                break;
            case mState_stopPlay:
                drawStartPlayState(canvas);
                break;
            default:
                drawIdleState(canvas);
                break;
        }

    }

    private static final String TAG = "SoundRecordView";

    public void drawIdleState(Canvas canvas){
        // Saving and restoring keeps the translation from carrying over to later drawing on this
        // canvas.
        final int tempSaveCount = canvas.save(); //保存画布的状态
        canvas.translate(mCenterX, mCenterY); //将坐标系移动到画布中央

        canvas.drawBitmap(((BitmapDrawable)micDrawable).getBitmap(),null,micDrawableRect,micIdlePaint);

        canvas.restoreToCount(tempSaveCount); //恢复画布的状态
    }

    public void drawRecordingState(Canvas canvas){
        final int tempSaveCount = canvas.save(); //保存画布的状态
        canvas.translate(mCenterX, mCenterY); //将坐标系移动到画布中央

        canvas.drawBitmap(((BitmapDrawable)micRecordDrawable).getBitmap(),null,micDrawableRect,micIdlePaint);

        if(isRecordTimeLimit) {
            // Android measures angles clockwise from 3 o'clock, so 270 starts at 12 o'clock;
            // progress 0.25 sweeps 90 degrees, to 3 o'clock.
            float sweepAngle = recordProgress * 360f;
            canvas.drawArc(recordProgressRect,270f,sweepAngle,false,recordProgressPaint);
        }
        canvas.restoreToCount(tempSaveCount); //恢复画布的状态
    }

    public void drawVoiceChangeState(Canvas canvas){
        final int tempSaveCount = canvas.save(); //保存画布的状态
        canvas.translate(mCenterX, mCenterY); //将坐标系移动到画布中央

        // Only the arc is drawn here, with no icon; with isVoiceChange false this state draws
        // nothing.
        if(isVoiceChange) {
            float sweepAngle = voiceChangeProgress * 360f;
            canvas.drawArc(voiceChangeProgressRect,270f,sweepAngle,false,recordProgressPaint);
        }
        canvas.restoreToCount(tempSaveCount); //恢复画布的状态
    }

    public void drawStartPlayState(Canvas canvas){
        final int tempSaveCount = canvas.save(); //保存画布的状态
        canvas.translate(mCenterX, mCenterY); //将坐标系移动到画布中央

        canvas.drawBitmap(((BitmapDrawable)startPlayDrawable).getBitmap(),null,micDrawableRect,micIdlePaint);

        canvas.restoreToCount(tempSaveCount); //恢复画布的状态
    }

    public void drawPlayingState(Canvas canvas){
        final int tempSaveCount = canvas.save(); //保存画布的状态
        canvas.translate(mCenterX, mCenterY); //将坐标系移动到画布中央

        // The playing state shows the stop icon in the larger square rectangle.
        canvas.drawBitmap(((BitmapDrawable)stopPlayDrawable).getBitmap(),null,micDrawableRect1,micIdlePaint);

        canvas.restoreToCount(tempSaveCount); //恢复画布的状态
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandled = false;
        // Returning true for ACTION_DOWN is what lets this view receive the later ACTION_UP; other
        // actions return false.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                isHandled = true;
                Log.i(TAG, "onTouchEvent  ACTION_UP");
                switch (mState){
                    case mState_idle:

                        break;
                    case mState_record_start:

                        break;
                    case mState_recording:
                        // The state is already record_stop while onStopRecord runs. With no
                        // listener it stays record_stop, which both touch branches ignore, so only
                        // setState can move it on.
                        mState=mState_record_stop;
                        if(mListener!=null){
                            if(mListener.onStopRecord()){
                                if(isVoiceChange) {
                                    // Touches do nothing while voice changing, so outside code has
                                    // to call setState to leave this state.
                                    mState = mState_voiceChanging;
                                    if (mListener != null) {
                                        mListener.onVoiceChangeStart();
                                    }
                                }else{
                                    mState=mState_startPlay;
                                }



                            }else{
                                // A false return from onStopRecord drops the recording and goes
                                // back to the microphone.
                                mState=mState_idle;
                            }

                        }

                        break;
                    case mState_record_stop:

                        break;
                    case mState_voiceChanging:

                        break;
                    case mState_startPlay:
                        // Each release toggles between playing and paused, and the state changes
                        // even with no listener set. Both pausePlay and stopPlay resume through
                        // onStartPlay.
                        mState=mState_playing;
                        if(mListener!=null){
                            mListener.onStartPlay();
                        }
                        break;
                    case mState_playing:
                        mState=mState_pausePlay;
                        if(mListener!=null){
                            mListener.onPausePlay();
                        }
                        break;
                    case mState_pausePlay:
                        mState=mState_playing;
                        if(mListener!=null){
                            mListener.onStartPlay();
                        }
                        break;
                    case mState_stopPlay:
                        mState=mState_playing;
                        if(mListener!=null){
                            mListener.onStartPlay();
                        }
                        break;
                    default:

                        break;
                }

                break;
            case MotionEvent.ACTION_DOWN:
                isHandled = true;
                Log.i(TAG, "onTouchEvent  ACTION_DOWN");
                switch (mState){
                    // With no listener the state stays record_start, which draws nothing and
                    // ignores release, and the next press tries again.
                    case mState_idle:
                    case mState_record_start:
                        mState=mState_record_start;
                        if(mListener!=null){
                            // The state is set before onStartRecord, so the listener already sees
                            // recording.
                            mState=mState_recording;
                            mListener.onStartRecord();
                        }
                        break;
                    case mState_recording:

                        break;
                    case mState_record_stop:

                        break;
                    case mState_voiceChanging:

                        break;
                    case mState_startPlay:
                        break;
                    case mState_playing:
                        break;
                    case mState_pausePlay:
                        break;
                    case mState_stopPlay:
                        break;
                    default:

                        break;
                }

                break;
            default:
                break;
        }
        Log.i(TAG, "onTouchEvent: mState = "+mState);
        // The view redraws after every touch event, even ones it does not handle.
        invalidate();
        return isHandled;
    }



    /**
     * No range check: an unknown value draws the idle microphone through onDraw's default, but
     * touch ignores it.
     */
    public void setState(int state){
        this.mState=state;
        invalidate();
    }
    /**
     * The change only shows while recording with isRecordTimeLimit true.
     */
    public void setRecordProgress(float progress){
        this.recordProgress=progress;
        invalidate();
    }

    /**
     * onStopRecord's return value decides whether the recording is kept; the view calls the other
     * methods as its state changes.
     */
    public interface SoundRecordListener{
        public void onStartRecord();
        public boolean onStopRecord();
        public void onVoiceChangeStart();
        public void onVoiceChangeFinish();
        public void onStartPlay();
        public void onPausePlay();
        public void onStopPlay();
    }
}
