/*
 * Computes the MD5 of a file's contents by streaming the file through MessageDigest in 8192-byte
 * chunks and hex-encoding the 16-byte digest.
 */
package com.lorvinix.lib.utlis;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5
 */
public class MD5Utils {

    /**
     * 文件内容的 MD5 十六进制小写，读取失败返回 ""
     */
    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads to two digits and uses the byte's unsigned value, so -1 gives ff and
                // 10 gives 0a, and the result is 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
