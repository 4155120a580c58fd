/*
 * Reports the result of one background-music download to the FtVideoClip audio action and, on
 * success, saves a local record through the manager's DAO so later list loads show the file path.
 * Each listener is bound to the one definition it was created with, which supplies the id, name
 * and type of the saved record.
 */
package com.dormevio.zhiyue.android.utils.audioclip;

import com.dormevio.zhiyue.android.api.model.meta.AudioDefineBean;
import com.dormevio.zhiyue.android.store.VideoClipBgm;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.download.callback.DownloadCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

class AudioDownloadListener implements DownloadCallback {
    final AudioClipManager manager;
    final AudioDefineBean audioDefine;

    AudioDownloadListener(AudioClipManager manager, AudioDefineBean audioDefineBean) {
        this.manager = manager;
        this.audioDefine = audioDefineBean;
    }

    /**
     * Progress is not forwarded.
     */
    @Override
    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onComplete(BaseDownloadTask task) {
        Logger.info("video-clip", "task: " + task.getTag() + ", complete: " + task.getPath());
        // Returning here also skips the save below, so a finished file is not recorded while no
        // audio action is set.
        if (FtVideoClip.getINSTANCE().getAudioAction() == null) {
            Logger.info("video-clip", "AudioAction is null!!!");
            return;
        }

        // The task tag is cast to String and passed back as the audio's identifier.
        FtVideoClip.getINSTANCE().getAudioAction().downloadAudioComplete((String) task.getTag(), task.getPath());
        // The action is told first, then the record is saved with the path the download task
        // reports.
        manager.audioStore.save(new VideoClipBgm().setAudioId(audioDefine.getAudioId())
                .setName(audioDefine.getName())
                .setSourcePath(task.getPath())
                .setType(audioDefine.getType()));
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        // Failures only log and notify; nothing is written to the store.
        Logger.warn("video-clip", "task: " + task.getTag() + " ,error: " + e.getMessage());
        if (FtVideoClip.getINSTANCE().getAudioAction() == null) {
            Logger.info("video-clip", "AudioAction is null!!!");
            return;
        }

        FtVideoClip.getINSTANCE().getAudioAction().downloadAudioFail((String) task.getTag());
    }
}
