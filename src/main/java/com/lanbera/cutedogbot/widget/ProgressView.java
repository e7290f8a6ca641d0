/*
 * Draws a horizontal progress bar as a custom View, with an optional indicator bitmap above it, an
 * optional background track behind it and a centred line of text below it. The constructor reads
 * XML attributes in initView and then builds the three paints in initPaint, which also caches the
 * text and bitmap heights. onMeasure and onDraw both stack the parts from the top in the same
 * order: bitmap rows, then the bar, then a gap of textSpac dp, then the text. setProgress clamps
 * the value and triggers a redraw, and onDraw turns it into a pixel length.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

public class ProgressView extends View {


    /**
     * 背景画笔
     */

    private Paint mBackgroundPaint = null;
    /**
     * 划过进度背景
     */
    private Paint mLoadProgressPaint = null;
    /**
     * 圆角的高度(高度相当于直径)
     */
    private float progressBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    /**
     * 划过进度指示器
     */
    private Bitmap bitmapIndicator = null;
    /**
     * 划过进度条矩形框左右两端的圆角大小
     */
    private float progressBarCircleSize = 20;
    private int mWidth;
    private int mHeight;
    /**
     * Stays 0 when no indicator drawable is set, so the bar is then drawn from the top edge of the
     * view.
     */
    private int mBitmapHeight;

    /**
     * 当前进度
     */
    private int currentProgress = 0;
    /**
     * 最大进度
     */
    private final int maxProgress = 100;

    private int currentProgressColor;
    private int backgroundProgressColor;
    private float progressMargin;
    private float viewHeight;

    private Paint textPaint;
    private int fontColor;
    private float fontSize;
    private Paint.FontMetrics fontMetrics;
    private boolean isShowBackgroundProgress = false;
    /**
     * 是否有边框
     */
    private boolean backgroundCiclerStroke;
    /**
     * 边框厚度
     */
    private int backgroundCiclerStrokeWidth;
    /**
     * 边框和进度条的间距
     */
    private int backgroundCiclerPadding;
    private float textHeight;
    /**
     * Read once from a dimension resource in the constructor, and used only as the left inset of
     * the filled progress rectangle.
     */
    private final int margin;
    /**
     * 显示的文本内容
     */
    private String content;
    /**
     * 进度条和文字的间隔
     */
    private int textSpac;


    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // margin is final, so it has to be assigned here rather than in initView.
        margin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2);
        content = "";
        textSpac = 7;
        // initView must run before initPaint, because the paints copy the colours, font size and
        // stroke settings that initView reads.
        initView(context, attrs);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //背景画笔
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(backgroundProgressColor);
        // In fill mode the stroke width keeps its default of 0, so the track's top edge in onDraw
        // sits exactly at mBitmapHeight.
        if (!backgroundCiclerStroke) {
            mBackgroundPaint.setColor(backgroundProgressColor);
            mBackgroundPaint.setStyle(Paint.Style.FILL);
        } else {
            // In stroke mode the outline colour comes from a fixed colour resource, not
            // backgroundProgressColor, and the stroke width also pushes the track's top edge down.
            mBackgroundPaint.setColor(ViewColorUtils.getColor(R.color.color_FF8800));
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setStrokeWidth(backgroundCiclerStrokeWidth);
        }

        //已划过的背景画笔
        mLoadProgressPaint = new Paint();
        mLoadProgressPaint.setAntiAlias(true);//抗锯齿
        mLoadProgressPaint.setStyle(Paint.Style.FILL);//画笔风格
        mLoadProgressPaint.setColor(currentProgressColor);//画笔颜色

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        final Rect rect = new Rect();
        //获取文本的具体值
        textPaint.getTextBounds(content, 0, content.length(), rect);
        //获取文字高度
        fontMetrics = textPaint.getFontMetrics();
        // The height is measured from the font metrics, not from the text itself, so it does not
        // depend on content, which is still empty at this point.
        textHeight = fontMetrics.bottom - fontMetrics.top;

        //图片高度
        if (null != bitmapIndicator) {
            mBitmapHeight = bitmapIndicator.getHeight();
        }
    }


    private void initView(Context mContext, AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // The drawable is rasterised once at its intrinsic size, and its height later sets where
        // the bar starts.
        bitmapIndicator = drawableToBitmap(typedArray.getDrawable(R.styleable.ProgressView_bitmapIndicator));
        //默认进度条高度
        progressBarHeight = typedArray.getDimension(R.styleable.ProgressView_progressBarHeight, dp2px(10));
        progressMargin = typedArray.getDimension(R.styleable.ProgressView_progressMargin, dp2px(10));
        viewHeight = typedArray.getDimension(R.styleable.ProgressView_viewHeight, dp2px(80));
        fontSize = typedArray.getDimension(R.styleable.ProgressView_fontSize, px2sp(12));
        progressBarCircleSize = typedArray.getDimension(R.styleable.ProgressView_progressBarCircleSize, dp2px(20));
        isShowBackgroundProgress = typedArray.getBoolean(R.styleable.ProgressView_isShowBackgroundProgress, false);
        currentProgressColor = typedArray.getColor(R.styleable.ProgressView_currentProgressColor, Color.RED);
        // Default is black at about 80% opacity.
        backgroundProgressColor = typedArray.getColor(R.styleable.ProgressView_backgroundProgressColor, Color.parseColor("#cc000000"));

        fontColor = typedArray.getColor(R.styleable.ProgressView_fontColor, Color.BLACK);

        //圆圈背景
        backgroundCiclerStroke = typedArray.getBoolean(R.styleable.ProgressView_backgroundCiclerStroke, false);
        backgroundCiclerStrokeWidth = (int) typedArray.getDimension(R.styleable.ProgressView_backgroundCiclerStrokeWidth, dp2px(0));
        backgroundCiclerPadding = (int) typedArray.getDimension(R.styleable.ProgressView_backgroundCiclerPadding, dp2px(0));
        // The TypedArray is recycled only after every attribute has been copied into fields.
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per step times the step. For example, with a width of 1080, progressMargin 30 and
        // no padding: (1080 - 60) / 100 = 10.2 px per step, so progress 50 gives 510 px. The
        // division is float because progressMargin is a float.
        int progressDistance = (int) (((getMeasuredWidth() - progressMargin * 2 - backgroundCiclerPadding * 2) / maxProgress) * currentProgress);

        // 我的背景画笔
        if (isShowBackgroundProgress) {
            // The track spans the full width minus progressMargin on each side and sits directly
            // under the bitmap rows.
            canvas.drawRoundRect(
                    progressMargin, mBitmapHeight + mBackgroundPaint.getStrokeWidth(),
                    getMeasuredWidth() - progressMargin, mBitmapHeight + progressBarHeight,
                    progressBarCircleSize, progressBarCircleSize,
                    mBackgroundPaint);
        }

        //画bitmap
        if (null != bitmapIndicator) {
            // Centres the indicator horizontally over the end of the progress. With the example
            // above and a 40 px bitmap, it is drawn at x = 30 + 510 - 20 = 520, from y = 0.
            canvas.drawBitmap(bitmapIndicator, progressMargin + progressDistance - bitmapIndicator.getWidth() / 2, 0, null);
        }

        //画进度
        canvas.drawRoundRect(
                progressMargin + backgroundCiclerPadding + margin, mBitmapHeight + backgroundCiclerPadding + mBackgroundPaint.getStrokeWidth(),
                progressMargin + backgroundCiclerPadding + progressDistance, -backgroundCiclerPadding + mBitmapHeight + progressBarHeight,
                progressBarCircleSize, progressBarCircleSize,
                mLoadProgressPaint);

        //画文字 bitmapHeight + progressBarHeight 画笔从左下角开始的
        canvas.drawText(content, (getMeasuredWidth()) / 2,
                dp2px(textSpac) + mBitmapHeight + progressBarHeight + textHeight,
                textPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // Takes the taller of the stacked content height and the viewHeight attribute, which
        // defaults to 80 dp.
        int height = (int) Math.max(textHeight + mBitmapHeight + progressBarHeight + dp2px(textSpac), viewHeight);

        // resolveSize keeps the wanted height within an AT_MOST limit and gives way to an EXACTLY
        // size.
        setMeasuredDimension(resolveSize(widthSpecSize, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int measureWidth(int widthSpecMode, int widthSpecSize) {
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY://具体的值或者MATCH_PARENT
                mWidth = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST://wrap_content
                //暂时固定
                mWidth = widthSpecSize;
                break;
            default:
                break;
        }
        return mWidth;
    }

    private int measureHeight(int heightSpecMode, int heightSpecSize) {
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY://具体的值或者MATCH_PARENT
                mHeight = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST://wrap_content
                //暂时固定
                mHeight = heightSpecSize;
                break;
            default:
                break;
        }

        return mHeight;
    }

    public void setProgress(int progress) {
        // Negative values are ignored and leave the previous progress in place.
        if (progress < 0) {
            return;
        }
        // Values above maxProgress are clamped, so 150 is stored as 100.
        currentProgress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }

    public void setContent(int content) {
        // The int is passed to LanguageUtils.getLanguageString, and the returned string replaces
        // the content.
        this.content = LanguageUtils.getLanguageString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProgress() {
        return currentProgress;
    }


    /**
     * Drawable转Bittmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        }
        // Bitmap.createBitmap throws an IllegalArgumentException when either size is not positive,
        // as it is for drawables that report no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable would paint into its current,
        // possibly empty, bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private float dp2px(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getResources().getDisplayMetrics());
    }

    private float px2sp(int value) {
        // Applies sp scaling, so the result follows the user's font scale as well as screen
        // density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, this.getResources().getDisplayMetrics());
    }


    public void setBackgroundCircle(boolean circle) {
        // Only the field is updated; the background paint's style and colour were fixed in
        // initPaint.
        backgroundCiclerStroke = circle;
    }

    public void setBackgroundCirclePadding(int padding) {
        // The value is in pixels and feeds the width and inset calculations in onDraw.
        this.backgroundCiclerPadding = padding;
    }

}
