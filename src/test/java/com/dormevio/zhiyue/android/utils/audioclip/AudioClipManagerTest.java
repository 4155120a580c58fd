/*
 * Checks that AudioClipManager treats an empty server answer as a failed load. A local server
 * answers the music list path with an empty body, and a listener set on CameraContext records the
 * outcome. The test waits until loadAudioDataFail has run, then checks that setAudioData never
 * ran. The finally block clears the listener and stops the server, so a failed assertion does not
 * leave them behind for other tests.
 */
package com.dormevio.zhiyue.android.utils.audioclip;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.wellatro.yac.ftvideoclip.CameraContext;
import com.wellatro.yac.ftvideoclip.listener.AudioAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's music list, fetched from the app's server for the video editor's AudioAction. */
@RunWith(RobolectricTestRunner.class)
public class AudioClipManagerTest {

    /**
     * Set by the listener and polled through LocalAppServer.await until the callback has run.
     */
    boolean failed;
    String data;

    @Test
    public void anAnswerWithoutBodyIsAFailedLoad() throws Exception {
        LocalAppServer server = new LocalAppServer();
        server.answer("/api/videoRule/audioDefineList", "").start();
        CameraContext.INSTANCE.setAudioAction(new AudioAction() {
            @Override
            public void setAudioData(String result) {
                data = result;
            }

            @Override
            public void addAudioData(String result) {
            }

            @Override
            public void loadAudioDataFail(boolean isRefresh) {
                failed = true;
            }

            @Override
            public void downloadAudioComplete(String url, String localPath) {
            }

            @Override
            public void downloadAudioFail(String url) {
            }

            @Override
            public void downloadAudioProgress(String url, int progress) {
            }
        });
        try {
            // the editor asks for its music list
            AudioClipManager.getInstance().fetchAudioList();
            assertTrue(LocalAppServer.await(() -> failed));
            assertNull(data);
        } finally {
            CameraContext.INSTANCE.setAudioAction(null);
            server.stop();
        }
    }
}
