/*
 * Declares the custom packets the mod sends between client and server, each as a record with a
 * type id in the brasarel namespace, a stream codec and a static handle method. Records in Server
 * are sent by the client and act on the server's world, bank or player. Records in Client carry
 * replies, such as random-data settings and bank totals, back to the client's static fields.
 * registers() must run inside the RegisterPayloadHandlersEvent so that each TYPE and STREAM_CODEC
 * pair is bound to its handler. Without that, no payload here can be sent or received. Handlers
 * reply through sendToClient, and getPlayerEntityByName resolves a typed player name to an online
 * player on the sender's level.
 */
package brasarel;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Network {

    /**
     * Registrar for the brasarel namespace. It is assigned only in registers() and stays null
     * until that event has fired.
     */
    private static PayloadRegistrar DISPATCHER;


    /**
     * Payloads the client sends to the server. Each one is registered with playToServer, so its
     * handle method runs with the server-side player in the context.
     */
    public static class Server {

        /**
         * Bodiless request whose handler hands the sending server player to Process.pc.
         */
        public record GetPC() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<GetPC> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "get_pc"));
            /**
             * A unit codec writes no bytes and always decodes to this one shared instance, so the
             * packet carries only its type id.
             */
            public static final StreamCodec<ByteBuf, GetPC> STREAM_CODEC = StreamCodec.unit(new GetPC());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(GetPC payload, IPayloadContext context) {
                // enqueueWork defers the lambda to the game's main thread, where touching the
                // player and world is expected.
                context.enqueueWork(() -> {
                    Player player = context.player();
                    // The pattern match drops any player that is not a ServerPlayer, so Process.pc
                    // only ever receives a server-side player.
                    if (player instanceof ServerPlayer serverPlayer) {
                        Process.pc(serverPlayer);
                    }
                });
            }
        }

        public record GetEnder() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<GetEnder> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "get_ender"));
            public static final StreamCodec<ByteBuf, GetEnder> STREAM_CODEC = StreamCodec.unit(new GetEnder());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            /**
             * Opens a three-row chest menu over the sender's own ender chest container and counts
             * an ender chest opening in their statistics, as a placed ender chest would.
             */
            public static void handle(GetEnder payload, IPayloadContext context) {
                PlayerEnderChestContainer inventoryenderchest = context.player().getEnderChestInventory();
                // The menu is built directly on the player's ender chest container, so items moved
                // in this menu change that container itself.
                context.player().openMenu(new SimpleMenuProvider((containerId, playerInventory, menuPlayer)
                        -> ChestMenu.threeRows(containerId, playerInventory, inventoryenderchest)
                        , Component.translatable("container.enderchest")));
                context.player().awardStat(Stats.OPEN_ENDERCHEST);
            }
        }

        /**
         * Carries a block position as three separate ints rather than a BlockPos, and forwards it
         * to Process.trading.
         */
        public record GetTrade(int x, int y, int z) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<GetTrade> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "get_trade"));
            /**
             * Fields are written and read in x, y, z order, and the constructor receives them in
             * that same order. A VAR_INT takes one byte for 0 to 127, but five bytes for any
             * negative value, so z = -5 costs five bytes.
             */
            public static final StreamCodec<ByteBuf, GetTrade> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, GetTrade::x,
                    ByteBufCodecs.VAR_INT, GetTrade::y,
                    ByteBufCodecs.VAR_INT, GetTrade::z,
                    GetTrade::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(GetTrade payload, IPayloadContext context) {
                // The position is used only when the sender is a server player, and it is built
                // exactly as received.
                if (context.player() instanceof ServerPlayer serverPlayer) {
                    BlockPos pos = new BlockPos(payload.x, payload.y, payload.z);
                    Process.trading(serverPlayer, pos);
                }
            }
        }

        /**
         * Bodiless request that passes the sending server player to Process.heal.
         */
        public record GetHeal() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<GetHeal> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "get_heal"));
            public static final StreamCodec<ByteBuf, GetHeal> STREAM_CODEC = StreamCodec.unit(new GetHeal());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(GetHeal payload, IPayloadContext context) {
                if (context.player() instanceof ServerPlayer serverPlayer) {
                    Process.heal(serverPlayer);
                }
            }
        }

        /**
         * Bodiless request that the server answers with a Client.CallRandomData holding the seven
         * current world values.
         */
        public record CallRandomData() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<CallRandomData> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "call_random_data_server"));
            public static final StreamCodec<ByteBuf, CallRandomData> STREAM_CODEC = StreamCodec.unit(new CallRandomData());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(CallRandomData payload, IPayloadContext context) {
                if (context.player() instanceof ServerPlayer serverPlayer) {
                    // These seven keys must match the ones read in Client.CallRandomData.handle
                    // and SaveRandomData.handle. CompoundTag.getInt returns 0 for a missing key,
                    // so a misspelled key silently yields 0 rather than an error.
                    CompoundTag nbt = new CompoundTag();
                    nbt.putInt("pre_pokemon", Data.Server.World.getPrePokemon(serverPlayer.serverLevel()));
                    nbt.putInt("pre_mob", Data.Server.World.getPreMob(serverPlayer.serverLevel()));
                    nbt.putInt("pre_rocket", Data.Server.World.getPreRocket(serverPlayer.serverLevel()));
                    nbt.putInt("pre_chest", Data.Server.World.getPreChest(serverPlayer.serverLevel()));
                    nbt.putInt("pre_legend", Data.Server.World.getPreLegend(serverPlayer.serverLevel()));
                    nbt.putInt("pre_beast", Data.Server.World.getPreBeast(serverPlayer.serverLevel()));
                    nbt.putInt("pre_monschest", Data.Server.World.getPreMonschest(serverPlayer.serverLevel()));
                    // The reply goes only to the requesting player, through
                    // PacketDistributor.sendToPlayer.
                    Network.sendToClient(new Client.CallRandomData(nbt), serverPlayer);
                }
            }
        }

        /**
         * Carries the seven values back from the client inside one CompoundTag and stores them per
         * level.
         */
        public record SaveRandomData(CompoundTag nbt) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<SaveRandomData> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "save_random_data"));
            public static final StreamCodec<ByteBuf, SaveRandomData> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.COMPOUND_TAG, SaveRandomData::nbt,
                    SaveRandomData::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(SaveRandomData message, IPayloadContext context) {
                // Only a player in creative mode reaches the settings screen
                if (context.player() instanceof ServerPlayer player && player.isCreative()) {
                    CompoundTag nbt = message.nbt();
                    ServerLevel world = player.serverLevel();
                    // Each value is written to the sender's own level. A key absent from the tag
                    // is stored as 0, because getInt defaults to 0.
                    Data.Server.World.setPrePokemon(world, nbt.getInt("pre_pokemon"));
                    Data.Server.World.setPreMob(world, nbt.getInt("pre_mob"));
                    Data.Server.World.setPreRocket(world, nbt.getInt("pre_rocket"));
                    Data.Server.World.setPreChest(world, nbt.getInt("pre_chest"));
                    Data.Server.World.setPreLegend(world, nbt.getInt("pre_legend"));
                    Data.Server.World.setPreBeast(world, nbt.getInt("pre_beast"));
                    Data.Server.World.setPreMonschest(world, nbt.getInt("pre_monschest"));
                }
            }
        }

        /**
         * Carries a list of item stacks that the server stores per level as a saved inventory tag.
         */
        public record SaveItemsRandomData(List<ItemStack> items) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<SaveItemsRandomData> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "save_items_random_data"));
            /**
             * Item stacks need registry access to encode, so this codec works on
             * RegistryFriendlyByteBuf. The optional list form lets empty stacks stand in empty
             * slots, keeping indices aligned with slots.
             */
            public static final StreamCodec<RegistryFriendlyByteBuf, SaveItemsRandomData> STREAM_CODEC = StreamCodec.composite(
                    ItemStack.OPTIONAL_LIST_STREAM_CODEC, SaveItemsRandomData::items,
                    SaveItemsRandomData::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(SaveItemsRandomData message, IPayloadContext context) {
                // Only an OP opens the random chest config (/openchestconfig)
                if (context.player() instanceof ServerPlayer player && player.hasPermissions(2)) {
                    // A fresh ender chest container is used only as a 27-slot holder that can turn
                    // the stacks into a tag. Its size bounds the loop, so list entries 0 to 26
                    // fill slots 0 to 26.
                    PlayerEnderChestContainer chest = new PlayerEnderChestContainer();
                    for (int i = 0; i < chest.getContainerSize(); i++) {
                        chest.setItem(i, message.items().get(i));
                    }
                    // createTag needs the player's registry access to serialise the stacks, and
                    // the resulting tag replaces the level's stored items.
                    Data.Server.World.setRandomeItems(player.serverLevel(), chest.createTag(player.registryAccess()));
                }
            }
        }

        /**
         * Bodiless request that the server answers with a Client.UpdateBank carrying the sender's
         * wallet and bank balances.
         */
        public record UpdateBank() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<UpdateBank> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "update_bank"));
            public static final StreamCodec<ByteBuf, UpdateBank> STREAM_CODEC = StreamCodec.unit(new UpdateBank());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(UpdateBank message, IPayloadContext context) {
                if (context.player() instanceof ServerPlayer player) {
                    // The reply takes the wallet from Process.getWallet and the bank from the
                    // player's bank data, in the field order of Client.UpdateBank.
                    Network.sendToClient(new Client.UpdateBank(Process.getWallet(player),
                            Data.Server.Player.Bank.getBank(player)), player);
                }
            }
        }

        /**
         * Moves money from the sender's wallet into their bank.
         */
        public record Deposit(int money) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<Deposit> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "deposit"));
            public static final StreamCodec<ByteBuf, Deposit> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, Deposit::money,
                    Deposit::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(Deposit message, IPayloadContext context) {
                // The amount must be positive and no more than the wallet holds. For example, with
                // a wallet of 50, a deposit of 30 leaves a wallet of 20 and raises the bank by 30.
                // A deposit of 60, 0 or -5 changes nothing.
                if (context.player() instanceof ServerPlayer player && message.money > 0 && message.money <= Process.getWalletServer(player)) {
                    // The wallet is lowered before the bank is raised, and both use the values
                    // read now, so the total across the two stays the same.
                    Process.setMoney(player, Process.getWalletServer(player) - message.money);
                    Data.Server.Player.Bank.setBank(player, Data.Server.Player.Bank.getBank(player) + message.money);
                }
            }
        }

        /**
         * Moves money from the sender's bank into their wallet, the reverse of Deposit.
         */
        public record Withdraw(int money) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<Withdraw> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "withdraw"));
            public static final StreamCodec<ByteBuf, Withdraw> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, Withdraw::money,
                    Withdraw::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(Withdraw message, IPayloadContext context) {
                // The amount must be positive and no more than the bank holds. For example, with a
                // bank of 40, withdrawing 40 leaves 0 and adds 40 to the wallet, while withdrawing
                // 41 is ignored.
                if (context.player() instanceof ServerPlayer serverPlayer && message.money > 0 && message.money <= Data.Server.Player.Bank.getBank(serverPlayer)) {
                    Data.Server.Player.Bank.setBank(serverPlayer, Data.Server.Player.Bank.getBank(serverPlayer) - message.money);
                    Process.setMoney(serverPlayer, Process.getWalletServer(serverPlayer) + message.money);
                }
            }
        }

        /**
         * Moves bank money from the sender to the player whose scoreboard name is given.
         */
        public record Transfer(String name, int money) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<Transfer> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "transfer"));
            public static final StreamCodec<ByteBuf, Transfer> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, Transfer::name,
                    ByteBufCodecs.VAR_INT, Transfer::money,
                    Transfer::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(Transfer message, IPayloadContext context) {
                if (context.player() instanceof ServerPlayer sender) {
                    // Only players on the sender's own level are searched, and the name must match
                    // exactly, including case.
                    ServerPlayer receiver = Network.getPlayerEntityByName(sender.serverLevel(), message.name);
                    // The recipient has to be online on this level, and the bank has to hold the amount
                    if (receiver == null || message.money <= 0 || message.money > Data.Server.Player.Bank.getBank(sender)) {
                        return;
                    }
                    // The sender's bank is debited first, then the receiver's current bank is read
                    // and credited. For example, a transfer of 25 from a bank of 100 leaves 75 and
                    // adds 25 to the receiver.
                    Data.Server.Player.Bank.setBank(sender, Data.Server.Player.Bank.getBank(sender) - message.money);
                    Data.Server.Player.Bank.setBank(receiver,
                            Data.Server.Player.Bank.getBank(receiver) + message.money);
                }
            }
        }

        /**
         * Carries a hack attempt from the client: a target name, whether the phone breaks, whether
         * the attempt succeeded, and an amount to take.
         */
        public record GetHack(String name, boolean isBroken, boolean succ, int money) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<GetHack> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "get_hack"));
            public static final StreamCodec<ByteBuf, GetHack> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, GetHack::name,
                    ByteBufCodecs.BOOL, GetHack::isBroken,
                    ByteBufCodecs.BOOL, GetHack::succ,
                    ByteBufCodecs.VAR_INT, GetHack::money,
                    GetHack::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            public static void handle(GetHack message, IPayloadContext context) {
                // The hack runs on the phone in hand, names a player on this level and takes at most 100 that their bank holds
                if (context.player() instanceof ServerPlayer sender && sender.getMainHandItem().getItem() == Objects.Items.pokephone.get()) {
                    ServerPlayer target = Network.getPlayerEntityByName(sender.serverLevel(), message.name);
                    // The money or chest outcome needs both a reported success and a target found
                    // on the sender's level.
                    if (message.succ && target != null) {
                        // rand lies in 1 to 100 inclusive. Values 96 to 100 (5 of 100) open the
                        // target's ender chest, and the other 95 try the money transfer.
                        int rand = sender.serverLevel().getRandom().nextInt(100) + 1;
                        if (rand > 95) {
                            PlayerEnderChestContainer inventoryenderchest = target.getEnderChestInventory();
                            // The sender gets a three-row menu backed by the target's own ender
                            // chest container, so items the sender takes leave the target's ender
                            // chest.
                            sender.openMenu(new SimpleMenuProvider((containerId, playerInventory, menuPlayer)
                                    -> ChestMenu.threeRows(containerId, playerInventory, inventoryenderchest)
                                    , Component.translatable("container.enderchest")));
                            sender.awardStat(Stats.OPEN_ENDERCHEST);
                        } else if (message.money > 0 && message.money <= 100 && message.money <= Data.Server.Player.Bank.getBank(target)) {
                            Data.Server.Player.Bank.setBank(sender, Data.Server.Player.Bank.getBank(sender) + message.money);
                            Data.Server.Player.Bank.setBank(target, Data.Server.Player.Bank.getBank(target) - message.money);
                        }
                    }
                    // Breaking is checked separately from success, so a failed attempt can still
                    // break the phone.
                    if (message.isBroken) {
                        // A stack with a count below one counts as empty, so this removes the held
                        // phone.
                        sender.getMainHandItem().setCount(-1);
                        // nextInt(5) picks an index from 0 to 4. Removing that part from the
                        // five-item list means four of the five parts are handed back, and which
                        // one is lost is random.
                        int rand = sender.serverLevel().getRandom().nextInt(5);
                        List<Item> items = new ArrayList<Item>(Arrays.asList(
                                Objects.Items.battery.get(),
                                Objects.Items.back_case.get(),
                                Objects.Items.circuits.get(),
                                Objects.Items.front_case.get(),
                                Objects.Items.monitor.get()));
                        // remove(int) removes by index here, since rand is a primitive int, not an
                        // Item.
                        items.remove(rand);
                        for (Item item : items) {
                            // Inventory.add places each part in the sender's inventory one at a
                            // time.
                            sender.getInventory().add(new ItemStack(item, 1));
                        }
                        // Passing null as the player plays the break sound to everyone near the
                        // sender, the sender included.
                        sender.serverLevel().playSound(null, sender.getX(), sender.getY(), sender.getZ(), SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 0.7F, 1.0F);
                    }
                }
            }
        }

        /**
         * Enables a PokeFixed block at a position and stores the chosen Pokemon name in its block
         * entity.
         */
        public record SetPokeFixedState(BlockPos pos, String pokeName) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<SetPokeFixedState> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "set_poke_fixed"));
            /**
             * A hand-written codec: encode and decode must use the same field order, the position
             * first and then the string.
             */
            public static final StreamCodec<FriendlyByteBuf, SetPokeFixedState> STREAM_CODEC = StreamCodec.of(
                    (buf, msg) -> SetPokeFixedState.encode(buf, msg),
                    buf -> SetPokeFixedState.decode(buf));

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            private static void encode(FriendlyByteBuf buf, SetPokeFixedState msg) {
                buf.writeBlockPos(msg.pos());
                buf.writeUtf(msg.pokeName());
            }

            private static SetPokeFixedState decode(FriendlyByteBuf buf) {
                // 32767 is the largest string length readUtf accepts here, and it matches
                // writeUtf's default limit.
                return new SetPokeFixedState(buf.readBlockPos(), buf.readUtf(32767));
            }

            public static void handle(SetPokeFixedState message, IPayloadContext context) {
                // The block and block entity changes are queued to the main thread, where the
                // world is accessed.
                context.enqueueWork(() -> {
                    Player player = context.player();
                    if (player instanceof ServerPlayer sender) {
                        Level world = sender.level();
                        // The isLoaded check keeps the handler from touching a chunk that is not
                        // loaded at this position.
                        if (world.isLoaded(message.pos())) {
                            BlockState state = world.getBlockState(message.pos());
                            // The ENABLED property is set only when the block there is a
                            // PokeFixed. Flag 3 both notifies neighbours and sends the change to
                            // clients.
                            if (state.getBlock() instanceof Objects.PokeFixed) {
                                world.setBlock(message.pos(), state.setValue(Objects.PokeFixed.ENABLED, true), 3);
                            }
                            // The block entity is looked up and typed on its own, so the name is
                            // stored only when the entity there is a TileEntityPokeFixed.
                            BlockEntity te = world.getBlockEntity(message.pos());
                            if (te instanceof Objects.PokeFixed.TileEntityPokeFixed tileEntity) {
                                tileEntity.setSelectedPokeName(message.pokeName());
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Payloads the server sends to a client. Each one is registered with playToClient, and its
     * handler writes client-side state or acts on the Minecraft client instance.
     */
    public static class Client {

        /**
         * Reply to Server.CallRandomData. It uses its own type id, so it does not collide with the
         * server-bound record of the same name.
         */
        public record CallRandomData(CompoundTag nbt) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<CallRandomData> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "call_random_data_client"));
            public static final StreamCodec<ByteBuf, CallRandomData> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.COMPOUND_TAG, CallRandomData::nbt,
                    CallRandomData::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            /**
             * Copies the seven values into static client fields, with 0 for any key absent from
             * the tag.
             */
            public static void handle(CallRandomData message, IPayloadContext context) {
                CompoundTag nbt = message.nbt();
                Data.Client.World.pre_pokemon = nbt.getInt("pre_pokemon");
                Data.Client.World.pre_mob = nbt.getInt("pre_mob");
                Data.Client.World.pre_rocket = nbt.getInt("pre_rocket");
                Data.Client.World.pre_chest = nbt.getInt("pre_chest");
                Data.Client.World.pre_legend = nbt.getInt("pre_legend");
                Data.Client.World.pre_beast = nbt.getInt("pre_beast");
                Data.Client.World.pre_monschest = nbt.getInt("pre_monschest");
            }
        }

        /**
         * Reply to Server.UpdateBank holding the wallet (money) and bank balances.
         */
        public record UpdateBank(int money, int bank) implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<UpdateBank> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "update_bank_client"));
            public static final StreamCodec<ByteBuf, UpdateBank> STREAM_CODEC = StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, UpdateBank::money,
                    ByteBufCodecs.VAR_INT, UpdateBank::bank,
                    UpdateBank::new);

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            /**
             * Overwrites both client-side balances with the values the server sent.
             */
            public static void handle(UpdateBank message, IPayloadContext context) {
                Data.Client.Player.setWallet(message.money);
                Data.Client.Player.setBank(message.bank);
            }
        }

        /**
         * Bodiless server order to close the client's open screen.
         */
        public record CloseGui() implements CustomPacketPayload {
            public static final CustomPacketPayload.Type<CloseGui> TYPE = new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("brasarel", "close_gui"));
            public static final StreamCodec<ByteBuf, CloseGui> STREAM_CODEC = StreamCodec.unit(new CloseGui());

            @Override
            public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
            }

            /**
             * setScreen(null) closes any open screen, and grabMouse captures the cursor again so
             * normal mouse control resumes.
             */
            public static void handle(CloseGui message, IPayloadContext context) {
                Minecraft.getInstance().setScreen(null);
                Minecraft.getInstance().mouseHandler.grabMouse();
            }
        }

    }

    /**
     * Binds every type id to its codec and handler, and must be called from the
     * RegisterPayloadHandlersEvent listener. playToServer entries are accepted only from clients,
     * and playToClient entries only from the server.
     */
    public static void registers(RegisterPayloadHandlersEvent event) {
        // Sets the current network version
        DISPATCHER = event.registrar("brasarel").versioned("1.0");

        // Each TYPE id may be registered only once. That is why the two CallRandomData records and
        // the two UpdateBank records use different ids.
        DISPATCHER.playToServer(
                Server.GetPC.TYPE,
                Server.GetPC.STREAM_CODEC,
                (payload, context) -> Server.GetPC.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.GetEnder.TYPE,
                Server.GetEnder.STREAM_CODEC,
                (payload, context) -> Server.GetEnder.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.GetTrade.TYPE,
                Server.GetTrade.STREAM_CODEC,
                (payload, context) -> Server.GetTrade.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.GetHeal.TYPE,
                Server.GetHeal.STREAM_CODEC,
                (payload, context) -> Server.GetHeal.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.CallRandomData.TYPE,
                Server.CallRandomData.STREAM_CODEC,
                (payload, context) -> Server.CallRandomData.handle(payload, context)
        );
        // The client half of the random-data exchange, registered playToClient so the server's
        // reply reaches Client.CallRandomData.handle.
        DISPATCHER.playToClient(
                Client.CallRandomData.TYPE,
                Client.CallRandomData.STREAM_CODEC,
                (payload, context) -> Client.CallRandomData.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.SaveRandomData.TYPE,
                Server.SaveRandomData.STREAM_CODEC,
                (payload, context) -> Server.SaveRandomData.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.SaveItemsRandomData.TYPE,
                Server.SaveItemsRandomData.STREAM_CODEC,
                (payload, context) -> Server.SaveItemsRandomData.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.UpdateBank.TYPE,
                Server.UpdateBank.STREAM_CODEC,
                (payload, context) -> Server.UpdateBank.handle(payload, context)
        );
        // The client half of the bank exchange, which receives the balances sent by
        // Server.UpdateBank.handle.
        DISPATCHER.playToClient(
                Client.UpdateBank.TYPE,
                Client.UpdateBank.STREAM_CODEC,
                (payload, context) -> Client.UpdateBank.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.Deposit.TYPE,
                Server.Deposit.STREAM_CODEC,
                (payload, context) -> Server.Deposit.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.Withdraw.TYPE,
                Server.Withdraw.STREAM_CODEC,
                (payload, context) -> Server.Withdraw.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.Transfer.TYPE,
                Server.Transfer.STREAM_CODEC,
                (payload, context) -> Server.Transfer.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.GetHack.TYPE,
                Server.GetHack.STREAM_CODEC,
                (payload, context) -> Server.GetHack.handle(payload, context)
        );
        // Has no server-bound counterpart here. The server sends it whenever it wants the client's
        // screen closed.
        DISPATCHER.playToClient(
                Client.CloseGui.TYPE,
                Client.CloseGui.STREAM_CODEC,
                (payload, context) -> Client.CloseGui.handle(payload, context)
        );
        DISPATCHER.playToServer(
                Server.SetPokeFixedState.TYPE,
                Server.SetPokeFixedState.STREAM_CODEC,
                (payload, context) -> Server.SetPokeFixedState.handle(payload, context)
        );
    }

    /**
     * Sends a payload to one server player. The payload's type must be registered playToClient in
     * registers() before it can be sent.
     */
    public static <MSG extends CustomPacketPayload> void sendToClient(MSG message, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, message);
    }

    /**
     * Sends a payload from the client to the server. Its type must be registered playToServer.
     */
    public static <MSG extends CustomPacketPayload> void sendToServer(MSG message) {
        PacketDistributor.sendToServer(message);
    }

    /**
     * Scans the players on the given level in order and returns the first whose scoreboard name
     * equals name exactly, or null if none matches. Players in other dimensions are never found.
     */
    @Nullable
    public static ServerPlayer getPlayerEntityByName(ServerLevel world, String name) {
        for (int i = 0; i < world.players().size(); i++) {
            ServerPlayer entityplayer = world.players().get(i);
            if (name.equals(entityplayer.getScoreboardName())) {
                return entityplayer;
            }
        }
        return null;
    }
}
