/*
 * Wraps one WebRTC PeerConnection and a dedicated handler thread, turning callback-style SDP and
 * signalling calls into blocking calls that return an AsyncResult, while subclasses supply
 * publish, subscribe, release and stats polling. ICE connection changes are folded into a
 * ConnectionState: DISCONNECTED schedules an ICE restart that keeps the session, while FAILED
 * clears the session id and schedules a republish, and recoverAfterSignal takes the same two paths
 * once signalling returns. A poll task calls pollStats about once a second, and the WebRTC stats
 * that come back are matched to producer and consumer tracks, then handed to the listener and the
 * global reporter, each on its own cadence. close runs once and tears down in a fixed order: poll
 * task, signal listener, queued handler work, looper, subclass resources, then the peer
 * connection.
 */
package com.qiniu.droid.rtc.q7UsoAgP4;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.core.BaseTrack;
import com.qiniu.droid.rtc.core.TrackConsumer;
import com.qiniu.droid.rtc.core.TrackProducer;
import com.qiniu.droid.rtc.processing.SdpError;
import com.qiniu.droid.rtc.report.StatsReporter;
import com.qiniu.droid.rtc.signal.SignalClient;
import com.qiniu.droid.rtc.signal.SignalListener;
import com.qiniu.droid.rtc.signal.SignalType;
import com.qiniu.droid.rtc.util.AppUtils;
import com.qiniu.droid.rtc.util.JsonUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * WebRTC observer callbacks and tasks on the handler thread can run at the same time, so the state
 * they share is kept in volatile fields.
 */
public abstract class BasePeerConnection implements SignalListener, PeerConnection.Observer {
    private static final String[] preferredCodecs = {"H264", "VP8", "VP9"};
    final SignalClient signal;
    final PeerConnectionFactory factory;
    final PeerConnectionListener callback;
    StatsListener reportListener;
    /**
     * Read only inside createPeerConnection, so a change affects the next connection that is
     * built, not the current one.
     */
    QNRTCSetting.TransportPolicy transportPolicy = QNRTCSetting.TransportPolicy.FORCE_UDP;
    PeerConnection peerConnection;
    final Handler handler;
    private String tag;
    private volatile boolean closed;
    private QNRTCSetting.BWEPolicy bwePolicy = QNRTCSetting.BWEPolicy.TCC;
    private volatile boolean statsEnabled;
    private StatsInterval statsInterval;
    private PollTask pollTask;
    /**
     * Taken from a process-wide counter at construction; it also names the handler thread.
     */
    private final String localId = String.valueOf(AppUtils.nextId());
    /**
     * Null or empty means no session. handleRestartIce needs a session to proceed, while
     * handleAutoReconnect needs it cleared, which the FAILED path does.
     */
    private String sessionId;
    /**
     * -1 marks these limits as unset. applyOpusBitrate uses audioBitrate, scaled by 1000, only
     * when it is above 0.
     */
    private long minBitrate = -1L;
    private long audioBitrate = -1L;
    private long maxBitrate = -1L;
    private volatile ConnectionState connectionState;
    /**
     * True only while handleRestartIce runs getSubscribeResult. During that time
     * updateConnectionState still records new states but schedules no recovery.
     */
    private volatile boolean restartingIce;
    /**
     * applyOpusBitrate leaves the SDP untouched when this is null, and edits it only when this
     * string contains the quoted text "opus".
     */
    private String codecs;

    /**
     * Each instance starts its own HandlerThread and posts the poll task at once, so polling
     * begins at construction. getSignals is called here to register with the signal client, before
     * any subclass constructor body has run.
     */
    BasePeerConnection(String tag, SignalClient signal, PeerConnectionListener callback, String codecs,
                       PeerConnectionFactory factory) {
        this.tag = tag;
        this.signal = signal;
        this.callback = callback;
        this.codecs = codecs;
        this.factory = factory;
        this.sessionId = null;
        this.closed = false;
        this.statsEnabled = false;
        this.statsInterval = new StatsInterval();
        this.pollTask = new PollTask();

        HandlerThread handlerThread = new HandlerThread(this.tag + "-" + this.localId);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.connectionState = ConnectionState.NEW;
        this.restartingIce = false;

        this.signal.registerListener(getSignals(), this);
        this.handler.post(this.pollTask);
        Logging.d(this.tag, "construct() localId : " + getLocalId());
    }

