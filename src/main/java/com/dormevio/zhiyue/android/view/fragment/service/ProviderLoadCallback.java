/*
 * Receives the result of the provider query that the edit fragment starts, and updates that
 * fragment. While loading it swaps the confirm button for the header progress bar. On the result
 * it restores both, then either stores the returned provider and calls initData or shows a failure
 * toast. It reads and writes the fragment's package-visible fields directly, so initView must have
 * set them before the query starts.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProviderLoadCallback implements AsyncQueryTask.LoadCallback {
	final ServiceProductEditFragment fragment;

	ProviderLoadCallback(ServiceProductEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handle(Exception e, Object data, int i) {
		// The untyped result is cast to ProviderRespMeta; a non-null object of another type would
		// throw ClassCastException here.
		onResult(e, (ProviderRespMeta) data, i);
	}

	@Override
	public void onBegin() {
		this.fragment.okButton.setVisibility(View.GONE);
		this.fragment.progressBar.setVisibility(View.VISIBLE);
	}

	public void onResult(Exception e, ProviderRespMeta data, int i) {
		// Once the fragment is detached, all view work is skipped, because getString and
		// getActivity need an attached fragment.
		if (!this.fragment.isAdded()) {
			return;
		}
		this.fragment.progressBar.setVisibility(View.INVISIBLE);
		this.fragment.okButton.setVisibility(View.VISIBLE);
		if (e != null) {
			ToastUtils.showToast(this.fragment.getActivity(), fragment.getString(R.string.get_fail) + e.getMessage());
			return;
		}
		// Success needs a response, code 0 and non-null data; only then does initData run and read
		// the product or category arguments.
		if (data != null && data.getCode() == 0
				&& data.getData() != null) {
			this.fragment.provider = data.getData();
			this.fragment.initData();
			return;
		}

		// Builds the toast suffix: empty when no response came back, otherwise a colon and the
		// server code, so code 5 appends ":5" to the get_fail text.
		String code = data == null ? "" : ":" + data.getCode();
		ToastUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.get_fail)
				+ code);
	}
}
