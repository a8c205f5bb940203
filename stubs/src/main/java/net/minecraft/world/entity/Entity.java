// Stand-in for Minecraft 1.21.1 Entity: a positioned thing in a level, with data attachments.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    private static int entityCounter;
    private final EntityType<?> type;
    private final int id = ++entityCounter;
    private Level level;
    private double x, y, z;
    protected UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Level getCommandSenderWorld() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    /**
     * Sets only the coordinates, while Minecraft also moves the bounding box.
     */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYHeadRot() { return 0; }
    public void sendSystemMessage(Component message) {}
    public String getScoreboardName() { return uuid.toString(); }
    @SuppressWarnings("unchecked") public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.createDefault()); }
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) { attachments.put(type.get(), data); return data; }
    public void kill() { remove(); }
    public void remove() { if (level instanceof net.minecraft.server.level.ServerLevel server) server.removeEntity(this); }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes X, Y and Z as separate doubles and the UUID as a string, while Minecraft writes a
        // Pos list and an int-array UUID.
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z); tag.putUUID("UUID", uuid);
        CompoundTag data = new CompoundTag();
        attachments.forEach((t, v) -> { if (t.serializer() != null) data.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(t).toString(), encode(t, v)); });
        if (!data.getAllKeys().isEmpty()) tag.put("neoforge:attachments", data);
        addAdditionalSaveData(tag);
        return tag;
    }
    @SuppressWarnings("unchecked") private static <T> Tag encode(AttachmentType<T> type, Object value) { return type.serializer().encode((T) value); }
    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z")); uuid = tag.getUUID("UUID");
        CompoundTag data = tag.getCompound("neoforge:attachments");
        for (String key : data.getAllKeys()) { AttachmentType<?> t = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key)); attachments.put(t, t.serializer().decode(data.get(key))); }
        readAdditionalSaveData(tag);
    }
    /**
     * Gives the id, the type and the position rounded to one decimal, while Minecraft prints the
     * class, name, level and coordinates.
     */
    public String toString() { return id + " " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + " at " + Math.round(x * 10) / 10.0 + " " + Math.round(y * 10) / 10.0 + " " + Math.round(z * 10) / 10.0; }
}
