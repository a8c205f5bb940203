/*
 * Holds the mod's saved and cached state. Server.World is a SavedData stored under the name
 * "brasarel" in a level's data storage; one compound tag holds an "isFirst" flag, several integer
 * counters and the random-chest item list. Each static accessor fetches the instance through
 * forWorld, and each setter marks it dirty so the game writes it out. Player money lives in the
 * WALLET attachment, whose immutable WalletData record is serialized with a codec and copied on
 * death; Server.Player.Bank reads and replaces that record. Client keeps plain static fields.
 */
package brasarel;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Data {

    // 服务端数据
    protected static class Server {
        // 世界数据
        protected static class World extends SavedData {
            /**
             * Starts as an empty tag, so any key that was never set reads as 0 or false. It is
             * saved nested under the key "brasarel", so save and load must keep using the same
             * key.
             */
            private CompoundTag data = new CompoundTag();

            public World() {}

            /**
             * computeIfAbsent returns the cached instance, or loads it through load from the
             * stored "brasarel" data, or creates an empty one through the constructor. Storage is
             * per level, so Main passing the overworld and Commands passing the player's current
             * level reach different data when the player is in another dimension.
             */
            public static World forWorld(ServerLevel world) {
                DimensionDataStorage storage = world.getDataStorage();
                World result = storage.computeIfAbsent(new Factory<>(World::new, World::load, DataFixTypes.LEVEL), "brasarel");
                if (result == null) {
                    result = new World();
                    storage.set("brasarel", result);
                }
                return result;
            }

            /**
             * getCompound returns a new empty compound when the key is absent, so stored data
             * without the nested key loads as empty data.
             */
            public static World load(CompoundTag tag, HolderLookup.Provider registries) {
                World savedData = new World();
                savedData.setData(tag.getCompound("brasarel"));
                return savedData;
            }

            /**
             * Writes the live data tag itself; the game calls this when the instance has been
             * marked dirty.
             */
            @Override
            public CompoundTag save(CompoundTag compound, HolderLookup.Provider registries) {
                compound.put("brasarel", data);
                return compound;
            }

            /**
             * Returns the live tag, not a copy, so a caller that changes it directly must also
             * call setDirty, as every setter below does, or the change may not be written.
             */
            public CompoundTag getData() {
                return data;
            }

            public void setData(CompoundTag data) {
                this.data = data;
            }
            /**
             * Stores the flag and marks the data dirty; getFirst returns false for a level where
             * it was never set.
             */
            protected static void setFirst(ServerLevel world, boolean pre){
                forWorld(world).getData().putBoolean("isFirst",pre);
                forWorld(world).setDirty();
            }
            protected static boolean getFirst(ServerLevel world){
                return forWorld(world).getData().getBoolean("isFirst");
            }

            /**
             * The pre_* pairs below all follow this pattern of putInt then setDirty, with getters
             * returning 0 for unset keys. For example, setPrePokemon(world, 5) stores
             * {"pre_pokemon":5} and getPrePokemon(world) then returns 5, while a fresh level
             * returns 0.
             */
            protected static void setPrePokemon(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_pokemon",pre);
                forWorld(world).setDirty();
            }
            protected static int getPrePokemon(ServerLevel world){
                return forWorld(world).getData().getInt("pre_pokemon");
            }
            protected static void setPreMob(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_mob",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreMob(ServerLevel world){
                return forWorld(world).getData().getInt("pre_mob");
            }
            protected static void setPreRocket(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_rocket",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreRocket(ServerLevel world){
                return forWorld(world).getData().getInt("pre_rocket");
            }
            protected static void setPreChest(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_chest",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreChest(ServerLevel world){
                return forWorld(world).getData().getInt("pre_chest");
            }
            protected static void setPreLegend(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_legend",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreLegend(ServerLevel world){
                return forWorld(world).getData().getInt("pre_legend");
            }
            protected static void setPreBeast(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_beast",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreBeast(ServerLevel world){
                return forWorld(world).getData().getInt("pre_beast");
            }
            protected static void setPreMonschest(ServerLevel world, int pre){
                forWorld(world).getData().putInt("pre_monschest",pre);
                forWorld(world).setDirty();
            }
            protected static int getPreMonschest(ServerLevel world){
                return forWorld(world).getData().getInt("pre_monschest");
            }

            /**
             * Replaces any earlier list. Readers fetch it with getList type 10, so the list should
             * hold compound entries; any other element type reads back as an empty container.
             */
            protected static void setRandomeItems(ServerLevel world, ListTag enderChestInventory){
                forWorld(world).getData().put("randomChestInventory", enderChestInventory);
                forWorld(world).setDirty();
            }
            // getRandomeItems 作用：把世界数据中随机箱子的物品数据读取到一个新的ender chest容器中
            protected static PlayerEnderChestContainer getRandomeItems(ServerLevel world){
                // Builds a fresh container on every call, so editing the returned container does
                // not touch the saved list until it is written back with setRandomeItems.
                PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
                enderChestInventory.fromTag(forWorld(world).getData().getList("randomChestInventory", 10), world.registryAccess());
                return enderChestInventory;
            }
        }
        // 玩家数据
        public static class Player implements IWallet {
            /**
             * Starts at 0 and changes only through setBank on this instance, separately from the
             * WALLET attachment that Bank reads and writes.
             */
            private int bank = 0;

            @Override
            public void setBank(int points) {bank = points;}
            @Override
            public int getBank() {return bank;}

            protected static class Bank{
                /**
                 * player.getData creates the attachment's default WalletData(0) when the player
                 * has none, so a new player reads 0. WALLET must already be registered through
                 * ATTACHMENT_TYPES on the mod bus before this runs.
                 */
                protected static int getBank(ServerPlayer player){
                    Provider.WalletData data = player.getData(Provider.WALLET);
                    return data.bank();
                }
                /**
                 * WalletData is immutable, so the whole record is replaced; any int, negative
                 * included, is stored as given and saved through WalletData.CODEC.
                 */
                protected static void setBank(ServerPlayer player, int money){
                    player.setData(Provider.WALLET,new Provider.WalletData(money));
                }
            }
        }
        // 玩家数据接口
        public interface IWallet {
            void setBank(int points);

            int getBank();
        }
    }

    // 客户端数据
    protected static class Client {
        protected static class World {
            /**
             * Class-wide statics that start at 0 and hold a single value per client, with no split
             * by level.
             */
            protected static int pre_pokemon;
            protected static int pre_mob;
            protected static int pre_rocket;
            protected static int pre_chest;
            protected static int pre_legend;
            protected static int pre_beast;
            protected static int pre_monschest;

            // getRandomeItems 作用：把世界数据中随机箱子的物品数据读取到一个新的ender chest容器中
            protected static PlayerEnderChestContainer getRandomeItems(ServerLevel world){
                // Reads through Server.World.forWorld, so for the same level it returns the same
                // items as the server-side getRandomeItems.
                PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
                enderChestInventory.fromTag(Server.World.forWorld(world).getData().getList("randomChestInventory", 10), world.registryAccess());
                return enderChestInventory;
            }
        }
        // 玩家数据
        @OnlyIn(Dist.CLIENT)
        protected static class Player {
            /**
             * Client-only statics starting at 0; the getters and setters below read and write them
             * directly.
             */
            protected static int bank = 0;
            protected static int wallet = 0;

            protected static int getWallet(){
                return wallet;
            }
            protected static void setWallet(int money){
                wallet = money;
            }
            protected static int getBank(){
                return bank;
            }
            protected static void setBank(int money){
                bank = money;
            }
        }
    }

    // 玩家银行
    public static class Provider {
        // 添加数据组
        public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, brasarel.Main.MODID);
        // 定义玩家金钱数据
        public static final DeferredHolder<AttachmentType<?>, AttachmentType<WalletData>> WALLET
                = ATTACHMENT_TYPES.register("wallet", ()
                -> AttachmentType.builder(() -> new WalletData(0))
                .serialize(WalletData.CODEC)
                .copyOnDeath()
                .build());
        // 定义金钱数据
        public record WalletData(int bank) {
            /**
             * Encodes the record as one int field, so a wallet holding 250 is saved as {bank:
             * 250}. Decoding calls the WalletData constructor with the stored value.
             */
            public static final Codec<WalletData> CODEC = RecordCodecBuilder.create(builder
                    -> builder.group(
                    Codec.INT.fieldOf("bank").forGetter(WalletData::bank)
            ).apply(builder, WalletData::new));
        }
    }

}
