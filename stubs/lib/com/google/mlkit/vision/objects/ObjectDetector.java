// Stand-in for ML Kit's ObjectDetector (com.google.mlkit; served, but native, so left out of the build).
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface ObjectDetector extends Closeable {
    Task<List<DetectedObject>> process(InputImage image);

    @Override
    void close();
}
