/*
 * Converts between Uris and file-system paths for images. For http Uris, convertUriToPath returns
 * the Uri string, and for file or schemeless Uris it returns the path. For content Uris it reads
 * the MediaStore DATA column, first from the Uri itself and then by id from the external images
 * table. getImagePath runs a single such query with a caller's selection, and toUri goes the other
 * way through a FileProvider.
 */
package com.lanbera.cutedogbot.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    /**
     * Returns null for a null Uri and for schemes other than http, content and file (https, for
     * example); a content Uri that cannot be resolved gives an empty string.
     */
    public static String convertUriToPath(final Context context, final Uri mUri) {
        if (mUri == null) {
            return null;
        }
        String scheme = mUri.getScheme();
        String realPath = null;
        if (!TextUtils.isEmpty(scheme) && !ContentResolver.SCHEME_FILE.equals(scheme)) {
            if ("http".equals(scheme)) {// http://xxxx.png
                realPath = mUri.toString();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {// content://media/external/images/media/10767
                realPath = "";
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(mUri,
                            proj, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        realPath = cursor.getString(0);
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                        }
                    }
                }
                if (TextUtils.isEmpty(realPath)) {
                    // fall back to looking up the image by the id in the last path segment ("type:id" or plain id)
                    Cursor cursor2 = null;
                    try {
                        String lastPathSegment = mUri.getLastPathSegment();
                        String id = !TextUtils.isEmpty(lastPathSegment) && lastPathSegment.contains(":")
                                ? lastPathSegment.split(":")[1] : lastPathSegment;
                        String sel = MediaStore.Images.Media._ID + "= ?";
                        cursor2 = context.getContentResolver().
                                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        proj, sel, new String[]{id}, null);
                        // A null cursor throws here into the empty catch, leaving realPath empty.
                        if (cursor2.moveToFirst()) {
                            realPath = cursor2.getString(0);
                        }
                    } catch (Exception e) {
                    } finally {
                        if (cursor2 != null) {
                            try {
                                cursor2.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } else {// file:///mnt/sdcard/xxx.png
            realPath = mUri.getPath();
        }

        return realPath;
    }

    /**
     * Returns null when the query yields no cursor or no rows; the cursor is closed even if
     * reading the column throws.
     */
    public static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真是的图片路径uri相当于一个选择的路径，比如我们选择了多张图片，但是我们有时需要获取其中一张图片
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取Uri
     */
    public static Uri toUri(Context context, String path) {
        File file = new File(path);
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // declared with that authority; a file outside its configured roots makes getUriForFile
        // throw IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", file);
    }
}
