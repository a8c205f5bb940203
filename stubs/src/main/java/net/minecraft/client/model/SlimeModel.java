// Stand-in for Minecraft's SlimeModel: the slime cube model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class SlimeModel<T extends Entity> extends EntityModel<T> {
    public SlimeModel(ModelPart root) {}
}
