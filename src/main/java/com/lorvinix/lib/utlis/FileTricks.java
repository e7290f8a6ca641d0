/*
 * Handles files and directories by path and saves images and videos into the device's shared
 * gallery. The listing, deleting and directory helpers work on java.io.File, and text reads either
 * go through FileManager.readFile or collect lines. saveBitmap writes an image into an app
 * directory and then passes its path to saveImageFile. Both gallery savers lead into saveToAlbum.
 * On Q (API 29) and later it inserts a MediaStore row and streams the file into it. On earlier
 * versions it copies the file into the public directory and asks the media scanner to index it.
 */
package com.lorvinix.lib.utlis;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.lorvinix.lib.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件、目录和相册保存
 */
public class FileTricks {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean makeDir(String path) {
        File dir = new File(path);
        // True when the directory already exists or was just created; false when path is an
        // existing file or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 确保文件的上级目录存在，返回文件路径
     */
    public static String checkAndMakeDir(String filePath) {
        File parent = new File(filePath).getParentFile();
        // Only the parent chain is created, never the file itself, and a bare name with no parent
        // leaves nothing to make.
        if (parent != null && !parent.exists()) parent.mkdirs();
        return filePath;
    }

    /**
     * 目录下的文件名，recursive 为 true 时包含子目录里的文件
     */
    public static List<String> checkDirFileName(String path, boolean recursive) {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) return names;
        // Entries inside a subdirectory get its name as a prefix: a folder holding a/b.txt yields
        // "a" and then "a/b.txt". The order follows listFiles, which is unspecified.
        for (File file : files) {
            names.add(file.getName());
            if (recursive && file.isDirectory()) {
                for (String child : checkDirFileName(file.getPath(), true)) {
                    names.add(file.getName() + File.separator + child);
                }
            }
        }
        return names;
    }

    public static boolean delFile(String path) {
        return path != null && delFile(new File(path));
    }

    public static boolean delFile(File file) {
        // Deletes only regular files; a directory gives false and is left in place.
        return file != null && file.isFile() && file.delete();
    }

    /**
     * With includeDir a folder goes too, with everything in it.
     */
    public static boolean delFile(File file, boolean includeDir) {
        return includeDir ? deleteDir(file) : delFile(file);
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteDir(File dir) {
        // Also handles a plain file: listFiles then returns null and only dir.delete runs.
        if (dir == null || !dir.exists()) return false;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are ignored, so the return value reports only the top entry.
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /**
     * 图片裁剪输出目录
     */
    public static String getSandboxPath() {
        return FileManager.getExternalAppFilePath(App.Companion.getInstance(), "Sandbox");
    }

    public static String readStringFromFile(String path) {
        String text = FileManager.readFile(new File(path));
        // Every null from readFile (missing file, directory, read error) becomes an empty string.
        return text == null ? "" : text;
    }

    /**
     * 按行读取日志文件
     */
    public static List<String> readLogStringFromFile(String path) {
        List<String> lines = new ArrayList<>();
        File file = new File(path);
        if (!file.isFile()) return lines;
        // FileReader decodes with the platform default charset, not FileManager's fixed UTF-8. On
        // an error, the lines read so far are still returned.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * 保存到 App 图片目录并加入相册，返回保存路径，失败返回 ""
     */
    public static String saveBitmap(Bitmap bitmap) {
        // The timestamp name ends in .jpg, so the three-argument saveBitmap writes JPEG and
        // saveImageFile tags it image/jpeg. The gallery copy is skipped when the save returned "".
        String path = saveBitmap(bitmap, Constant.USER_MODEL_USER_SAVE_IMAGE_PATH, System.currentTimeMillis() + ".jpg");
        if (!path.isEmpty()) saveImageFile(path);
        return path;
    }

    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        makeDir(dir);
        // Only a .png suffix selects PNG; any other name, with .jpg or with no extension, is
        // written as JPEG at quality 100.
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file.getAbsolutePath() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 图片复制到系统相册
     */
    public static boolean saveImageFile(String path) {
        // The mime type follows the same .png-suffix rule that saveBitmap uses to pick its format.
        String mime = path.endsWith(".png") ? "image/png" : "image/jpeg";
        return saveToAlbum(path, Environment.DIRECTORY_PICTURES, mime, false);
    }

    /**
     * 视频复制到系统相册；checkExist 为 true 时相册里已有同名文件就不再复制
     */
    public static boolean saveVideoToAlbumIfNeed(String path, boolean checkExist) {
        return saveToAlbum(path, Environment.DIRECTORY_MOVIES, "video/mp4", checkExist);
    }

    @SuppressWarnings("deprecation")
    private static boolean saveToAlbum(String path, String directory, String mime, boolean checkExist) {
        File src = new File(path);
        if (!src.isFile()) return false;
        Context context = App.Companion.getInstance();
        try (InputStream in = new FileInputStream(src)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                // Only the exact DIRECTORY_MOVIES value selects the video collection; any other
                // directory is stored as an image.
                Uri collection = Environment.DIRECTORY_MOVIES.equals(directory)
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if (checkExist) {
                    // RELATIVE_PATH may be stored with or without a trailing slash, so both forms
                    // are matched, for example Movies and Movies/ for clip.mp4.
                    String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND "
                            + MediaStore.MediaColumns.RELATIVE_PATH + " IN (?, ?)";
                    String[] args = {src.getName(), directory, directory + "/"};
                    try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID}, selection, args, null)) {
                        // An existing match counts as success without copying, so repeated calls
                        // do not add duplicate entries.
                        if (cursor != null && cursor.moveToFirst()) return true;
                    }
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                Uri uri = resolver.insert(collection, values);
                // insert returns null when the provider refuses the row, and nothing has been
                // written at that point.
                if (uri == null) return false;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) return false;
                    copy(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(directory);
                makeDir(dir.getPath());
                File dest = new File(dir, src.getName());
                // The pre-Q check looks only for the same file name in the public directory.
                if (checkExist && dest.exists()) return true;
                try (OutputStream out = new FileOutputStream(dest)) {
                    copy(in, out);
                }
                // Asks the media scanner to index the new file so that gallery apps see it; the
                // null callback means nothing waits for the scan.
                MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, new String[]{mime}, null);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1; the callers open and close both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
