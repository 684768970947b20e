// Stand-in for the Spine runtime's SkeletonJson: reads the skeleton size, the bones' setup pose
// and each animation's name and length from a Spine JSON file; attachments are not built.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class SkeletonJson {

    /**
     * The atlas is ignored because no attachments are built. Spine uses it to find each
     * attachment's region.
     */
    public SkeletonJson(TextureAtlas atlas) {
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        JsonValue root = new JsonReader().parse(file);
        SkeletonData data = new SkeletonData();
        data.name = file.nameWithoutExtension();
        JsonValue skeleton = root.get("skeleton");
        if (skeleton != null) {
            data.width = skeleton.getFloat("width", 0);
            data.height = skeleton.getFloat("height", 0);
        }
        JsonValue bones = root.get("bones");
        for (JsonValue b = bones == null ? null : bones.child; b != null; b = b.next) {
            String parentName = b.getString("parent", null);
            BoneData parent = parentName == null ? null : data.findBone(parentName);
            if (parentName != null && parent == null) {
                // Spine throws SerializationException for a missing parent, whereas this stub
                // throws IllegalArgumentException.
                throw new IllegalArgumentException("Parent bone not found: " + parentName);
            }
            BoneData bone = new BoneData(b.getString("name"), parent);
            bone.length = b.getFloat("length", 0);
            bone.x = b.getFloat("x", 0);
            bone.y = b.getFloat("y", 0);
            bone.rotation = b.getFloat("rotation", 0);
            data.bones.add(bone);
        }
        JsonValue animations = root.get("animations");
        for (JsonValue a = animations == null ? null : animations.child; a != null; a = a.next) {
            data.animations.add(new Animation(a.name, lastTime(a)));
        }
        return data;
    }

    /** The latest "time" of any key in the animation, which is its length. */
    private static float lastTime(JsonValue value) {
        float max = 0;
        for (JsonValue v = value.child; v != null; v = v.next) {
            if ("time".equals(v.name) && v.isNumber()) {
                max = Math.max(max, v.asFloat());
            } else if (v.isObject() || v.isArray()) {
                max = Math.max(max, lastTime(v));
            }
        }
        return max;
    }
}
