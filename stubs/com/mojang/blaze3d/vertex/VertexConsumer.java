// Stand-in for the game's class VertexConsumer, holding only what gunscraft calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Takes vertices one field at a time; m_5752_ ends each vertex. */
public interface VertexConsumer {
    /** vertex: the position transformed by the matrix. */
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    /** color */
    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    /** uv: texture coordinates */
    VertexConsumer m_7421_(float u, float v);

    /** uv2: packed light */
    VertexConsumer m_85969_(int packedLight);

    /** endVertex */
    void m_5752_();

    /** vertex: a whole vertex in one call, position already transformed. */
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                 int packedOverlay, int packedLight, float normalX, float normalY, float normalZ);
}
