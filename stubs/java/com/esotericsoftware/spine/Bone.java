// Stand-in for the Spine runtime's Bone: a bone's local pose in one skeleton.
package com.esotericsoftware.spine;

public class Bone {

    private final BoneData data;
    float x, y, rotation;

    public Bone(BoneData data) {
        this.data = data;
        setToSetupPose();
    }

    public void setToSetupPose() {
        x = data.x;
        y = data.y;
        rotation = data.rotation;
    }

    public BoneData getData() {
        return data;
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
