/*
 * Hosts the VIP login view inside a fragment. The layout is inflated, then a login helper is built
 * over it and kept in step with the lifecycle through refreshes on resume and forwarded activity
 * results. The helper is told not to finish the activity on login and not to allow going back, and
 * the activity header is hidden whenever the fragment becomes visible. The remaining overrides
 * wrap the framework calls with monitoring-agent session hooks.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class VipLoginFragment extends HeaderAwareFragment {

	/**
	 * Created in onViewCreated, so onResume and onActivityResult rely on the view having been
	 * created first.
	 */
	VipLoginHelper loginHelper;
	/**
	 * Request code handed to the helper; results come back through onActivityResult, which
	 * forwards all of them to the helper without filtering.
	 */
	private int loginRequestCode = 100;
	/**
	 * Handed to the helper only after a successful init. Nothing in this class assigns it, so it
	 * stays null unless code in the same package sets it before the view is created.
	 */
	VipLoginHelper.VipLoginCallback loginCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment", container);
		// Inflated without a parent, so layout params from the container are not applied to the
		// root view.
		View v = inflater.inflate(R.layout.vip_login, null);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment");
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loginHelper = new VipLoginHelper(this.getActivity(), (ViewGroup) view,
				loginRequestCode, this);
		loginHelper.setBackEnabled(false);
		loginHelper.setFinishOnLogin(false);

		// If init fails, only an unknown-error toast is shown and the callback is not attached.
		if (!loginHelper.init(savedInstanceState, null)) {
			ToastUtils.showToast(this.getActivity(), R.string.error_unknown);
		} else {
			loginHelper.setCallback(loginCallback);
		}
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment");
		super.onResume();

		// The helper state is refreshed on every resume, then an entry trace is submitted with the
		// OTHER entry type and an empty extra value.
		loginHelper.refresh(null, false);
		loginHelper.onResume();
		StatisticalUtil.submitTraceAction(AuthRequestFactory.buildEntryRequest(
				AuthRequestFactory.AuthEntry.OTHER, ""));
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
		// The getActivity check skips hiding the header when the hint arrives before the fragment
		// is attached.
		if (isVisibleToUser && getActivity() != null) {
			View header = getActivity().findViewById(R.id.header);
			header.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded to the helper before super, whatever the request code.
		loginHelper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance()
				.fragmentSessionStarted(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.VipLoginFragment");
	}

}
