package com.wellatro.yac.ftvideoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.videoedit.EditMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {

    private boolean failed;

    @Test
    public void editorListsTheHostMusicAndReportsTheSave() throws Exception {
        FtVideoClip.getINSTANCE().init(RuntimeEnvironment.getApplication());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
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
        assertEquals(video.getPath(), intent.getStringExtra("video_path"));
        EditMainActivity edit = Robolectric.buildActivity(EditMainActivity.class, intent).setup().get();
        // the first layout pass sizes the preview and creates the editor
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        edit.findViewById(R.id.tv_edit_video_music).performClick();
        // the blank "no music" entry, then the host's two tracks
        assertEquals(3, edit.getMusicItemAdapter().getItemCount());
        assertEquals("晨光", edit.getBackgroundMusic().get(2).getName());

        // no encoder runs here, so the save fails and the screen closes
        edit.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed);
        assertTrue(edit.isFinishing());
    }
}
