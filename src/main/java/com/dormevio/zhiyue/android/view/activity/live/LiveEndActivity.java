/*
 * Shows a summary screen after a live broadcast ends: an avatar, a name, a viewer count and a
 * formatted duration, all read once from the launching intent in onCreate. The single button
 * closes the screen. Each lifecycle override only wraps the framework call in timing hooks from
 * the instrumentation agent. Begin hooks run before super and end hooks after, so moving them
 * changes what is measured.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.TimeFormatUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class LiveEndActivity extends Activity {

	public NBSTraceUnit _nbs_trace;
	private ImageView img;
	private TextView nickName;
	private TextView viewerCount;
	private TextView timeView;
	private Button btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_end);
		// Extras may be absent: missing strings arrive as null and setText then shows empty text,
		// while a missing "time" falls back to 0.
		String path = getIntent().getStringExtra("avar");
		String name = getIntent().getStringExtra("name");
		String vcount = getIntent().getStringExtra("count");
		long time = getIntent().getLongExtra("time", 0);
		img = (ImageView) findViewById(R.id.img);
		nickName = (TextView) findViewById(R.id.name);
		viewerCount = (TextView) findViewById(R.id.viewer_count);
		timeView = (TextView) findViewById(R.id.live_time);
		btn = (Button) findViewById(R.id.btn);

		// A null or empty avatar path skips loading and uses the bundled default image instead.
		if (!TextUtils.isEmpty(path)) {
			ImageLoader.getInstance().displayImageUri(img, Uri.parse(path),
					ImageLoader.getAvatarV1Options());
		} else {
			img.setImageResource(R.drawable.default_avatar_ios7);
		}
		nickName.setText(name);
		viewerCount.setText(vcount);
		// the live time is given in minutes, the formatter takes seconds
		timeView.setText(TimeFormatUtils.formatDuration((60 * time)));
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The enter and exit hooks wrap finish so the click is recorded as one action.
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Called last so the recorded creation time covers the layout and binding above.
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Only defers to the default handling, so Back still finishes the activity normally.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	/**
	 * Unlike onStart, no end hook follows super here.
	 */
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
