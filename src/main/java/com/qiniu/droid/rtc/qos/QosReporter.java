/*
 * Collects QoS events through a composer, packs them into JSON report items held in a
 * copy-on-write pending list, and keeps that list in a private file with one JSON object per line.
 * Uploads run on a background thread. init must succeed first: it loads or creates a persistent
 * SDK id, builds the composer and restores items saved by an earlier run. onEvent feeds the
 * composer and, at composeThreshold events, turns them into an item and rewrites the file. When
 * itemCount reaches uploadThreshold, or on an uninit or leave-room event, flush posts a snapshot,
 * and anything not accepted is saved for a later flush.
 */
package com.qiniu.droid.rtc.qos;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qiniu.droid.rtc.util.AppUtils;
import com.qiniu.droid.rtc.util.HttpRequest2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

@NBSInstrumented
class QosReporter {
    /**
     * Static, so it is shared by every instance; isReady requires it together with a stored
     * context.
     */
    private static boolean enabled = true;
    /**
     * Guards changes to pendingReports and the recount of itemCount, because uploads finish on a
     * separate thread while events keep arriving.
     */
    private final Object lock = new Object();
    final String tag;

    private final String baseUrl;
    private final String path;
    private final String fileName;

    private final int composeThreshold;
    private final int uploadThreshold;

    private QosComposer composer;

    /**
     * Copy-on-write lets saveRemaining iterate and index the list while composeItem appends under
     * the same lock without corrupting the iteration.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports;
    private Context context;
    /**
     * Set before the upload thread starts, so a second flush during an upload returns early
     * instead of posting the same items twice.
     */
    private volatile boolean uploading = false;
    /**
     * Sum of the "items" array lengths across pending reports, recomputed by saveRemaining and
     * compared with uploadThreshold in checkThresholds.
     */
    private volatile int itemCount;
    private String sdkId;

    QosReporter(String tag, String baseUrl, String path, String fileName,
                int composeThreshold, int uploadThreshold) {
        this.tag = tag;
        this.baseUrl = baseUrl;
        this.path = path;
        this.fileName = fileName;
        this.composeThreshold = composeThreshold;
        this.uploadThreshold = uploadThreshold;
    }

    /**
     * Returns false on a null context or when reporting is disabled; in the disabled case the
     * context is still stored.
     */
    boolean init(Context context, String version) {
        if (context == null) {
            Logging.e(this.tag, "Error: context is null!");
            return false;
        }
        // The application context is kept so that no Activity passed in stays referenced by this
        // long-lived object.
        this.context = context.getApplicationContext();
        if (isReady()) {
            loadSdkId();
            composer = new QosComposer(this.context, sdkId, version);
            pendingReports = new CopyOnWriteArrayList<>();
            // Replaces the empty list just created with the items recovered from the file, or with
            // an empty list if no file exists.
            loadPending();
            return true;
        }
        return false;
    }

    void addParam(String key, String value, String type) {
        if (isReady()) {
            composer.addParam(key, value, type);
        }
    }

    void addTag(String tag) {
        if (isReady()) {
            composer.addTag(tag);
        }
    }

