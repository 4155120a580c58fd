/*
 * Closes the current recording section, records the running total duration and concatenates the
 * sections, passing the activity. It does nothing unless a section was begun.
 */
package com.dormevio.zhiyue.android.view.activity.video;

class SaveSectionTask implements Runnable {

   final CameraRecordCallback recordCallback;

   SaveSectionTask(CameraRecordCallback recordCallback) {
      this.recordCallback = recordCallback;
   }

   @Override
   public void run() {
      if (recordCallback.sectionBegan) {
         recordCallback.activity.notice("保存中...");
         // The new entry is the time elapsed since startTime plus the previous total on the stack;
         // for example, 2000 ms elapsed over a top of 3000 pushes 5000.
         long currDuration =
               System.currentTimeMillis()
                     - recordCallback.startTime
                     + (recordCallback.activity.sectionDurations.isEmpty()
                     ? 0L
                     : recordCallback.activity.sectionDurations.peek());
         recordCallback.activity.sectionDurations.push(currDuration);
         recordCallback.activity.recorder.endSection();
         recordCallback.sectionBegan = false;

         recordCallback.activity.recorder.concatSections(recordCallback.activity);
      }
   }
}
