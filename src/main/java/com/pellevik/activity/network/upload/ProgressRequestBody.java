package com.pellevik.activity.network.upload;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Description:想要对上传文件进度实现回调，就需要创建一个属于自己的ProgressRequestBody，实现RequestBody
 */
public class ProgressRequestBody extends RequestBody {

    private RequestBody requestBody;
    private UploadProgressListener listener;

    public ProgressRequestBody(File file, UploadProgressListener listener) {
        this.requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built on each call, so a repeated write goes to its own sink and
        // counts from zero. The flush pushes the buffered bytes through it, so the last progress
        // call happens before returning.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is queried again until it is non-zero. done is reported only when the
                // running count equals it exactly. Example: a 20000-byte body written as 8192,
                // 8192, 3616 reports done only on the last write.
                if (contentLength == 0) {
                    contentLength = ProgressRequestBody.this.contentLength();
                }

                bytesWritten += byteCount;
                // listener is not checked for null, so it must be non-null.
                listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                Log.i("progress","has="+bytesWritten+";total="+contentLength);
            }
        };
    }

    @Override public long contentLength() throws IOException {
        return requestBody.contentLength();
    }
}
