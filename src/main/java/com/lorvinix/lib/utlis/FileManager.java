/*
 * Reads and writes files in the app's private storage. It builds per-app directory paths that end
 * in a separator, writes bitmaps and UTF-8 strings, reads files and assets back as UTF-8 text, and
 * copies or deletes whole directory trees. Each writer and copier creates missing parent
 * directories before opening its stream. Reading and copying both run through the private copy
 * loop, and readAll buffers a whole stream in memory. The boolean- and null-returning methods
 * catch IOException, while getFile, readStringFromAssets and copyAssetsFiles2SD pass it on to the
 * caller.
 */
package com.lorvinix.lib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvinix.lib.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * App 私有目录下的文件读写
 */
public class FileManager {

    /**
     * 外部私有目录 Android/data/包名/files/name/，以分隔符结尾
     */
    public static String getExternalAppFilePath(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the path then
        // falls back to files/name in internal storage.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        // The trailing separator lets callers append a file name by plain concatenation, as
        // writeBitmap2File and writeString2File do with dir + name.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 内部私有目录 data/data/包名/files/dir/，以分隔符结尾
     */
    public static String getAppFileDir(Context context, String dir) {
        File file = new File(context.getFilesDir(), dir);
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    public static String createRandomName() {
        // A UUID string has 36 characters, four of them hyphens, so removing the hyphens leaves 32
        // hex digits that are safe in a file name.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * bitmap 以 jpg 写到 path
     */
    public static File getFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The output is always JPEG at quality 90, whatever extension path has, and the File
            // is returned even when compress reports failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static Bitmap getFile2Bitmap(String dir, String name) {
        return BitmapFactory.decodeFile(new File(dir, name).getAbsolutePath());
    }

    public static boolean writeBitmap2File(Bitmap bitmap, String dir, String name) {
        // dir + name is plain concatenation, so dir must end in a separator, as the getters above
        // ensure: files/img/ + a.png gives files/img/a.png.
        File file = new File(dir + name);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored, and the result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeString2File(String dir, String name, String content) {
        File file = new File(dir + name);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A null content still creates the file or truncates it to zero bytes, and any
            // existing file is overwritten.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFile(File file) {
        // Null covers a missing path, a directory and a read error alike, so callers cannot tell
        // them apart.
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readStringFromAssets(String path) throws IOException {
        // Opens assets through App's instance rather than a passed Context, so the application
        // must already be created.
        try (InputStream in = App.Companion.getInstance().getAssets().open(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /**
     * assets 里的文件复制到 destPath
     */
    public static void copyAssetsFiles2SD(Context context, String assetPath, String destPath) throws IOException {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
    }

    public static boolean copyFile(String oldPath, String newPath) {
        File src = new File(oldPath);
        // Only regular files are copied; a directory or a missing source gives false without
        // touching newPath.
        if (!src.isFile()) return false;
        File dest = new File(newPath);
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 目录 oldPath 下的全部内容复制到 newPath
     */
    public static boolean copyAllFiles2NewPath(String oldPath, String newPath) {
        File src = new File(oldPath);
        File[] files = src.listFiles();
        // listFiles returns null when oldPath is not a readable directory, and that is reported as
        // failure before anything is created.
        if (files == null) return false;
        new File(newPath).mkdirs();
        boolean ok = true;
        for (File file : files) {
            String target = newPath + File.separator + file.getName();
            // &= does not short-circuit, so one failed entry makes the result false while the rest
            // are still copied. For example, three files where the second fails give false, with
            // the first and third copied.
            ok &= file.isDirectory() ? copyAllFiles2NewPath(file.getPath(), target) : copyFile(file.getPath(), target);
        }
        return ok;
    }

    /**
     * 删除目录下的全部内容，保留目录本身
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            // delFolder calls back into delAllFile, so the two recurse together: each subdirectory
            // is emptied and then removed. Failed deletes are ignored.
            if (file.isDirectory()) delFolder(file.getPath());
            else file.delete();
        }
    }

    public static void delFolder(String path) {
        delAllFile(path);
        new File(path).delete();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks until read returns -1. It neither flushes nor closes either
        // stream, which is left to the callers' try-with-resources.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
