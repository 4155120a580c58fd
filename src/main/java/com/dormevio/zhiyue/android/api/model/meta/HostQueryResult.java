/*
 * Groups four HostItem entries, image, main, plugins and backup, read-only through getters; any
 * entry left unset stays null, so callers must check each one before use.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class HostQueryResult implements Serializable {
    private HostItem image;
    private HostItem main;
    private HostItem plugins;
    private HostItem backup;

    public HostItem getImage() {
        return image;
    }

    public HostItem getMain() {
        return main;
    }

    public HostItem getPlugins() {
        return plugins;
    }

    public HostItem getBackup() {
        return backup;
    }
}
