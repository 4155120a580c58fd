/*
 * Base activity holding shared helpers that are not tied to one feature: a lazily built error
 * view, a spare TextView and a family of empty-state views. Every no-data getter funnels into
 * buildNoDataView with its own icon. All of them configure and return the same cached noDataView,
 * so a later call rewrites what an earlier caller already shows. It also runs the application's gc
 * on low memory and offers onBack and an empty onDataReady hook.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * 用来存放Activity通用的app特定的但和业务功能无关的东西
 */
public class FrameActivityBase extends ZhiyueSlideActivity {

	/**
	 * Built on the first getErrorView call and cached for the activity's life.
	 */
	private View errorView;
	/**
	 * One view shared by all empty-state getters; whichever was called last decides its icon and
	 * texts.
	 */
	private View noDataView;
	private TextView textView;


	/**
	 * Lets the superclass react first, then asks the application to free memory through
	 * ZhiyueApplication.gc.
	 */
	@Override
	public void onLowMemory() {
		Logger.debug("FrameActivityBase", "onLowMemory 0");
		super.onLowMemory();
		ZhiyueApplication.gc();
	}

	public View getErrorView() {
		if (errorView == null) {
			errorView = View.inflate(this, R.layout.data_load_error, null);
			// The button's listener is attached only once, when the view is first inflated.
			errorView.findViewById(R.id.bt_dle_action).setOnClickListener(new FrameActivityClickListener(this));
		}
		return errorView;
	}

	/**
	 * Creates a bare TextView on first use and returns the same one afterwards.
	 */
	public TextView getTextView() {
		if (textView == null) {
			textView = new TextView(this);
		}
		return textView;
	}

	public View getJobNoDataView(String tip) {
		return getJobNoDataViewWithAction(tip,null,null,null);
	}


	public View getJobNoDataViewWithSubtitle(String tip, String subtitle) {
		return getJobNoDataViewWithAction(tip,subtitle,null,null);
	}

	public View getJobNoDataViewWithAction(String tip, String subtitle, String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_job_no_data,tip,subtitle,btn_str,listener);
	}

	public View getTicketNoDataView(String tip) {
		return getTicketNoDataViewWithAction(tip, null,null, null);
	}

	public View getTicketNoDataViewWithAction(String tip, String subtitle,String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_ticket_no_data,tip,subtitle,btn_str,listener);
	}

	public View getServiceNoDataViewWithAction(String tip, String subtitle, String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_service_no_data,tip,subtitle,btn_str,listener);
	}

	public View getCollectionNoDataView(String tip) {
		return getCollectionNoDataViewWithAction(tip, null,null, null);
	}

	public View getServiceNoDataView(String tip) {
		return getServiceNoDataViewWithAction(tip, null,null, null);
	}
	public View getCollectionNoDataViewWithAction(String tip, String subtitle, String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_collection_no_data,tip,subtitle,btn_str,listener);
	}

	public View getArticleNoDataView(String tip) {
		return getArticleNoDataViewWithAction(tip,null,null,null);
	}

	public View getGenericNoDataView(String tip) {
		return getGenericNoDataViewWithAction(tip, null,null, null);
	}

	public View getGenericNoDataViewWithAction(String tip, String subtitle, String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_no_data,tip,subtitle,btn_str,listener);
	}

	public View getArticleNoDataViewWithAction(String tip, String subtitle, String btn_str, View.OnClickListener listener) {
		return buildNoDataView(R.drawable.icon_article_no_data,tip,subtitle,btn_str,listener);
	}


	/**
	 * Unlike the other getters, this one and the next have no WithAction variant and always pass a
	 * null subtitle, button text and listener.
	 */
	public View getSendedJobNoDataView(String tip) {
		return buildNoDataView(R.drawable.icon_sended_job_nodata,tip,null,null,null);
	}

	public View getSendedResumeNoDataView(String tip) {
		return buildNoDataView(R.drawable.icon_sended_resume_nodata,tip,null,null,null);
	}

	/**
	 * Applies the icon every time, then shows each text part only when it has content. Example:
	 * getJobNoDataView("No jobs") sets the job icon, shows the title "No jobs", and hides the
	 * subtitle and button because both are null.
	 */
	private View buildNoDataView(int icon,String tip,String subtitle, String btn_str, View.OnClickListener listener){
		if (noDataView == null) {
			noDataView = View.inflate(this, R.layout.layout_no_data_view, null);
		}

		((ImageView) noDataView.findViewById(R.id.nodata_iv_icon)).setImageResource(icon);

		if(StringUtils.hasContent(tip)){
			noDataView.findViewById(R.id.nodata_tv_title).setVisibility(View.VISIBLE);
			((TextView) noDataView.findViewById(R.id.nodata_tv_title)).setText(tip);
		}else{
			noDataView.findViewById(R.id.nodata_tv_title).setVisibility(View.GONE);
		}

		if(StringUtils.hasContent(subtitle)){
			noDataView.findViewById(R.id.nodata_tv_title2).setVisibility(View.VISIBLE);
			((TextView) noDataView.findViewById(R.id.nodata_tv_title2)).setText(subtitle);
		}else{
			noDataView.findViewById(R.id.nodata_tv_title2).setVisibility(View.GONE);
		}

		// The button needs both text and a listener; with either missing it is hidden, and a
		// listener from an earlier call stays attached but cannot be reached.
		if(StringUtils.hasContent(btn_str)&&listener!=null){
			noDataView.findViewById(R.id.nodata_bt_add).setVisibility(View.VISIBLE);
			((TextView) noDataView.findViewById(R.id.nodata_bt_add)).setText(btn_str);
			noDataView.findViewById(R.id.nodata_bt_add).setOnClickListener(listener);
		}else{
			noDataView.findViewById(R.id.nodata_bt_add).setVisibility(View.GONE);
		}

		return noDataView;
	}

	/**
	 * 返回上一页
	 */
	public void onBack() {
		finish();
	}

	/**
	 * Returns this activity as a Context for callers that need one.
	 */
	public Context getActivityContext() {
		return this;
	}

	/**
	 * Empty hook that subclasses may override; nothing in this class calls it.
	 */
	protected void onDataReady() {
	}

}
