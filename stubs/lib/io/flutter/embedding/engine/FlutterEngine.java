// Stand-in for Flutter's FlutterEngine (io.flutter, not served): a Dart executor whose messenger is
// in-process (see DartExecutor) and a renderer that reports when a FlutterFragment shows it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterRenderer renderer = new FlutterRenderer();
    FlutterEngineGroup group;
    private boolean destroyed;

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        dartExecutor.onDetachedFromJNI();
        if (group != null) {
            group.activeEngines.remove(this);
        }
    }
}
