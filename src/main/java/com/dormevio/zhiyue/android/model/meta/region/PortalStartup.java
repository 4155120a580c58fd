package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data.
 */
public class PortalStartup implements Serializable {
}
