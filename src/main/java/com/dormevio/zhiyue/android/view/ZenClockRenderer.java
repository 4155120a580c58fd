package com.dormevio.zhiyue.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the words of a ZenClockSurface on a ring that turns once a minute, like the hand of a
 * clock: the word nearest the top is drawn larger and darker. After each full turn the listener
 * may hand in new words.
 */
public class ZenClockRenderer {

    /** Told after each full turn of the ring, on the render thread. */
    public interface DataUpdateListener {
        void onRoundFinished();
    }

    static final long ROUND_MILLIS = 60 * 1000;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float textSize;
    final long startTime = SystemClock.uptimeMillis();
    List<String> items = new ArrayList<String>();
    DataUpdateListener dataUpdateListener;
    long rounds;
    boolean finished;

    public ZenClockRenderer(Context context) {
        textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataUpdateListener(DataUpdateListener dataUpdateListener) {
        this.dataUpdateListener = dataUpdateListener;
    }

    public synchronized void updateItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<String>(items);
    }

    /** Stops drawing; the surface then shows nothing more. */
    public synchronized void finish() {
        finished = true;
        items = new ArrayList<String>();
    }

    public void drawFrame(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        List<String> shown;
        synchronized (this) {
            if (finished || items.isEmpty()) {
                return;
            }
            shown = items;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        long round = elapsed / ROUND_MILLIS;
        if (round != rounds) {
            rounds = round;
            if (dataUpdateListener != null) {
                dataUpdateListener.onRoundFinished();
            }
        }
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        float radius = Math.min(cx, cy) - textSize * 2;
        double turn = 2 * Math.PI * (elapsed % ROUND_MILLIS) / ROUND_MILLIS;
        int n = shown.size();
        for (int i = 0; i < n; i++) {
            // 0 is the top of the ring; angles grow clockwise.
            double angle = (turn + 2 * Math.PI * i / n) % (2 * Math.PI);
            float x = cx + (float) (radius * Math.sin(angle));
            float y = cy - (float) (radius * Math.cos(angle));
            // 1 at the top, 0 at the bottom.
            float nearTop = (float) ((Math.cos(angle) + 1) / 2);
            paint.setTextSize(textSize * (1 + nearTop * 0.5f));
            paint.setColor(Color.argb(96 + (int) (159 * nearTop), 34, 34, 34));
            canvas.drawText(shown.get(i), x, y, paint);
        }
    }
}
