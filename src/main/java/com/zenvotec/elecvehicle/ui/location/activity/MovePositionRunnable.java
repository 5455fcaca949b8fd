/*
 * Runs on the UI thread for each move that TraceMoveListener reports. It sets the seek bar to the
 * overlay's current point index. When the distance passed in is exactly 0.0, it ends the replay:
 * it re-enables the seek bar, relabels the replay button and sets progress to pointTotal.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

class MovePositionRunnable implements Runnable {
    final TraceMoveListener outer;
    final double distance;

    MovePositionRunnable(TraceMoveListener outer, double distance) {
        this.outer = outer;
        this.distance = distance;
    }

    public void run() {
        outer.activity.moveOverlay.getPosition();
        int index = outer.activity.moveOverlay.getIndex();
        outer.activity.mSeekBar.setProgress(index);
        if (distance == 0.0) {
            // 行驶结束
            outer.activity.mSeekBar.setEnabled(true);
            outer.activity.replayButton.setText("回放");
            outer.activity.mSeekBar.setProgress(outer.activity.pointTotal);
        }
    }
}
