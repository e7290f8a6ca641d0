package com.lanbera.cutedogbot.picture.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shrinks picked images to at most MAX_SIDE pixels a side and re-encodes them as JPEG in the cache.
 * GIFs, web images and anything that can't be decoded are passed on uncompressed (null path).
 */
public class ImageCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1920;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String path = uri.toString();
            String compressed = null;
            try {
                compressed = compress(context, uri);
            } catch (Exception ignored) {
            }
            if (call != null) {
                call.onCallback(path, compressed);
            }
        }
    }

    private String compress(Context context, Uri uri) throws Exception {
        String path = uri.toString();
        if (PictureMimeType.isUrlHasGif(path) || PictureMimeType.isHasHttp(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File out = new File(dir, DateUtils.getCreateFileName("CMP_") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
