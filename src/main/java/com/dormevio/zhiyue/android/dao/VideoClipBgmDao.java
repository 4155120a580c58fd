/*
 * Caches background music entries for video clips in video_clip_bgm, one row per save with audio
 * id, name, type and source path. save writes the columns under literal names, and findByAudioId
 * reads them back under the same names, so renaming a column means changing both methods.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevio.zhiyue.android.store.VideoClipBgm;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 视频剪辑音乐配置缓存
 */
@NBSInstrumented
public class VideoClipBgmDao extends BaseDao {

    public VideoClipBgmDao(Context context) {
        super(context);
    }

    public VideoClipBgm findByAudioId(String audioId){
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return null;
        }
        String[] whereArgs = {audioId};
        Cursor cursor = NBSSQLiteInstrumentation.query(database,"video_clip_bgm", null, "audio_id=?", whereArgs, null, null, null);
        VideoClipBgm videoClipBgm = null;
        // The loop overwrites the result on each row, so with several rows for one audio id the
        // last row the cursor yields is returned, and with no rows the result is null.
        while (cursor.moveToNext()) {
            videoClipBgm = new VideoClipBgm()
                    .setAudioId(cursor.getString(cursor.getColumnIndex("audio_id")))
                    .setName(cursor.getString(cursor.getColumnIndex("name")))
                    .setType(cursor.getString(cursor.getColumnIndex("type")))
                    .setSourcePath(cursor.getString(cursor.getColumnIndex("source_path")));
        }
        cursor.close();
        return videoClipBgm;
    }

    public void save(VideoClipBgm videoClipBgm) {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("audio_id", videoClipBgm.getAudioId());
        contentValues.put("name", videoClipBgm.getName());
        contentValues.put("type", videoClipBgm.getType());
        contentValues.put("source_path", videoClipBgm.getSourcePath());

        // The insert does not look for an existing row, so saving the same audio id twice stores
        // two rows.
        NBSSQLiteInstrumentation.insert(database,"video_clip_bgm", null, contentValues);
    }

}
