/*
 * A circular dial View that shows and edits a signed angle from -360 to 360 degrees. onSizeChanged
 * derives the centre, the ring radius and a touch band. Touches that start in that band become an
 * angle through getAngle. updateArc then uses quadrant changes to decide whether the value reads
 * clockwise (positive) or counter-clockwise (negative), and clamps it with judgeMaxMinValue.
 * onDraw paints the ring, a top marker, the degree text, the arc and the thumb, placing points
 * through ChartUtil, while setProgress writes the same progress and direction fields from outside.
 */
package com.lanbera.cutedogbot.widget.dialog.program.draggableprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;

public class DraggableDirectionProgress extends View {
    //当前进度最大值360度  正常情况下 只能表示一个圈
    private int max;
    //当前进度
    private int progress;

    //可以设置最大的值和最小的值
    private int maxValue = 360;   //最大值
    /**
     * setProgress rejects values outside [minValue, maxValue], while judgeMaxMinValue clamps only
     * when both bounds share a sign.
     */
    private int minValue = -360; //最小值

    //当前方向 正向还是负向
    private boolean isPositive = true;//默认顺时针 正向
    //当前象限
    private int quadrant = 0;
    //上一次的象限
    private int quadrantLast = 0;

    private float textSize;
    private float roundWidth;
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private int centerX;
    private int centerY;
    /**
     * Set in onSizeChanged, like the centre and the touch band, so all of these are 0 until the
     * first layout.
     */
    private int radius;
    private Drawable mThumb;
    /**
     * Half-height of the thumb bounds; it insets the ring so the thumb stays inside the view, and
     * it sets the touch band width.
     */
    private int paddingOuterThumb;
    /**
     * Touch band is radius ± 1.5 × paddingOuterThumb, and isTouchArc checks it only on
     * ACTION_DOWN.
     */
    private int maxValidateTouchArcRadius;
    private int minValidateTouchArcRadius;
    private int progressText = 0;

    private Paint paint = new Paint();
    private Paint paintPoint = new Paint();//画笔
    private float pointRadius;
    private float pointWidth;

    public DraggableDirectionProgress(Context context) {
        this(context, null);
    }

    public DraggableDirectionProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableDirectionProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //读取属性，未设置时使用默认参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggableProgressBar);
        roundColor = typedArray.getColor(R.styleable.DraggableProgressBar_roundColor, ContextCompat.getColor(context, R.color.seekbar_bg_color));
        roundProgressColor =
                typedArray.getColor(R.styleable.DraggableProgressBar_roundProgressColor, ContextCompat.getColor(context, R.color.color_FF8E02));
        // Fallback dimensions 36, 18 and 2 are raw pixels, whereas the text size fallback is 20sp
        // converted to pixels.
        roundWidth = typedArray.getDimension(R.styleable.DraggableProgressBar_roundWidth, 36);
        textColor = typedArray.getColor(R.styleable.DraggableProgressBar_textColor, Color.WHITE);
        textSize = typedArray.getDimensionPixelSize(R.styleable.DraggableProgressBar_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        max = typedArray.getInteger(R.styleable.DraggableProgressBar_max, 360);

        pointRadius = typedArray.getDimension(R.styleable.DraggableProgressBar_pointRadius, 18);
        pointWidth = typedArray.getDimension(R.styleable.DraggableProgressBar_pointWidth, 2);
        paintPoint.setColor(roundProgressColor);

        typedArray.recycle();

        mThumb = ContextCompat.getDrawable(getContext(), R.drawable.icon_slider);
        int halfHeight = mThumb.getIntrinsicHeight() / 3;
        int halfWidth = mThumb.getIntrinsicWidth() / 3;
        // Bounds are centred on the origin and span ±size/3 of the intrinsic size, so onDraw only
        // has to translate the canvas to the thumb point.
        mThumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        paddingOuterThumb = halfHeight;
    }

