// Stand-in for the Hyphenate chat SDK's video message body (the library is not served here).
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbnailPath;
    private final int duration;

    public EMVideoMessageBody(File videoFile, String thumbnailPath, int duration) {
        super(videoFile);
        this.thumbnailPath = thumbnailPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbnailPath;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }
}
