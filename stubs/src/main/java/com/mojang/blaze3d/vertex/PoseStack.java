// Stand-in for Mojang's blaze3d PoseStack: a stack of transformation matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    /**
     * Keeps only the pose matrix; the real class also tracks a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { poses.peek().translate(x, y, z); }
    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }
    public void mulPose(Quaternionf quaternion) { poses.peek().rotate(quaternion); }
}
