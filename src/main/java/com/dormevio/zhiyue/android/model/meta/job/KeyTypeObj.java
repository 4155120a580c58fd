package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data.
 */
public class KeyTypeObj implements Serializable {
}
