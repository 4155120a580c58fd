package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;

public class MpViewListBvo implements Serializable {
}
