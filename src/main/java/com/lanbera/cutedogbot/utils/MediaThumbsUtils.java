/*
 * Extracts one frame from a video at a path and releases the retriever whether or not extraction
 * succeeds.
 */
package com.lanbera.cutedogbot.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class MediaThumbsUtils {
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);

            // getFrameAtTime() without arguments chooses a representative frame and may return
            // null.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

}
