/*
 * Robolectric tests of the video template flow and its camera. The first test walks from a topic's
 * post screen through the image picker, the recorder, the scene chooser and the template detail
 * screen to the camera intent, building each activity from the intent the previous one started. It
 * checks texts, colours and the SceneConfig the intent carries. Rules come from a LocalAppServer
 * and are awaited as a sticky VideoRuleHolder event. openCamera registers one back camera with the
 * camera service shadow and opens a NewCamera; the other two tests use it for a take stopped while
 * paused and a release before the open completes.
 */
package com.wellatro.yac.ftvideoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.eventdata.VideoRuleHolder;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.dormevio.zhiyue.android.view.activity.video.VideoRecordActivity;
import com.imagepicker.activity.ImagePickerActivity;
import com.wellatro.yac.ftvideoclip.camera.NewCamera;
import com.wellatro.yac.ftvideoclip.template.SceneConfig;
import com.wellatro.yac.ftvideoclip.ui.ChooseSceneActivity;
import com.wellatro.yac.ftvideoclip.ui.TemplateDetailActivity;
import com.wellatro.yac.ftvideoclip.ui.camera.CameraActivity;
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice;
import com.wellatro.yac.ftvideoclip.widget.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ChooseSceneTest {

    /** The server's video rules: two templates. */
    private static final String THEMES = "[{\"template_id\":\"t1\",\"template_data\":{\"template_id\":\"t1\",\"title\":\"旅行\","
            + "\"horizontal_image\":\"\",\"vertical_image\":\"\",\"fragments\":["
            + "{\"duration\":3,\"title\":\"第一段\",\"sub_title\":\"出发\",\"mask_image\":\"\"},"
            + "{\"duration\":5,\"title\":\"第二段\",\"sub_title\":\"到达\",\"mask_image\":\"\"}]}},"
            + "{\"template_id\":\"t2\",\"template_data\":{\"template_id\":\"t2\",\"title\":\"美食\","
            + "\"horizontal_image\":\"\",\"vertical_image\":\"\",\"fragments\":["
            + "{\"duration\":4,\"title\":\"开场\",\"sub_title\":\"店门\",\"mask_image\":\"\"}]}}]";

    /**
     * Measures and lays a view out at exactly 1080x1920, so widths, heights and list children
     * exist before the test reads sizes or taps children.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aTopicPostsVideoRulesAreTheTemplatesItsCameraShoots() throws Exception {
        // Camera and audio permissions are granted up front so the recorder's permission checks
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LocalAppServer server = new LocalAppServer();
        // The server answers the rules path with the two templates in THEMES.
        server.answer("/api/videoRule/videoRuleDefineList", THEMES).start();
        // a topic's post screen, as the topic's publish button opens it, loads the rules
        Activity topic = Robolectric.buildActivity(Activity.class).setup().get();
        // The call only records an intent; Robolectric does not launch it, so the post screen is
        // built from that intent next.
        SubjectPostActivity.start(topic, null, null, "c9", true, 111, false);
        SubjectPostActivity post = Robolectric.buildActivity(SubjectPostActivity.class, shadowOf(topic).getNextStartedActivity()).setup().get();
        // The rules arrive asynchronously as a sticky event; the server is stopped only after
        // that, and the later screens work from the rules already loaded.
        LocalAppServer.await(() -> EventBus.getDefault().getStickyEvent(VideoRuleHolder.class) != null);
        server.stop();

        // its add tile opens the picker, whose camera tile opens the video screen with its theme entry
        ((GridView) post.findViewById(com.dormevio.zhiyue.android.R.id.grid_post_img)).getChildAt(0).performClick();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        // The picker's list has no children until laid out, so layOut runs before its first item
        // is tapped.
        layOut(picker.getWindow().getDecorView());
        ((RecyclerView) picker.findViewById(com.dormevio.zhiyue.android.R.id.rv_main_images)).getChildAt(0).performClick();
        // The click's work is queued on the main looper and only runs once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent recordIntent = shadowOf(picker).getNextStartedActivity();
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, recordIntent).setup().get();
        layOut(record.getWindow().getDecorView());
        // the recorder's tip reads white on the black preview
        TextView tip = record.findViewById(com.dormevio.zhiyue.android.R.id.tv_tip);
        assertTrue(tip.getWidth() > 0 && tip.getText().length() > 0);
        assertEquals(Color.WHITE, tip.getCurrentTextColor());
        // Tapping the left entry is expected to start the scene chooser.
        LocalAppServer.tapAt(record.findViewById(com.dormevio.zhiyue.android.R.id.lin_left));

        Intent chooseIntent = shadowOf(record).getNextStartedActivity();
        ChooseSceneActivity choose = Robolectric.buildActivity(ChooseSceneActivity.class, chooseIntent).setup().get();
        // The chooser's list sits inside a SwipeLayout and is laid out on its own before its
        // adapter is counted.
        RecyclerView list = ((SwipeLayout) choose.findViewById(R.id.swipeLayout)).getRecyclerView();
        layOut(list);
        // One item for each of the two templates in THEMES.
        assertEquals(2, list.getAdapter().getItemCount());

        // the back reads light on the chooser's dark screen
        layOut(choose.getWindow().getDecorView());
        ImageView back = choose.findViewById(R.id.back);
        // The decor view's background is a ColorDrawable, whose colour stands for the screen the
        // back button is drawn on.
        int screenColor = ((ColorDrawable) choose.getWindow().getDecorView().getBackground()).getColor();
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        // The back button's fill must reach a contrast ratio of at least 3 against that screen
        // colour.
        assertTrue(ColorUtils.calculateContrast(((GradientDrawable) back.getDrawable()).getColor().getDefaultColor(), screenColor) >= 3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(choose).getNextStartedActivity();
        // Tapping the first item passes index 0, template t1, to the detail screen.
        assertEquals(0, detailIntent.getIntExtra(TemplateDetailActivity.TEMPLATE_INDEX, -1));
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, detailIntent).setup().get();
        layOut(detail.getWindow().getDecorView());
        // 横版/竖版 are drawn in the rows the code listens to; the chosen one is blue, the other white on the dark screen
        TextView horizontal = detail.findViewById(R.id.tv_horizontal), vertical = detail.findViewById(R.id.tv_vertical);
        assertEquals("横版", horizontal.getText().toString());
        assertEquals("竖版", vertical.getText().toString());
        assertTrue(horizontal.getHeight() > 0 && vertical.getHeight() > 0);
        // Horizontal is chosen when the screen opens, so it is blue and vertical white.
        assertEquals(0xFF1283FF, horizontal.getCurrentTextColor());
        assertEquals(Color.WHITE, vertical.getCurrentTextColor());
        // Tapping vertical swaps the two colours.
        LocalAppServer.tapAt(vertical);
        assertEquals(0xFF1283FF, vertical.getCurrentTextColor());
        assertEquals(Color.WHITE, horizontal.getCurrentTextColor());
        LocalAppServer.tapAt(detail.findViewById(R.id.btn_gotoCamera));

        Intent cameraIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        SceneConfig config = cameraIntent.getParcelableExtra("CAMERA_CONFIG");
        // Template t1 has two fragments, so two scenes; the second fragment's sub_title becomes
        // that scene's subhead.
        assertEquals(2, config.getScenes().size());
        assertEquals("到达", config.getScenes().get(1).getSubhead());
        // 竖版 was chosen: 9:16
        assertEquals(9, config.getWidthRatio());
        assertEquals(16, config.getHeightRatio());
        // a finger on the chooser's back closes it
        LocalAppServer.tapAt(back);
        assertTrue(choose.isFinishing());
    }

    /** The template camera with one back camera, opening for a 1080x1920 view at 9:16. */
    static NewCamera openCamera(boolean[] opened) {
        Context app = RuntimeEnvironment.getApplication();
        // CameraContext is initialised with the application before the camera is built.
        CameraContext.INSTANCE.init(app);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // With no extra capabilities and a single 1920x1080 output size, that one size is all the
        // camera offers.
        shadowOf(back).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[0]);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080)).build());
        // The characteristics are registered under camera id "0" with the camera manager shadow.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        NewCamera camera = new NewCamera();
        camera.initCamera();
        // The ratio is 16/9 as a float, about 1.778; the callback writes whether opening succeeded
        // into the caller's array.
        camera.openCamera(1080, 1920, 16 / 9f, (width, height, ok) -> {
            opened[0] = ok;
            return Unit.INSTANCE;
        });
        return camera;
    }

    @Test
    public void aTakeStoppedWhilePausedIsKept() throws Exception {
        boolean[] opened = new boolean[1], started = new boolean[1];
        NewCamera camera = openCamera(opened);
        // Opening completes asynchronously, so the test polls until the callback reports success.
        assertTrue(LocalAppServer.await(() -> opened[0]));
        // A SurfaceTexture with texture name 0 gives the preview a target.
        camera.startPreview(new SurfaceTexture(0));
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record0.mp4").getPath();
        camera.startRecord(path, ok -> {
            started[0] = ok;
            return Unit.INSTANCE;
        });
        assertTrue(LocalAppServer.await(() -> started[0]));
        // The take is paused before it is stopped, the case this test covers.
        camera.pause();
        List<VideoSlice> slices = new ArrayList<>();
        // The slice is checked right after this call, so the callback is expected to have run by
        // the time stopRecord returns.
        camera.stopRecord(slice -> {
            slices.add(slice);
            return Unit.INSTANCE;
        });
        assertEquals(1, slices.size());
        // The slice holds the one path the take was recorded to.
        assertEquals(path, slices.get(0).getVideoList().get(0));
    }

    /**
     * The timeout fails the test if the camera blocks instead of closing.
     */
    @Test(timeout = 60000)
    public void theCameraLeftWhileItOpensIsClosed() throws Exception {
        boolean[] opened = new boolean[1];
        NewCamera camera = openCamera(opened);
        // the screen is left before the camera has answered
        camera.releaseCamera();
        // Idling lets any work queued by the open or the release run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.canStartRecord());
        // The open callback never reported success.
        assertFalse(opened[0]);
    }
}
