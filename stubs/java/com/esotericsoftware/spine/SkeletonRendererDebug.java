// Stand-in for the Spine runtime's SkeletonRendererDebug: keeps what to outline; drawing needs GL.
package com.esotericsoftware.spine;

public class SkeletonRendererDebug {

    private boolean meshTriangles = true, regionAttachments = true, meshHull = true;

    public void setMeshTriangles(boolean meshTriangles) {
        this.meshTriangles = meshTriangles;
    }

    public void setRegionAttachments(boolean regionAttachments) {
        this.regionAttachments = regionAttachments;
    }

    public void setMeshHull(boolean meshHull) {
        this.meshHull = meshHull;
    }

    /** Nothing to free: this stand-in holds no shape renderer. */
    public void dispose() {
    }
}
