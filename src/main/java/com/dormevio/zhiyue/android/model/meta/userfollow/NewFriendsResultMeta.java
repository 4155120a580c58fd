package com.dormevio.zhiyue.android.model.meta.userfollow;

import java.io.Serializable;

public class NewFriendsResultMeta implements Serializable {
}
