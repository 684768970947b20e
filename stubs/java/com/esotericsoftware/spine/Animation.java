// Stand-in for the Spine runtime's Animation: its name and length (its timelines are not kept).
package com.esotericsoftware.spine;

public class Animation {

    private final String name;
    private final float duration;

    public Animation(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public float getDuration() {
        return duration;
    }
}
