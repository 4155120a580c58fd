/*
 * Shows one video template chosen by index from TemplateManager: its name, slice count, duration
 * and sample pictures, plus a landscape or portrait choice made before going to the camera.
 * onCreate stores the template in the template field and fills the views. It then calls
 * select(true) so that landscape is the default, and attaches the click listeners, which call back
 * into select, finish and template. select writes the chosen ratio into the template's
 * SceneConfig, which is the object the camera button sends on. A missing or out-of-range index
 * shows a toast and closes the screen.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.yac.ftvideoclip.R;
import com.wellatro.yac.ftvideoclip.template.SceneConfig;
import com.wellatro.yac.ftvideoclip.template.Template;
import com.wellatro.yac.ftvideoclip.template.TemplateManager;
import com.wellatro.yac.ftvideoclip.utils.ResourceUtils;
import com.wellatro.yac.ftvideoclip.utils.TimeUtil;

/**
 * 功能：展示视频模板信息
 */
@NBSInstrumented
public final class TemplateDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key for the template's position in TemplateManager. The caller must put an int,
     * because onCreate reads it with getIntExtra.
     */
    public static final String TEMPLATE_INDEX = "TEMPLATE_INDEX";
    public static final Companion Companion = new Companion(null);
    public NBSTraceUnit _nbs_trace;
    /**
     * Set only on the valid-index path of onCreate. select and GoToCameraClickListener both read
     * it, so they rely on that path having run.
     */
    Template template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the trace that activityCreateEndIns ends. Both exit paths below end it, so the
        // pair stays matched.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        // -1 is the default when the extra is absent, and it is treated as an error.
        int index = getIntent().getIntExtra(TEMPLATE_INDEX, -1);
        // The upper bound rejects positions past the list. With 3 templates, index 3 takes the
        // error path, and so does any index when the manager is empty.
        if (index != -1 && index < TemplateManager.Companion.getInstance().getTemplateSize()) {
            template = TemplateManager.Companion.getInstance().getTemplate(index);
            TextView textView_scene_name = (TextView) findViewById(R.id.tv_scene_name);
            Intrinsics.checkNotNullExpressionValue(textView_scene_name, "tv_scene_name");
            textView_scene_name.setText(template.getName());
            TextView textView_slice_count = (TextView) findViewById(R.id.tv_slice_count);
            Intrinsics.checkNotNullExpressionValue(textView_slice_count, "tv_slice_count");
            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id.
            textView_slice_count.setText(String.valueOf(template.getSliceCount()));
            TextView textView_duration = (TextView) findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(textView_duration, "tv_duration");
            textView_duration.setText(TimeUtil.Companion.formatDuration(template.getDuration()));
            CharSequence verticalImage = template.getVerticalImage();
            // A sample picture is loaded only when a path is given. Otherwise the ImageView keeps
            // what the layout set. The last argument is that orientation's own drawable.
            if (!(verticalImage == null || verticalImage.length() == 0)) {
                ResourceUtils.INSTANCE.setImageResource(this, template.getVerticalImage(), (ImageView) findViewById(R.id.iv_sample_picture_vertical), R.drawable.icon_temp_theme_vertical);
            }
            CharSequence horizontalImage = template.getHorizontalImage();
            if (!(horizontalImage == null || horizontalImage.length() == 0)) {
                ResourceUtils.INSTANCE.setImageResource(this, template.getHorizontalImage(), (ImageView) findViewById(R.id.iv_sample_picture_horizontal), R.drawable.icon_temp_theme_horizontal);
            }
            // Landscape is the default, so the selected state and the 16:9 scene ratio are in
            // place before the user touches anything.
            select(true);
            // Listeners are attached only after template is assigned, so the camera button's
            // uninitialized check does not fire.
            initListener();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        showToast("模版信息错误");
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Wires the camera button, the two orientation rows and the back icon to small listener
     * classes that each hold this activity.
     */
    private final void initListener() {
        ((Button) findViewById(R.id.btn_gotoCamera)).setOnClickListener(new GoToCameraClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_horizontal)).setOnClickListener(new HorizontalOptionClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_vertical)).setOnClickListener(new VerticalOptionClickListener(this));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new DetailBackClickListener(this));
    }

    /**
     * Switches between landscape (true) and portrait (false). The chosen option's icon is selected
     * and its label turns blue, while the other label turns white. Only the matching sample
     * picture stays visible, and the SceneConfig gets 16:9 or 9:16. Requires template to be set,
     * and each call overwrites the whole state, so the last call wins.
     */
    final void select(boolean isHorizontal) {
        if (isHorizontal) {
            ImageView imageView_horizontal = (ImageView) findViewById(R.id.iv_horizontal);
            Intrinsics.checkNotNullExpressionValue(imageView_horizontal, "iv_horizontal");
            imageView_horizontal.setSelected(true);
            ((TextView) findViewById(R.id.tv_horizontal)).setTextColor(getResources().getColor(R.color.export_blue));
            ImageView imageView_vertical = (ImageView) findViewById(R.id.iv_vertical);
            Intrinsics.checkNotNullExpressionValue(imageView_vertical, "iv_vertical");
            imageView_vertical.setSelected(false);
            ((TextView) findViewById(R.id.tv_vertical)).setTextColor(getResources().getColor(R.color.white));
            ImageView imageView_sample_picture_vertical = (ImageView) findViewById(R.id.iv_sample_picture_vertical);
            Intrinsics.checkNotNullExpressionValue(imageView_sample_picture_vertical, "iv_sample_picture_vertical");
            // GONE rather than INVISIBLE, so the hidden picture takes no layout space.
            imageView_sample_picture_vertical.setVisibility(View.GONE);
            ImageView imageView_sample_picture_horizontal = (ImageView) findViewById(R.id.iv_sample_picture_horizontal);
            Intrinsics.checkNotNullExpressionValue(imageView_sample_picture_horizontal, "iv_sample_picture_horizontal");
            imageView_sample_picture_horizontal.setVisibility(View.VISIBLE);
            // A null SceneConfig leaves the ratio unset, but the views are switched regardless.
            SceneConfig sceneConfig = template.getSceneConfig();
            if (sceneConfig != null) {
                sceneConfig.setWidthRatio(16);
            }
            SceneConfig sceneConfig2 = template.getSceneConfig();
            if (sceneConfig2 != null) {
                sceneConfig2.setHeightRatio(9);
                return;
            }
            return;
        }
        ImageView imageView_vertical2 = (ImageView) findViewById(R.id.iv_vertical);
        Intrinsics.checkNotNullExpressionValue(imageView_vertical2, "iv_vertical");
        imageView_vertical2.setSelected(true);
        ((TextView) findViewById(R.id.tv_vertical)).setTextColor(getResources().getColor(R.color.export_blue));
        ImageView imageView_horizontal2 = (ImageView) findViewById(R.id.iv_horizontal);
        Intrinsics.checkNotNullExpressionValue(imageView_horizontal2, "iv_horizontal");
        imageView_horizontal2.setSelected(false);
        ((TextView) findViewById(R.id.tv_horizontal)).setTextColor(getResources().getColor(R.color.white));
        ImageView imageView_sample_picture_vertical2 = (ImageView) findViewById(R.id.iv_sample_picture_vertical);
        Intrinsics.checkNotNullExpressionValue(imageView_sample_picture_vertical2, "iv_sample_picture_vertical");
        imageView_sample_picture_vertical2.setVisibility(View.VISIBLE);
        ImageView imageView_sample_picture_horizontal2 = (ImageView) findViewById(R.id.iv_sample_picture_horizontal);
        Intrinsics.checkNotNullExpressionValue(imageView_sample_picture_horizontal2, "iv_sample_picture_horizontal");
        imageView_sample_picture_horizontal2.setVisibility(View.GONE);
        SceneConfig sceneConfig3 = template.getSceneConfig();
        if (sceneConfig3 != null) {
            // 9 wide by 16 high is the portrait ratio the camera receives through the
            // CAMERA_CONFIG extra.
            sceneConfig3.setWidthRatio(9);
        }
        SceneConfig sceneConfig4 = template.getSceneConfig();
        if (sceneConfig4 != null) {
            sceneConfig4.setHeightRatio(16);
        }
    }

    /**
     * Short toast on this activity, used only for the load error.
     */
    private final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key, back included, straight to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty holder reached through the static Companion field, with no members besides its
     * constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook brackets the super call with begin and end calls so that the
        // transition can be timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start, and in onStop the stop, to the app state monitor before the super
        // call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
