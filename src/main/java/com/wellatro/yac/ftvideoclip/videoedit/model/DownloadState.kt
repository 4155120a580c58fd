package com.wellatro.yac.ftvideoclip.videoedit.model

/**
 * Download state of a background music item (BackgroundMusicItem.download_state).
 */
enum class DownloadState(val value: Int) {
    NOT(0),
    DOWNLOADING(1),
    COMPLETE(2)
}
