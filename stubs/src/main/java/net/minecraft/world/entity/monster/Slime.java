// Stand-in for Minecraft 1.21.1 Slime: a mob with a size, saved as "Size".
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public float squish, oSquish;
    private int size = 1;
    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    public int getSize() { return size; }
    /**
     * Minecraft also clamps the size and updates attributes; here only health changes.
     */
    public void setSize(int size, boolean resetHealth) { this.size = size; if (resetHealth) setHealth(size * size); }
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("Size", size - 1); }
    protected void readAdditionalSaveData(CompoundTag tag) { setSize(tag.getInt("Size") + 1, false); }
}
