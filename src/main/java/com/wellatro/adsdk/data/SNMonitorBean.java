package com.wellatro.adsdk.data;

import java.io.Serializable;

/**
 * A video monitor for second N of the play: its url is reported as the sN event.
 */
public class SNMonitorBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int second;
    public String url;
}
