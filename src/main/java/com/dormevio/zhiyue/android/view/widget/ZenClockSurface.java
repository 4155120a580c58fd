/*
 * Shows a clock drawn by ZenClockRenderer on a SurfaceView. When the surface is created, a
 * RenderThread starts and, until stopped, repeatedly locks the canvas, has the renderer draw one
 * frame, pauses 5 ms and posts the frame; surfaceDestroyed stops the thread and waits for it to
 * end. Data and listeners are forwarded to the renderer. start and stop only change visibility,
 * which on a SurfaceView drives the surface callbacks and therefore the thread.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dormevio.zhiyue.android.view.ZenClockRenderer;

import java.util.List;

public class ZenClockSurface extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Replaced on each surfaceCreated, so a surface that is destroyed and created again gets a
     * fresh thread.
     */
    private RenderThread renderThread;

    Handler handler = new Handler();
    ZenClockRenderer clockRenderer;

    public ZenClockSurface(Context context) {
        super(context);

        if (clockRenderer == null) {
            clockRenderer = new ZenClockRenderer(context);
        }

        // Registers for the surface lifecycle; the render thread exists only between
        // surfaceCreated and surfaceDestroyed.
        getHolder().addCallback(this);
    }

    public ZenClockSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (clockRenderer == null) {
            clockRenderer = new ZenClockRenderer(context);
        }

        getHolder().addCallback(this);
    }

    public ZenClockSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (clockRenderer == null) {
            clockRenderer = new ZenClockRenderer(context);
        }

        getHolder().addCallback(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starting the thread here means drawing begins only once a surface exists to lock.
        renderThread = new RenderThread(getHolder(), getResources());
        renderThread.setRunning(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Waits until the thread has left its loop, retrying join after interrupts, so no frame is
        // drawn after this method returns and the surface goes away.
        boolean retry = true;
        renderThread.setRunning(false);
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    public void setDataUpdateListener(ZenClockRenderer.DataUpdateListener dataUpdateListener) {
        if (clockRenderer != null) {
            clockRenderer.setDataUpdateListener(dataUpdateListener);
        }
    }

    public void setItems(List<String> items) {
        if (clockRenderer != null) {
            clockRenderer.updateItems(items);
        }
    }


    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }

    /**
     * Forwards to the renderer and does not stop the render thread.
     */
    public void finish() {
        clockRenderer.finish();
    }

    class RenderThread extends Thread {

        private boolean running = false;
        private SurfaceHolder holder;

        public RenderThread(SurfaceHolder holder, Resources res) {
            this.holder = holder;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            Canvas canvas;

            // The flag is checked once per frame, so after setRunning(false) the thread finishes
            // the current frame before ending.
            while (running) {
                canvas = null;
                try {
                    canvas = holder.lockCanvas(null);
                    // The draw and the 5 ms pause both happen while the thread holds the holder's
                    // lock.
                    synchronized (holder) {
                        clockRenderer.drawFrame(canvas);

                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                } finally {
                    // The canvas is posted in finally, so a locked canvas is released even if
                    // drawing throws; a null canvas was never locked and is skipped.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
