package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

public class OrderProductMetas implements Serializable {
}
