/*
 * Decodes a drawable resource twice: first only its bounds, then the pixels with a power-of-two
 * inSampleSize chosen from those bounds.
 */
package com.lanbera.cutedogbot.utils;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 大图按显示尺寸采样加载
 */
public class BitmapUtils {

    public static void loadImage(ImageView imageView, Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        // Example: a 4000x3000 image for 1000x750 gives 2, then 4 (1000x750), and stops before 8;
        // a zero request keeps 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeResource(resources, resId, options));
    }
}
