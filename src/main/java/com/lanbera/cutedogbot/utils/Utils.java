/*
 * Helpers that build ffmpeg argument arrays for re-encoding and cropping videos, resolve a content
 * Uri to a file path, and read the player factory through reflection. transformVideo and cropVideo
 * read metadata with MediaMetadataRetriever, format one command string and split it on spaces into
 * an argument array, or return null on failure. getMediaPath reads the path column from the Uri's
 * provider and copies the content into the app's external files directory when that query throws.
 * The remaining helpers are independent static methods with no shared state.
 */
package com.lanbera.cutedogbot.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class Utils {
    /**
     * Threshold in bits per second; transformVideo builds no command for videos at or below it.
     */
    private static final int MIN_BITRATE = 2000000;



    public static Application getApp() {
        return getApplicationByReflect();
    }

    /**
     * Reads the current Application from the framework's ActivityThread by reflection. Any
     * reflection failure, or a null application, ends in a NullPointerException rather than a null
     * return.
     */
    private static Application getApplicationByReflect() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught reflection exceptions.
        throw new NullPointerException("u should init first");
    }

    public static String TAG = "FFmpegUtil";
    public static String[] transformVideo(String mCropPath, String outPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(mCropPath);
            String height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int bitrate = 0;
            String bitrates = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            // A missing or empty bitrate leaves 0, which the next check rejects.
            if (!TextUtils.isEmpty(bitrates)) {
                bitrate = Integer.parseInt(bitrates);
            }
            // Example: 1500000 returns null, while 3000000 goes on to a re-encode at 2097k and 25
            // fps.
            if (bitrate <= MIN_BITRATE) {
                Log.e(TAG, "bitrate <= MIN_BITRATE");
                return null;
            }
            final String transformVideoCmd = String.format("ffmpeg -y -i %s -b 2097k -r 25 -vcodec libx264 -preset superfast %s", mCropPath, outPath);
            Log.i(TAG, "transformVideoCmd==" + transformVideoCmd + "   rotationData==" + rotation + "    bitrate==" + bitrate + "    heightData==" + height + "    widthData==" + width);
            // Each space is a token boundary, so a path containing a space becomes several
            // arguments.
            return transformVideoCmd.split(" ");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Crops cropLR pixels from left and right and cropTB from top and bottom, then pads back to
     * full width. Returns null if anything throws.
     */
    public static String[] cropVideo(String mCropPath, String outPath, int cropTB, int cropLR) {
        String[] cmd = null;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(mCropPath);
            String rotationData = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = 0; // 获取视频的旋转角度
            if (!TextUtils.isEmpty(rotationData)) {
                rotation = Integer.parseInt(rotationData);
            }

            // Frame size comes from ViewLayoutUtils, not from the video's metadata; the parsed
            // rotation is only logged.
            int realHeight = ViewLayoutUtils.getHeight();
            int realWidth = ViewLayoutUtils.getWidth();
            int crop_width = realWidth - cropLR * 2;
            int crop_height = realHeight - cropTB * 2;
            XLog.i("横竖屏"+rotation +"原始宽度"+realWidth+"两边裁剪当前宽="+crop_width+"当前高度"+crop_height+"裁剪宽度"+cropLR+"裁剪高度"+cropTB);
            String transformVideoWithGPAUCmd;

            // Example with width 1080, height 1920, cropLR 100 and cropTB 50:
            // crop=880:1820:100:50, scale=880:1920, pad=1080:1920:100:0:black. The result is
            // stretched to full height and centred horizontally with black side bars.
            transformVideoWithGPAUCmd = String.format("ffmpeg -y -i %s -vf crop=%s:%s:%s:%s,scale=%s:%s,pad=%s:%s:%s:0:black -threads 5 -preset ultrafast -strict -2 %s",
                    mCropPath,
                    crop_width, crop_height, cropLR, cropTB,
                    crop_width, realHeight, realWidth, realHeight, cropLR,
                    outPath);
            cmd = transformVideoWithGPAUCmd.split(" ");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cmd;
    }

    /**
     * Returns "" when the query yields no cursor. Returns a copied file's path when the query or
     * column lookup throws, including getString on an empty cursor.
     */
    public static String getMediaPath(Context context, Uri uri) {
        Cursor cursor = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            String fileSrc = "";
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst();
                // 最后根据索引值获取图片路径
                fileSrc = cursor.getString(column_index);
            }
            return fileSrc;
        } catch (Exception queryError) {
            // 查询失败时把内容复制到应用目录下的文件
            String pathData = context.getExternalFilesDir("").getAbsolutePath() + File.separator + System.currentTimeMillis();
            File file = new File(pathData);
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                outputStream = new FileOutputStream(file);
                int read = 0;
                byte[] bytes = new byte[40];
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file.getAbsolutePath();
        } finally {
            // Runs after either return, so a cursor from a successful query is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the private mPlayerFactory field of the global VideoViewConfig; returns null if the
     * field is absent or unreadable.
     */
    public static Object getCurrentPlayerFactory() {
        Object obj = null;
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field field = config.getClass().getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            obj = field.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static Object getCurrentPlayerFactoryInVideoView(VideoView videoView) {
        Object obj = null;
        try {
            // The field is looked up only on the direct superclass of the runtime class, so it
            // must be declared exactly there.
            Field field = videoView.getClass().getSuperclass().getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            obj = field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the part before the first underscore: "ABC_123" gives "ABC". Null or empty input
     * gives "".
     */
    public static String getSplitLoonaSn(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return "";
        }
        // For "_" split returns an empty array, so the input itself is returned.
        String[] split = sn.split("_");
        return split.length > 0 ? split[0] : sn;
    }
}
