package com.dormevio.zhiyue.android.model.meta.second_hands;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data.
 */
public class SecondHandTypeMeta implements Serializable {
}