    synchronized void flush() {
        if (!isReady() || uploading) {
            return;
        }
        // Events still in the composer become one last item before the snapshot, so nothing
        // collected so far is left out of this upload.
        itemCount = 0;
        composeItem();
        synchronized (lock) {
            // The upload works on this fixed copy, while new items may keep being appended to
            // pendingReports.
            final List<JSONObject> list = new ArrayList<>(pendingReports);
            if (list.size() > 0) {
                uploading = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            uploadReports(list);
                        } catch (Exception e) {
                            Logging.e(tag, e.getMessage());
                        }
                    }
                }).start();
            }
        }
    }

    private boolean isReady() {
        return enabled && context != null;
    }

    synchronized void onEvent(RoomEvent event) {
        if (isReady()) {
            composer.addEvent(event);
            boolean shouldFlush = false;
            // Leaving the room or uninitialising forces an upload, so the final events are sent
            // without waiting for the thresholds.
            if (event.type == RoomEventType.EVENT_UNINIT.getValue()
                    || event.type == RoomEventType.EVENT_LEAVE_ROOM.getValue()) {
                shouldFlush = true;
            }
            checkThresholds(shouldFlush);
        }
    }

    private void applySampleInterval(String message) {
        if (TextUtils.isEmpty(message) || !message.contains("sampleInterval")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            // parsed with a default of 10, the value is not applied
            jsonObject.optInt("sampleInterval", 10);
        } catch (JSONException e) {
            Logging.e(tag, e.getMessage());
        }
    }

    private void uploadReports(List<JSONObject> uploading) {
        this.uploading = true;
        Logging.v(tag, "qos session size = " + uploading.size());
        final List<JSONObject> uploaded = new ArrayList<>();
        // Items are posted in list order, and the loop stops at the first failure so that item and
        // all later ones stay pending. For example, with three items where the second fails, only
        // the first is removed and the other two are written back.
        for (JSONObject item : uploading) {
            if (item != null && item.length() != 0) {
                String uploadUrl = baseUrl + path;
                String message = !(item instanceof JSONObject) ? item.toString() : NBSJSONObjectInstrumentation.toString(item);
                boolean isOk = postReport(uploadUrl, message);
                Logging.v(tag, "uploadReport isOk = " + isOk + " post: " + message);
                if (isOk) {
                    uploaded.add(item);
                } else {
                    break;
                }
            }
        }
        saveRemaining(uploaded);
        this.uploading = false;
    }

    private boolean postReport(String uploadUrl, String message) {
        if (TextUtils.isEmpty(uploadUrl) || TextUtils.isEmpty(message)) {
            Logging.e(tag, "something is null!");
            return false;
        }
        // The body is sent with a gzip content type through execute(true), and any non-null
        // response counts as accepted. Empty input returns false, which ends the upload loop.
        HttpRequest2 httpRequest = new HttpRequest2("POST", uploadUrl, message);
        httpRequest.setContentType("application/x-gzip");
        String result = httpRequest.execute(true);
        applySampleInterval(result);
        return result != null;
    }

    /**
     * remove uploaded reports, save the remaining ones
     *
     * @param uploaded   uploaded items, may be null
     */
    private void saveRemaining(List<JSONObject> uploaded) {
        StringBuilder stringBuilder = new StringBuilder();
        synchronized (lock) {
            if (uploaded != null) {
                pendingReports.removeAll(uploaded);
            }
            // Recounted from scratch so that it matches exactly what remains. For example, two
            // remaining reports with "items" arrays of length 3 and 5 give 8, and the file
            // receives two lines.
            itemCount = 0;
            // save remained data
            for (int i = 0; i < pendingReports.size(); i++) {
                Object item = pendingReports.get(i);
                String message = !(item instanceof JSONObject) ? item.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) item);
                stringBuilder.append(message);
                stringBuilder.append("\n");
                try {
                    // A report without an "items" array adds nothing to the count, but it is still
                    // written to the file.
                    itemCount += pendingReports.get(i).getJSONArray("items").length();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (stringBuilder.length() > 0) {
            Logging.v(tag, "write: " + stringBuilder.toString());
            saveToFile(stringBuilder.toString());
        } else {
            // When nothing remains, the file is deleted so a later init does not recover reports
            // that were already uploaded.
            clearStorage();
        }
    }

    private synchronized void loadPending() {
        pendingReports = readSavedReports();
    }

    private synchronized void clearStorage() {
        if (hasSavedFile()) {
            File file = new File(context.getFilesDir().getPath() + "/" + fileName);
            file.delete();
        }
    }

    private synchronized CopyOnWriteArrayList<JSONObject> readSavedReports() {
        CopyOnWriteArrayList<JSONObject> reports = new CopyOnWriteArrayList<>();
        String path = context.getFilesDir().getPath() + "/" + fileName;
        File reportFile = new File(path);
        if (reportFile.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(reportFile));
                String line;
                // Each line is parsed as one JSON object; a read or parse error stops reading and
                // keeps the reports parsed so far.
                while ((line = br.readLine()) != null) {
                    JSONObject json = new JSONObject(line);
                    reports.add(json);
                }
                br.close();
            } catch (IOException | JSONException e) {
                Logging.e(tag, "Error on reading json file");
            }
        }
        Logging.d(tag, "recover data: " + reports.size());
        return reports;
    }

    private synchronized void saveToFile(String content) {
        try {
            // MODE_PRIVATE replaces the whole file, so each save rewrites every remaining report,
            // not just the new ones.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(this.fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (IOException e) {
            Logging.e(tag, "Error on saving json data");
        }
    }

    private void composeItem() {
        synchronized (lock) {
            JSONObject item = composer.buildItem();
            // The composer is reset only after a non-empty item is queued, so the same events are
            // never packed into two items.
            if (item != null && item.length() > 0) {
                pendingReports.add(item);
                composer.reset();
            }
            Logging.v(tag, "composeItemData: " + pendingReports);
        }
    }

    private void checkThresholds(boolean immediately) {
        if (composer.getEventCount() >= composeThreshold) {
            composeItem();
            // Passing null removes nothing: it only persists the newly composed item and refreshes
            // itemCount before the upload check.
            saveRemaining(null);
        }
        if (itemCount >= uploadThreshold || immediately) {
            flush();
        }
    }

    private boolean hasSavedFile() {
        return new File(context.getFilesDir().getPath() + "/" + fileName).exists();
    }

    /**
     * get or generate a SDK ID
     */
    private void loadSdkId() {
        // The id is stored under "SDK_ID" in the "rtc_qos" preferences; it is generated once and
        // reused across runs, and it is cached in this field after the first load.
        if (TextUtils.isEmpty(sdkId)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("rtc_qos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String id = sharedPreferences.getString("SDK_ID", null);
            if (id == null) {
                id = AppUtils.generateId();
                editor.putString("SDK_ID", id);
                editor.apply();
            }
            sdkId = id;
        }
    }
}
