/*
 * Front for coupon operations: each public method builds a new background task bound to this
 * service, attaches the caller's callback and executes it with no arguments. The tasks read
 * zhiyueModel from here and report through CouponListCallback, CouponItemCallback,
 * ActionTask.ActionCallback or AsyncQueryTask.LoadCallback. CouponListTask and CouponItemTask
 * share one pattern: onBegin at the start, the fetch inside a catch-all, then onResult with either
 * data or the exception. Submit tasks call uploadImages first, so local pictures are uploaded
 * before the coupon itself is sent.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostResult;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.utils.upload.ZhiyueModelUploader;

import java.io.IOException;
import java.util.List;

public class CouponService {

	/**
	 * Shared by every task this service creates; tasks reach it through their service field.
	 */
	final ZhiyueModel zhiyueModel;

	public CouponService(ZhiyueModel zhiyueModel) {
		this.zhiyueModel = zhiyueModel;
	}

	/**
	 * Receives onBegin when a list task starts and onResult when it ends; after a failure ex is
	 * set, list is null and count is 0.
	 */
	public interface CouponListCallback {
		void onBegin();

		void onResult(Exception ex, CouponItemMetas list, int count);
	}

	/**
	 * Same shape for single-coupon tasks: after a failure ex is set and item is null.
	 */
	public interface CouponItemCallback {
		void onBegin();

		void onResult(Exception ex, CouponItemMeta item);
	}

	/**
	 * Each call creates a fresh task, so concurrent calls share no task state; status is passed to
	 * the coupon manager unchanged.
	 */
	public void refreshMyCoupons(int status, CouponListCallback callback) {
		new RefreshMyCouponsTask(this, status).setCallback(callback).execute(new Void[0]);
	}

	public void loadMoreMyCoupons(int status, CouponListCallback callback) {
		new LoadMoreMyCouponsTask(this, status).setCallback(callback).execute(new Void[0]);
	}

	public void getCouponForCustomer(String couponId, String customerId, String customerCode,
			CouponItemCallback callback) {
		new CustomerCouponTask(this, couponId, customerId, customerCode).setCallback(callback).execute(new Void[0]);
	}

	public void removeCouponForCustomer(String couponCode, int status, CouponItemCallback callback) {
		new RemoveCustomerCouponTask(this, couponCode, status).setCallback(callback).execute(new Void[0]);
	}

	/**
	 * clearCache is read only by the refresh task, which clears the cached list for listId and
	 * status before loading.
	 */
	public void refreshCouponList(String listId, int status, CouponListCallback callback, boolean clearCache) {
		new RefreshCouponListTask(this, clearCache, listId, status).setCallback(callback).execute(new Void[0]);
	}

	public void submitNewCoupon(String listId, String title, List<ImageDraftImpl> images, String content,
			String category, String rules, int total, String startTime, CouponItemCallback callback) {
		new SubmitNewCouponTask(this, listId, title, images, content, category, rules, total, startTime)
				.setCallback(callback).execute(new Void[0]);
	}

	public void submitUpdateCoupon(String listId, String couponId, String title, List<ImageDraftImpl> images,
			String content, String category, String rules, int total, CouponItemCallback callback) {
		new SubmitUpdateCouponTask(this, listId, couponId, title, images, content, category, rules, total)
				.setCallback(callback).execute(new Void[0]);
	}

	public void previewCoupon(String couponCode, CouponItemCallback callback) {
		new PreviewCouponTask(this, couponCode).setCallback(callback).execute(new Void[0]);
	}

	public void verifyCoupon(String couponCode, CouponItemCallback callback) {
		new VerifyCouponTask(this, couponCode).setCallback(callback).execute(new Void[0]);
	}

	public void getCouponInfo(String couponId, CouponItemCallback callback) {
		new CouponInfoTask(this, couponId).setCallback(callback).execute(new Void[0]);
	}

	public void updateCouponParam(String couponId, String name, String extraParam, CouponItemCallback callback) {
		new UpdateCouponParamTask(this, couponId, name, extraParam).setCallback(callback).execute(new Void[0]);
	}

	/**
	 * refresh chooses between reloading the first page and appending the next one; clearCache only
	 * matters when refresh is true.
	 */
	public void queryCouponClips(String ownerId, String tag, boolean refresh, boolean clearCache,
			AsyncQueryTask.LoadCallback<CouponClipMetas> callback) {
		new CouponClipQueryTask(this, refresh, clearCache, ownerId, tag).setCallback(callback).execute(new Void[0]);
	}

	/**
	 * Removal reports an ActionMessage through ActionTask rather than a coupon.
	 */
	public void removeCouponItem(String listId, int status, String itemId, ActionTask.ActionCallback callback) {
		new RemoveCouponItemTask(this, listId, status, itemId).setCallback(callback).execute(new Void[0]);
	}

	/**
	 * Uploads one image and returns the message text of the server reply, which uploadImages uses
	 * as that image's path; a null image or null path yields an empty string without uploading.
	 */
	private String uploadImage(ImageDraftImpl image, SystemManagers systemManagers) throws IOException {
		if (image != null && image.getPath() != null) {
			ImagePostResult postResult = new ImageUploader(systemManagers.getImagesDirectory().getAbsolutePath(),
					new ZhiyueModelUploader(zhiyueModel)).upload(image).imagePostResult;
			// A missing reply, a missing message or a nonzero code aborts with IOException,
			// carrying the server message when there is one and the fixed fallback text otherwise.
			if (postResult == null || postResult.getActionMessage() == null
					|| postResult.getActionMessage().getCode() != 0) {
				String message = postResult != null && postResult.getActionMessage() != null
						? postResult.getActionMessage().getMessage()
						: "网络请求出错";
				throw new IOException(message);
			}
			return postResult.getActionMessage().getMessage();
		}
		return "";
	}

	// 本地图片先上传,所有路径以分号连接
	String uploadImages(List<ImageDraftImpl> images, SystemManagers systemManagers) throws IOException {
		if (images != null && images.size() > 0) {
			String result = "";
			for (ImageDraftImpl image : images) {
				result = (image.isLocal() ? result + uploadImage(image, systemManagers) : result + image.getPath()) + ";";
			}
			if (result.length() <= 0) {
				return result;
			}
			return result.substring(0, result.length() - 1);
		}
		return "";
	}

	/**
	 * Template for list tasks: subclasses fill coupons and count in fetchCoupons, and any
	 * exception is stored in the result rather than thrown.
	 */
	abstract class CouponListTask extends BaseAsyncTask<Void, Void, CouponListResult> {

		CouponListCallback callback;

		public CouponListTask setCallback(CouponListCallback callback) {
			this.callback = callback;
			return this;
		}

		/**
		 * Runs the base class's post-execute step before the callback, which is skipped when none
		 * was set.
		 */
		protected void deliverResult(CouponListResult result) {
			super.onPostExecute(result);
			if (callback != null)
				callback.onResult(result.error, result.coupons, result.count);
		}

		protected CouponListResult performInBackground(Void... params) {
			CouponListResult result = new CouponListResult();
			try {
				fetchCoupons(result);
			} catch (Exception e) {
				result.error = e;
			}
			return result;
		}

		protected abstract void fetchCoupons(CouponListResult result) throws Exception;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (callback != null)
				callback.onBegin();
		}

		@Override
		protected CouponListResult doInBackground(Void... params) {
			return performInBackground(params);
		}

		@Override
		protected void onPostExecute(CouponListResult result) {
			deliverResult(result);
		}

	}

	/**
	 * Template for single-coupon tasks; fetchCoupon's return value becomes result.coupon, and any
	 * exception becomes result.error.
	 */
	abstract class CouponItemTask extends BaseAsyncTask<Void, Void, CouponItemResult> {

		CouponItemCallback callback;

		public CouponItemTask setCallback(CouponItemCallback callback) {
			this.callback = callback;
			return this;
		}

		protected void deliverResult(CouponItemResult result) {
			super.onPostExecute(result);
			if (callback != null)
				callback.onResult(result.error, result.coupon);
		}

		protected CouponItemResult performInBackground(Void... params) {
			CouponItemResult result = new CouponItemResult();
			try {
				result.coupon = fetchCoupon();
			} catch (Exception e) {
				result.error = e;
			}
			return result;
		}

		protected abstract CouponItemMeta fetchCoupon() throws Exception;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (callback != null)
				callback.onBegin();
		}

		@Override
		protected CouponItemResult doInBackground(Void... params) {
			return performInBackground(params);
		}

		@Override
		protected void onPostExecute(CouponItemResult result) {
			deliverResult(result);
		}
	}

	/**
	 * Plain holder passed from the background step to deliverResult; count keeps its default 0
	 * when the fetch throws before setting it.
	 */
	class CouponListResult {
		Exception error;
		CouponItemMetas coupons;
		int count;
	}

	class CouponItemResult {
		Exception error;
		CouponItemMeta coupon;
	}

}
