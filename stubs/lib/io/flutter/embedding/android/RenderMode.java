// Stand-in for Flutter's RenderMode (io.flutter, not served).
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
