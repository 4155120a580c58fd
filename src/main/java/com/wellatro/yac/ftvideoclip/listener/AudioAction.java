/*
 * Callback contract for an audio list delivered as raw result strings, split into first page and
 * more pages, plus per-URL download progress, completion and failure.
 */
package com.wellatro.yac.ftvideoclip.listener;

public interface AudioAction {
    //下载回来的数据
    void setAudioData(String result);

    //更多下载回来的数据
    void addAudioData(String result);

    //下载回来的失败
    void loadAudioDataFail(boolean isRefresh);

    //下载音乐回调
    void downloadAudioComplete(String url, String localPath);

    //下载音乐失败
    void downloadAudioFail(String url);

    //下载音乐进度
    void downloadAudioProgress(String url, int progress);
}
