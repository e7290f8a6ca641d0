// Stand-in for Flutter's FlutterEngineGroup (io.flutter, not served): creates in-process engines.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
    final List<FlutterEngine> activeEngines = new ArrayList<>();

    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        // No Dart runs here, and Flutter's group spawns later engines from the first.
        FlutterEngine engine = new FlutterEngine(context);
        engine.group = this;
        activeEngines.add(engine);
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint);
        return engine;
    }
}
