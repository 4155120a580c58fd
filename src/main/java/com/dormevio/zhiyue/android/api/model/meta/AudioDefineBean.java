/*
 * Describes an audio entry by id, name, type string and download URL. All four are read-only
 * strings with no setters.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AudioDefineBean implements Serializable {
    private String audioId;
    private String downUrl;
    private String name;
    private String type;

    public String getAudioId() {
        return audioId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
