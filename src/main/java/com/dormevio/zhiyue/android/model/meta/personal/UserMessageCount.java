package com.dormevio.zhiyue.android.model.meta.personal;

import java.io.Serializable;

public class UserMessageCount implements Serializable {
}
