package com.lanbera.photorecord.widget.camera.utils;

import android.opengl.Matrix;

/**
 * 4x4 matrix helpers for the filters' vertex matrix.
 */
public class MatrixUtils {

    public static float[] getOriginalMatrix() {
        return new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1
        };
    }

    /**
     * Mirrors the matrix in place: x flips left and right, y flips up and down.
     */
    public static float[] flip(float[] m, boolean x, boolean y) {
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        }
        return m;
    }

    /**
     * Centre-crops an image of imgWidth x imgHeight into a view of viewWidth x viewHeight, so the
     * picture fills the view without being stretched; rotate turns it by 180 degrees.
     */
    public static void getShowMatrixs(float[] matrix, int imgWidth, int imgHeight, int viewWidth, int viewHeight, boolean rotate) {
        if (imgHeight > 0 && imgWidth > 0 && viewWidth > 0 && viewHeight > 0) {
            float sWhView = (float) viewWidth / viewHeight;
            float sWhImg = (float) imgWidth / imgHeight;
            float[] projection = new float[16];
            float[] camera = new float[16];
            if (sWhImg > sWhView) {
                Matrix.orthoM(projection, 0, -sWhView / sWhImg, sWhView / sWhImg, -1, 1, 1, 3);
            } else {
                Matrix.orthoM(projection, 0, -1, 1, -sWhImg / sWhView, sWhImg / sWhView, 1, 3);
            }
            Matrix.setLookAtM(camera, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
            Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
        } else {
            Matrix.setIdentityM(matrix, 0);
        }
        if (rotate) {
            Matrix.rotateM(matrix, 0, 180, 0, 0, 1);
        }
    }
}
