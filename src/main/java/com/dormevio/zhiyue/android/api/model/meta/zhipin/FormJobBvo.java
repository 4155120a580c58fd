package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class FormJobBvo implements Serializable {
}
