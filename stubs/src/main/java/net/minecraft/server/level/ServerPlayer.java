// Stand-in for Minecraft 1.21.1 ServerPlayer: a player on the server; opening a menu for the local player opens it on the client too.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private int containerCounter;
    private int permissionLevel;
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, UUID uuid) { super(level, name, uuid); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public void setGameMode(boolean creative) { this.creative = creative; Main.log(getScoreboardName() + " game mode: " + (creative ? "creative" : "survival")); }
    public void setPermissionLevel(int level) { permissionLevel = level; Main.log(getScoreboardName() + " permission level " + level); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, permissionLevel); }
    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null); }
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        // The previous menu is not closed first, unlike Minecraft, which closes any open container
        // menu before counting up.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        Main.log("menu opened for " + getScoreboardName() + ": " + provider.getDisplayName().getString());
        // Minecraft opens the client menu through packets; here the paired local player's menu is
        // built directly from the same id and extra data, then filled with copies of the server
        // items.
        LocalPlayer local = Minecraft.getInstance().player;
        if (local != null && local.serverPlayer == this) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            if (extraDataWriter != null) extraDataWriter.accept(buf);
            AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, local.getInventory(), buf);
            for (int i = 0; i < menu.slots.size(); i++) clientMenu.getSlot(i).set(menu.getSlot(i).getItem().copy());
            local.containerMenu = clientMenu;
            openScreen(menu.getType(), clientMenu, local.getInventory(), provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }
    @SuppressWarnings("unchecked") private static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        MenuScreens.ScreenConstructor<T, ?> constructor = MenuScreens.getConstructor(type);
        if (constructor != null) Minecraft.getInstance().setScreen(constructor.create((T) menu, inventory, title));
    }
    public void closeContainer() { if (containerMenu != null) Main.log("menu closed for " + getScoreboardName()); super.closeContainer(); }
    protected void addAdditionalSaveData(CompoundTag tag) {
        ListTag inventory = new ListTag();
        // Only the 36 main slots are saved, where Minecraft also stores armour and offhand slots.
        for (int i = 0; i < 36; i++) {
            if (!getInventory().getItem(i).isEmpty()) { CompoundTag slot = new CompoundTag(); slot.putByte("Slot", (byte) i); inventory.add(getInventory().getItem(i).save(registryAccess(), slot)); }
        }
        tag.put("Inventory", inventory);
        tag.put("EnderItems", getEnderChestInventory().createTag(registryAccess()));
        tag.putBoolean("creative", creative);
        tag.putInt("permissionLevel", permissionLevel);
    }
    protected void readAdditionalSaveData(CompoundTag tag) {
        ListTag inventory = tag.getList("Inventory", 10);
        for (int i = 0; i < inventory.size(); i++) getInventory().setItem(inventory.getCompound(i).getByte("Slot"), ItemStack.parseOptional(registryAccess(), inventory.getCompound(i)));
        getEnderChestInventory().fromTag(tag.getList("EnderItems", 10), registryAccess());
        creative = tag.getBoolean("creative");
        permissionLevel = tag.getInt("permissionLevel");
    }
}
