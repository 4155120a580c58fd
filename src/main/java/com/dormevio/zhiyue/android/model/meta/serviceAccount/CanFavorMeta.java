/*
 * Declares a serializable type with no fields, so instances carry no data.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import java.io.Serializable;

public class CanFavorMeta implements Serializable {
}
