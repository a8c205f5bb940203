// Stand-in for Minecraft's MultiBufferSource: the BufferSource records what is drawn.
package net.minecraft.client.renderer;

import java.util.*;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();
    }
}
