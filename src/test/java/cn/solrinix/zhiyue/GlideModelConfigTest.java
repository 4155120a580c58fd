/*
 * A Robolectric test that Glide.with returns the app's GlideRequestManager, and that this manager
 * decodes a PNG written to the cache directory back to its 40x30 size.
 */
package cn.solrinix.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideModelConfigTest {

    @Test
    public void appModuleLoadsAnImageFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File png = new File(context.getCacheDir(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank ARGB bitmap is enough, since only the decoded dimensions are checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        RequestManager manager = Glide.with(context);
        assertTrue(manager instanceof GlideRequestManager);
        FutureTarget<Bitmap> target = ((GlideRequestManager) manager).asBitmap().load(png.getPath()).submit();
        // Glide hands the result over on the main looper.
        for (int i = 0; i < 1000 && !target.isDone(); i++) {
            // Each pass runs the queued main-looper work and then sleeps 20 ms, giving the load up
            // to about 20 s before target.get() blocks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Bitmap bitmap = target.get();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
    }
}
