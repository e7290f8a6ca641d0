// Stand-in for Flutter's FlutterFragment (io.flutter, not served): a plain androidx Fragment that
// shows an empty view for a cached FlutterEngine. While it is started, the engine's renderer counts
// as displaying the Flutter UI. A back press goes to the Dart side as "popRoute" on
// "flutter/navigation"; unless the Dart side answers true (or without a Dart handler), the activity's
// own back handling runs, as when Flutter has no route left to pop. The Dart UI is not rebuilt.
package io.flutter.embedding.android;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

public class FlutterFragment extends Fragment implements ComponentCallbacks2 {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public RenderMode getRenderMode() {
        return RenderMode.valueOf(requireArguments().getString(ARG_FLUTTERVIEW_RENDER_MODE, RenderMode.surface.name()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = requireArguments().getString(ARG_CACHED_ENGINE_ID);
        flutterEngine = FlutterEngineCache.getInstance().get(engineId);
        if (flutterEngine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows an empty FrameLayout, whereas Flutter's fragment builds a FlutterView that renders
        // the engine.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the UI displayed as soon as the fragment starts, whereas Flutter reports it only
        // after the engine renders its first frame.
        flutterEngine.getRenderer().onFirstFrame();
    }

    @Override
    public void onStop() {
        super.onStop();
        flutterEngine.getRenderer().onUiNoLongerDisplayed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && requireArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, false)) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    /**
     * This hook and the other empty lifecycle hooks below do nothing here, whereas Flutter's
     * fragment forwards each one to its engine and plugins.
     */
    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
        if (flutterEngine == null) {
            return;
        }
        // Flutter's fragment sends popRoute without waiting for an answer, and the Dart side calls
        // SystemNavigator.pop itself; here the reply decides.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter/navigation")
                .invokeMethod("popRoute", null, new MethodChannel.Result() {
                    @Override
                    public void success(Object handled) {
                        if (!Boolean.TRUE.equals(handled)) {
                            popSystemNavigator();
                        }
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                        popSystemNavigator();
                    }
                });
    }

    // No Dart route left to pop: the host activity's own back handling runs, as SystemNavigator.pop does.
    private void popSystemNavigator() {
        if (isAdded()) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onUserLeaveHint() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;
        private boolean destroyEngineWithFragment = false;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
            this.destroyEngineWithFragment = destroyEngineWithFragment;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
