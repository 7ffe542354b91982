/*
 * For a level render stage event, draws a label at each visible waypoint, placed relative to the
 * camera, turned with the camera's rotation and scaled with distance. Every label is queued in the
 * client's shared buffer source, which is ended once after the loop so that all of them are drawn
 * together.
 */
package com.example.waypoints;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A label at each visible waypoint, facing the camera and seen through blocks.
 */
public class WaypointRenderer {
    public static void render(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || WaypointsMod.waypointManager == null) return;

        Vec3 camera = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();

        for (Waypoint wp : WaypointsMod.waypointManager.getWaypoints()) {
            if (!wp.isVisible()) continue;

            // The offsets from the camera serve both for the translation and for the distance: at
            // 30 blocks the scale is 0.025 × 3 = 0.075, and closer than 10 blocks it stays 0.025.
            double dx = wp.getX() - camera.f_82479_, dy = wp.getY() - camera.f_82480_, dz = wp.getZ() - camera.f_82481_;
            // Past 10 blocks the label grows, to keep its size on screen; -scale turns it upright
            float scale = 0.025f * (float) Math.max(1.0, Math.sqrt(dx * dx + dy * dy + dz * dz) / 10.0);
            Component label = Component.m_237113_(wp.label(mc.f_91074_));

            // The push and the matching pop keep one waypoint's translate, rotate and scale from
            // adding onto the next.
            poseStack.m_85836_();
            poseStack.m_85837_(dx, dy, dz);
            poseStack.m_252781_(event.getCamera().m_253121_());
            poseStack.m_85841_(-scale, -scale, scale);
            // An x of minus half the text width centres the label on the point, for example -30
            // for a 60 px label.
            mc.f_91062_.m_272077_(label, -mc.f_91062_.m_92852_(label) / 2f, 0, wp.getColor(), false,
                    poseStack.m_85850_().m_252922_(), buffers, Font.DisplayMode.SEE_THROUGH, 0x40000000, 15728880);
            poseStack.m_85849_();
        }
        buffers.m_109911_();
    }
}
