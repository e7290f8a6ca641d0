/*
 * Renders text and images into ARGB bitmaps: speech bubbles sized to their text, a full-screen
 * answer-book card with wrapped text, a full-screen bold caption, and a scaled image over a
 * translucent backdrop. showView(gravity) has to run before drawing, because it decodes the
 * background images into the srcBitmap fields, creates bookPaint for some gravities and fills the
 * static phrase list. The draw methods then read those fields. They also share textPaint,
 * mRectPaint, rectF and the bitmap field, so text size, typeface, colour and bounds carry over
 * from one call to the next. onDestroy recycles the bitmaps and nulls the paints, and getIndexData
 * returns a random phrase from the static list.
 */
package com.lanbera.photorecord.widget.video.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.R;
import com.lanbera.photorecord.widget.camera.ui.controller.Constants;
import com.lorvinix.lib.utlis.BitmapUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @des 文字/气泡图片相关
 */
public class DrawText{
    /**
     * Only showView with gravity 3 or 4 creates this paint. drawBitmapTextBook and
     * drawInnerBitmapText wrap their text with it, so they need one of those gravities first.
     */
    private TextPaint bookPaint;
    private final Resources resources;
    /**
     * Background images decoded by showView. Which resource each field holds depends on the
     * gravity passed, and a field that a branch skips keeps whatever an earlier call left in it.
     */
    private Bitmap srcBitmap;
    private Bitmap srcBitmap2;
    private Bitmap srcBitmap3;
    /**
     * Holds the image loaded by drawBitmapText(int) for the length of that call.
     */
    private Bitmap srcBitmap4;
    private Bitmap srcBitmap5;
    /**
     * The most recent result, which is also the object returned to the caller. onDestroy recycles
     * it, so the last returned bitmap becomes unusable after that.
     */
    private Bitmap bitmap;
    /**
     * With clear-mask 0, this filter only adds anti-aliasing and bitmap filtering to every draw on
     * a canvas it is set on. Only drawBitmapText(content, showType) and drawInnerBitmapText set
     * it.
     */
    private DrawFilter filter;


    /**
     * Shared by all text draws. Each method sets the size it needs, but the typeface is reset only
     * by the two bubble draws.
     */
    private Paint textPaint;
    /**
     * Reused as destination bounds by every draw, so each method sets all four edges before using
     * it.
     */
    private RectF rectF;
    private Paint mRectPaint;

