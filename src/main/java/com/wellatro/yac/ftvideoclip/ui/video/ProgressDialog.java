/*
 * Shows a small modal progress popup with a title, a progress bar and a completion icon. Callers
 * build it with newInstance, which puts the message into the fragment arguments. onCreateView
 * reads that message back as the title, caches the three views and blocks dismissal by outside
 * touch or the back key. onStart then makes the window transparent and 90dp square. While work
 * runs, setProgress moves the bar, and onComplete swaps the bar for the icon and replaces the
 * title; both read the cached view fields, so they act only after the view exists.
 */
package com.wellatro.yac.ftvideoclip.ui.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.yac.ftvideoclip.R;
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

@NBSInstrumented
public final class ProgressDialog extends DialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  public NBSTraceUnit _nbs_trace;
  /**
   * Assigned in onCreateView and null before that, which is why setProgress and onComplete check
   * each one before use.
   */
  private ImageView ivComplete;
  private ProgressBar pbMegre;
  private TextView tvTitle;
  private Function1<? super Boolean, Unit> clickListener;
  /**
   * Bundle key under which the title message is kept in the fragment arguments.
   */
  private static final String DIALOG_CONTENT = "DIALOG_CONTENT";

  /**
   * Static shortcut to the companion factory, so every dialog built this way carries its message
   * in its arguments.
   */
  public static final ProgressDialog newInstance(String msg) {
      return Companion.newInstance(msg);
  }

   
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup ViewGroup, Bundle savedInstanceState) { NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog", ViewGroup);
      int layoutId = R.layout.dialog_fragment_progress;
      ViewGroup root = null;
      // Inflated without a parent, so the layout root's own size params are not applied; the
      // window size is set in onStart instead.
      View view = inflater.inflate(layoutId,  root);
      this.pbMegre = (ProgressBar)view.findViewById(R.id.pb_megre);
      this.tvTitle = (TextView)view.findViewById(R.id.tv_title);
      this.ivComplete = (ImageView)view.findViewById(R.id.ivComplete);
      TextView titleView = this.tvTitle;

      // Without arguments the title is set to null, which a TextView shows as empty text.
      Bundle arguments = this.getArguments();
      String fallback = null;
      String content;
      if (arguments != null) {
         content = arguments.getString("DIALOG_CONTENT");
      } else {
         content = fallback;
      }

      titleView.setText(content);
      Dialog dialog = this.getDialog();

      // Tapping outside must not close the dialog while the operation is still running.
      dialog.setCanceledOnTouchOutside(false);
      dialog = this.getDialog();

      // Consume the back key so the dialog cannot be dismissed while work is running
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
         @Override
         public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Both the back key's down and up events are consumed, and any other key returns false
            // and keeps default handling.
            return keyCode == KeyEvent.KEYCODE_BACK;
         }
      });
      NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog");
      return view;
   }

   
  @Override
  public void onStart() {NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog");
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Dialog currentDialog = this.getDialog();

         Window window = currentDialog.getWindow();

         // Only the layout's own background shows around the content.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         DisplayMetrics metrics = new DisplayMetrics();
         FragmentActivity activity = this.getActivity();

         WindowManager windowManager = activity.getWindowManager();
         windowManager.getDefaultDisplay().getMetrics(metrics);
         window = dialog.getWindow();

         // Fixed 90dp square dialog
         window.setLayout(Utils.dip2px(this.getContext(), 90.0F), Utils.dip2px(this.getContext(), 90.0F));
      }

      NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog");
   }

   /**
    * Passes the value straight to the bar, which keeps it within its own max; before the view is
    * created this does nothing.
    */
   public final void setProgress(int process) {
      ProgressBar progressBar = this.pbMegre;
      if (progressBar != null) {
           progressBar.setProgress(process);
      }

   }

   /**
    * Marks the work as finished. The title is replaced, the bar is set INVISIBLE so it still
    * reserves its space, and the completion icon is made VISIBLE, skipping any view not yet
    * created.
    */
   public final void onComplete( String title) {
      TextView titleView = this.tvTitle;
      if (titleView != null) {
          titleView.setText(title);
      }

      ProgressBar progressBar = this.pbMegre;
      if (progressBar != null) {
          ViewKt.setInvisible(progressBar, true);
      }

      ImageView completeView = this.ivComplete;
      if (completeView != null) {
          ViewKt.setVisible(completeView, true);
      }

   }

   /**
    * Stores the callback and returns this dialog so the call can be chained after newInstance.
    */
   public final ProgressDialog setOnClickListener( Function1<? super Boolean, Unit> clickListener) {
      this.clickListener = clickListener;
      return this;
   }

  /**
   * This and the lifecycle overrides below only bracket the superclass call with instrumentation
   * session hooks and add no dialog behaviour.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {NBSTraceEngine.startTracingInFragment(getClass().getName());
      super.onCreate(savedInstanceState); NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
   }

   @Override
   public void onPause() {NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
      super.onPause();
   }

   @Override
   public void onResume() {NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog");
      super.onResume();
      NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog");
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
      super.setUserVisibleHint(isVisibleToUser);
   }

   
    public static final class Companion {
      private Companion() {
      }

     public Companion(DefaultConstructorMarker marker) {
            this();
        }
      /**
       * Keeping the message in the arguments bundle rather than in a field lets it survive when
       * the system recreates the fragment.
       */
      public final ProgressDialog newInstance(String  msg) {
         ProgressDialog dialog = new ProgressDialog();
         dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("DIALOG_CONTENT", msg)));
         return dialog;
      }

   
    }
}
