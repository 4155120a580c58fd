/*
 * Stores each coupon's JSON in "my_coupon_<id>", so id 7 gives "my_coupon_7", and one member card
 * in "my_member_card". Both saves skip blank JSON; loads let I/O errors propagate.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

public class CouponStorage extends TextStorage {

	public CouponStorage(RootDirProvider config) {
		super(config);
	}

	/**
	 * Any int is accepted, including negatives: -1 gives "my_coupon_-1".
	 */
	private String couponFileName(int couponId) {
		return "my_coupon_" + couponId;
	}

	public void saveCoupon(int couponId, String json) throws IOException {
		if (StringUtils.isBlank(json)) {
			return;
		}
		String fileName = couponFileName(couponId);
		writeText(json, fileName);
	}

	public String loadCoupon(int couponId) throws IOException {
		String fileName = couponFileName(couponId);
		return readText(fileName);
	}

	public void saveMemberCard(String json) throws IOException {
		if (StringUtils.isBlank(json)) {
			return;
		}
		String fileName = "my_member_card";
		writeText(json, fileName);
	}

	public String loadMemberCard() throws IOException {
		String fileName = "my_member_card";
		return readText(fileName);
	}

}
