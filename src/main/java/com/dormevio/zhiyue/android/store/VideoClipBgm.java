/*
 * Describes a background audio entry by name, audio id, type and source path. Its setters return
 * this, so an entry can be built in one chained expression.
 */
package com.dormevio.zhiyue.android.store;

import java.io.Serializable;

public class VideoClipBgm implements Serializable {
    private String name;
    private String audioId;
    private String type;
    private String sourcePath;

    /**
     * The column names are hard-coded in snake_case and the key column is id, not _id. No method
     * maps the fields to these columns, so writers must use the literal names.
     */
    public static String createTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id TEXT,"
                + "name TEXT,type TEXT,source_path TEXT)";
    }

    public String getAudioId() {
        return audioId;
    }

    public VideoClipBgm setAudioId(String audioId) {
        this.audioId = audioId;
        return this;
    }

    public String getName() {
        return name;
    }

    public VideoClipBgm setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public VideoClipBgm setType(String type) {
        this.type = type;
        return this;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public VideoClipBgm setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }
}
