// Stand-in for the Spine runtime's AnimationStateData: the skeleton data whose animations a state plays.
package com.esotericsoftware.spine;

public class AnimationStateData {

    private final SkeletonData skeletonData;

    public AnimationStateData(SkeletonData skeletonData) {
        this.skeletonData = skeletonData;
    }

    public SkeletonData getSkeletonData() {
        return skeletonData;
    }
}
