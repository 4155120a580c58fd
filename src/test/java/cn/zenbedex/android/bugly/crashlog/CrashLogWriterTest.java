/*
 * A Robolectric test that CrashLogWriter, after AppContextHolder is initialised, writes exactly
 * one log file holding the device model and the exception's type and message.
 */
package cn.zenbedex.android.bugly.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.zenbedex.android.bugly.AppContextHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashLogWriterTest {

    @Test
    public void crashIsWrittenToALogFile() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        CrashLogWriter.writeCrashLog(new IllegalStateException("boom"));

        // Passing File::isFile to listFiles leaves out subdirectories. The count of 1 means the
        // log directory must hold no other files when the test starts.
        File[] logs = new File(CrashLogWriter.getLogDir()).listFiles(File::isFile);
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains(Build.MODEL));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
    }
}
