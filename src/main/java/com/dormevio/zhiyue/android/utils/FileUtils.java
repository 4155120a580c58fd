/*
 * Reads, writes, copies, measures and deletes files and directory trees. The recursive methods
 * deleteFile and getFileSize walk directories depth first. Every byte copy goes through the
 * private copy loop. Methods that declare IOException pass failures to the caller; writeBytes
 * reports them as false instead.
 */
package com.dormevio.zhiyue.android.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: read and write whole files, copy, size, and clean directories.
 */
public class FileUtils {

    /**
     * Deletes the file, or the directory with all under it; a missing file is nothing to do. Throws when a file
     * stays.
     */
    public static void deleteFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete does not remove a directory that still
        // has entries.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // The first child that can't be deleted throws, which stops the walk. Files
                    // already removed stay gone, and the parent is kept.
                    deleteFile(child);
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file);
        }
    }

    /**
     * Size in bytes of a file, or of everything under a directory.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory can't be read; such a directory counts as 0
        // bytes, not an error.
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static long fileLength(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static boolean writeBytes(byte[] bytes, File file) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            // Missing parent directories are created first. If that fails, opening the stream
            // throws and the method returns false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String readFileToString(File file) throws IOException {
        // The bytes are decoded as UTF-8 whatever the platform's default charset is.
        return new String(readBytes(file), "UTF-8");
    }

    public static void writeStringToFile(String content, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file is overwritten, not appended to.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            // The target is opened only after the source opened successfully. The nested finally
            // blocks close both streams even when the copy throws.
            OutputStream out = new FileOutputStream(target);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Deletes what the filter accepts directly under dir; accepted directories go whole.
     */
    public static void cleanDirectory(File dir, FileFilter filter) throws IOException {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles(filter);
        // Unlike deleteFiles, a directory that can't be listed is an error here.
        if (files == null) {
            throw new IOException("Failed to list " + dir);
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    /**
     * Deletes what the filter accepts directly under dir; nothing when dir can't be listed. Throws when a file stays.
     */
    public static void deleteFiles(File dir, FileFilter filter) throws IOException {
        // A null directory and one that can't be listed are treated the same: nothing is deleted
        // and no exception is thrown.
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream. It may return fewer bytes than the buffer holds,
        // so only n bytes are written each pass.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
