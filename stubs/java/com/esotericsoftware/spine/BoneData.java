// Stand-in for the Spine runtime's BoneData: a bone's setup pose as the skeleton file gives it.
package com.esotericsoftware.spine;

public class BoneData {

    private final String name;
    private final BoneData parent;
    float length, x, y, rotation;

    public BoneData(String name, BoneData parent) {
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public BoneData getParent() {
        return parent;
    }

    public float getLength() {
        return length;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRotation() {
        return rotation;
    }
}
