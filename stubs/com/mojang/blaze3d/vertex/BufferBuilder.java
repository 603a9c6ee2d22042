// Stand-in for the game's class BufferBuilder, holding only what gunscraft calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** A VertexConsumer that keeps every finished vertex in {@link #vertices}. */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                         float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, red = 1, green = 1, blue = 1, alpha = 1, u, v;
    private int light;

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f p = matrix.transform(new Vector4f(x, y, z, 1));
        this.x = p.x;
        this.y = p.y;
        this.z = p.z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    @Override
    public void m_5752_() {
        // Overlay and normal are stored as zero, since this stub has no calls to set them, unlike
        // the game's builder.
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, 0, light, 0, 0, 0));
    }

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                        int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, packedOverlay, packedLight, normalX, normalY, normalZ));
    }
}
