// Stand-in for the Spine runtime's Skeleton: the bones of one skeleton and their setup pose.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class Skeleton {

    private final SkeletonData data;
    private final Array<Bone> bones = new Array<>();

    public Skeleton(SkeletonData data) {
        this.data = data;
        for (BoneData boneData : data.getBones()) {
            bones.add(new Bone(boneData));
        }
    }

    public SkeletonData getData() {
        return data;
    }

    public Array<Bone> getBones() {
        return bones;
    }

    public Bone findBone(String boneName) {
        for (Bone bone : bones) {
            if (bone.getData().getName().equals(boneName)) {
                return bone;
            }
        }
        return null;
    }

    public void setToSetupPose() {
        setBonesToSetupPose();
        setSlotsToSetupPose();
    }

    public void setBonesToSetupPose() {
        for (Bone bone : bones) {
            bone.setToSetupPose();
        }
    }

    /** Slots and attachments are not kept here. */
    public void setSlotsToSetupPose() {
    }

    /** World transforms are only needed for drawing, which needs GL. */
    public void updateWorldTransform() {
    }
}
