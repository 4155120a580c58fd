/*
 * Binds four views of ShowTestPopupActivity by id and sends all their clicks to
 * target.onViewClicked, following Butterknife's Unbinder pattern. The constructor looks up each
 * required view, casts it into the target's field, and keeps its own reference so it can install a
 * debouncing click listener. unbind undoes this in order: it nulls the target fields, removes each
 * listener and drops the stored views.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevio.zhiyue.android.R;

public class ShowTestPopupActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null between the constructor and unbind. unbind treats null as meaning the
   * bindings have already been cleared.
   */
  private ShowTestPopupActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View btnTicketView;

  private View btnCommentatorView;

  private View btnHotView;

  private View imgBackView;

  public ShowTestPopupActivity_ViewBinding(ShowTestPopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description names the
    // field and method involved. The same pattern repeats for each of the four ids.
    view = Utils.findRequiredView(source, R.id.btn_ticket, "field 'btnTicket' and method 'onViewClicked'");
    target.btnTicket = Utils.findRequiredViewAsType(view, R.id.btn_ticket, "field 'btnTicket'", Button.class);
    btnTicketView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before it forwards them to
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commentator, "field 'btnCommentator' and method 'onViewClicked'");
    target.btnCommentator = Utils.findRequiredViewAsType(view, R.id.btn_commentator, "field 'btnCommentator'", Button.class);
    btnCommentatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hot, "field 'btnHot' and method 'onViewClicked'");
    target.btnHot = Utils.findRequiredViewAsType(view, R.id.btn_hot, "field 'btnHot'", Button.class);
    btnHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTestPopupActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTicket = null;
    target.btnCommentator = null;
    target.btnHot = null;
    target.imgBack = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    btnTicketView.setOnClickListener(null);
    btnTicketView = null;
    btnCommentatorView.setOnClickListener(null);
    btnCommentatorView = null;
    btnHotView.setOnClickListener(null);
    btnHotView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
