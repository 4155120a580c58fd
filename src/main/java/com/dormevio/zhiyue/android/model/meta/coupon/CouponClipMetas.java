package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;

public class CouponClipMetas implements Serializable {
}
