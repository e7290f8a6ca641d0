// Stand-in for libpag's PAGFile (org.libpag; served, but native, so left out of the build): a
// loaded .pag file that is not decoded; null when the file or asset can't be read, as in libpag.
// Every file plays for one second.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).canRead() ? new PAGFile(path) : null;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile("assets://" + path);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    public long duration() {
        return 1_000_000L;
    }
}
