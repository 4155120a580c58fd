/*
 * Shows the list of winning floors for one grab event whose id arrives in the launch intent. start
 * writes the id into the intent and onCreate reads it back, binds the title, list and progress
 * views, and starts a WinnerLoadTask with a WinnerLoadCallback only when the id has content.
 * setData turns whatever is in the winners field into a WinnerAdapter on the list, so winners must
 * be filled before setData runs. The lifecycle overrides only add tracing-agent hooks around the
 * superclass calls.
 */
package com.dormevio.zhiyue.android.view.activity.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class GrabWinnerFloorListActivity extends FrameActivity {

	/**
	 * Callers should launch through this so the "grabId" extra key matches the one onCreate reads.
	 */
	public static void start(Context context, String grabId) {
		Intent intent = new Intent(context, GrabWinnerFloorListActivity.class);
		intent.putExtra("grabId", grabId);
		context.startActivity(intent);
	}

	ListView listView;
	ProgressBar progressBar;

	String grabId;
	List<GrabWinnerFloorMeta> winners;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_floors);
		initSlidingMenu(false);
		TextView tv = (TextView) findViewById(R.id.header_title);
		tv.setText("中奖楼层");
		grabId = getIntent().getStringExtra("grabId");
		listView = (ListView) findViewById(R.id.list_grab_floor);
		progressBar = (ProgressBar) findViewById(R.id.header_progress);

		// With a null or empty id no request is made and the list is left without an adapter.
		if (StringUtils.hasContent(grabId)) {
			loadWinners();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void loadWinners() {
		new WinnerLoadTask(this).setCallback(new WinnerLoadCallback(this)).execute();
	}

	/**
	 * Builds a new adapter from the current winners list each time instead of updating an existing
	 * one; the adapter holds that same list reference, not a copy.
	 */
	final void setData() {
		WinnerAdapter adapter = new WinnerAdapter(winners);
		listView.setAdapter(adapter);
	}

	/**
	 * Binds each GrabWinnerFloorMeta to one row with its floors and bonus; item ids are simply the
	 * positions.
	 */
	class WinnerAdapter extends BaseAdapter {

		List<GrabWinnerFloorMeta> list;

		public WinnerAdapter(List<GrabWinnerFloorMeta> list) {
			super();
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GrabWinnerFloorMeta meta = list.get(position);
			if (meta != null) {
				// A fresh row is inflated on every call, so the passed convertView is never
				// reused.
				convertView = getLayoutInflater().inflate(
						R.layout.activity_grab__floor_list_item, null);
				TextView floor = (TextView) convertView
						.findViewById(R.id.floor);
				// For a bonus string of "1250" the money text becomes 1250 / 100 = 12.5 followed
				// by 元, giving "12.5元"; "1200" gives "12.0元" because a double is concatenated.
				TextView money = (TextView) convertView
						.findViewById(R.id.money);
				// When floors is null the floor text keeps whatever the layout defines.
				if (meta.getFloors() != null) {
					floor.setText("获奖楼层:" + meta.getFloors());
				}
				// the bonus is given in fen, shown in yuan
				money.setText(Double.parseDouble(meta.getBonus()) / 100 + "元");
			}
			return convertView;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lifecycle override brackets the superclass call with the tracing agent's begin and end
	 * hooks; onStop only reports the stop before calling super.
	 */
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

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
