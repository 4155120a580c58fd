package com.wellatro.yac.ftvideoclip.videoedit.model

/**
 * 背景音乐列表, as the host's audio JSON array parses into it.
 */
class BackgroundMusic : ArrayList<BackgroundMusicItem>()
