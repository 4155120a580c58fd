/*
 * Robolectric tests of the video clip editor and its preview. The first test starts editing
 * through FtVideoClip with a listener that answers the music request with two tracks, builds
 * EditMainActivity from the started intent, opens the music list and saves; the listener's onFail
 * sets the failed field checked at the end. The second builds PreviewActivity with two VideoSlice
 * scenes whose durations come from the metadata retriever shadow. It then calls the VideoView
 * shadow's prepared and completion listeners by hand and checks how the seek bar restarts at 0 and
 * stops at 100.
 */
package com.wellatro.yac.ftvideoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice;
import com.wellatro.yac.ftvideoclip.ui.video.PreviewActivity;
import com.wellatro.yac.ftvideoclip.videoedit.EditMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {

    /**
     * Set only by onFail in the first test's listener and checked after the save.
     */
    private boolean failed;

    @Test
    public void editorListsTheHostMusicAndReportsTheSave() throws Exception {
        FtVideoClip.getINSTANCE().init(RuntimeEnvironment.getApplication());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixteen zero bytes give the editor a file that exists without any real video
            // content.
            out.write(new byte[16]);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FtVideoClip.getINSTANCE().videoEditWithUri(host, Uri.fromFile(video), new VideoClipListener() {
            @Override
            public void onAudioDataRefresh() {
                // the host answers with its music list
                CameraContext.INSTANCE.getAudioAction().setAudioData("[{\"audio_id\":\"a1\",\"name\":\"海风\",\"type\":\"1\"},"
                        + "{\"audio_id\":\"a2\",\"name\":\"晨光\",\"type\":\"1\"}]");
            }

            @Override
            public void onAudioDataLoadMore() {
            }

            @Override
            public void onAudioDataDownload(String audioID) {
            }

            @Override
            public void onComplete(File mCover, Bitmap mBitmap) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail() {
                failed = true;
            }
        });

        Intent intent = shadowOf(host).getNextStartedActivity();
        // The edit screen receives the file's path, not its uri, under video_path.
        assertEquals(video.getPath(), intent.getStringExtra("video_path"));
        EditMainActivity edit = Robolectric.buildActivity(EditMainActivity.class, intent).setup().get();
        // the first layout pass sizes the preview and creates the editor
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Opening the music panel is what asks the host for its list through onAudioDataRefresh.
        edit.findViewById(R.id.tv_edit_video_music).performClick();
        // the blank "no music" entry, then the host's two tracks
        assertEquals(3, edit.getMusicItemAdapter().getItemCount());
        // Index 2 is the second host track, after the blank entry at 0 and the first track at 1.
        assertEquals("晨光", edit.getBackgroundMusic().get(2).getName());

        // no encoder runs here, so the save fails and the screen closes
        edit.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void previewSeekBarRestartsAndStopsAtItsEnds() throws Exception {
        FtVideoClip.getINSTANCE().init(RuntimeEnvironment.getApplication());
        // FileProvider keeps the roots it read in a static cache: those of an earlier test's data folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is reached by reflection; clearing it makes FileProvider read
        // its roots again for this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // two recorded scenes of 3 s and 4 s, one clip each
        ArrayList<VideoSlice> slices = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(clip)) {
                out.write(new byte[16]);
            }
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(3000 + 1000 * i));
            VideoSlice slice = new VideoSlice();
            slice.addVideoPath(clip.getPath());
            slices.add(slice);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putParcelableArrayListExtra(PreviewActivity.PREVIEW_VIDEO_LIST, slices);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        VideoView video = preview.findViewById(R.id.vv_preview);
        SeekBar bar = preview.findViewById(R.id.seekbar_video);
        TextView time = preview.findViewById(R.id.tv_current_duration);
        ShadowVideoView player = shadowOf(video);
        // The shadow does not call these listeners itself, so the test fires prepared with a null
        // player.
        player.getOnPreparedListener().onPrepared(null);
        // the 3 s scene ends and the 4 s one plays
        player.setDuration(3000);
        player.getOnCompletionListener().onCompletion(null);
        player.getOnPreparedListener().onPrepared(null);

        // dragged back to the start, the first scene plays and the bar counts from zero
        bar.setProgress(0);
        // The stop-tracking callback is called as when a finger lifts off the bar, so the preview
        // acts on the new progress.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 100 ms into 7 s of video
        assertEquals(1, bar.getProgress());
        assertEquals("00:00", time.getText().toString());

        // dragged to the end, the first clip is loaded again but does not play
        bar.setProgress(100);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        player.getOnPreparedListener().onPrepared(null);
        // At the end the first clip is prepared again but stays paused, and the bar keeps its full
        // value.
        assertFalse(video.isPlaying());
        assertEquals(100, bar.getProgress());
    }
}
