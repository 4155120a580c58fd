/*
 * Keeps the latest server list of background-music definitions in a map keyed by audio id, and
 * downloads the file of one listed id on request. fetchAudioList sends the request, and
 * AudioListCallback refills the map through updateAudioList, so downloadAudio finds nothing until
 * a list has arrived. The DAO field is shared with both callbacks, which read and save local
 * download records through it.
 */
package com.dormevio.zhiyue.android.utils.audioclip;

import android.os.Environment;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AudioDefineBean;
import com.dormevio.zhiyue.android.dao.VideoClipBgmDao;
import com.dormevio.zhiyue.android.utils.download.FileDownloadManager;

import java.util.HashMap;
import java.util.List;

public class AudioClipManager {

    /**
     * Built once at class load from the app's external music directory, so every clip file lands
     * in one folder.
     */
    private static final String clipDir = ZhiyueApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/video_clip/";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static AudioClipManager instance;

    public static AudioClipManager getInstance() {
        if (instance == null) {
            synchronized (AudioClipManager.class) {
                if (instance == null) {
                    instance = new AudioClipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced as a whole on each non-empty list; with duplicate ids the later entry wins.
     */
    private HashMap<String, AudioDefineBean> audioDefines = new HashMap<>();

    VideoClipBgmDao audioStore = new VideoClipBgmDao(ZhiyueApplication.getInstance());

    private AudioClipManager() {
    }

    public void fetchAudioList() {
        ZhiyueApplication.getInstance().getZhiyueApiClient().getAudioDefineList(this, new AudioListCallback(this));
    }

    public void downloadAudio(String audioId) {
        AudioDefineBean audioDefine = audioDefines.get(audioId);
        // Unknown ids, including any id requested before a list arrives, are ignored without a
        // callback.
        if (audioDefine == null) return;
        // The file name is the URL text after the last slash, e.g. "x/bgm/a.mp3" saves as clipDir
        // + "a.mp3"; a URL with no slash gives lastIndexOf -1, so the whole URL is used.
        FileDownloadManager.getInstance().download(audioId, audioDefine.getDownUrl(), clipDir + audioDefine.getDownUrl().substring(audioDefine.getDownUrl().lastIndexOf("/") + 1), new AudioDownloadListener(this, audioDefine));
    }

    final void updateAudioList(List<AudioDefineBean> audioList) {
        // An empty or null list keeps the previous map instead of clearing it.
        if (audioList == null || audioList.isEmpty()) return;
        audioDefines.clear();
        for (AudioDefineBean audioDefineBean : audioList) {
            audioDefines.put(audioDefineBean.getAudioId(), audioDefineBean);
        }
    }
}
