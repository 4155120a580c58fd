package com.dormevio.zhiyue.android.api.model.exception;

import java.io.Serializable;

public class ApiFormatException implements Serializable {
}
