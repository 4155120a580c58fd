/*
 * Handles the response to the audio-definition list request. A successful, non-null list refreshes
 * the manager's map, then each definition is merged with any locally saved download record and the
 * result goes to the audio action as BackgroundMusic JSON. The two parser methods tell the HTTP
 * library to parse the body as a List of AudioDefineBean.
 */
package com.dormevio.zhiyue.android.utils.audioclip;

import com.dormevio.zhiyue.android.api.model.meta.AudioDefineBean;
import com.dormevio.zhiyue.android.store.VideoClipBgm;
import com.dormevio.zhiyue.android.utils.Logger;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;
import com.wellatro.yac.ftvideoclip.FtVideoClip;
import com.wellatro.yac.ftvideoclip.utils.GsonUtils;
import com.wellatro.yac.ftvideoclip.videoedit.model.BackgroundMusic;
import com.wellatro.yac.ftvideoclip.videoedit.model.BackgroundMusicItem;

import java.io.IOException;
import java.util.List;

class AudioListCallback extends CallbackOk<AudioDefineBean> {

    final AudioClipManager manager;

    AudioListCallback(AudioClipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(HttpInfo httpInfo) throws IOException {
        Logger.info("video-clip", "audio data response: " + httpInfo.getBody());
        // Returning here also skips updateAudioList, so the manager's map stays unfilled and
        // downloadAudio finds no ids.
        if (FtVideoClip.getINSTANCE().getAudioAction() == null) {
            Logger.info("video-clip", "AudioAction is null!!!");
            return;
        }
        if (httpInfo.isSuccessful() && httpInfo.getData() != null) {
            // The unchecked cast holds because parserResultListOrMap asks for a List of the bean
            // class.
            List<AudioDefineBean> audioList = (List<AudioDefineBean>) httpInfo.getData();
            manager.updateAudioList(audioList);
            BackgroundMusic music = new BackgroundMusic();
            // Items keep the server's order; only the source of name, type and path varies.
            for (AudioDefineBean audio :
                    audioList) {
                // A saved record supplies its stored name, type and path; with none, the item gets
                // an empty path, e.g. an id never downloaded is sent with "".
                VideoClipBgm videoClipBgm = manager.audioStore.findByAudioId(audio.getAudioId());
                if (videoClipBgm == null) {
                    music.add(new BackgroundMusicItem(audio.getAudioId(), false, audio.getName(), audio.getType(), ""));
                } else {
                    music.add(new BackgroundMusicItem(videoClipBgm.getAudioId(), false, videoClipBgm.getName(), videoClipBgm.getType(), videoClipBgm.getSourcePath()));
                }
            }
            FtVideoClip.getINSTANCE().getAudioAction().setAudioData(GsonUtils.getINSTANCE().toJson(music));
        } else {
            Logger.info("video-clip", "audio data request error: " + httpInfo.getRetDetail());
            FtVideoClip.getINSTANCE().getAudioAction().loadAudioDataFail(true);
        }
    }

    @Override
    public Class<AudioDefineBean> parserResultBean() {
        return AudioDefineBean.class;
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }
}
