/*
 * Wraps each response body so that every read reports the percent of the body read so far to one
 * static listener. intercept swaps in a ProgressBody, whose counting source adds up the bytes read
 * and calls report after every read. report divides by the body's content length and passes on
 * only percents that differ from the last one reported. The listener and the last percent are
 * static, so they are shared by every download that goes through this interceptor.
 */
package com.dormevio.zhiyue.android.view.widget.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp interceptor of Glide's image client: while an image body is read, the percent read so far goes to the
 * listener (the image viewer shows it). reset() starts the count again for the next image.
 */
public class ImageLoadInterceptor implements Interceptor {
    private static DownloadProgressListener listener;
    /**
     * Starts at -1 so that the first report of a new image, even 0, always differs and is passed
     * on.
     */
    private static int lastProgress = -1;

    public static void setListener(DownloadProgressListener progressListener) {
        listener = progressListener;
    }

    /**
     * Clears the last percent before the next image. Without it, a new image whose first percent
     * equals the old one's would have that percent dropped.
     */
    public static synchronized void reset() {
        lastProgress = -1;
    }

    /**
     * With an unknown (-1) or zero length nothing is reported. For example, 512 of 2048 bytes
     * gives 25, and a repeated 25 is skipped.
     */
    static synchronized void report(long read, long total) {
        if (total <= 0 || listener == null) {
            return;
        }
        int progress = (int) (read * 100 / total);
        if (progress != lastProgress) {
            lastProgress = progress;
            listener.onProgress(progress);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response without a body is returned as it is.
        if (body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is built once and kept, so repeated calls share one running
            // count.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                // Total bytes read so far from this body's source.
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n != -1) {
                        read += n;
                    }
                    // At end of stream (-1) the full length is reported, so the listener ends at
                    // 100 even if the counted bytes never reached it.
                    report(n == -1 ? contentLength() : read, contentLength());
                    return n;
                }
            };
        }
    }
}
