// Stand-in for Flutter's FlutterLoader (io.flutter, not served): no native library, no Dart bundle.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
