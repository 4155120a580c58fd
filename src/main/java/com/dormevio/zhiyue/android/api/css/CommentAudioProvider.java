/*
 * Manages comment audio files in a ByteStorage under the audios cache folder, with both calls
 * sharing the storage and the API client. getAudioFile returns a cache file for a path and
 * downloads into it through the client when the storage's createFile gives back no file.
 * getComment posts a comment, then moves the recorded audio into the cache under the new comment
 * id.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.ByteStorage;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.IoUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpException;

public class CommentAudioProvider {
    private static final String LOG_TAG = "com.dormevio.zhiyue.android.api.c.r";
    ZhiyueApiClient apiClient;
    private ByteStorage audioCache;

    public CommentAudioProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
        this.audioCache = new ByteStorage(new AudioCacheDir(this, systemManagers));
        this.apiClient = apiClient;
    }

    /**
     * When createFile returns a file it is returned without any download; when it returns null or
     * throws FileNotFoundException, getFile supplies the file and the content is downloaded into
     * it.
     */
    public File getAudioFile(String audioPath) throws HttpException {
        FileOutputStream fo;
        File out = null;
        try {
            out = this.audioCache.createFile(audioPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.error(LOG_TAG, e);
        }
        if (out == null) {
            out = this.audioCache.getFile(audioPath);
            fo = null;
            try {
                fo = new FileOutputStream(out);
                this.apiClient.downloadToStream(audioPath, fo);
            } catch (FileNotFoundException e2) {
                Logger.error(LOG_TAG, e2);
            } catch (HttpException e3) {
                // On an HTTP failure the partly written file is deleted, ignoring delete errors,
                // and the exception is rethrown so no half-downloaded file stays in the cache.
                Logger.error(LOG_TAG, e3);
                try {
                    FileUtils.deleteFile(out);
                } catch (IOException e4) {
                }
                throw e3;
            } finally {
                // Runs on every path, including the rethrow, and is given null when opening the
                // stream failed.
                IoUtils.closeQuietly(fo);
            }
        }
        return out;
    }

    public CommentBvo getComment(String srcAudioPath, String postId, String parentId, String replyId, String filename, String text, String citestr, String imgstr) throws HttpException, ApiException {
        CommentBvo result = this.apiClient.postComment(srcAudioPath, postId, parentId, replyId, filename, text, citestr, imgstr);
        // The file is moved only when the server returned a comment with a non-empty id; otherwise
        // it stays where the caller recorded it.
        if (result != null && StringUtils.hasContent(result.getId())) {
            File destAudioFile = this.audioCache.getFile(result.getId());
            new File(srcAudioPath).renameTo(destAudioFile);
        }
        return result;
    }
}
