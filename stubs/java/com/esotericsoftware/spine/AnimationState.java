// Stand-in for the Spine runtime's AnimationState (the older API whose listeners take an int
// trackIndex): plays one animation per track, keeps its time and reports completed loops and
// replaced entries; bones are not keyed (drawing needs GL).
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class AnimationState {

    private final AnimationStateData data;
    private final Array<TrackEntry> tracks = new Array<>();

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        Animation animation = data.getSkeletonData().findAnimation(animationName);
        if (animation == null) {
            throw new IllegalArgumentException("Animation not found: " + animationName);
        }
        while (tracks.size <= trackIndex) {
            tracks.add(null);
        }
        TrackEntry old = tracks.get(trackIndex);
        TrackEntry entry = new TrackEntry(animation, loop);
        tracks.set(trackIndex, entry);
        if (old != null && old.listener != null) {
            old.listener.end(trackIndex);
        }
        return entry;
    }

    public TrackEntry getCurrent(int trackIndex) {
        return trackIndex < tracks.size ? tracks.get(trackIndex) : null;
    }

    public void update(float delta) {
        for (int i = 0; i < tracks.size; i++) {
            TrackEntry entry = tracks.get(i);
            if (entry == null) {
                continue;
            }
            float last = entry.time;
            entry.time += delta;
            float duration = entry.animation.getDuration();
            // Only completion reaches the listener here. Start and keyed events are never
            // reported, unlike the Spine runtime, which fires events as the time passes their
            // keys.
            if (duration > 0 && entry.listener != null) {
                int lastCount = (int) (last / duration);
                int count = (int) (entry.time / duration);
                if (count > lastCount && (entry.loop || lastCount == 0)) {
                    entry.listener.complete(i, entry.loop ? count : 1);
                }
            }
        }
    }

    /** The animations' timelines are not kept, so the skeleton keeps its pose. */
    public void apply(Skeleton skeleton) {
    }

    public static class TrackEntry {

        private final Animation animation;
        private final boolean loop;
        private float time;
        private AnimationStateListener listener;

        TrackEntry(Animation animation, boolean loop) {
            this.animation = animation;
            this.loop = loop;
        }

        public Animation getAnimation() {
            return animation;
        }

        public boolean getLoop() {
            return loop;
        }

        public float getTime() {
            return time;
        }

        public AnimationStateListener getListener() {
            return listener;
        }

        public void setListener(AnimationStateListener listener) {
            this.listener = listener;
        }
    }

    public interface AnimationStateListener {
        void event(int trackIndex, Event event);

        void complete(int trackIndex, int loopCount);

        void start(int trackIndex);

        void end(int trackIndex);
    }
}
