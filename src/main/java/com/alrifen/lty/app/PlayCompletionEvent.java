/*
 * Carries whether playback completed, plus mutable flags marking a pause or a start.
 */
package com.alrifen.lty.app;

public class PlayCompletionEvent {
    PlayCompletionEvent(boolean isComplete) {
        this.complete = isComplete;
    }

    final boolean complete;

    public boolean isPause = false;
    public boolean isStart = false;
}
