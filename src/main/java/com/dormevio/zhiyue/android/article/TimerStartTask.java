/*
 * Runnable that starts periodic reporting for the holder. It creates a new ReportUploadTask and a
 * new Timer that runs the task at once and then every 8000 ms.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.utils.Logger;

import java.util.Timer;

class TimerStartTask implements Runnable {
   final SubjectArticleViewHolder owner;

   TimerStartTask(SubjectArticleViewHolder owner) {
      this.owner = owner;
   }

   public void run() {
      try {
         this.owner.reportTask = this.owner.new ReportUploadTask();
         this.owner.timer = new Timer();
         this.owner.timer.schedule(this.owner.reportTask, 0L, 8000L);
         return;
      } catch (Exception e) {
         // A failure while creating or scheduling the task is only logged at debug level.
         Logger.debug(this.owner.TAG, "e=" + e);
      }
   }
}
