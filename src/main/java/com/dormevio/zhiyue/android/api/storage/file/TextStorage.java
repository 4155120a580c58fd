/*
 * Base for the text caches. It reads a file resolved by createFile into a string and writes a
 * string to a file under the configured root directory. Both methods propagate IOException, and
 * writeText returns the written file's absolute path.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class TextStorage extends BaseStorage {

    public TextStorage(RootDirProvider config) {
        super(config);
    }

    public String readText(String file) throws IOException {
        return FileUtils.readFileToString(createFile(file));
    }

    public String writeText(String content, String file)
            throws IOException {

        File realFile = new File(getConfig().getRootDir(), file);
        FileUtils.writeStringToFile(content, realFile);
        return realFile.getAbsolutePath();
    }

}
