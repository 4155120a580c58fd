package com.wellatro.yac.ftvideoclip.videoedit.model

data class BackgroundMusicItem(
    var audio_id: String,
    //背景音乐是否被选中
    var selected: Boolean = false,
    //背景音乐名字
    var name: String,
    //背景音乐类型
    var type: String,
    var source_path: String?
) {

    //未设置状态但已有本地路径时视为下载完成
    var download_state: Int = 0
        get() = when {
            // An unset state with a local path counts as complete, even while progress or the
            // downloading flag is set.
            field == 0 && (!source_path.isNullOrEmpty()) -> DownloadState.COMPLETE.value
            // Progress or the downloading flag applies only while no state is stored.
            field == 0 && (progress > 0 || is_downloading) -> DownloadState.DOWNLOADING.value
            else -> field
        }

    //背景音乐下载进度
    var progress: Int = 0

    //背景音乐是否正在下载
    var is_downloading: Boolean = false
}