    public DrawText(Resources resources) {
        this.resources = resources;
        textPaint = new Paint();
        textPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_16));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5);
        textPaint.setColor(Color.WHITE);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRectPaint.setFilterBitmap(true);
        mRectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF(0, 0, 0, 0);
        // The first argument clears no flags, and the second adds anti-aliasing and bitmap
        // filtering.
        filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 初始化
     */
    public void showView(int gravity){
        // With gravity 1, voice_bubble_bg2 is decoded twice, into srcBitmap2 and srcBitmap3, as
        // separate bitmaps. Gravity 2 and any unlisted value take the last branch and set only
        // srcBitmap.
        if (gravity == 0){
             srcBitmap = decodeRaw(R.drawable.os_bubble_bg3);
             srcBitmap2 = decodeRaw(R.drawable.os_bubble_bg2);
             srcBitmap3 = decodeRaw(R.drawable.os_bubble_bg1);
        }else if (gravity == 1){
            srcBitmap = decodeRaw(R.drawable.voice_bubble_bg1);
            srcBitmap2 = decodeRaw(R.drawable.voice_bubble_bg2);
            srcBitmap3 = decodeRaw(R.drawable.voice_bubble_bg2);
        }else if (gravity == 3){// 答案之书
            srcBitmap = decodeRaw(R.drawable.answerbook_card);
            bookPaint = new TextPaint();
            bookPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_24));
            bookPaint.setColor(ViewColorUtils.getColor(R.color.color_4D2B0A));
            bookPaint.setAntiAlias(true);
        }else if(gravity == 4){// 创作之路

            srcBitmap = decodeRaw(R.drawable.bg_os_bubble_cyan_1);//蓝色气泡
            srcBitmap2 = decodeRaw(R.drawable.bg_os_bubble_cyan_2);
            srcBitmap3 = decodeRaw(R.drawable.bg_os_bubble_orange_1);//橙色气泡
            srcBitmap5 = decodeRaw(R.drawable.bg_os_bubble_orange_2);
            bookPaint = new TextPaint();
            bookPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_16));
            bookPaint.setColor(Color.WHITE);
            bookPaint.setAntiAlias(true);
        }else {
            srcBitmap = decodeRaw(R.drawable.os_bubble_bg1);
        }
        // The phrase list is rebuilt on every showView call, after the images.
        setDataList();
    }

    //绘制显示字体的显示部分
    public Bitmap drawBitmapText(String content,int showType) {
        // Size and typeface are reset here because drawBitmapText2 and drawBitmapTextBook may have
        // left bold or larger text on the shared paint.
        textPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_16));
        textPaint.setTypeface(Typeface.DEFAULT);
        float textWidth = textPaint.measureText(content);
        // The bubble is the measured text plus dp_20 wide, and the font's ascent-to-descent height
        // plus dp_26 tall.
        int width = (int) (textWidth + ViewLayoutUtils.getDimensionDp(R.dimen.dp_20));
        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        int height = (int) (fm2.descent - fm2.ascent + ViewLayoutUtils.getDimensionDp(R.dimen.dp_26));
        // Adding dy2 to a box's centre gives a baseline that centres the glyph box. With top -20
        // and bottom 5, dy2 is 25/2 - 5 = 7.5, so the text spans centre-12.5 to centre+12.5.
        float dy2 = ((fm2.bottom - fm2.top) / 2 - fm2.bottom);    // 计算y轴baseline
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(filter); //开启抗锯齿和位图过滤
        // The whole rect is set, since the shared rectF may still hold another draw's bounds.
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = bitmap.getHeight();
        float y_l = rectF.centerY() + dy2;
        // showType 1 selects srcBitmap, 2 selects srcBitmap2, and any other value selects
        // srcBitmap3. The image is stretched to the whole bitmap. For a colour bitmap, only the
        // alpha of the paint colour affects the draw.
        if (showType == 1){//橙色
            mRectPaint.setColor(ViewColorUtils.getColor(R.color.color_FC7483));// 设置画笔颜色
            canvas.drawBitmap(srcBitmap, null, rectF, mRectPaint);
        }else if (showType ==2){//蓝色
            mRectPaint.setColor(ViewColorUtils.getColor(R.color.color_CC9779F6));// 设置画笔颜色
            canvas.drawBitmap(srcBitmap2, null, rectF, mRectPaint);
        }else {
            mRectPaint.setColor(ViewColorUtils.getColor(R.color.color_9628D29D));// 设置画笔颜色
            canvas.drawBitmap(srcBitmap3, null, rectF, mRectPaint);
        }
        // The x position centres the single line. The int cast drops the fraction.
        canvas.drawText(content, (int) (width / 2 - textWidth / 2), y_l, textPaint);

        return bitmap;
    }

    /**
     * 绘制图片的显示部分
     * @param resId 答案之书加载图
     */
    public Bitmap drawBitmapText(int resId) {
        srcBitmap4 = decodeRaw(resId);
        // The decoded image goes through BitmapUtils.bitmapScale with factor 0.5 before it is
        // placed.
        srcBitmap4 = BitmapUtils.bitmapScale(srcBitmap4,0.5F);
        bitmap = Bitmap.createBitmap(Constants.currentScreenWidth, Constants.currentScreenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mRectPaint.setColor(ViewColorUtils.getColor(R.color.translucent_background));
        // The rect reaches the scaled image's full width and height on each side of the screen
        // centre, so the image is drawn at twice its scaled size. A 300x400 scaled image on a
        // 1080x1920 screen lands at 240..840 by 560..1360.
        rectF.left = Constants.currentScreenWidth / 2f - srcBitmap4.getWidth();
        rectF.top = Constants.currentScreenHeight / 2f - srcBitmap4.getHeight();
        rectF.right = Constants.currentScreenWidth / 2f + srcBitmap4.getWidth();
        rectF.bottom = Constants.currentScreenHeight / 2f + srcBitmap4.getHeight();
        // The whole screen is filled with the translucent colour first, so the image sits on that
        // backdrop.
        canvas.drawRect(0,0,Constants.currentScreenWidth,Constants.currentScreenHeight,mRectPaint);
        canvas.drawBitmap(srcBitmap4,null,rectF,null);
        BitmapUtils.compressImage(bitmap, 70);
        // Only the working copy is recycled. The returned bitmap already contains the drawn
        // pixels.
        srcBitmap4.recycle();
        return bitmap;
    }
    /**
     * 绘制答案之书的文字显示部分
     * @param userMsg 答案之书的灵棍数据
     */
    public Bitmap drawBitmapTextBook(String userMsg) {
        // textPaint is null only after onDestroy. In that case a blank 1x1 bitmap is returned
        // instead of drawing.
        if (textPaint == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // This size persists on the shared textPaint until another draw method sets its own size.
        textPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_24));
        float textWidth = textPaint.measureText(userMsg);
        int w = (int) (textWidth + ViewLayoutUtils.getDimensionDp(R.dimen.dp_20));
        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        int h = (int) (fm2.descent - fm2.ascent + ViewLayoutUtils.getDimensionDp(R.dimen.dp_26));
        float dy2 = ((fm2.bottom - fm2.top) / 2 - fm2.bottom);    // 计算y轴baseline
        bitmap = Bitmap.createBitmap(Constants.currentScreenWidth, Constants.currentScreenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mRectPaint.setColor(ViewColorUtils.getColor(R.color.black_translucent_33));
        // srcBitmap is expected to be the answer-book card from showView(3). It is centred at its
        // natural size, and integer division drops half a pixel on odd sizes.
        rectF.left = Constants.currentScreenWidth / 2f - srcBitmap.getWidth()/2;
        rectF.top = Constants.currentScreenHeight / 2f - srcBitmap.getHeight() / 2;
        rectF.right = Constants.currentScreenWidth / 2f + srcBitmap.getWidth() / 2;
        rectF.bottom = Constants.currentScreenHeight / 2f + srcBitmap.getHeight()/2;
        canvas.drawRect(0,0,Constants.currentScreenWidth,Constants.currentScreenHeight,mRectPaint);
        canvas.drawBitmap(srcBitmap, null, rectF, null);
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        // The wrap width is half the one-line width measured with textPaint, so the text breaks
        // into roughly two lines. Translating by textWidth/4 left of the card centre centres that
        // half-width block. Shifting up by one textPaint line height puts it just above the card's
        // middle.
        StaticLayout layout = new StaticLayout(userMsg, bookPaint,
                (int) (textWidth / 2), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(centerX-textWidth/4, centerY -(fm2.descent-fm2.ascent));
        layout.draw(canvas);
        canvas.restore();//别忘了restore
        BitmapUtils.compressImage(bitmap, 70);
        return bitmap;
    }

    /**
     * 馨彩语言绘制液晶屏文字小部分
     * @param text
     */
    public Bitmap drawBitmapText(String text) {
        // Same guard as the answer-book draw. After onDestroy a 1x1 bitmap comes back.
        if (textPaint == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        textPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_16));
        textPaint.setTypeface(Typeface.DEFAULT);
        float textWidth = textPaint.measureText(text);
        int width = (int) (textWidth + ViewLayoutUtils.getDimensionDp(R.dimen.dp_20));
        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        int height = (int) (fm2.descent - fm2.ascent + ViewLayoutUtils.getDimensionDp(R.dimen.dp_26));
        float dy2 = ((fm2.bottom - fm2.top) / 2 - fm2.bottom);    // 计算y轴baseline
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This bubble always uses srcBitmap and the orange paint colour, and it sets no draw
        // filter on the canvas.
        rectF.set(0, 0, width, bitmap.getHeight());
        float y_l = rectF.centerY() + dy2;
        mRectPaint.setColor(ViewColorUtils.getColor(R.color.color_FC7483));// 设置画笔颜色
        canvas.drawBitmap(srcBitmap, null, rectF, mRectPaint);
        canvas.drawText(text, (int) (width / 2 - textWidth / 2), y_l, textPaint);
        BitmapUtils.compressImage(bitmap, 70);
        return bitmap;
    }

    public Bitmap drawBitmapText2(String text) {
        if (textPaint == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The bold typeface stays on textPaint after this call. The other draw methods reset the
        // size, and the two bubble draws drawBitmapText(content, showType) and drawBitmapText(text)
        // reset the typeface.
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        // The bold typeface at sp_28 is set before measuring, so textWidth matches the glyphs
        // actually drawn.
        textPaint.setTextSize(ViewLayoutUtils.getDimensionDp(R.dimen.sp_28));
        float textWidth = textPaint.measureText(text);
        int width = Constants.currentScreenWidth;
        int height = Constants.currentScreenHeight;
        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        float dy2 = ((fm2.bottom - fm2.top) / 2 - fm2.bottom);    // 计算y轴baseline
        // The caption is one unwrapped line centred on a full-screen bitmap. Text wider than the
        // screen gets a negative x and is cut off at both edges.
        bitmap = Bitmap.createBitmap(Constants.currentScreenWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rectF.set(0, 0, width, height);
        float y_l = rectF.centerY() + dy2;
        mRectPaint.setColor(ViewColorUtils.getColor(R.color.black_translucent_33));// 设置画笔颜色
        // The translucent black fill covers the entire bitmap before the text goes on top.
        canvas.drawRect(rectF, mRectPaint);

        canvas.drawText(text, (int) (width / 2 - textWidth / 2), y_l, textPaint);
        BitmapUtils.compressImage(bitmap, 70);
        return bitmap;
    }


    /**
     * 液晶屏中文显示
     *
     * @param text      输入内容
     * @param gravity   选择气泡类型 1、2、3 为九宫格气泡，其它为普通气泡
     */
    public Bitmap drawInnerBitmapText(String text,int gravity) {
        // The width is measured with whatever size and typeface the last draw left on textPaint,
        // while line breaking below uses bookPaint.
        float textWidth = textPaint.measureText(text);
        int width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240);//气泡宽度240
        int height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_84);//初始高度 text占一行情况

        // The bubble grows one step per extra wrapped line of text. For example, with three
        // wrapped lines n is 2, so the height gains 2 * dp_20 + 2 * dp_5.
        float s = textWidth / width;//占了多少行
        // The wrap width here, dp_240 minus dp_30, equals the layout width w used for drawing, so
        // n counts exactly the extra lines that get drawn.
        int n = new StaticLayout(text, bookPaint, width - ViewLayoutUtils.getDimensionDp(R.dimen.dp_30),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true).getLineCount() - 1; // 一共占了几行
        if (s > 0) {
            height = height + n * ViewLayoutUtils.getDimensionDp(R.dimen.dp_20) + n * ViewLayoutUtils.getDimensionDp(R.dimen.dp_5);//高度叠加
        }

        XLog.e(width+"os宽度"+textWidth);

        int y = height / 2;


        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        float dy2 = ((fm2.bottom - fm2.top) / 2 - fm2.bottom);    // 计算y轴baseline
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(filter); //开启抗锯齿和位图过滤

        rectF.set(0, 0, width, bitmap.getHeight());

        // The text block is placed at a fixed offset, dp_12 from the left and dp_40 from the top,
        // rather than centred on the bubble.
        float y_l = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40);
        // Gravity 1, 2 and 3 stretch the matching background as a nine-patch, keeping its corners
        // intact. Any other value scales srcBitmap5, which only showView(4) decodes. After
        // showView(4), 1 and 2 give the cyan bubbles and 3 and others the orange ones.
        if (gravity == 1){
            NinePatch ninePatch = new NinePatch(srcBitmap, srcBitmap.getNinePatchChunk(), null);
            ninePatch.draw(canvas, rectF);
        }else if(gravity==2){
            NinePatch ninePatch = new NinePatch(srcBitmap2, srcBitmap2.getNinePatchChunk(), null);
            ninePatch.draw(canvas, rectF);
        }else if (gravity == 3){
            NinePatch ninePatch = new NinePatch(srcBitmap3, srcBitmap3.getNinePatchChunk(), null);
            ninePatch.draw(canvas, rectF);
        }else {
            canvas.drawBitmap(srcBitmap5, null, rectF, mRectPaint);
        }

        int w = width-ViewLayoutUtils.getDimensionDp(R.dimen.dp_30);
        // n is 0 for a single line, so tv falls back to 1 to avoid dividing by zero. s1 and v2
        // only feed the log line.
        int tv = n==0?1:n;
        float v1 = w / 2;
        float v2 = textWidth / tv / 2;
        int s1 = (int) (v1 - v2);

        XLog.e(s1+"起始x轴"+v2);
        StaticLayout layout = new StaticLayout(text, bookPaint,
                w, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(ViewLayoutUtils.getDimensionDp(R.dimen.dp_12), y_l);
        layout.draw(canvas);

        canvas.restore();//别忘了restore
        return bitmap;
    }

    /**
     * Decodes a raw resource into a bitmap and closes the stream in finally, even when decoding
     * throws. A failure while closing is ignored. BitmapFactory.decodeStream returns null for
     * undecodable data, so the fields it fills can be null.
     */
    private Bitmap decodeRaw(int resId) {
        InputStream in = resources.openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Recycles the decoded and last produced bitmaps, then nulls the shared drawing objects.
     * Afterwards, the three draws that check textPaint return a 1x1 bitmap. The other draw methods
     * read the nulled fields, so they must not be called after this.
     */
    public void onDestroy() {
        if (srcBitmap != null)
            srcBitmap.recycle();
        if (srcBitmap2 != null)
            srcBitmap2.recycle();
        if (srcBitmap3 != null)
            srcBitmap3.recycle();
        if (bitmap != null)
            bitmap.recycle();
        if (srcBitmap4 != null)
            srcBitmap4.recycle();
        rectF = null;
        textPaint = null;
        mRectPaint = null;
    }

    //思考一夏数据


    private static final List<String> mData = new ArrayList<>();

    /**
     * There are twenty entries. The shy line appears four times and "A kiis for you~" twice, which
     * raises their odds in getIndexData.
     */
    public void setDataList() {
        mData.clear();
        mData.add("师友贵隆亲，古学当自反");
        mData.add("一日之师，终身为父。");
        mData.add("为学莫重于尊师，为学莫重");
        mData.add("言必信，行必果，言必信，行必果言必信");
        mData.add("诚信为人之本，诚信为人");
        mData.add("日丽参差影，风传轻重香，");
        mData.add("谁不会休息，谁就不会工作，谁不会休息，谁就不会工作谁不会休息，");
        mData.add("走自己的路，让别人去说吧，");
        mData.add("自我控制是最强者的本能。自我控制是最强者的本能");
        mData.add("欲取鸣琴弹，恨不知音赏");
        mData.add("A kiis for you~");
        mData.add("Wait, Am I still in the sky");
        mData.add("I am really scared!");
        mData.add("Let me down please!");
        mData.add("A kiis for you~");
        mData.add("Wait, Am I still in the sky?");
        mData.add("\"Don't look at me like that, I'm shy!");
        mData.add("\"Don't look at me like that, I'm shy!");
        mData.add("\"Don't look at me like that, I'm shy!");
        mData.add("\"Don't look at me like that, I'm shy!");
    }

    /**
     * Picks a uniformly random index each call. The list is empty until some instance calls
     * setDataList, and nextInt(0) then throws IllegalArgumentException. With the current list, the
     * repeated shy line comes back with probability 4/20.
     */
    public static String getIndexData() {
        Random random = new Random();
        int i = random.nextInt(mData.size());
        return mData.get(i);
    }

}
