package com.wellatro.yac.ftvideoclip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.template.SceneConfig;
import com.wellatro.yac.ftvideoclip.ui.ChooseSceneActivity;
import com.wellatro.yac.ftvideoclip.ui.TemplateDetailActivity;
import com.wellatro.yac.ftvideoclip.ui.camera.CameraActivity;
import com.wellatro.yac.ftvideoclip.widget.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChooseSceneTest {

    private static final String THEMES = "[{\"template_id\":\"t1\",\"template_data\":{\"template_id\":\"t1\",\"title\":\"旅行\","
            + "\"horizontal_image\":\"\",\"vertical_image\":\"\",\"fragments\":["
            + "{\"duration\":3,\"title\":\"第一段\",\"sub_title\":\"出发\",\"mask_image\":\"\"},"
            + "{\"duration\":5,\"title\":\"第二段\",\"sub_title\":\"到达\",\"mask_image\":\"\"}]}}]";

    @Test
    public void hostTemplatesOpenTheCameraWithTheirScenes() {
        FtVideoClip.getINSTANCE().init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FtVideoClip.getINSTANCE().chooseScene(host, new VideoClipListener() {
            @Override
            public void onThemeDataRefresh() {
                // the host answers the refresh with its theme JSON
                CameraContext.INSTANCE.getTemplateAction().setThemeData(THEMES);
            }

            @Override
            public void onAudioDataRefresh() {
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
            }
        });

        Intent chooseIntent = shadowOf(host).getNextStartedActivity();
        ChooseSceneActivity choose = Robolectric.buildActivity(ChooseSceneActivity.class, chooseIntent).setup().get();
        RecyclerView list = ((SwipeLayout) choose.findViewById(R.id.swipeLayout)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(choose).getNextStartedActivity();
        assertEquals(0, detailIntent.getIntExtra(TemplateDetailActivity.TEMPLATE_INDEX, -1));
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.btn_gotoCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent cameraIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        SceneConfig config = cameraIntent.getParcelableExtra("CAMERA_CONFIG");
        assertEquals(2, config.getScenes().size());
        assertEquals("到达", config.getScenes().get(1).getSubhead());
        // the detail screen starts in landscape, 16:9
        assertEquals(16, config.getWidthRatio());
        assertEquals(9, config.getHeightRatio());
    }
}
