/*
 * Derives a stable device id by hashing ANDROID_ID together with build fields into a name-based
 * UUID. It also hashes text to lowercase hex with SHA-256.
 */
package com.lorvinix.lib.utlis;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.lorvinix.lib.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 设备唯一标识
 */
public class DeviceIdUtil {

    /**
     * 由 ANDROID_ID 和硬件信息生成的设备 UUID，同一设备不变
     */
    @SuppressLint("HardwareIds")
    public static String getUUID() {
        String androidId = Settings.Secure.getString(App.Companion.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID turns into the text "null" in this concatenation, so an id is still
        // produced.
        String info = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same input yields the same
        // id each time.
        return UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * SHA-256 十六进制小写
     */
    public static String toSha(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints each byte as two unsigned hex digits, so the 32-byte digest becomes
                // 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
