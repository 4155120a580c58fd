/*
 * Drives the image picker through Robolectric from launch to result, against a media store that
 * MediaProvider fakes under MediaStore.AUTHORITY. Each test starts the picker through
 * ImagePicker's builder from a plain host activity, then builds the picker from the intent that
 * the host's shadow recorded, so no real activity launch happens. Loading runs off the main
 * thread, so the tests sleep and idle the main looper until the grid fills or the progress dialog
 * closes. The first test checks items in the grid and in the preview, taps views where layout
 * placed them and reads the result intent. The second feeds a camera result back and checks the
 * selected file.
 */
package com.imagepicker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.imagepicker.ImagePicker;
import com.imagepicker.manager.SelectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /**
     * Static because Robolectric creates MediaProvider itself; query reads these at call time, so
     * they must be assigned before the picker queries the media store.
     */
    static File photo;
    static File video;

    /** The media store of the test: a photo, then an older video. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, so whatever columns the picker asks for
            // come back filled by row.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come in this order: the photo, dated 200, then the video, dated 100 with an
            // 8000 duration; the first test takes index 1 of the grid to be the video.
            cursor.addRow(row(projection, photo.getPath(), 200L, "image/jpeg", 0L, "Camera"));
            cursor.addRow(row(projection, video.getPath(), 100L, "video/mp4", 8000L, "Camera"));
            return cursor;
        }

        /**
         * Fills each requested column by name; any column other than data, date added, MIME type
         * and duration gets the bucket string, so an ID column would also hold "Camera".
         */
        private static Object[] row(String[] projection, String path, long date, String mime, long duration, String bucket) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                row[i] = column.equals(MediaStore.MediaColumns.DATA) ? path
                        : column.equals(MediaStore.MediaColumns.DATE_ADDED) ? date
                        : column.equals(MediaStore.MediaColumns.MIME_TYPE) ? mime
                        : column.equals(MediaStore.MediaColumns.DURATION) ? duration : bucket;
            }
            return row;
        }

        /**
         * These methods return null or 0 and change nothing; the tests give the picker data only
         * through query.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Measures the window's decor view at exactly 1080 by 1920 and lays it out, so views get real
     * sizes and positions; tapAt and the width checks depend on this, and the tests call it again
     * before tapping on each screen.
     */
    static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    @Test
    public void picksFromTheMediaStoreAndReturnsTheSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        photo = new File(app.getCacheDir(), "photo.jpg");
        video = new File(app.getCacheDir(), "clip.mp4");
        photo.createNewFile();
        video.createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registers MediaProvider under the media store authority, so the picker's content
        // resolver queries on media store URIs reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 goes with the started intent that is read from the host's shadow below; a
        // limit of 9 with both media types shown lets the photo and the video both appear and be
        // selected.
        ImagePicker.getInstance().setShowCamera(false).setShowImage(true).setShowVideo(true).setSelectLimit(9).start(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        // Polls at most 1000 times with 20 ms sleeps, about 20 s in all, idling the main looper so
        // the loading thread's posted results reach images.
        for (int i = 0; i < 1000 && picker.images.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, picker.images.size());

        // the video is checked in the grid, the photo in its preview
        picker.onCheckClick(picker.images.get(1));
        // Index 0 is the photo, so this opens the preview on it and records the preview intent on
        // the picker's shadow.
        picker.onImageClick(0);
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        ImagePreActivity pre = Robolectric.buildActivity(ImagePreActivity.class, preview).setup().get();
        // The selection order is now video then photo, which is the order the result list is
        // expected in at the end.
        pre.findViewById(R.id.ll_pre_select).performClick();
        // the preview's back picture, tapped where it is drawn, leaves the preview
        layOut(pre);
        ImageView back = pre.findViewById(R.id.iv_actionBar_back);
        // A zero width or a missing drawable would make the tap miss the picture, so both are
        // checked before tapping.
        assertTrue(back.getWidth() > 0 && back.getDrawable() != null);
        LocalAppServer.tapAt(back);
        assertTrue(pre.isFinishing());

        // 预览 opens the edit page; a tap on the photo's thumbnail in its strip shows the photo's page
        layOut(picker);
        // tapAt presses the preview label at its laid-out position, which is why the picker was
        // laid out just before.
        LocalAppServer.tapAt(picker.findViewById(R.id.tv_main_preview));
        ImagePreEditActivity edit = Robolectric.buildActivity(ImagePreEditActivity.class,
                shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
        // The strip follows the selection order, so child 1 is the photo's thumbnail.
        ImageView thumb = ((ViewGroup) edit.findViewById(R.id.ll_scroll_images)).getChildAt(1).findViewById(R.id.siv_item_image);
        // The thumbnail's picture arrives later, so each round lays out the edit page again until
        // a drawable is set; await bounds the wait.
        assertTrue(LocalAppServer.await(() -> {
            layOut(edit);
            return thumb.getDrawable() != null;
        }));
        assertTrue(thumb.getWidth() > 0 && thumb.getHeight() > 0);
        LocalAppServer.tapAt(thumb);
        // Item 1 of the pager is the photo's page, matching its place in the selection.
        assertEquals(1, edit.viewPager.getCurrentItem());

        picker.findViewById(R.id.tv_actionBar_complete).performClick();
        // Completing sets RESULT_OK and lists the selected paths in the order they were checked,
        // video first.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(video.getPath(), photo.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS));
    }

    @Test
    public void theCameraTilesPhotoIsTheCamerasWholePicture() throws Exception {
        // FileProvider keeps the folders of an authority from its first use, and each test has its own external folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Shows the camera tile and images only; the camera itself is started directly by
        // startCamera below.
        ImagePicker.getInstance().setShowCamera(true).setShowImage(true).setShowVideo(false).setSelectLimit(9).start(host, 7);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        // The first load must end before the camera starts, or its posts could land during the
        // rest of the test.
        awaitLoaded(picker);
        picker.startCamera();
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera intent carries its output Uri in EXTRA_OUTPUT; writing 40000 zero bytes there
        // plays the camera's part.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[40000]);
        }
        // Hands the picker RESULT_OK for the camera request, after which it reloads and selects
        // the new photo.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        awaitLoaded(picker);
        // The first selected path must be a file holding all 40000 written bytes, so the selection
        // is the camera's whole output rather than a smaller picture.
        assertEquals(40000, new File(SelectionManager.getInstance().getSelectedPaths().get(0)).length());
    }

    /** Lets the grid's loading thread end, so it posts nothing into a later test. */
    static void awaitLoaded(ImagePickerActivity picker) throws InterruptedException {
        // The progress dialog shows while the grid loads; like the loop above, this gives up after
        // about 20 s.
        for (int i = 0; i < 1000 && picker.mProgressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
