// Stand-in for Minecraft's EntityRenderer: records the entity's texture, and reports a missing one.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation getTextureLocation(T entity);

    /**
     * Records the model and any texture it cannot find in the buffer, where Minecraft's base
     * renderer draws only the name tag.
     */
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ResourceLocation texture = getTextureLocation(entity);
        draw(buffers, "model " + texture);
        if (!texture.getNamespace().equals("minecraft") && EntityRenderer.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            draw(buffers, "missing texture " + texture);
            Main.log("missing texture " + texture);
        }
    }

    static void draw(MultiBufferSource buffers, String what) {
        if (buffers instanceof MultiBufferSource.BufferSource source) source.drawn.add(what);
    }
}
