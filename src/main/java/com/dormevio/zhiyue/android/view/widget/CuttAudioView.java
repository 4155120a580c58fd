/*
 * Inflates the audio player layout straight into this LinearLayout from every constructor and
 * keeps references to its play, pause and continue buttons, length text, progress bar and play
 * area. It attaches no listeners; the package-visible fields let other code in the package drive
 * the playback display.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

public class CuttAudioView extends LinearLayout {

    public View rootView;

    ImageView playButton;
    ImageView pauseButton;
    ImageView continueButton;
    RelativeLayout voicePlayLayout;
    TextView lengthText;
    ProgressBar progressBar;
    
    public CuttAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CuttAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CuttAudioView(Context context) {
        super(context);
        initView(context);
    }

    protected void initView(Context context) {
    	// Passing this as the root attaches the layout here, and View.inflate then returns this
    	// view, so rootView is the widget itself.
    	rootView = View.inflate(context, R.layout.layout_cutt_audio_view, this);
        voicePlayLayout = (RelativeLayout) rootView.findViewById(R.id.lay_voice_play);
        lengthText = (TextView) rootView.findViewById(R.id.comment_length);
        playButton = (ImageView) rootView.findViewById(R.id.btn_play);
        pauseButton = (ImageView) rootView.findViewById(R.id.btn_pause);
        continueButton = (ImageView) rootView.findViewById(R.id.btn_continue);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
    }
}
