// Stand-in for the Hyphenate chat SDK's PathUtil (the library is not served here).
package com.hyphenate.util;

import android.os.Environment;

import java.io.File;

/** Folders for chat media on external storage; each is made on first use. */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    private static File dir(String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), "chat"), name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }
}
