/*
 * Static helpers that decode, scale, recompress, save and watermark bitmaps. Scaling,
 * recompression and the image watermark return new bitmaps and leave the input unchanged. The text
 * watermark draws on the input itself when that bitmap is mutable.
 */
package com.lorvinix.lib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片缩放、压缩、加水印
 */
public class BitmapUtils {

    public static Bitmap getBitmap(String path) {
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap bitmapScale(Bitmap bitmap, float scale) {
        return bitmapScales(bitmap, scale, scale);
    }

    public static Bitmap bitmapScales(Bitmap bitmap, float widthRatio, float heightRatio) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        // The matrix scales the whole source with filtering, so 100x50 with ratios 0.5 and 2 gives
        // 50x100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按 quality 压缩成 JPEG 后的图片
     */
    public static Bitmap compressImage(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Encoding to JPEG bytes and decoding again makes the returned bitmap carry the quality
        // loss. Any transparency is lost, since JPEG has no alpha.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    public static boolean writeBitmapToFile(String path, Bitmap bitmap, int quality) {
        if (path == null || bitmap == null) return false;
        File parent = new File(path).getParentFile();
        // Missing parent folders are created first; if that fails, opening the stream throws and
        // false is returned.
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            // Returns what compress reports; try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 水印图画在右下角，距右边 paddingRight、距底边 paddingBottom
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // Drawing happens on a mutable ARGB_8888 copy, so src stays unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // For a 1000x800 source, a 200x100 mark and paddings 20 and 10, the mark's top-left corner
        // lands at (780, 690).
        canvas.drawBitmap(watermark, src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom, null);
        return result;
    }

    /**
     * 文字画在右下角，size 为像素
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // A mutable input is drawn on in place and returned; an immutable one is copied first.
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The y value is the text baseline, so letters such as g or y reach below height minus
        // paddingBottom.
        canvas.drawText(text, result.getWidth() - bounds.width() - paddingRight,
                result.getHeight() - paddingBottom, paint);
        return result;
    }
}
