/*
 * Drives ImageUploader with a ZhiyueModelUploader built on the application's model, against a
 * LocalAppServer that is started before each test and stopped after it. The server's answer is
 * registered by path before the upload. Afterwards the test checks both the parsed result and the
 * raw multipart request that the server recorded.
 */
package com.dormevio.zhiyue.android.utils.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A local image is sent to the app's server as a file part; the server's image id comes back. */
@RunWith(RobolectricTestRunner.class)
public class ZhiyueModelUploaderTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLocalImageIsUploadedAndItsIdReturned() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        // The answer gives the code as the string "0", but the check below compares it with the
        // int 0, so the parser must turn it into a number.
        server.answer("/api/image/upload", "{\"code\":\"0\",\"message\":\"img-81\"}");
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), "JPEG-DATA".getBytes(StandardCharsets.UTF_8));

        // as the app's tasks upload a local image draft
        ImageUploader uploader = new ImageUploader(app.getSystemManagers().getImagesDirectory().getAbsolutePath(),
                new ZhiyueModelUploader(app.getZhiyueModel()));
        uploader.upload(new ImageDraftImpl(photo.getPath(), true));

        assertEquals(0, uploader.imagePostResult.getActionMessage().getCode());
        assertEquals("img-81", uploader.imagePostResult.getActionMessage().getMessage());
        String sent = server.request("/api/image/upload");
        // The file part carries the file's own name and the bytes written above. The whole request
        // is passed as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("filename=\"photo.jpg\"") && sent.contains("JPEG-DATA"));
        assertTrue(sent, sent.contains("name=\"encrypt\"\r\n\r\n0\r\n"));
    }
}
