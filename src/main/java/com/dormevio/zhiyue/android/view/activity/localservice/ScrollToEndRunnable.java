/*
 * Scrolls the image strip horizontally by the grid's measured width, which brings its right end
 * into view. It does nothing when either view is null.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

class ScrollToEndRunnable implements Runnable {
        final ImageSelectCompleteListener parent;

        ScrollToEndRunnable(ImageSelectCompleteListener parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            if (parent.activity.imageScroll != null && parent.activity.imageGrid != null)
                parent.activity.imageScroll.scrollTo(parent.activity.imageGrid.getMeasuredWidth(), 0);
        }
    }
