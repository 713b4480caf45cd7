// Stand-in for the Hyphenate chat SDK's file message body (the library is not served here).
package com.hyphenate.chat;

import java.io.File;

/** A message that carries a local file. */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    public EMFileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
        fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "file:" + localUrl;
    }
}
