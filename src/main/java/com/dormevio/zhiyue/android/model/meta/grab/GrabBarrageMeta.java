/*
 * Serializable type with no fields or methods; it carries nothing.
 */
package com.dormevio.zhiyue.android.model.meta.grab;

import java.io.Serializable;

public class GrabBarrageMeta implements Serializable {
}
