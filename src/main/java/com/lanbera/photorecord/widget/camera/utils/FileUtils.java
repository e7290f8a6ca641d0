package com.lanbera.photorecord.widget.camera.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Where photos and videos are written: the app's own (sandbox) folders, so no storage permission
 * is needed.
 */
public class FileUtils {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * The folder dirName in the app's movies (or files) folder, made if needed; "" without a
     * context.
     */
    public static String getSandboxCameraOutputPath(Context context, String dirName) {
        if (context == null) {
            return "";
        }
        File root = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Makes the empty file fileName in outputPath (or in the sandbox folder for the type when
     * outputPath is empty). A name without suffix gets it; an existing file is replaced.
     */
    public static File createCameraFile(Context context, int type, String fileName, String suffix, String outputPath) {
        String dirPath = outputPath;
        if (dirPath == null || dirPath.isEmpty()) {
            dirPath = getSandboxCameraOutputPath(context, type == TYPE_IMAGE ? "photo" : "video");
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = fileName == null || fileName.isEmpty() ? System.currentTimeMillis() + suffix : fileName;
        if (suffix != null && !name.endsWith(suffix)) {
            name += suffix;
        }
        File file = new File(dir, name);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
