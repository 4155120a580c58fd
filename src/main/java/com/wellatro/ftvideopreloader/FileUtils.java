/*
 * Locates and empties the video cache, a folder named ft_video_cache under the context's external
 * cache directory. clearCache walks that folder recursively: each regular file is deleted
 * directly, each subdirectory is emptied first and then deleted, and the cache folder itself is
 * kept. A deletion that fails throws an IOException without a throws clause, which stops the walk
 * and leaves the remaining entries in place.
 */
package com.wellatro.ftvideopreloader;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

/**
 * 文件处理工具类
 */
public final class FileUtils {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * 返回文件存储目录的File实例
         *
         * @param context 上下文,请务必确保 context 不是空的
         */
        public final File getCacheDir(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new File(context.getExternalCacheDir(),"ft_video_cache");
        }

        /**
         * 删除文件缓存
         *
         * @param context 上下文,请务必确保 context 不是空的
         */
        public final void clearCache(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            clearDirectory(getCacheDir(context.getApplicationContext()));
        }

        private final void clearDirectory(File dir) {
            if (!dir.exists()) return;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File contentFile : files) {
                    Intrinsics.checkExpressionValueIsNotNull(contentFile, "contentFile");
                    delete(contentFile);
                }
            }
        }

        /**
         * The else branch also covers a path that does not exist; clearDirectory and deleteFile
         * both skip it.
         */
        private final void delete(File file) {
            if (file.isFile() && file.exists()) {
                deleteFile(file);
            } else {
                clearDirectory(file);
                deleteFile(file);
            }
        }

        private final void deleteFile(File file) {
            if (file.exists() && !file.delete()) {
                throw sneakyThrow(new IOException(String.format("File %s can't be deleted", file.getAbsolutePath())));
            }
        }

        // 不声明受检异常而直接抛出 IOException
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the unchecked cast lets a
            // checked IOException escape; the RuntimeException return type only lets callers write
            // throw.
            throw (T) thrown;
        }
    }
}
