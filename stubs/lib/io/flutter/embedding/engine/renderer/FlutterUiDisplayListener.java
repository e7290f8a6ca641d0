// Stand-in for Flutter's FlutterUiDisplayListener (io.flutter, not served).
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
