package com.dormevio.zhiyue.android.utils.image;

import java.io.OutputStream;

/**
 * Fetches an image's bytes from the network into a stream, for the disk cache.
 */
public interface ImageDownloader {
    boolean downloadToStream(String url, OutputStream os);
}
