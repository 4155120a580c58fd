package com.dormevio.zhiyue.android.utils;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A disk-backed key-value cache with optional expiry, limited by total size and file count.
 */
@NBSInstrumented
public class DiskCache {

    /**
     * Temp storage to avoid multiple requests to HDD
     */
    private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();
    private FileStore store;

    private static String pidSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public static DiskCache getDefault(Context ctx) {
        return getNamed(ctx, "ACache");
    }

    public static DiskCache getNamed(Context ctx, String cacheName) {
        File file = new File(ctx.getCacheDir(), cacheName);
        return open(file, 5000000, Integer.MAX_VALUE);
    }

    public static DiskCache open(File cacheDir, long max_size, int max_count) {
        DiskCache manager = instances.get(cacheDir.getAbsoluteFile() + pidSuffix());
        if (manager == null) {
            manager = new DiskCache(cacheDir, max_size, max_count);
            instances.put(cacheDir.getAbsolutePath() + pidSuffix(), manager);
        }
        return manager;
    }

    private DiskCache(File cacheDir, long max_size, int max_count) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        store = new FileStore(cacheDir, max_size, max_count);
    }

    /**
     * Keeps the cache entries as files in a directory and evicts the least recently used ones when the size or count
     * limit is exceeded.
     */
    public class FileStore {

        final AtomicLong currentSize;
        final AtomicInteger currentCount;
        final Map<File, Long> lastModified = Collections.synchronizedMap(new HashMap<File, Long>());
        /**
         * Cache will work with these files in directory
         */
        protected File cacheDir;
        private final long maxSize;
        private final int maxCount;

        private FileStore(File cacheDir, long max_size, int max_count) {
            this.cacheDir = cacheDir;
            this.maxSize = max_size;
            this.maxCount = max_count;
            currentSize = new AtomicLong();
            currentCount = new AtomicInteger();
            startCleaner();
        }

        private void startCleaner() {
            new Thread(new CacheStatsTask(this)).start();
        }

        private void trackFile(File fil) {
            int count;
            // Remove as many files necessary to fit old+new file in place
            for (count = currentCount.get(); count + 1 > maxCount; count = currentCount.addAndGet(-1)) {
                long deletedObjectSize = evictOldest();
                currentSize.addAndGet(-deletedObjectSize);
            }
            currentCount.addAndGet(1);

            long objectSize = sizeOf(fil);
            long freedSize;
            // Remove oldest saved files until required space will be available or all files will be removed
            for (long size = currentSize.get(); size + objectSize > maxSize && !lastModified.isEmpty(); size = currentSize.addAndGet(-freedSize)) {
                freedSize = evictOldest();
            }
            currentSize.addAndGet(objectSize);

            Long currentTime = System.currentTimeMillis();
            fil.setLastModified(currentTime);
            lastModified.put(fil, currentTime);
        }

        private File get(String key) {
            File file = fileFor(key);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            if (file.exists())
                lastModified.put(file, currentTime);
            return file;
        }

        private File fileFor(String key) {
            boolean nameIsFine = StringUtils.isBlank(key);
            String filePath = nameIsFine ? "" + System.currentTimeMillis() : "" + key.hashCode();

            File imgFile = new File(cacheDir, filePath);

            return imgFile;
        }

        private boolean remove(String key) {
            File file = get(key);
            currentSize.addAndGet(-sizeOf(file));
            lastModified.remove(file);
            if (file.exists())
                currentCount.addAndGet(-1);
            return file.delete();
        }

        private void clear() {
            lastModified.clear();
            currentSize.set(0);
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        /**
         * Removes the eldest file and it's size from the current directory size
         *
         * @return size in bytes of deleted file
         */
        private long evictOldest() {
            if (lastModified.isEmpty())
                return 0;

            Set<Map.Entry<File, Long>> entries = lastModified.entrySet();
            File oldestFile = null;
            Long oldestTime = null;
            synchronized (lastModified) {
                File file = null;
                Long currenttime = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (file == null) {
                        file = entry.getKey();
                        currenttime = entry.getValue();
                        oldestFile = file;
                        oldestTime = currenttime;
                    } else {
                        currenttime = entry.getValue();
                        if (currenttime < oldestTime) {
                            file = entry.getKey();
                            oldestFile = file;
                            oldestTime = currenttime;
                        }
                    }
                }
            }
            long size = sizeOf(oldestFile);
            if (oldestFile.delete() || !oldestFile.exists()) {
                lastModified.remove(oldestFile);
            }
            return size;
        }

        final long sizeOf(File value) {
            return value.length();
        }

    }

    // Put
    // ------------------------------------------------------------------------------------

    /**
     * Puts data into the cache
     *
     * @param key
     *            The key of the data
     * @param data
     *            The data of the cache file. This is being stored raw.
     */
    public void put(String key, byte[] data) {
        // the replaced file's size and count leave the totals before the new one is counted
        store.remove(key);
        File file = this.store.fileFor(key);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            store.trackFile(file);
        }
    }

    /**
     * Puts data into the cache
     *
     * @param key
     *            The key of the data
     * @param data
     *            The data of the cache file. This is being stored raw.
     * @param livetime
     *            The number of seconds the cache file should be kept before expiring
     */
    public void putWithExpiry(String key, byte[] data, int livetime) {
        // Append expiration time and then store
        byte[] value = CacheFormat.prependHeader(livetime, data);
        put(key, value);
    }

    public byte[] getBytes(String key) {
        // Retrieve file
        File file = this.store.get(key);
        if (!file.exists())
            return null;
        byte[] data = null;
        RandomAccessFile ra = null;
        try {
            // Open a random access file and read all data
            ra = new RandomAccessFile(file, "");
            data = new byte[(int) ra.length()];
            ra.read(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (ra != null) {
                try {
                    ra.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stripe header and check for expiration
        if (CacheFormat.isExpired(data)) {
            remove(key);
            return null;
        }

        data = CacheFormat.stripHeader(data);
        return data;
    }


    // Serializeable Object
    // ------------------------------------------------------------------------------------

    /**
     * Stores the elements of the list as a serialized array.
     */
    public void putList(String key, List list) {
        store.remove(key);
        File file = this.store.fileFor(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            Object[] array = new Object[list.size()];
            list.toArray(array);
            out.writeObject(array);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            store.trackFile(file);
        }
    }

    public List<Object> getList(String key) {
        File file = this.store.get(key);
        if (!file.exists())
            return null;
        ObjectInputStream in;
        List<Object> list = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            Object[] array = (Object[]) in.readObject();
            list = Arrays.asList(array);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException c) {
            c.printStackTrace();
        }

        return list;
    }

    /**
     * Puts the serializable object into disk using Java serialization
     *
     * @param key
     *            The key of the object
     * @param object
     *            The object to put
     */
    public void putObject(String key, Serializable object) {
        putObjectWithExpiry(key, object, -1);
    }

    public void putObjectWithExpiry(String key, Serializable object, int livetime) {
        // Put the object as a byte stream using ObjectOutputStream
        ByteArrayOutputStream bo = null;
        ObjectOutputStream out = null;
        try {
            bo = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bo);
            out.writeObject(object);
            byte[] data = bo.toByteArray();
            if (livetime != -1) {
                putWithExpiry(key, data, livetime);
            } else {
                put(key, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Transforms data into a serializable object if possible
     *
     * @param key
     *            The key of the cache file
     * @return The deserialized object, or {@code null} if it is missing, expired or unreadable
     */
    public Object getObject(String key) {
        byte[] data = getBytes(key);
        ByteArrayInputStream bi = null;
        ObjectInputStream in = null;
        if (data != null) {
            try {
                bi = new ByteArrayInputStream(data);
                in = new ObjectInputStream(bi);
                return in.readObject();
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (bi != null) {
                    try {
                        bi.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return null;
    }

    /**
     * Removes an object from the cache
     *
     * @param key
     * @return {@code true} if object file was deleted successfully, {@code false} if no such object in the cache or the file's deletion
     *         failed.
     */
    public boolean remove(String key) {
        return store.remove(key);
    }

    public void clear() {
        store.clear();
    }


    /**
     * Helper for cache formatting related operations
     *
     */
    @NBSInstrumented
    private static class CacheFormat {

        private static boolean isExpired(byte[] data) {
            String[] kv = parseHeader(data);
            if (kv != null && kv.length == 2) {
                String s1 = kv[0];
                while (s1.startsWith("0")) {
                    s1 = s1.substring(1, s1.length());
                }
                long now = Long.valueOf(s1);
                long expiration = Long.valueOf(kv[1]) * 1000;
                if (System.currentTimeMillis() > (now + expiration)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        private static byte[] prependHeader(int seconds, byte[] data) {
            byte[] cursor = timestampHeader(seconds).getBytes();
            byte[] dst = new byte[cursor.length + data.length];
            System.arraycopy(cursor, 0, dst, 0, cursor.length);
            System.arraycopy(data, 0, dst, cursor.length, data.length);
            return dst;
        }

        private static byte[] stripHeader(byte[] data) {
            if (hasHeader(data)) {
                int index = indexOfChar(data, ' ') + 1;
                return copyOfRange(data, index, data.length);
            } else {
                return data;
            }
        }

        private static boolean hasHeader(byte[] data) {
            return (data != null && data.length > 15 && data[13] == '-' && indexOfChar(data, ' ') > 14);
        }

        private static String[] parseHeader(byte[] data) {
            if (hasHeader(data)) {
                String[] result = new String[2];
                result[0] = new String(copyOfRange(data, 0, 13));
                result[1] = new String(copyOfRange(data, 14, indexOfChar(data, ' ')));
                return result;
            } else {
                return null;
            }
        }

        private static int indexOfChar(byte[] data, char c) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        private static byte[] copyOfRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }

        private static String timestampHeader(int expiration) {
            String s1 = "" + System.currentTimeMillis();
            while (s1.length() < 13) {
                s1 = "" + s1;
            }
            return s1 + "-" + expiration + " ";
        }

    }

}
