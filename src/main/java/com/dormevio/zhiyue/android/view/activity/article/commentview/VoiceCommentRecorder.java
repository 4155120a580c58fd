/*
 * Records a voice comment while the record button is held. Touch down starts a MediaRecorder
 * writing AMR-NB to a new temp file in the app cache, each move switches between the start and
 * cancel layouts, and lifting the finger stops it. The file goes to the listener with its length
 * in whole seconds and the reply target only when the gesture was not cancelled, the stop
 * succeeded and at least one second passed; otherwise the file is deleted and onRecordCancelled
 * fires. A non-null mediaRecorder marks a recording in progress. setButtonSize must come before
 * init for the size to apply.
 */
package com.dormevio.zhiyue.android.view.activity.article.commentview;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;

import java.io.File;
import java.io.IOException;

/**
 * The voice part of the comment footer: hold the record button to speak, slide up to cancel.
 * The start layout shows while recording, the cancel layout while the finger is above the
 * button; the recorded file goes to the listener with the reply target.
 */
public class VoiceCommentRecorder {

    /** What the page does with a recording. */
    public interface VoiceRecordListener {
        void onRecordStart();

        void onVoiceRecorded(String filePath, int seconds, String replyToId);

        void onRecordCancelled();
    }

    final ViewGroup footerContainer;
    final String commentState;
    final RelativeLayout startRecordLayout;
    final RelativeLayout cancelRecordLayout;
    final View voicePostBg;
    final VoiceRecordListener listener;
    final String userId;
    final String articleId;
    final String type;
    /**
     * Sent with each recording; the comment controller updates it through setReplyToId.
     */
    String replyToId;
    public View recordButton;
    /**
     * These stay 0 until setButtonSize is called, and 0 keeps the size from the layout.
     */
    int buttonWidth;
    int buttonHeight;
    MediaRecorder mediaRecorder;
    File recordFile;
    long startTime;
    /**
     * Rewritten on every move and read when the finger lifts.
     */
    boolean cancelled;

    public VoiceCommentRecorder(ViewGroup footerContainer, String commentState, RelativeLayout startRecordLayout,
                                RelativeLayout cancelRecordLayout, View voicePostBg, VoiceRecordListener listener,
                                String userId, String articleId, String replyToId, String type) {
        this.footerContainer = footerContainer;
        this.commentState = commentState;
        this.startRecordLayout = startRecordLayout;
        this.cancelRecordLayout = cancelRecordLayout;
        this.voicePostBg = voicePostBg;
        this.listener = listener;
        this.userId = userId;
        this.articleId = articleId;
        this.replyToId = replyToId;
        this.type = type;
    }

    public void setButtonSize(int width, int height) {
        this.buttonWidth = width;
        this.buttonHeight = height;
    }

    public void init() {
        recordButton = footerContainer.findViewById(R.id.btn_record);
        if (recordButton == null) {
            return;
        }
        // The size is applied only when both values are positive and the button has layout params.
        if (buttonWidth > 0 && buttonHeight > 0 && recordButton.getLayoutParams() != null) {
            recordButton.getLayoutParams().width = buttonWidth;
            recordButton.getLayoutParams().height = buttonHeight;
        }
        // The handler returns true for down, so the button keeps getting the move and up events of
        // the same gesture.
        recordButton.setOnTouchListener(this::onRecordTouch);
    }

    boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Above the button means the finger wants to cancel.
                cancelled = event.getY() < 0;
                // For example, y = -1 shows the cancel layout, while y = 0 (the button's top edge)
                // shows the start layout.
                show(startRecordLayout, !cancelled);
                show(cancelRecordLayout, cancelled);
                return true;
            case MotionEvent.ACTION_UP:
                // With no move since touch down, cancelled is still false from startRecording, so
                // the recording is kept if it is long enough.
                stopRecording(cancelled);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture cancelled by the system always discards the recording.
                stopRecording(true);
                return true;
        }
        return false;
    }

    void startRecording() {
        // This is reset so a cancel from the previous gesture does not carry over.
        cancelled = false;
        try {
            recordFile = File.createTempFile("voice_comment", ".amr", footerContainer.getContext().getCacheDir());
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and left null, no panel is shown and the
            // listener is not told, so the later up event does nothing.
            release();
            return;
        }
        // Taken after start() succeeds, so the length counts only actual recording time.
        startTime = System.currentTimeMillis();
        show(voicePostBg, true);
        show(startRecordLayout, true);
        show(cancelRecordLayout, false);
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    void stopRecording(boolean cancel) {
        // Covers a recording that never started or that failed to start.
        if (mediaRecorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken.
            recorded = false;
        }
        // The recorder is released and the panels are hidden before the listener is told, whatever
        // the outcome.
        release();
        hideVoicePanel();
        // Integer division truncates: 1999 ms gives 1 second and is kept, while 999 ms gives 0 and
        // is discarded.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (cancel || !recorded || seconds < 1) {
            if (recordFile != null) {
                recordFile.delete();
            }
            if (listener != null) {
                listener.onRecordCancelled();
            }
        } else if (listener != null) {
            // The file is not deleted on this path; it is left at the given path for the listener.
            listener.onVoiceRecorded(recordFile.getAbsolutePath(), seconds, replyToId);
        }
    }

    void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void hideVoicePanel() {
        show(voicePostBg, false);
        show(startRecordLayout, false);
        show(cancelRecordLayout, false);
    }

    /** Back on the page: a recording left open by leaving it is dropped. */
    public void onResume() {
        // A recording still open when the page resumes is stopped as cancelled, so its file is
        // deleted.
        if (mediaRecorder != null) {
            stopRecording(true);
        }
        hideVoicePanel();
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    public String getReplyToId() {
        return replyToId;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
