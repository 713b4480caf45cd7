// Stand-in for the Hyphenate chat SDK's file message body (the library is not served here).
package com.hyphenate.chat;

import java.io.File;

/** A message that carries a local file. */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;
    private final long fileLength;

    public EMFileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
        fileName = file.getName();
        fileLength = file.length();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileLength;
    }

    @Override
    public String toString() {
        return "file:" + localUrl;
    }
}
