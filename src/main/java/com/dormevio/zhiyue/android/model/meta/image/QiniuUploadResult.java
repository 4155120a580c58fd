/*
 * Serializable type with no fields or methods; it stores no values.
 */
package com.dormevio.zhiyue.android.model.meta.image;

import java.io.Serializable;

public class QiniuUploadResult implements Serializable {
}
