package com.dormevio.zhiyue.android.model.meta.message;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data.
 */
public class Messages implements Serializable {
}
