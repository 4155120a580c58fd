package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

public class ActionMessageWithToken extends ActionMessage {
}
