/*
 * Scroll listener for the topic feed list. It copies list position into the controller and toggles
 * the header chrome from that position. On each scroll it stores the first visible index, the
 * visible count and the total, has the controller release off-screen videos, and sets the divider
 * line. Then, unless there is exactly one tab, it chooses between the pinned top tab bar and the
 * in-header title and tabs. When scrolling comes to rest it plays the visible video and preloads
 * in the direction stored on the controller.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import java.util.List;

class ListScrollListener implements LoadMoreListView.OnScrollListener {

  final TopicMainActivityController controller;
  final View rootView;
  final TextView headerTitleView;

  ListScrollListener(
      TopicMainActivityController controller, View rootView, TextView headerTitleView) {
    this.controller = controller;
    this.rootView = rootView;
    this.headerTitleView = headerTitleView;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // firstVisibleItem is stored as headerCount, and onScrollStateChanged later passes it to the
    // preloader, so the preloader sees the position from the latest scroll callback.
    controller.headerCount = firstVisibleItem;
    controller.visibleItemCount = visibleItemCount;
    controller.totalCount = totalItemCount;
    controller.releaseOffscreenVideos(view);
    // At row 0 with its top edge exactly at 0, the divider shows only in compact mode; at any
    // other position it shows. If the list has no child yet, the divider is left as it is.
    if (firstVisibleItem == 0) {
      View firstVisibleItemView = view.getChildAt(0);
      if (null != firstVisibleItemView) {
        if (firstVisibleItemView.getTop() == 0) {
          rootView.findViewById(R.id.divider_line).setVisibility(controller.compactMode ? View.VISIBLE : View.GONE);
        } else {
          rootView.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        }
      }
    } else {
      rootView.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
    }

    // With a single tab there is no pinned tab bar, so the header toggling below is skipped. A
    // null tab list still goes through it.
    List<ClipMeta.Tab> tabList=controller.getTabs();
    if (null != tabList && tabList.size() == 1) {
      return;
    }
    // When item 1 is the first visible item, its top offset decides whether to pin. If that child
    // is null, visibility is left unchanged.
    if (firstVisibleItem == 1) {
      View up = view.getChildAt(0);
      if (up != null) {
        int to = up.getTop();
        if (to < 0) {
          // headerOffset is measured lazily from headView at the first negative offset and then
          // reused; 0 means not yet measured. Example: header 600 and categoryHeight 100 give a
          // threshold of 500, so a top of -520 pins the tab bar and a top of -480 does not.
          if (controller.headerOffset == 0){
            controller.headerOffset = controller.headView.getHeight();
          }
          // Pin the tab bar once the header has scrolled past the tab row
          if (-to >= controller.headerOffset- controller.categoryHeight) {
            controller.topTabView.setVisibility(View.VISIBLE);
            headerTitleView.setVisibility(View.GONE);
            if (controller.headTabView != null){
              controller.headTabView.setVisibility(View.GONE);
            }
          }
          else {
            controller.topTabView.setVisibility(View.GONE);
            headerTitleView.setVisibility(View.VISIBLE);
            if (controller.headTabView != null){
              controller.headTabView.setVisibility(View.VISIBLE);
            }
          }
        } else {
          // A non-negative top means the row has not scrolled up at all, so the header title and
          // tabs stay visible.
          controller.topTabView.setVisibility(View.GONE);
          headerTitleView.setVisibility(View.VISIBLE);
          if (controller.headTabView != null){
            controller.headTabView.setVisibility(View.VISIBLE);
          }
        }
      }
    } else {
      // When the first visible item is not 1, row 0 shows the header title and tabs, and row 2 or
      // later pins the top tab bar.
      if (firstVisibleItem == 0) {
        controller.topTabView.setVisibility(View.GONE);
        headerTitleView.setVisibility(View.VISIBLE);
        if (controller.headTabView != null){
          controller.headTabView.setVisibility(View.VISIBLE);
        }
      } else {
        controller.topTabView.setVisibility(View.VISIBLE);
        headerTitleView.setVisibility(View.GONE);
        if (controller.headTabView != null){
          controller.headTabView.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Playback and preloading run only at SCROLL_STATE_IDLE, not while the list is moving. They
    // use the direction and the position map kept on the controller.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      controller.playVisibleVideo(view);
      PreviewPlayerManager.preloadOnScroll(controller.scrollDirection, controller.keyByPosition, controller.headerCount);
    }
  }

}
