// Stand-in for ML Kit's ObjectDetection (com.google.mlkit; served, but native, so left out of the
// build): the model is not run, so every frame gives a successful task with no detections; a closed
// detector gives a failed task.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions;

import java.util.ArrayList;
import java.util.List;

public class ObjectDetection {
    public static ObjectDetector getClient(CustomObjectDetectorOptions options) {
        return new ObjectDetector() {
            private boolean closed;

            @Override
            public Task<List<DetectedObject>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("This detector is already closed!"));
                }
                return Tasks.forResult(new ArrayList<>());
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
