package com.dormevio.zhiyue.android.model.meta.clip;

import java.io.Serializable;

public class Clip implements Serializable {
}
