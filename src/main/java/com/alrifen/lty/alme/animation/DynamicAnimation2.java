/*
 * start posts a frame callback to the Choreographer. Each frame measures the time since the
 * previous one, lets the subclass advance value and velocity, and tells the update listeners; it
 * then either ends or posts itself again. end, reached from cancel or when the subclass reports
 * rest, clears running, removes the callback and tells the end listeners whether the run was
 * cancelled. The view property is read only in start, for the start value when none was set.
 */
package com.alrifen.lty.alme.animation;

import android.util.Property;
import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a value frame by frame on the Choreographer until the subclass's physics comes to rest.
 * The value goes to the listeners only: the callers move their floating windows with it.
 */
public abstract class DynamicAnimation2 {
    public static final Property<View, Float> TRANSLATION_X = View.TRANSLATION_X;
    public static final Property<View, Float> TRANSLATION_Y = View.TRANSLATION_Y;

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation2 animation, float value, float velocity);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation2 animation, boolean canceled, float value, float velocity);
    }

    private final View view;
    private final Property<View, Float> property;
    private final List<OnAnimationUpdateListener> updateListeners = new ArrayList<>();
    private final List<OnAnimationEndListener> endListeners = new ArrayList<>();
    /**
     * Package-private so subclasses can read and replace value and velocity in
     * updateValueAndVelocity.
     */
    float value;
    float velocity;
    private boolean startValueSet;
    private boolean running;
    /**
     * Zero means no frame has been timed yet in this run.
     */
    private long lastFrameNanos;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            // The first frame only records its time, so the first step uses a real frame interval
            // instead of the whole clock reading.
            if (lastFrameNanos == 0) {
                lastFrameNanos = frameTimeNanos;
                Choreographer.getInstance().postFrameCallback(this);
                return;
            }
            long deltaNanos = frameTimeNanos - lastFrameNanos;
            lastFrameNanos = frameTimeNanos;
            // Nanoseconds to seconds: a frame 16,666,667 ns after the last gives a dt of about
            // 0.0167.
            boolean finished = updateValueAndVelocity(deltaNanos / 1e9);
            // Iterating over a copy lets a listener add listeners during the call without a
            // concurrent modification error.
            for (OnAnimationUpdateListener listener : new ArrayList<>(updateListeners)) {
                listener.onAnimationUpdate(DynamicAnimation2.this, value, velocity);
            }
            if (finished) {
                end(false);
            } else if (running) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    DynamicAnimation2(View view, Property<View, Float> property) {
        this.view = view;
        this.property = property;
    }

    public void setStartValue(float startValue) {
        value = startValue;
        startValueSet = true;
    }

    public void addUpdateListener(OnAnimationUpdateListener listener) {
        updateListeners.add(listener);
    }

    public void addEndListener(OnAnimationEndListener listener) {
        endListeners.add(listener);
    }

    public void start() {
        // Starting while running is ignored, so the timing and callbacks of the current run carry
        // on.
        if (running) {
            return;
        }
        // Without setStartValue the value is read from the view property. Once a start value is
        // set, later starts keep whatever the value field holds.
        if (!startValueSet) {
            value = property.get(view);
        }
        running = true;
        lastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public void cancel() {
        // Cancelling a stopped animation does nothing, so end listeners hear about each run at
        // most once.
        if (running) {
            end(true);
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void end(boolean canceled) {
        running = false;
        // Removing the callback drops a frame that is already posted; the running check in doFrame
        // covers a frame that still arrives.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        for (OnAnimationEndListener listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this, canceled, value, velocity);
        }
    }

    /** Advances value and velocity by dt seconds; true when at rest. */
    abstract boolean updateValueAndVelocity(double dt);
}