    /**
     * Ignores the call when minValue exceeds maxValue; otherwise it stores both and limits each to
     * ±360, so (-500, 100) becomes -360 to 100.
     */
    public void setMaxMinValue(int minValue,int maxValue){
        if (minValue>maxValue){
            return;
        }
        this.minValue=minValue;
        this.maxValue=maxValue;

        if (minValue<-360){
            this.minValue=-360;
        }
        if (maxValue>360){
            this.maxValue=360;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        /*
         * 画最外层的大圆环
         */
        int radius = this.radius;

        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画 0度 在圆上的点
        paint.setStrokeWidth(pointWidth);
        // Angle 0 from origin 270 maps to 270 in ChartUtil's right-based system, the top of the
        // ring, where the progress arc starts.
        PointF mClickPointF = ChartUtil.calcArcEndPointXY(centerX, centerY, radius, 0, 270);
        canvas.drawCircle(mClickPointF.x, mClickPointF.y, pointRadius, paintPoint);

        /*
         * 画进度文字
         */
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        String timeText = getTimeText(progress);
        float textWidth = paint.measureText(timeText);
        // Text is centred horizontally, and adding textSize/2 to the baseline roughly centres it
        // vertically.
        canvas.drawText(timeText, centerX - textWidth / 2, centerY + textSize / 2, paint);

        /*
         * 画圆弧 ，画圆环的进度
         */
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX
                + radius, centerY + radius); // 用于定义的圆弧的形状和大小的界限

        //此处是为了生成圆弧，270为起点
        paint.setStyle(Paint.Style.STROKE);
        // With max 360 the sweep equals progress, so progress 90 draws a quarter arc clockwise
        // from the top, and a negative progress gives a negative sweep.
        canvas.drawArc(oval, 270, progress * 360 / max, false, paint); // 根据进度画圆弧

        //画滑块  滑块以原点为中心绘制，所以要将画布移动到圆上的点
        PointF mPointThumb = ChartUtil.calcArcEndPointXY(centerX, centerY, radius, progress * 360 / max, 270);

        // Save and restore keep the translation from affecting anything drawn later.
        canvas.save();
        canvas.translate(mPointThumb.x, mPointThumb.y);
        mThumb.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // ACTION_DOWN is consumed only inside the touch band; otherwise super's result is
        // returned, and a plain View that does not take the down event gets none of that gesture's
        // later events, so drags starting off the ring are ignored.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchArc(x, y)) {
                    XLog.e("判断是否在圆上");
                    updateArc(x, y, true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves keep updating even when the finger leaves the band, because the band is
                // checked only on down.
                updateArc(x, y, false);
                return true;
            case MotionEvent.ACTION_UP:
                invalidate();
                //根据抬起时的进度确定方向
                if (progress >= 0) {
                    isPositive = true;
                } else {
                    isPositive = false;
                }

                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        // Example: a 400×300 view with roundWidth 36 and paddingOuterThumb 20 gives radius 150 -
        // 18 - 20 = 112 and a touch band from 82 to 142.
        radius = (int) (Math.min(centerX, centerY) - roundWidth / 2 - paddingOuterThumb);
        minValidateTouchArcRadius = (int) (radius - (paddingOuterThumb * 1.5f));
        maxValidateTouchArcRadius = (int) (radius + (paddingOuterThumb * 1.5f));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updateArc(int x, int y, boolean ACTION_DOWN) {
        int angle = getAngle(x, y);
        progress = angle;
        //设置当前象限
        if (angle >= 0 && angle <= 90) {
            // The first matching branch wins, so a boundary goes to the lower quadrant (90 is
            // quadrant 1); angles stay below 360, so quadrant 4 covers 270..359.
            quadrant = 1;
        } else if (angle >= 90 && angle <= 180) {
            quadrant = 2;
        } else if (angle >= 180 && angle <= 270) {
            quadrant = 3;
        } else if (angle >= 270 && angle <= 360) {
            quadrant = 4;
        }

        //移动过程中根据象限的切换判断方向
        if (!ACTION_DOWN) {
            //实现从第四象限到第一象限时的切换      由360到0 的次数变化
            if (quadrant == 1 && quadrantLast == 4) {
                // Passing the top clockwise (4 to 1) switches to positive, counter-clockwise (1 to
                // 4) to negative; on ACTION_DOWN this is skipped, so a new touch keeps the last
                // direction.
                isPositive = true;
            } else if (quadrant == 4 && quadrantLast == 1) {
                isPositive = false;//false是逆时针  从第一象限到第四象限时的切换
            }
            XLog.e("当前象限=" + quadrant + " 旧的象限=" + quadrantLast);
        }

        //正负方向----叠加角度
        if (!isPositive) {
            // Counter-clockwise values are angle - 360, e.g. a touch at 350 reads -10 and one at
            // 10 reads -350.
            progress = progress - 360;
        } else {
            //其他顺时针方向的   正数
            //处理0度被当作360度问题
            if (quadrantLast == 4 && progress == 0) {
                // Reaching exactly 0 straight from quadrant 4 reads 360, so a full clockwise turn
                // shows 360 rather than 0.
                progress = 360;
            }

        }
        //赋值 上一次的象限
        if (quadrantLast != quadrant) {
            // Updated only after the checks above, which need the previous quadrant.
            quadrantLast = quadrant;
        }

        Log.d("lwei", "maxValue: " + maxValue + "   minValue: " + minValue + "当前进度=" + progress + "当前方向=" + isPositive);
        // Clamping before the redraw makes the arc and text show the limited value.
        judgeMaxMinValue();
        //画一次
        invalidate();
    }

    /**
     * 根据触点相对View中心点的位置计算角度，正上方为0度，顺时针增加
     *
     * @param x 触点x坐标
     * @param y 触点y坐标
     * @return 角度 [0,360)
     */
    private int getAngle(int x, int y) {
        //屏幕坐标系y轴向下，与数学坐标系不同，这里得到的是画布坐标系下的角度
        int angle = (int) Math.toDegrees(Math.atan2(y - centerY, x - centerX)); //[-π,+π]
        // atan2 with screen y pointing down gives degrees clockwise from the right in [-180, 180],
        // and the int cast truncates toward zero.
        int newAngle = angle;
        if (newAngle < 0) {
            newAngle = newAngle + 360;//[0,2π]
        }

        XLog.i("lwei   angle==" + newAngle + "    newAngle==" + angle);

        //转换为以正上方为0度
        newAngle += 90;
        // Adding 90 and wrapping moves 0 to the top: a touch straight above gives -90, then 270,
        // then 360 % 360 = 0, and straight right gives 90.
        newAngle = newAngle % 360;


        return newAngle;
    }

    private String getTimeText(int progress) {
        Log.d("lwei", "progress文本 :" + progress);
        String timeText;
        if (progress >= 0) {
            // Negative values keep their minus sign, e.g. -45 becomes "-45°".
            timeText = progress + "°";
        } else {
            timeText = progress + "°";
        }

        return timeText;
    }

    /**
     * 获取进度.需要同步
     *
     * @return 当前进度
     */
    public synchronized int getProgress() {
        return progress;
    }


    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress 进度
     */
    public synchronized void setProgress(int progress) {
        //范围修改 判断是否超过最大值和最小值
        if (progress < minValue || progress > maxValue) {
            // Out-of-range values are dropped rather than clamped, leaving progress unchanged.
            return;
        }
        if (progress < 0) {
            // The sign sets the direction, so a later drag continues on the same side of zero.
            isPositive = false;
        } else {
            isPositive = true;
        }

        this.progress = progress;
        judgeMaxMinValue();
        // postInvalidate lets this run off the UI thread.
        postInvalidate();
    }

    /**
     * With both bounds ≥ 0, progress is clamped to [minValue, maxValue]; with both < 0 it is
     * clamped to [minValue + 360, maxValue + 360], e.g. -300 and -60 give 60 to 300; bounds of
     * differing sign leave it unchanged.
     */
    private void judgeMaxMinValue() {
        //判断是否超过最大值    普通情况
        if (maxValue >= 0 && minValue >= 0) {
            if (progress > maxValue) {
                progress = maxValue;
                return;
            }
            if (progress < minValue) {
                progress = minValue;
            }
            return;
        }

        //负数的时候
        if (maxValue < 0 && minValue < 0) {
            //然后判断（minValue ~（minValue+360））范围
            if (progress < (minValue + 360)) {
                progress = minValue + 360;
            }

            //然后判断 （maxValue ~（maxValue+360）范围
            if (progress > (maxValue + 360)) {
                progress = maxValue + 360;
            }
        }

    }

    /**
     * 判断是否触摸在圆域上 我们大概设定触点的有效范围，在圆弧外部点击无效。
     *
     * @param x 触点x坐标
     * @param y 触点y坐标
     * @return 是否在有效范围内
     */
    private boolean isTouchArc(int x, int y) {
        double radius = getTouchRadius(x, y);
        // Only the distance from the centre counts, so touches near the centre or well outside the
        // ring are rejected.
        return radius >= minValidateTouchArcRadius && radius <= maxValidateTouchArcRadius;

    }

    private double getTouchRadius(int x, int y) {
        // Integer halves of width and height match centerX and centerY.
        return Math.hypot(x - this.getWidth() / 2, y - this.getHeight() / 2);
    }


    public static class ChartUtil {

        /**
         * 获取圆形指定角度的一个坐标
         *
         * @param cirX     圆心x坐标
         * @param cirY     圆心y坐标
         * @param radius   半径
         * @param cirAngle 角度,正右方为0度，顺时针加
         * @return 坐标
         */
        public static PointF calcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle) {
            float posX;
            float posY;
            // Screen y grows downward, so angles run clockwise from the right; each branch uses
            // its quadrant's reference angle, and the exact 90, 180 and 270 cases avoid rounding.
            // Negative angles take the first branch, where cos and sin still place them, e.g. -90
            // gives (cirX, cirY - radius).
            float angle = (float) (cirAngle * Math.PI / 180);

            if (cirAngle < 90) {
                posX = cirX + (float) (Math.cos(angle)) * radius;
                posY = cirY + (float) (Math.sin(angle)) * radius;
            } else if (cirAngle == 90) {
                posX = cirX;
                posY = cirY + radius;
            } else if (cirAngle > 90 && cirAngle < 180) {
                angle = (float) ((180 - cirAngle) * Math.PI / 180);
                posX = cirX - (float) (Math.cos(angle)) * radius;
                posY = cirY + (float) (Math.sin(angle)) * radius;
            } else if (cirAngle == 180) {
                posX = cirX - radius;
                posY = cirY;
            } else if (cirAngle > 180 && cirAngle < 270) {
                angle = (float) ((cirAngle - 180) * Math.PI / 180);
                posX = cirX - (float) (Math.cos(angle)) * radius;
                posY = cirY - (float) (Math.sin(angle)) * radius;
            } else if (cirAngle == 270) {
                posX = cirX;
                posY = cirY - radius;
            } else {
                // Covers 270 up to 360, e.g. 315 uses 45 degrees with x to the right and y upward.
                angle = (float) ((360 - cirAngle) * Math.PI / 180);
                posX = cirX + (float) (Math.cos(angle)) * radius;
                posY = cirY - (float) (Math.sin(angle)) * radius;
            }
            return new PointF(posX, posY);
        }

        /**
         * 获取圆形指定角度的一个坐标
         *
         * @param cirX       圆心x坐标
         * @param cirY       圆心y坐标
         * @param radius     半径
         * @param cirAngle   相对起始角度的角度，顺时针加
         * @param orginAngle 起始角度
         * @return 坐标
         */
        public static PointF calcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle, final float orginAngle) {
            // Java's % keeps the dividend's sign, so a negative sum stays negative and goes to the
            // first branch; origin 270 plus angle 90 gives 0, the right side.
            return calcArcEndPointXY(cirX, cirY, radius, (orginAngle + cirAngle) % 360);
        }

    }
}