    protected abstract Set<SignalType> getSignals();

    protected abstract SdpError getPublishResult();

    protected abstract SdpError getSubscribeResult();

    protected abstract void republish();

    protected abstract void release();

    protected abstract void refreshMedia();

    public void recoverAfterSignal() {
        Logging.d(this.tag, "tryAutoReconnectAfterSignalRecover()");
        if (this.connectionState == ConnectionState.DISCONNECTED) {
            Logging.d(this.tag, "tryAutoReconnectAfterSignalRecover, schedule restart ice");
            this.handler.post(this::handleRestartIce);
        } else if (this.connectionState == ConnectionState.FAILED) {
            Logging.d(this.tag, "tryAutoReconnectAfterSignalRecover, schedule reconnect");
            // Clearing the session first is what lets handleAutoReconnect pass its hasSession
            // check and republish.
            this.setSessionId((String) null);
            this.handler.post(this::handleAutoReconnect);
        } else {
            Logging.d(this.tag, "skip transport recover in state: " + this.connectionState.name());
        }

        // Posted in every state, after any recovery task, so on the handler thread it runs only
        // once that task has finished.
        this.handler.post(this::refreshMedia);
    }

    static MediaConstraints createMediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        constraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        return constraints;
    }

    private void setRestartingIce(boolean restarting) {
        this.restartingIce = restarting;
    }

    /**
     * A null policy is ignored and the current one is kept; setBwePolicy follows the same rule.
     */
    public void setTransportPolicy(QNRTCSetting.TransportPolicy policy) {
        if (policy == null) {
            return;
        }
        this.transportPolicy = policy;
    }

    public void setBwePolicy(QNRTCSetting.BWEPolicy policy) {
        if (policy == null) {
            return;
        }
        this.bwePolicy = policy;
    }

    /**
     * Stored as given. applyOpusBitrate uses audioBitrate as the fallback for any audio producer
     * that reports no bitrate of its own.
     */
    public void setBitrateLimits(long minBitrate, long audioBitrate, long maxBitrate) {
        this.minBitrate = minBitrate;
        this.audioBitrate = audioBitrate;
        this.maxBitrate = maxBitrate;
    }

    /**
     * Rewrites the "ip" field in place, both in the single "iceCandidate" object and in each
     * "iceCandidates" entry. Nothing happens unless the message has an "iceCandidates" key. Each
     * lookup may block the calling thread on DNS.
     */
    void resolveIceCandidates(JSONObject message) {
        if (message == null || !message.has("iceCandidates")) return;

        JSONObject iceCandidate = message.optJSONObject("iceCandidate");
        this.resolveHostAddress(iceCandidate);

        JSONArray iceCandidates = message.optJSONArray("iceCandidates");
        if (iceCandidates != null && iceCandidates.length() != 0) {
            for (int idx = 0; idx < iceCandidates.length(); ++idx) {
                JSONObject ice = iceCandidates.optJSONObject(idx);
                this.resolveHostAddress(ice);
            }

        }
    }

    /**
     * A literal IP address comes back unchanged. A name that cannot be resolved is logged, and the
     * entry keeps its original ip.
     */
    private void resolveHostAddress(JSONObject iceCandidate) {
        if (iceCandidate == null || !iceCandidate.has("ip")) return;

        String ip = iceCandidate.optString("ip");
        try {
            String hostAddress = InetAddress.getByName(ip).getHostAddress();
            Logging.d(BasePeerConnection.this.tag, "lookup host: " + ip + ", hostAddress: " + hostAddress);
            JsonUtils.put(iceCandidate, "ip", hostAddress);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread. It needs an open instance, an existing session and a connected
     * signal client; otherwise it returns and waits for a later trigger such as
     * recoverAfterSignal. The restartingIce flag brackets the subclass subscribe call, so ICE
     * state changes caused by the restart schedule no further recovery. The returned SdpError is
     * not inspected.
     */
    void handleRestartIce() {
        Logging.d(this.tag, "handleRestartIce()");

        if (this.isClosed()) {
            return;
        }

        if (!this.hasSession()) {
            Logging.w(this.tag, "skip auto restart ice. pc has disconnected.");
            return;
        }

        if (!this.signal.isConnected()) {
            Logging.w(this.tag, "skip auto restart ice. waiting for signal reconnected.");
            return;
        }

        this.setRestartingIce(true);
        this.getSubscribeResult();
        this.setRestartingIce(false);
    }

    /**
     * The FAILED counterpart of handleRestartIce. It proceeds only when the session has been
     * cleared and signalling is connected, then hands off to the subclass republish.
     */
    void handleAutoReconnect() {
        Logging.d(this.tag, "handleAutoReconnect()");

        if (this.isClosed()) {
            return;
        }

        if (this.hasSession()) {
            Logging.d(this.tag, "sub-pc, hash already connected. skip republish");
            return;
        }

        if (!this.signal.isConnected()) {
            Logging.w(this.tag, "skip auto reconnect. waiting for signal reconnected.");
            return;
        }

        this.republish();
    }

    /**
     * Idempotent through the closed flag. Setting the flag before teardown makes the poll task and
     * any posted signal events stop.
     */
    public void close() {
        Logging.d(this.tag, "close()");
        if (this.closed) return;
        this.closed = true;
        if (this.statsEnabled) {
            this.disableStats();
        }
        this.destroy();
    }

    public void enableStatsDefault() {
        this.enableStats(3000);
    }

    /**
     * Accepts 1000 to 10000 ms. Outside that range the previous interval is kept (3000 by
     * default), but stats are still enabled.
     */
    public void enableStats(int interval) {
        Logging.d(this.tag, "enableStats(), interval: " + interval);
        if (interval >= 1000 && interval <= 10000) {
            this.statsInterval.setInterval(interval);
        } else {
            Logging.w(this.tag, "Statistics period must be more than 1 second and less than 10 seconds.!");
        }

        this.statsEnabled = true;
    }

    public void disableStats() {
        Logging.d(this.tag, "disableStats()");
        this.statsEnabled = false;
    }

    protected void destroy() {
        Logging.d(this.tag, "destroy()");
        this.handler.removeCallbacks(this.pollTask);
        this.signal.unregisterListener(this);
        // Lets already queued tasks finish, for up to one second, before the looper is quit and
        // the peer connection is disposed under them.
        this.waitForHandlerIdle(1000L);
        this.handler.getLooper().quit();
        this.release();
        if (this.peerConnection != null) {
            this.peerConnection.dispose();
            this.peerConnection = null;
        }
    }

    /**
     * Posts a marker task and waits for it to notify. Because the handler runs tasks in order, the
     * marker runs only after earlier tasks. Posting while holding the lock means the marker cannot
     * notify before wait has released the lock. Returns true whenever the wait ends, timeout
     * included, and false only when interrupted; the marker is removed in case it has not run yet.
     */
    protected boolean waitForHandlerIdle(long timeoutMs) {
        final Object waitSignal = new Object();
        final Runnable addedTask = new Runnable() {
            public void run() {
                synchronized (waitSignal) {
                    waitSignal.notifyAll();
                }
            }
        };
        synchronized (waitSignal) {
            this.handler.post(addedTask);

            try {
                waitSignal.wait(timeoutMs);
                this.handler.removeCallbacks(addedTask);
                return true;
            } catch (InterruptedException e) {
                Logging.i(this.tag, "waitDone interrupted");
                return false;
            }
        }
    }

    public String getLocalId() {
        return this.localId;
    }

    protected boolean isClosed() {
        return this.closed;
    }

    boolean hasSession() {
        return !TextUtils.isEmpty(sessionId);
    }

    String getSessionId() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The closed flag is checked both when posting and again when the task runs, because close can
     * happen in between. The listener's onError then runs on the handler thread.
     */
    void postSignalEvent(SdpError error) {
        if (isClosed()) {
            return;
        }

        this.handler.post(() -> dispatchSignalEvent(error));
    }

    private void dispatchSignalEvent(SdpError error) {
        if (isClosed()) {
            return;
        }

        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    /**
     * Repeated states are ignored. Example: CONNECTED then DISCONNECTED posts handleRestartIce and
     * keeps the session; a later FAILED clears the session and posts handleAutoReconnect, which
     * republishes.
     */
    private void updateConnectionState(ConnectionState newState) {
        if (newState == this.connectionState) return;

        this.connectionState = newState;
        // The state is stored before this check, so recoverAfterSignal still sees it after a
        // restart.
        if (restartingIce) return; // skip changes when on restarting ice

        if (this.connectionState == ConnectionState.DISCONNECTED) {
            Logging.d(this.tag, "updateConnectionState, schedule restart ice");
            this.handler.post(this::handleRestartIce);
        } else if (this.connectionState == ConnectionState.FAILED) {
            Logging.d(this.tag, "updateConnectionState, schedule reconnect");
            this.setSessionId((String) null);
            this.handler.post(this::handleAutoReconnect);
        }
    }

    /**
     * PollTask calls this on the handler thread about once a second. processStatsReport advances
     * its stats clock by 1000 ms for each report, which relies on that cadence.
     */
    abstract void pollStats();

    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Logging.d(this.tag, "SignalingState: " + signalingState);
    }

    /**
     * NEW and any state not listed leave ConnectionState unchanged. COMPLETED is treated the same
     * as CONNECTED.
     */
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Logging.d(this.tag, "onIceConnectionChange: " + iceConnectionState.name());
        switch (iceConnectionState) {
            default:
            case NEW:
                break;

            case CHECKING:
                updateConnectionState(ConnectionState.CONNECTING);
                break;

            case CONNECTED:
            case COMPLETED:
                updateConnectionState(ConnectionState.CONNECTED);
                break;

            case FAILED:
                updateConnectionState(ConnectionState.FAILED);
                break;

            case DISCONNECTED:
                updateConnectionState(ConnectionState.DISCONNECTED);
                break;

            case CLOSED:
                updateConnectionState(ConnectionState.CLOSED);
                break;
        }
    }

    public void onIceConnectionReceivingChange(boolean b) {
        Logging.d(this.tag, "IceConnectionReceiving changed to " + b);
    }

    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Logging.d(this.tag, "IceGatheringState: " + iceGatheringState);
    }

    public void onIceCandidate(IceCandidate iceCandidate) {
        Logging.d(this.tag, "IceCandidate: " + iceCandidate.toString());
    }

    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    public void onAddStream(MediaStream mediaStream) {
    }

    public void onRemoveStream(MediaStream mediaStream) {
    }

    public void onDataChannel(DataChannel dataChannel) {
    }

    public void onRenegotiationNeeded() {
    }

    /**
     * Disposes any previous connection and sets the state to NEW directly, bypassing
     * updateConnectionState so no recovery is scheduled. The ICE server list is empty. FORCE_UDP
     * turns off TCP candidates, and other policies keep the library default. Returns false when
     * the factory returns null.
     */
    boolean createPeerConnection() {
        Logging.d(this.tag, "createPeerConnection()");
        if (this.peerConnection != null) {
            Logging.d(this.tag, "dispose the pre one");
            this.peerConnection.dispose();
        }

        connectionState = ConnectionState.NEW;
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(new ArrayList<>());
        if (QNRTCSetting.TransportPolicy.FORCE_UDP.equals(transportPolicy)) {
            config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        }
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        config.keyType = PeerConnection.KeyType.ECDSA;
        config.iceTransportsType = PeerConnection.IceTransportsType.ALL;

        this.peerConnection = this.factory.createPeerConnection(config, this);
        return this.peerConnection != null;
    }

    /**
     * Blocks the caller for up to 6000 ms. If the callback set neither field by then, the result
     * carries error 20102 naming the signal.
     */
    AsyncResult<JSONObject> signalRequest(SignalType signal, JSONObject params) throws InterruptedException {
        CountDownLatch completion = new CountDownLatch(1);
        AsyncResult<JSONObject> result = new AsyncResult<>();

        this.signal.sendRequest(signal, params, (signal1, error, content) -> onSignalResponse(result, completion, signal1, error, content));
        completion.await(6000, TimeUnit.MILLISECONDS);
        if (result.value == null && result.error == null) {
            result.error = new SdpError(20102, "signal: " + signal.getName() + " timeout");
        }
        return result;
    }

    /**
     * value is kept only for code 0, but error is always stored, so a successful result carries an
     * SdpError with code 0, which AsyncResult.hasError treats as no error.
     */
    private static void onSignalResponse(AsyncResult<JSONObject> result, CountDownLatch completion, SignalType signal, SdpError error, JSONObject content) {
        if (error.getCode() == 0) {
            result.value = content;
        }
        result.error = error;
        completion.countDown();
    }

    /**
     * Blocks with no timeout until the observer reports create success or failure. A failure
     * becomes error 20300 carrying the library message; the set callbacks do not apply here.
     */
    AsyncResult<SessionDescription> createOffer(MediaConstraints constraints) throws InterruptedException {
        CountDownLatch completion = new CountDownLatch(1);
        AsyncResult<SessionDescription> result = new AsyncResult<>();
        this.peerConnection.createOffer(new SdpObserver() {
            public void onCreateSuccess(SessionDescription sessionDescription) {
                result.value = sessionDescription;
                completion.countDown();
            }

            public void onSetSuccess() {
            }

            public void onCreateFailure(String s) {
                result.error = new SdpError(20300, s);
                completion.countDown();
            }

            public void onSetFailure(String s) {
            }
        }, constraints);
        completion.await();
        return result;
    }

    /**
     * Same blocking pattern as createOffer, producing an answer instead.
     */
    AsyncResult<SessionDescription> createAnswer(MediaConstraints constraints) throws InterruptedException {
        CountDownLatch completion = new CountDownLatch(1);
        AsyncResult<SessionDescription> result = new AsyncResult<>();
        this.peerConnection.createAnswer(new SdpObserver() {
            public void onCreateSuccess(SessionDescription sessionDescription) {
                result.value = sessionDescription;
                completion.countDown();
            }

            public void onSetSuccess() {
            }

            public void onCreateFailure(String s) {
                result.error = new SdpError(20300, s);
                completion.countDown();
            }

            public void onSetFailure(String s) {
            }
        }, constraints);
        completion.await();
        return result;
    }

    /**
     * Blocks with no timeout until onSetSuccess (value true) or onSetFailure (error 20300); the
     * create callbacks do not apply here.
     */
    AsyncResult<Boolean> setLocalDescription(SessionDescription sessionDescription) throws InterruptedException {
        CountDownLatch completion = new CountDownLatch(1);
        AsyncResult<Boolean> result = new AsyncResult<>();
        this.peerConnection.setLocalDescription(new SdpObserver() {
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            public void onSetSuccess() {
                result.value = true;
                completion.countDown();
            }

            public void onCreateFailure(String s) {
            }

            public void onSetFailure(String s) {
                result.error = new SdpError(20300, s);
                completion.countDown();
            }
        }, sessionDescription);
        completion.await();
        return result;
    }

    /**
     * Same pattern as setLocalDescription, applied to the remote description.
     */
    AsyncResult<Boolean> setRemoteDescription(SessionDescription sessionDescription) throws InterruptedException {
        CountDownLatch completion = new CountDownLatch(1);
        AsyncResult<Boolean> result = new AsyncResult<>();
        this.peerConnection.setRemoteDescription(new SdpObserver() {
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            public void onSetSuccess() {
                result.value = true;
                completion.countDown();
            }

            public void onCreateFailure(String s) {
            }

            public void onSetFailure(String s) {
                result.error = new SdpError(20300, s);
                completion.countDown();
            }
        }, sessionDescription);
        completion.await();
        return result;
    }

    /**
     * A null or empty track list skips the stats request, so the stats clock does not advance on
     * that poll. Otherwise the report arrives later in processStatsReport.
     */
    void collectStats(List<BaseTrack> tracks) {
        if (tracks == null || tracks.isEmpty()) return;

        this.peerConnection.getStats((report) -> processStatsReport(tracks, report));
    }

    /**
     * Indexes the report in one pass, then joins each track to its stats. A producer's local id or
     * a consumer's track id finds a "track" entry by trackIdentifier, and that entry's id finds
     * its rtp entries by their trackId. Tracks with no match are skipped. Only producer reports go
     * into the list passed to onStatisticsReports.
     */
    private void processStatsReport(List tracks, RTCStatsReport report) {
        // Advanced once per processed report, so elapsed grows by 1000 ms per successful poll.
        statsInterval.advance();

        Map<String, RTCStats> tracksStats = new HashMap<>();
        Map<String, List<RTCStats>> producerStats = new HashMap<>();
        Map<String, RTCStats> consumerStats = new HashMap<>();

        RTCStats pairStats = null;
        Map<String, RTCStats> statsMap = report.getStatsMap();
        for (RTCStats stats : statsMap.values()) {
            Map<String, Object> values = stats.getMembers();
            if ("track".equals(stats.getType())) {
                String trackIdentifierKey = BaseTrack.getStringMember(values, "trackIdentifier");
                if (trackIdentifierKey != null) {
                    tracksStats.put(trackIdentifierKey, stats);
                }
            }

            // When several candidate pairs exist, the one iterated last is kept.
            if ("candidate-pair".equals(stats.getType())) {
                pairStats = stats;
            }

            // A track can have more than one outbound-rtp entry, so producers collect a list.
            // inbound-rtp keeps a single entry per track, and a later one replaces an earlier one.
            if ("outbound-rtp".equals(stats.getType())) {
                String trackIdKey = BaseTrack.getStringMember(values, "trackId");
                if (trackIdKey != null) {
                    if (producerStats.containsKey(trackIdKey)) {
                        List<RTCStats> list = producerStats.get(trackIdKey);
                        list.add(stats);
                    } else {
                        List<RTCStats> list = new ArrayList<>();
                        list.add(stats);
                        producerStats.put(trackIdKey, list);
                    }
                }
            }

            if ("inbound-rtp".equals(stats.getType())) {
                String trackIdKey = BaseTrack.getStringMember(values, "trackId");
                if (trackIdKey != null) {
                    consumerStats.put(trackIdKey, stats);
                }
            }
        }

        List<QNStatisticsReport> reportList = new ArrayList<>();
        for (Object obj : tracks) {
            if (obj instanceof TrackProducer) {
                TrackProducer producer = (TrackProducer) obj;
                RTCStats track = tracksStats.get(producer.getLocalId());
                if (track == null) {
                    continue;
                }

                List<RTCStats> list = producerStats.get(track.getId());
                if (list == null) {
                    continue;
                }

                // Each outbound entry yields its own report. statsReport ends as the one from the
                // last entry, which is what goes into reportList, and it is null when that last
                // entry produced none.
                QNStatisticsReport statsReport = null;
                for (RTCStats stats : list) {
                    statsReport = ((TrackProducer) obj).createStatsReport(track, stats);
                    if (statsReport != null) {
                        if (pairStats != null) {
                            statsReport.messageTookTimeMs = BaseTrack.getNumericMember(
                                    pairStats.getMembers(), "messageTookMs");
                        }
                        // The global reporter receives reports every 3000 ms of stats time whether
                        // or not stats are enabled. The listener path goes through reportStats and
                        // its own interval instead.
                        if (statsInterval.isStatsPeriod()) {
                            StatsReporter.getInstance().report(statsReport);
                        }
                        reportStats(statsReport);
                    }
                }

                if (statsReport != null) {
                    reportList.add(statsReport);
                }
            } else if (obj instanceof TrackConsumer) {
                TrackConsumer consumer = (TrackConsumer) obj;
                RTCStats track = tracksStats.get(consumer.getTrackId());
                if (track == null) {
                    continue;
                }

                RTCStats stats = consumerStats.get(track.getId());
                if (stats == null) {
                    continue;
                }

                QNStatisticsReport statsReport = consumer.createStatsReport(track, stats);
                if (statsReport != null) {
                    if (statsInterval.isStatsPeriod()) {
                        StatsReporter.getInstance().report(statsReport);
                    }
                    reportStats(statsReport);
                }
            }
        }

        if (statsInterval.isStatsPeriod() && reportList.size() > 0) {
            this.callback.onStatisticsReports(reportList);
        }
    }

    /**
     * Requires stats to be enabled and elapsed to be a multiple of the interval. Example with
     * interval 2000: reports go out at elapsed 2000, 4000 and 6000, while isStatsPeriod is true at
     * 3000 and 6000.
     */
    private void reportStats(QNStatisticsReport statsReport) {
        if (statsReport != null && statsEnabled && statsInterval.shouldReport()) {
            this.callback.onStatisticsReport(statsReport);
        }
    }

    /**
     * Sums the bitrates of audio producers, using audioBitrate*1000 for any that report 0 or less.
     * Example: audioBitrate 32 with producers reporting 0 and 64500 gives 32000+64500=96500.
     * Dividing by 1000 gives 96, which setMaxAverageBitrate writes as maxaveragebitrate=96000, so
     * the value is truncated to whole thousands.
     */
    SessionDescription applyOpusBitrate(SessionDescription sdp, Collection<TrackProducer> producers) {
        if (this.codecs == null || audioBitrate <= 0) return sdp;

        boolean hasAudioProducer = false;
        long bitrate = 0;
        if (producers == null) return sdp;
        for (TrackProducer producer : producers) {
            if (producer.isAudio()) {
                hasAudioProducer = true;
                long producerBitrate = producer.getBitrate();
                if (producerBitrate <= 0) {
                    producerBitrate = audioBitrate * 1000;
                }
                bitrate += producerBitrate;
            }
        }

        if (!hasAudioProducer) {
            return sdp;
        }

        String desc = sdp.description;
        if (bitrate > 0 && this.codecs.contains("\"opus\"")) {
            desc = setMaxAverageBitrate("opus", desc, bitrate / 1000);
        }
        return new SessionDescription(sdp.type, desc);
    }

    // Appends maxaveragebitrate to the codec's fmtp line, or adds an fmtp line after its rtpmap if none exists.
    private String setMaxAverageBitrate(String codec, String sdp, long bps) {
        // Lines are split on CRLF and rejoined with CRLF after each one, so the result always ends
        // in CRLF.
        String[] lines = sdp.split("\r\n");
        String codecRtpMap = null;

        // Only the first rtpmap line for the codec counts. Its payload type, for example 111 from
        // a=rtpmap:111 opus/48000/2, keys the fmtp search.
        Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
        int rtpMapLineIndex = -1;
        for (int i = 0; i < lines.length; ++i) {
            Matcher match = codecPattern.matcher(lines[i]);
            if (match.matches()) {
                codecRtpMap = match.group(1);
                rtpMapLineIndex = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            Logging.w(this.tag, "No rtpmap for " + codec + " codec");
            return sdp;
        }

        Logging.d(this.tag, "Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpMapLineIndex]);
        // The fmtp line must already have at least one key=digits parameter. For example,
        // a=fmtp:111 minptime=10;useinbandfec=1 gains ;maxaveragebitrate=96000 when bps is 96.
        Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$");
        boolean isMaxaverageExisted = false;
        for (int i = 0; i < lines.length; ++i) {
            Matcher fmtpPatternMatcher = fmtpPattern.matcher(lines[i]);
            if (fmtpPatternMatcher.matches()) {
                Logging.d(this.tag, "Found " + codec + " " + lines[i]);
                lines[i] += ";" + "maxaveragebitrate=" + bps * 1000L;
                Logging.d(this.tag, "Update remote SDP line: " + lines[i]);
                isMaxaverageExisted = true;
                break;
            }
        }

        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {
            newSdpDescription.append(lines[i]).append("\r\n");
            if (!isMaxaverageExisted && i == rtpMapLineIndex) {
                String bitrateSet = "a=fmtp:" + codecRtpMap + " " + "maxaveragebitrate=" + bps * 1000L;
                Logging.d(this.tag, "Add remote SDP line: " + bitrateSet);
                newSdpDescription.append(bitrateSet).append("\r\n");
            }
        }

        return newSdpDescription.toString();
    }

    /**
     * A coarse state derived from the ICE connection state. DISCONNECTED and FAILED drive the two
     * recovery paths.
     */
    enum ConnectionState {
        NEW,
        CONNECTING,
        CONNECTED,
        FAILED,
        DISCONNECTED,
        CLOSED;

        ConnectionState() {
        }
    }

    /**
     * Filled on a callback thread and read after a latch await. When the countdown happened, the
     * latch makes the writes visible to the reader.
     */
    static class AsyncResult<T> {
        T value;
        SdpError error;

        AsyncResult() {
        }

        boolean hasError() {
            return this.error != null && this.error.getCode() != 0;
        }
    }

    /**
     * Reschedules itself 1000 ms after each run until the instance is closed; destroy also removes
     * it from the queue.
     */
    private class PollTask implements Runnable {
        private PollTask() {
        }

        public void run() {
            if (BasePeerConnection.this.isClosed()) {
                return;
            }

            pollStats();
            handler.postDelayed(this, 1000L);
        }
    }

    /**
     * A stats clock in ms that moves only when a stats report is processed. interval is the user
     * reporting period and defaults to 3000.
     */
    private class StatsInterval {
        long elapsed;
        int interval;

        StatsInterval() {
            this.interval = 3000;
        }

        /**
         * Values that are not multiples of 1000 are rounded down, so 2500 becomes 2000.
         * enableStats passes only values of at least 1000, so the result is never 0.
         */
        void setInterval(int interval) {
            int modeVal = interval % 1000;
            if (modeVal != 0) {
                interval = 1000 * (int) Math.floor(interval / 1000.0D);
                Logging.w(tag, "The interval should be multiplied of 1000, so reset to " + interval);
            }

            this.interval = interval;
        }

        void advance() {
            elapsed += 1000L;
        }

        boolean shouldReport() {
            return elapsed % (long) interval == 0L;
        }

        boolean isStatsPeriod() {
            return elapsed % 3000 == 0L;
        }
    }

    /**
     * The type of the reportListener field, with one callback for outbound producers and one for
     * inbound consumers.
     */
    public interface StatsListener {
        void onOutboundStats(List<TrackProducer> producers);

        void onInboundStats(List<TrackConsumer> consumers);
    }
}
