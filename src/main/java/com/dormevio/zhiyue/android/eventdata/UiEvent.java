package com.dormevio.zhiyue.android.eventdata;

import java.io.Serializable;

public class UiEvent implements Serializable {
}
