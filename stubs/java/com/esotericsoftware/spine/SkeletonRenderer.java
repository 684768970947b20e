// Stand-in for the Spine runtime's SkeletonRenderer: drawing needs GL, so draw does nothing.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class SkeletonRenderer {

    public void draw(PolygonSpriteBatch batch, Skeleton skeleton) {
    }
}
