/*
 * Resolves the launcher activity from the manifest rather than naming it, and brings it up under
 * Robolectric with native graphics. It then lets the main looper drain, lays out and draws the
 * activity's window into a bitmap with any showing dialog composited on top, and writes the result
 * as launch.png.
 */
package com.dormevio.zhiyue.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity, lets the start-up run and saves a screenshot
 * (PNG) into the directory given by -Dproto.screenshot.dir.
 * Run with "mvn test-compile exec:java@launch" (surefire's default includes skip this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        // The class comes from the launch intent's component; asSubclass fails if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation to resume and visibility.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the messages the start-up posted, so their effects show in the picture.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out reports 0, so a size of 1080 by 1920 is used
        // instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // a dialog (the privacy consent on a first start) shows in a window of its own: draw it on top
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Width is fixed at nine tenths of the screen, and height is as tall as needed up to
            // the screen's; for example, 1080 gives 972.
            top.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Dims what is already drawn with black at alpha 0x99.
            canvas.drawColor(0x99000000);
            // Centers the dialog: with a screen 1080 wide and a dialog 972 wide, the left shift is
            // 54.
            canvas.translate((width - top.getMeasuredWidth()) / 2f, (height - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }

        File dir = new File(System.getProperty("proto.screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        FileOutputStream out = new FileOutputStream(png);
        try {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + cls.getName() + ")");
    }
}
