/*
 * Robolectric tests of the reward video path. Two tests load an ad from canned LocalAdServer
 * answers and show it in YdRewardVideoActivity; the second also plays the clip to its end card and
 * checks that leaving and returning offline keeps that screen. For those tests, AdSDK and
 * NetworkUtil are configured against the server before loading. The last test leaves a
 * DownloadManager download running for a file and blocks the SDK's logic thread with a latch, so
 * DownloadTask's first poll runs only after its listener is attached.
 */
package com.wellatro.adsdk.core.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.LocalAdServer;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;
import com.wellatro.adsdk.utils.ThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class YdRewardVideoAdLoaderTest {

    @Test
    public void loadedRewardVideoOpensThePlayer() throws Exception {
        // The finally block stops the server even when an assertion or the wait fails.
        LocalAdServer server = new LocalAdServer();
        try {
            new AdSDK.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId("yd-app").setAppKey("key").build();
            NetworkUtil.setDebug(true);
            NetworkUtil.setDebugServer(server.url());
            // The bid answer carries one ad with template 275 and an image link on the same local
            // server.
            server.answer("/bid", "{\"bid\":[{\"adid\":9,\"templateid\":275,\"title\":\"Reward\",\"aurl\":[\"" + server.url() + "/logo.png\"]}]}");
            // A one-slot array lets the anonymous listener hand the ad back to the test thread.
            final YdRewardVideoAd[] loaded = new YdRewardVideoAd[1];
            new YdRewardVideoAdLoader().loadAd(new RewardVideoAdLoadListener() {
                @Override
                public void onRewardVideoAdLoad(YdRewardVideoAd ad) {
                    loaded[0] = ad;
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            // Loading is asynchronous, so the test waits for the listener before checking that a
            // POST to /bid was sent.
            assertTrue(LocalAdServer.waitFor(() -> loaded[0] != null));
            assertNotNull(server.request("POST /bid"));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Showing the ad starts an activity; Robolectric records the intent instead of
            // launching it, so the test reads it back.
            loaded[0].showRewardVideoAd(activity);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(YdRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWatchedVideoStaysOnItsEndScreenWhenTheViewerComesBack() throws Exception {
        // the media engine's stand-in: any address is a 15 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        LocalAdServer server = new LocalAdServer();
        try {
            new AdSDK.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId("yd-app").setAppKey("key").build();
            NetworkUtil.setDebug(true);
            NetworkUtil.setDebugServer(server.url());
            // Only /job/info is answered here, a code 0 reply naming the video and landing links,
            // so the load below, called with the extra argument 7, is expected to use it.
            server.answer("/job/info", "{\"code\":0,\"data\":{\"title\":\"Reward\",\"template\":275,"
                    + "\"videoUrl\":\"" + server.url() + "/clip.mp4\",\"actionUrl\":\"" + server.url() + "/landing\"}}");
            final YdRewardVideoAd[] loaded = new YdRewardVideoAd[1];
            new YdRewardVideoAdLoader().loadAd(new RewardVideoAdLoadListener() {
                @Override
                public void onRewardVideoAdLoad(YdRewardVideoAd ad) {
                    loaded[0] = ad;
                }

                @Override
                public void onError(int code, String message) {
                }
            }, 7);
            assertTrue(LocalAdServer.waitFor(() -> loaded[0] != null));
            // Callbacks may arrive on a thread other than the test's, so the list tolerates
            // concurrent adds and reads.
            final List<String> events = new CopyOnWriteArrayList<>();
            loaded[0].setRewardVideoAdListener(new YdRewardVideoAd.RewardVideoAdListener() {
                public void onRewardVideoCached() {
                }

                public void onAdClick() {
                }

                public void onVideoComplete() {
                    events.add("complete");
                }

                public void onAdError(int code, String msg) {
                    // Errors are recorded with their code, so an unexpected one shows in the
                    // assertion message.
                    events.add("error " + code);
                }

                public void onAdShow() {
                }

                public void onAdClose() {
                }
            });
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            loaded[0].showRewardVideoAd(activity);
            // The recorded intent drives a real YdRewardVideoActivity through its full setup
            // lifecycle.
            ActivityController<YdRewardVideoActivity> controller =
                    Robolectric.buildActivity(YdRewardVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
            YdRewardVideoActivity screen = controller.get();
            // the clip plays to its end: the end card shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            // popUp is the end card, visible only after completion.
            assertEquals(View.VISIBLE, screen.findViewById(com.wellatro.adsdk.R.id.popUp).getVisibility());
            assertEquals("[complete]", events.toString());

            // the viewer leaves the end card (its button opens another app) and comes back offline
            controller.pause().stop();
            // Clearing the active network info makes the device look offline when the screen comes
            // back.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
            controller.restart().start().resume();
            // Real time passes before the looper is drained, so work scheduled against the wall
            // clock during the return is due when idle runs.
            Thread.sleep(2600);
            shadowOf(Looper.getMainLooper()).idle();
            // No error event was added: returning offline to the end card only shows the
            // completion reported earlier.
            assertEquals("[complete]", events.toString());
            // The screen is expected to stay open instead of finishing.
            assertFalse(screen.isFinishing());
            // and the screen ends here, not in a later test
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewTaskFollowsTheDownloadLeftRunning() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/game.apk";
        // The file is placed in the task's own download folder under the name derived from the
        // URL, where DownloadTask looks for it.
        File file = new File(DownloadTask.getDownloadDir(app), DownloadTask.getFileName(url));
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        // an earlier session's download of the same file, still running (the stand-in numbers
        // downloads from 0, the id a task starts with, so one is queued and removed first)
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.remove(manager.enqueue(new DownloadManager.Request(Uri.parse(url))));
        DownloadManager.Request earlier = new DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file));
        manager.enqueue(earlier);
        // The shadow lets the request's status be set to running, so it looks like an unfinished
        // download.
        shadowOf(earlier).setStatus(DownloadManager.STATUS_RUNNING);

        // the SDK's background thread waits until the listener is set
        final CountDownLatch listenerSet = new CountDownLatch(1);
        // This blocking job is posted first and holds the logic thread, so whatever the task posts
        // there waits behind it until the latch opens.
        ThreadUtils.post2Logic(() -> {
            try {
                listenerSet.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        final String[] downloaded = new String[1];
        DownloadTask task = new DownloadTask(app, url);
        task.setOnProgressChangedListener(new DownloadTask.OnProgressChangedListener() {
            public void onDownloadSuccess(String path) {
                downloaded[0] = path;
            }

            public void onDownloadFail(String errorMsg) {
            }

            public void onDownloadProgress(int current, int total) {
            }
        });
        // Opening the latch lets the logic thread run the task's queued work with the listener
        // already in place.
        listenerSet.countDown();
        // the stand-in's cursor gives no byte counts, so its first poll is the end
        assertTrue(LocalAdServer.waitFor(() -> downloaded[0] != null));
        // The task reports the existing file's path, showing it followed the earlier download
        // instead of starting its own.
        assertEquals(file.getAbsolutePath(), downloaded[0]);
        // The task is destroyed at the end of the test.
        task.onDestroy();
    }
}
