/*
 * Holds one finished flag, set at construction and changeable afterwards through setFinished.
 */
package com.dormevio.zhiyue.android.eventdata;

public class FinishState {
    boolean finished;

    public FinishState(boolean s) {
        finished = s;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
