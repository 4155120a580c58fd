/*
 * Sends one timed-event report. reportEventInfo resets the shared static beans and fills the
 * source bean with the duration, first-start value and network value. It wraps that bean in an
 * event-info bean targeted "yd" and passes its Gson JSON to EventReporter with the codes "5" and
 * "10014".
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;

public class EventStatReporter {

	private static EiDataBean eiDataBean;
	private static EiSTBean eiSTBean;
	private static EiSourceBean eiSourceBean;
	private static EventInfoBean eventInfoBean;


	/**
	 * Gives every static bean a fresh instance, so no field set by an earlier report carries into
	 * the next one.
	 */
	private static void cleanData(){
		eiDataBean = null;
		eiDataBean = new EiDataBean();
		eiSourceBean = null;
		eiSourceBean = new EiSourceBean();
		eiSTBean = null;
		eiSTBean = new EiSTBean();
		eventInfoBean = null;
		eventInfoBean = new EventInfoBean();
	}

	/**
	 * 上报事件信息
	 */
	public static void reportEventInfo(String duration, int first_start, int network){

		cleanData();
		eiSourceBean.setDura(duration);
		// Both ints are sent as decimal strings, so 1 becomes "1".
		eiSourceBean.setOs(first_start+"");
		eiSourceBean.setF(network+"");

		eventInfoBean.setS(eiSourceBean);
		eventInfoBean.setTo("yd");

		new EventReporter().logTimedEvent("5","10014",new Gson().toJson(eventInfoBean));
	}

}
