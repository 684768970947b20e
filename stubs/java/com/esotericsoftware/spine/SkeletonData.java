// Stand-in for the Spine runtime's SkeletonData: the bones and animations read from a skeleton file.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class SkeletonData {

    String name;
    float width, height;
    final Array<BoneData> bones = new Array<>();
    final Array<Animation> animations = new Array<>();

    public String getName() {
        return name;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Array<BoneData> getBones() {
        return bones;
    }

    public Array<Animation> getAnimations() {
        return animations;
    }

    /**
     * A null name gives null here and in findAnimation, unlike Spine, which throws
     * IllegalArgumentException.
     */
    public BoneData findBone(String boneName) {
        for (BoneData bone : bones) {
            if (bone.getName().equals(boneName)) {
                return bone;
            }
        }
        return null;
    }

    public Animation findAnimation(String animationName) {
        for (Animation animation : animations) {
            if (animation.getName().equals(animationName)) {
                return animation;
            }
        }
        return null;
    }
}
