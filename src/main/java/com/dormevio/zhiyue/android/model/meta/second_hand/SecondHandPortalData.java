package com.dormevio.zhiyue.android.model.meta.second_hand;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data.
 */
public class SecondHandPortalData implements Serializable {
}
