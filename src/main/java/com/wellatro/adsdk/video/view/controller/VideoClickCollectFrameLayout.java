/*
 * Records the coordinates and times of each touch's down and up events, plus the layout's size,
 * into one OriginVideoClickData, and on each ACTION_UP hands that same object to every registered
 * IVideoClickData. Touches are recorded before normal dispatch and are always passed on.
 */
package com.wellatro.adsdk.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.wellatro.adsdk.video.report.IVideoClickData;
import com.wellatro.adsdk.video.report.OriginVideoClickData;

import java.util.ArrayList;
import java.util.List;

public class VideoClickCollectFrameLayout  extends FrameLayout {
  private OriginVideoClickData originData;
  private List<IVideoClickData> clickDataList;

  public VideoClickCollectFrameLayout(Context context) {
    super(context);
    init();
  }

  public VideoClickCollectFrameLayout(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public VideoClickCollectFrameLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    originData = new OriginVideoClickData();
    clickDataList = new ArrayList<>();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // getAction is compared whole, so only the first pointer's down and the final up match; moves
    // and extra pointers are not recorded. Coordinates are truncated to int.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      originData.setDownX((int) ev.getX());
      originData.setDownY((int) ev.getY());
      originData.setStartTime(System.currentTimeMillis());
    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
      originData.setUpX((int) ev.getX());
      originData.setUpY((int) ev.getY());
      originData.setEndTime(System.currentTimeMillis());
      for (IVideoClickData data : clickDataList) {
        // Every listener receives the same instance, which the next touch and resetData change in
        // place.
        data.setClickData(originData);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The size is updated only when the bounds actually changed.
    if (changed) {
      originData.setWidth(right - left);
      originData.setHeight(bottom - top);
    }
  }

  /**
   * Clears the recorded values and also unregisters every listener.
   */
  public void resetData() {
    originData.reset();
    clickDataList.clear();
  }

  public void addClickDataList(IVideoClickData data) {
    clickDataList.add(data);
  }
}
