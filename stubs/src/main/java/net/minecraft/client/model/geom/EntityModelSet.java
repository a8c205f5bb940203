// Stand-in for Minecraft's EntityModelSet: the set of baked entity model layers.
package net.minecraft.client.model.geom;

public class EntityModelSet {}
