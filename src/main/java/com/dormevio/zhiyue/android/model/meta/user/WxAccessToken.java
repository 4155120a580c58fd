/*
 * Empty Serializable class that declares no fields or methods.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import java.io.Serializable;

public class WxAccessToken implements Serializable {
}
