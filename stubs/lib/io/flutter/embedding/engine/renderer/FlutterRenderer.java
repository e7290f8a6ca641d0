// Stand-in for Flutter's FlutterRenderer (io.flutter, not served): nothing is drawn; the
// FlutterFragment showing the engine marks the UI displayed and no longer displayed.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer {
    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    private boolean displaying;

    public boolean isDisplayingFlutterUi() {
        return displaying;
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displaying) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    /** Called by the stand-in FlutterFragment when its view becomes visible (the "first frame"). */
    public void onFirstFrame() {
        displaying = true;
        for (FlutterUiDisplayListener l : new ArrayList<>(listeners)) {
            l.onFlutterUiDisplayed();
        }
    }

    /** Called by the stand-in FlutterFragment when its view stops being shown. */
    public void onUiNoLongerDisplayed() {
        if (!displaying) {
            return;
        }
        displaying = false;
        for (FlutterUiDisplayListener l : new ArrayList<>(listeners)) {
            l.onFlutterUiNoLongerDisplayed();
        }
    }
}
