// Stand-in for the Spine runtime's Event (com.esotericsoftware.spine): a keyed event of an animation.
package com.esotericsoftware.spine;

public class Event {

    private final String name;
    private final float time;

    public Event(String name, float time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public float getTime() {
        return time;
    }
}
