/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.dormevio.zhiyue.android.model.meta.image;

import java.io.Serializable;

public class QiniuMeta implements Serializable {
}
