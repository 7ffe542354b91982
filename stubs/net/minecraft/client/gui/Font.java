// Stand-in of the game's font: 6 px a character; a world label is batched with its place from the camera.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode { SEE_THROUGH }

    public int m_92895_(String text) { return text.length() * 6; }
    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        Vector3f at = pose.getTranslation(new Vector3f());
        ((MultiBufferSource.BufferSource) buffers).add(String.format(Locale.ROOT, "label %s at %.2f,%.2f,%.2f #%06x %s",
                text.getString(), at.x, at.y, at.z, color & 0xFFFFFF, mode));
        return (int) x + m_92852_(text);
    }
}
