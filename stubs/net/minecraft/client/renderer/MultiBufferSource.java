// Stand-in for the game's class MultiBufferSource, holding only what gunscraft calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer: the consumer that takes this type's vertices. */
    VertexConsumer m_6299_(RenderType type);

    /**
     * Keeps the vertices given for each render type until m_109911_ draws them; drawing sets up the
     * type's state, moves the vertices into {@link #drawn} under that type and clears the state.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> pending = new LinkedHashMap<>();
        /** Every vertex drawn so far, per render type, in draw order. */
        public final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Each type keeps its own builder until endBatch here, whereas the game's shared
            // builder draws the previous type's batch as soon as another type is asked for.
            return pending.computeIfAbsent(type, t -> new BufferBuilder());
        }

        /** endBatch: draws every pending batch. */
        public void m_109911_() {
            pending.forEach((type, builder) -> {
                if (builder.vertices.isEmpty()) return;
                type.m_110185_();
                drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(builder.vertices);
                type.m_110188_();
            });
            pending.clear();
        }

        /** The vertices drawn so far with this type (empty if none). */
        public List<BufferBuilder.Vertex> drawn(RenderType type) {
            return drawn.getOrDefault(type, List.of());
        }
    }
}
