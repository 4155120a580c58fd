/*
 * Click handler for the detail screen's camera button. It opens CameraActivity with the current
 * template's scene config as an extra, then closes the detail screen.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.yac.ftvideoclip.template.Template;
import com.wellatro.yac.ftvideoclip.ui.camera.CameraActivity;

@NBSInstrumented
final class GoToCameraClickListener implements View.OnClickListener {
    final TemplateDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, CameraActivity.class);
        Template template = this.activity.template;
        // Throws UninitializedPropertyAccessException when there is no template, before any extra
        // is set.
        if (template == null) {
            Intrinsics.throwUninitializedPropertyAccessException("template");
        }
        // The config carries the width and height ratio last written by select, so the camera gets
        // the orientation picked on screen. The cast picks putExtra's Parcelable overload.
        intent.putExtra("CAMERA_CONFIG", (Parcelable) template.getSceneConfig());
        this.activity.startActivity(intent);
        // Finishing after the start takes the detail screen off the back stack behind the camera.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    GoToCameraClickListener(TemplateDetailActivity templateDetailActivity) {
        this.activity = templateDetailActivity;
    }
}
