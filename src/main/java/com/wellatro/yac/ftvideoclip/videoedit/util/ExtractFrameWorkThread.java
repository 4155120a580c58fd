/*
 * A worker thread that opens the video with MediaMetadataRetriever and visits count evenly spaced
 * times. For each one it takes a nearby key frame, scales it, saves it as a JPEG and posts it to
 * the handler. stopExtract, called from another thread, ends the loop early and suppresses further
 * messages. Any exception ends the run after a stack trace, and the retriever is released in every
 * case.
 */
package com.wellatro.yac.ftvideoclip.videoedit.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.wellatro.yac.ftvideoclip.videoedit.model.VideoEditInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Extracts count frames evenly spread over startMs..endMs, saves each as a JPEG of
 * extractW x extractH in outDir and posts it to the handler as a message with what 0 and a
 * VideoEditInfo.
 */
public class ExtractFrameWorkThread extends Thread {

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;
    /**
     * Volatile, so the loop sees a stop set from another thread.
     */
    private volatile boolean stop;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath,
                                  String outDir, long startMs, long endMs, int count) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Integer division spaces the frames from startMs. For example, 0..10000 ms with count
            // 10 gives 1000 ms, with frames at 0, 1000 and so on up to 9000, so endMs itself is
            // never sampled. A count of 0 extracts nothing and avoids dividing by zero.
            long interval = count > 0 ? (endMs - startMs) / count : 0;
            for (int i = 0; i < count && !stop; i++) {
                long time = startMs + i * interval;
                // Times are kept in ms but the retriever takes µs. OPTION_CLOSEST_SYNC returns a
                // nearby key frame, so the image can differ from the reported time.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap thumb = Bitmap.createScaledBitmap(frame, extractW, extractH, false);
                // The index keeps two file names apart when frames are saved within the same
                // millisecond.
                File file = new File(outDir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // Checked again after the slow decode and write, so a stop arriving meanwhile
                // sends no message; the file stays on disk.
                if (!stop) {
                    Message msg = handler.obtainMessage(0, new VideoEditInfo(file.getAbsolutePath(), time));
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void stopExtract() {
        stop = true;
    }
}
