/*
 * Connects the eight annotated view fields of the ticket list screen to their layout views and
 * clears them again. The constructor looks each one up by id under the given root and casts it to
 * the field's type. unbind can run only once, and afterwards the activity's view fields are null.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

public class HomePageTicketListActivity_ViewBinding implements Unbinder {
  private HomePageTicketListActivity target;

  /**
   * A required view that is missing or of the wrong type makes ButterKnife fail here. The name
   * strings only serve its error message.
   */
  public HomePageTicketListActivity_ViewBinding(HomePageTicketListActivity target, View source) {
    this.target = target;

    target.headerFinish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.header_finish, "field 'headerFinish'", ImageView.class);
    target.btnBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    target.textTicketTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_ticket_title, "field 'textTicketTitle'", TextView.class);
    target.relaHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rela_header, "field 'relaHeader'", RelativeLayout.class);
    target.homePageTicketList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_page_ticket_list, "field 'homePageTicketList'", LoadMoreListView.class);
    target.homePageRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_page_root, "field 'homePageRoot'", LinearLayout.class);
    target.textBtnBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_btn_bottom, "field 'textBtnBottom'", TextView.class);
    target.flBottomButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_bottom_button, "field 'flBottomButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomePageTicketListActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerFinish = null;
    target.btnBack = null;
    target.textTicketTitle = null;
    target.relaHeader = null;
    target.homePageTicketList = null;
    target.homePageRoot = null;
    target.textBtnBottom = null;
    target.flBottomButton = null;
  }
}
