// Stand-in for Minecraft 1.21.1 Player: inventory, ender chest, game mode and the open menu.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    private final Map<ResourceLocation, Integer> stats = new HashMap<>();
    public AbstractContainerMenu containerMenu;
    protected boolean creative;
    protected Player(Level level, String name, UUID uuid) { super(EntityType.PLAYER, level); this.name = name; this.uuid = uuid; }
    public boolean isCreative() { return creative; }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return enderChestInventory; }
    public ItemStack getMainHandItem() { return getInventory().getSelected(); }
    /**
     * Ignores the hand and always gives the main hand item, unlike Minecraft, which gives the
     * offhand item for OFF_HAND.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return getMainHandItem(); }
    public String getScoreboardName() { return name; }
    public void sendSystemMessage(Component message) { Main.log("message to " + name + ": " + message.getString()); }
    public void awardStat(ResourceLocation stat) { stats.merge(stat, 1, Integer::sum); }
    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider, buf -> buf.writeBlockPos(pos)); }
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
    /**
     * Sets the menu to null, where Minecraft falls back to the player's own inventory menu.
     */
    public void closeContainer() { containerMenu = null; }
    public String toString() { return super.toString() + " " + name; }
}
