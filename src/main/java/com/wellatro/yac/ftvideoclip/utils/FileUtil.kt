package com.wellatro.yac.ftvideoclip.utils

import java.io.File

object FileUtil {

    /**
     * Deletes a file, or a directory with everything in it. A missing path does nothing.
     */
    fun deleteDir(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteDir(it) }
        }
        file.delete()
    }

    fun deleteDir(path: String) {
        deleteDir(File(path))
    }
}
