/*
 * Declares an empty serializable type with no fields, methods or behaviour of its own.
 */
package com.dormevio.zhiyue.android.model.meta.app;

import java.io.Serializable;

public class AppInfo implements Serializable {
}
