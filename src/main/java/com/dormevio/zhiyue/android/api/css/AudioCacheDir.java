/*
 * Roots CommentAudioProvider's ByteStorage in an audios folder under the app cache directory. The
 * folder is made on demand at each lookup, and getMaxItems reports 50, unlike the single-item
 * digest and version caches.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class AudioCacheDir implements RootDirProvider {
    final CommentAudioProvider owner;
    final SystemManagers systemManagers;

    AudioCacheDir(CommentAudioProvider commentAudioProvider, SystemManagers systemManagers) {
        this.owner = commentAudioProvider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() {
        File root = new File(this.systemManagers.getAppCacheDirectory(), "audios");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    @Override
    public int getMaxItems() {
        return 50;
    }
}
