/*
 * Converts a camera image in YUV_420_888 into a Bitmap by packing its three planes into one NV21
 * array, compressing that to JPEG and decoding the JPEG.
 */
package com.lanbera.photorecord.widget.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Camera2 image conversion.
 */
public class CameraUtil {

    /**
     * Turns a YUV_420_888 image into a Bitmap (through NV21 and JPEG), or returns null.
     */
    public static Bitmap getBitmap(Image image) {
        if (image == null || image.getFormat() != ImageFormat.YUV_420_888) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Full-size Y plus quarter-size V and U: 640x480 gives 307200 plus 153600, 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 interleaves V then U after the Y plane
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        // U fills the odd slots after Y, stride 2, between the V bytes.
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int outStride) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        // Row and pixel strides let padded rows and interleaved chroma be read from the right
        // index.
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            int rowStart = row * rowStride;
            for (int col = 0; col < width; col++) {
                int index = rowStart + col * pixelStride;
                // Stops early at the end of the plane or the array, leaving the rest zero.
                if (index >= buffer.limit() || pos >= out.length) {
                    return;
                }
                out[pos] = buffer.get(index);
                pos += outStride;
            }
        }
    }
}
