// Stand-in of the game's pose stack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Holds at most 16 pushed levels, unlike the game's stack, which grows as needed.
     */
    private final Matrix4fStack stack = new Matrix4fStack(16);

    public void m_85836_() { stack.pushMatrix(); }
    public void m_85849_() { stack.popMatrix(); }
    public void m_85837_(double x, double y, double z) { stack.translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { stack.scale(x, y, z); }
    public void m_252781_(Quaternionf rotation) { stack.rotate(rotation); }
    public Pose m_85850_() { return new Pose(stack); }

    public record Pose(Matrix4f m_252922_) {}
}
