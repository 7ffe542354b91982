// Stand-in of the game's buffer source: a batch printed when it ends.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    class BufferSource extends ArrayList<String> implements MultiBufferSource {
        public void m_109911_() { forEach(System.out::println); clear(); }
    }
}
