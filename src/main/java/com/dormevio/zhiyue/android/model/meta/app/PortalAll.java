package com.dormevio.zhiyue.android.model.meta.app;

import java.io.Serializable;

public class PortalAll implements Serializable {
}
