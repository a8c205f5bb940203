/*
 * Carries out the random outcomes of this mod's blocks and the behaviour of its two thief
 * characters. The block actions are BiConsumer fields that run only on the server. They pick an
 * outcome from percentage weights kept in per-world data, which startServer fills once with
 * defaults and with a template chest inventory. The outcome may be a Pokémon, a vanilla mob, the
 * two characters, or a filled chest. Other static helpers move stolen items and party Pokémon,
 * read and write the player's Pixelmon balance, open the PC and trade machine, and save stolen
 * Pokémon to NBT. Nested classes register two menus and swap the pause screen on the client.
 */
package brasarel;

import com.google.common.base.Supplier;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.tileentity.TradeMachineTileEntity;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.init.registry.ItemRegistration;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Process {
    /**
     * Uses cumulative thresholds over a roll from 1 to 100. With the defaults of 25 each, the
     * bounds are pokemon 25, mob 50, rocket 75 and chest 100, so a roll of 40 spawns a mob. If the
     * weights add up to less than 100, higher rolls do nothing. If they add up to more, the later
     * outcomes get less than their weight.
     */
    protected static final BiConsumer<Level, BlockPos> nomally = (world, pos) -> {
        if (!world.isClientSide()) {
            int pokemon = Data.Server.World.getPrePokemon((ServerLevel) world);
            int mob = pokemon + Data.Server.World.getPreMob((ServerLevel) world);
            int rocket = mob + Data.Server.World.getPreRocket((ServerLevel) world);
            int chest = rocket + Data.Server.World.getPreChest((ServerLevel)world);
            int randPart1 = world.random.nextInt(100) + 1;
            if (randPart1 <= pokemon) {
                int legend = Data.Server.World.getPreLegend((ServerLevel) world);
                int beast = legend + Data.Server.World.getPreBeast((ServerLevel) world);
                // Uses a second 1 to 100 roll with the same cumulative scheme. With legend 25 and
                // beast 25, a roll of 30 places the beast block and a roll of 60 spawns an
                // ordinary random Pokémon.
                int randPart2 = world.random.nextInt(100) + 1;
                if (randPart2 <= legend) {
                    world.setBlock(pos, Objects.Blocks.legendrand.get().defaultBlockState(), 3);
                } else if (randPart2 <= beast) {
                    world.setBlock(pos, Objects.Blocks.beastrand.get().defaultBlockState(), 3);
                } else {
                    pokemon(world, pos);
                }
            } else if (randPart1 <= mob) {
                // Rolls 1 to 13, so each of the thirteen mob types is equally likely, and 13 falls
                // through to the zombie branch.
                int mobType = world.random.nextInt(13) + 1;
                Entity entity = mobType == 1 ? EntityType.CHICKEN.create(world) : mobType == 2 ? EntityType.COW.create(world) : mobType == 3 ? EntityType.HORSE.create(world) : mobType == 4 ? EntityType.PIG.create(world) : mobType ==5 ? EntityType.RABBIT.create(world) : mobType == 6 ? EntityType.SHEEP.create(world) : mobType == 7 ? EntityType.WOLF.create(world) : mobType == 8 ? EntityType.CREEPER.create(world) : mobType == 9 ? EntityType.POLAR_BEAR.create(world) : mobType == 10 ? EntityType.SKELETON.create(world) : mobType == 11 ? EntityType.SLIME.create(world) : mobType == 12 ? EntityType.SPIDER.create(world) : EntityType.ZOMBIE.create(world);
                // The 0.5 offsets put the mob at the centre of the block, not on its corner.
                entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                world.addFreshEntity(entity);
            } else if (randPart1 <= rocket) {
                Entity musashiEntity = Characters.musashi.get().create(world);
                Entity kojiroEntity = Characters.kojiro.get().create(world);
                // Places the two characters one block apart on the diagonal so they do not spawn
                // inside each other.
                musashiEntity.setPos(pos.getX() + 0.0, pos.getY(), pos.getZ() + 0.0);
                kojiroEntity.setPos(pos.getX() + 1.0, pos.getY(), pos.getZ() + 1.0);
                world.addFreshEntity(musashiEntity);
                world.addFreshEntity(kojiroEntity);
            } else if (randPart1 <= chest) {
                // Gives the chance out of 100 that the monster box replaces a plain chest. The
                // default is 50.
                int monster = Data.Server.World.getPreMonschest((ServerLevel) world);
                int randPart2 = world.random.nextInt(100) + 1;
                Block chestBlock = randPart2 <= monster ? Objects.Blocks.monsterbox.get() : Blocks.CHEST;
                world.setBlock(pos, chestBlock.defaultBlockState(), 3);
                // The cast relies on both chest blocks creating a ChestBlockEntity at pos right
                // after setBlock.
                ChestBlockEntity chestEntity = (ChestBlockEntity) world.getBlockEntity(pos);
                // Loads the per-world template written by insertRandomChest; each slot's count is
                // the upper limit for that slot.
                PlayerEnderChestContainer enderChestInventory = Data.Server.World.getRandomeItems((ServerLevel) world);
                for (int i = 0; i < enderChestInventory.getContainerSize(); i++) {
                    // The amount is uniform from 0 to the template count inclusive: a stack of 64
                    // gives 0 to 64, and an empty slot gives 0.
                    int amount = world.random.nextInt(enderChestInventory.getItem(i).getCount() + 1);
                    ItemStack item = enderChestInventory.getItem(i);
                    item.setCount(amount);
                    chestEntity.setItem(i, item);
                }
            }
        }
    };
    /**
     * Spawns the species chosen in the block's tile entity, on the server only.
     */
    protected static final BiConsumer<Level, BlockPos> fixed = (world, pos) -> {
        if (!world.isClientSide()) {
            fixed(world, pos);
        }
    };
    /**
     * Spawns a random legendary, on the server only.
     */
    protected static final BiConsumer<Level, BlockPos> legendaries = (world, pos) -> {
        if (!world.isClientSide()) {
            legend(world, pos);
        }
    };
    /**
     * Spawns a random ultra beast, on the server only.
     */
    protected static final BiConsumer<Level, BlockPos> ultrabeasts = (world, pos) -> {
        if (!world.isClientSide()) {
            beast(world, pos);
        }
    };
    protected static final BiConsumer<Level, BlockPos> monsterbox = (world, pos) -> {
        if (!world.isClientSide()) {
            // Spawns the monster entity at the centre of the block, with setSize called with 4 and
            // true.
            Characters.Monster entity = Characters.monster.get().create(world);
            entity.setSize(4, true);
            entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            world.addFreshEntity(entity);
        }
    };

    /**
     * Runs only while the world's first flag is false, and sets it at once, so these defaults and
     * the chest template are written once per world. Later changes to the weights are kept across
     * restarts.
     */
    public static void startServer(ServerLevel world) {
        if (! Data.Server.World.getFirst(world)) {
            Data.Server.World.setFirst(world, true);
            Data.Server.World.setPrePokemon(world, 25);
            Data.Server.World.setPreMob(world, 25);
            Data.Server.World.setPreRocket(world, 25);
            Data.Server.World.setPreChest(world, 25);
            Data.Server.World.setPreLegend(world, 25);
            Data.Server.World.setPreBeast(world, 25);
            // The four top-level weights add up to 100, so every roll of nomally picks an outcome.
            // The monster chest chance is an even split.
            Data.Server.World.setPreMonschest(world, 50);
            insertRandomChest(world);
        }
    }

    /**
     * Only acts when the attacker is one of the two characters and the target is a server player;
     * either check may match for a given pair.
     */
    public static void onGankRockgetAttack(Entity source, Entity target) {
        if (source instanceof Characters.Musashi musashi && target instanceof ServerPlayer player) {
            Random rand = new Random();
            // Picks any slot of the player's whole inventory, so the slot may be empty.
            int pokesteal = rand.nextInt(player.getInventory().getContainerSize());
            if (player.getInventory().getItem(pokesteal) != null && !musashi.isFull()) {
                musashi.getAdd(player.getInventory().getItem(pokesteal));
                // Shrinking by the full count empties the slot, so the whole stack is taken.
                player.getInventory().getItem(pokesteal).shrink(player.getInventory().getItem(pokesteal).getCount());
            }
        }
        if (source instanceof Characters.Kojiro kojiro && target instanceof ServerPlayer player) {
            Random rand = new Random();
            // Gives a party index from 1 to 5, so party slot 0 is never targeted.
            int pokesteal = rand.nextInt(5) + 1;
            kojiro_attack(pokesteal, kojiro, player);
        }
    }
    /**
     * An instance method, so an instance of Process must be registered on the event bus for it to
     * be called.
     */
    @SubscribeEvent
    public void onGankRockgetDeath(LivingDeathEvent event) {
        Entity target = event.getEntity();
        if (target instanceof Characters.Kojiro kojiro) {
            kojiro_death(target, kojiro);
        }
    }

    /**
     * Both wallet helpers read the same party balance, on either call path.
     */
    protected static int getWallet(ServerPlayer player) {
        return getPokeDollar(player);
    }
    protected static int getWalletServer(ServerPlayer player) {
        return getPokeDollar(player);
    }
    protected static void setMoney(ServerPlayer player, int money) {
        setPokeDollar(player, money);
    }
    /**
     * Builds the chest template: slots 0 to 7 come from addItem and slots 8 to 14 are set below.
     * Each template slot holds a full stack of 64. It is stored as NBT in world data and later
     * read back by nomally.
     */
    static void insertRandomChest(ServerLevel world) {
        PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
        addItem(enderChestInventory);
        enderChestInventory.setItem(8, new ItemStack(Items.DIAMOND, 64));
        enderChestInventory.setItem(9, new ItemStack(Items.EMERALD, 64));
        enderChestInventory.setItem(10, new ItemStack(Items.COOKIE, 64));
        enderChestInventory.setItem(11, new ItemStack(Items.APPLE, 64));
        enderChestInventory.setItem(12, new ItemStack(Items.EXPERIENCE_BOTTLE, 64));
        enderChestInventory.setItem(13, new ItemStack(Items.MILK_BUCKET, 64));
        enderChestInventory.setItem(14, new ItemStack(Objects.Blocks.blockrandmon.get(), 64));
        Data.Server.World.setRandomeItems(world, enderChestInventory.createTag(world.registryAccess()));
    }
    /**
     * canDespawn is set to false so the spawned Pokémon stays in the world like a placed one.
     */
    public static void pokemon(Level worldIn, BlockPos pos) {
        PixelmonEntity pokemon = new PixelmonEntity(worldIn, PokemonFactory.create(PixelmonSpecies.getRandomSpecies()));
        pokemon.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        pokemon.canDespawn = false;
        worldIn.addFreshEntity(pokemon);
    }
    /**
     * Returns the display name of every registered species, in registry order.
     */
    public static String[] getNames() {
        return PixelmonSpecies.getAll().stream().map(Species::getName).toArray(String[]::new);
    }
    /**
     * Does nothing unless the block entity at pos is the fixed-Pokémon tile. The stored name is
     * resolved through the Species registry.
     */
    public static void fixed(Level worldIn, BlockPos pos) {
        if (worldIn.getBlockEntity(pos) instanceof Objects.PokeFixed.TileEntityPokeFixed tile) {
            String name = tile.getSelectedPokeName();
            PixelmonEntity pokemon = new PixelmonEntity(worldIn, PokemonFactory.create(RegistryValue.of(Species.class, name).getValue().get()));
            pokemon.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            pokemon.canDespawn = false;
            worldIn.addFreshEntity(pokemon);
        }
    }
    public static void beast(Level worldIn, BlockPos pos) {
        PixelmonEntity pokemon = new PixelmonEntity(worldIn, PokemonFactory.create(PixelmonSpecies.getRandomUltraBeast()));
        pokemon.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        pokemon.canDespawn = false;
        worldIn.addFreshEntity(pokemon);
    }
    public static void legend(Level worldIn, BlockPos pos) {
        PixelmonEntity pokemon = new PixelmonEntity(worldIn, PokemonFactory.create(PixelmonSpecies.getRandomLegendary()));
        pokemon.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        pokemon.canDespawn = false;
        worldIn.addFreshEntity(pokemon);
    }
    /**
     * Does nothing when the chosen party slot is empty. Otherwise the Pokémon goes into an empty
     * slot of the character's store and the player's party slot is cleared.
     */
    public static void kojiro_attack(int pokesteal, Characters.Kojiro kojiro, ServerPlayer player) {
        PlayerPartyStorage storage = StorageProxy.getPartyNow(player);
        if (storage.get(pokesteal) != null) {
            for (int i = 0; i < kojiro.getStore().length; i++) {
                if (kojiro.getStore()[i] == null) {
                    kojiro.pokeAdd(storage.get(pokesteal), i);
                    storage.set(pokesteal, null);
                }
            }
        }
    }
    /**
     * Returns each stolen Pokémon to its original owner, looked up by the owner UUID stored on the
     * Pokémon, when the character dies.
     */
    public static void kojiro_death(Entity target, Characters.Kojiro kojiro) {
        for (int i = 0; i < kojiro.getStore().length; i++) {
            if (kojiro.getStore()[i] != null) {
                PlayerPartyStorage storage = StorageProxy.getPartyNow(kojiro.getStore()[i].getOwnerPlayerUUID());
                // Checks all six party slots, 0 to 5. With a full party the store slot is only
                // cleared, so that Pokémon is not returned.
                if (storage.get(0) != null && storage.get(1) != null && storage.get(2) != null && storage.get(3) != null && storage.get(4) != null && storage.get(5) != null) {
                    kojiro.pokeAdd(null, i);
                } else {
                    // Spawns the Pokémon at the character's death position before adding it back
                    // to the owner's party.
                    kojiro.getStore()[i].getOrSpawnPixelmon(kojiro.level(), target.getX(), target.getY(), target.getZ());
                    storage.add(kojiro.getStore()[i]);
                }
            }
        }
    }
    /**
     * Fills template slots 0 to 7 with 64 each of rare candy, six evolution stones and Poké Balls.
     */
    public static void addItem(PlayerEnderChestContainer enderChestInventory) {
        enderChestInventory.setItem(0, new ItemStack(ItemRegistration.RARE_CANDY.get(), 64));
        enderChestInventory.setItem(1, new ItemStack(ItemRegistration.WATER_STONE.get(), 64));
        enderChestInventory.setItem(2, new ItemStack(ItemRegistration.THUNDER_STONE.get(), 64));
        enderChestInventory.setItem(3, new ItemStack(ItemRegistration.FIRE_STONE.get(), 64));
        enderChestInventory.setItem(4, new ItemStack(ItemRegistration.SUN_STONE.get(), 64));
        enderChestInventory.setItem(5, new ItemStack(ItemRegistration.MOON_STONE.get(), 64));
        enderChestInventory.setItem(6, new ItemStack(ItemRegistration.DAWN_STONE.get(), 64));
        enderChestInventory.setItem(7, new ItemStack(ItemRegistration.POKE_BALL.get(), 64));
    }
    /**
     * Does nothing if the player has no PC storage. The null player argument makes the sound
     * audible to everyone nearby, including the opener.
     */
    public static void pc(ServerPlayer player) {
        PCStorage pc = StorageProxy.getPCForPlayerNow(player);
        if (pc != null) {
            pc.open(player);
            ((ServerLevel) player.level()).playSound(null, player.getX(), player.getY(), player.getZ(), SoundRegistration.PC.get(), SoundSource.BLOCKS, 0.7F, 1.0F);
        }
    }
    public static void trading(ServerPlayer player, BlockPos pos) {
        if (player.level().getBlockEntity(pos) instanceof TradeMachineTileEntity tile) {
            // A trade machine holds at most two players; a third gets the translated "trade full"
            // chat message.
            if (tile.playerCount < 2) {
                tile.registerPlayer(player);
            } else {
                ChatHandler.sendChat(player, "pixelmon.blocks.tradefull");
            }
        } else {
            // Without a trade machine at pos, the client is told to close its GUI, and the player
            // gets a message.
            Network.sendToClient(new Network.Client.CloseGui(), player);
            player.sendSystemMessage(Component.translatable("Have not Trade Machine"));
        }
    }
    public static void heal(ServerPlayer player) {
        PlayerPartyStorage storage = StorageProxy.getPartyNow(player);
        storage.heal();
    }
    /**
     * The balance is narrowed with intValue, so any fractional part is dropped.
     */
    public static int getPokeDollar(ServerPlayer player) {
        return StorageProxy.getPartyNow(player).getBalance().intValue();
    }
    public static void setPokeDollar(ServerPlayer player, int money) {
        StorageProxy.getPartyNow(player).setBalance(money);
    }
    /**
     * Gives five empty slots, matching the keys steal0 to steal4 used by writeKojiro and
     * readKojiro.
     */
    public static Object[] pokemonList() {
        return new Pokemon[5];
    }
    /**
     * Each occupied slot is written under "steal" plus its index, for example index 2 becomes
     * "steal2".
     */
    public static void writeKojiro(Object[] pokemon, CompoundTag compound, HolderLookup.Provider pro) {
        for (int i = 0; i < pokemon.length; i++) {
            // Empty slots are skipped; readKojiro restores them as null
            if (pokemon[i] != null) {
                compound.put("steal" + i, ((Pokemon) pokemon[i]).writeToNBT(new CompoundTag(), pro));
            }
        }
    }
    public static void readKojiro(Object[] pokemon, CompoundTag compound, HolderLookup.Provider pro) {
        for (int i = 0; i < pokemon.length; i++) {
            // A missing key sets the slot to null, so slots emptied since the last save come back
            // empty instead of keeping stale data.
            if (compound.contains("steal" + i)) {
                pokemon[i] = PokemonFactory.create(compound.getCompound("steal" + i), pro);
            } else {
                pokemon[i] = null;
            }
        }
    }

    /**
     * The menu types are registered under the mod id brasarel. MENUS must be registered on the mod
     * event bus before either holder's get is called.
     */
    static class UI {
        public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "brasarel");
        /**
         * IMenuTypeExtension.create uses the FriendlyByteBuf constructor when the client opens the
         * menu.
         */
        public static final DeferredHolder<MenuType<?>, MenuType<UI.RandomChestContainer>> RandomChestContainer = MENUS.register("randomchestcontainer", () -> IMenuTypeExtension.create((RandomChestContainer::new)));
        public static final DeferredHolder<MenuType<?>, MenuType<ContainerFixed>> FixedContainer = MENUS.register("fixedcontainer", () -> IMenuTypeExtension.create((ContainerFixed::new)));

        public static class RandomChestContainer extends ChestMenu {
            public RandomChestContainer(int id, Inventory player, Container inventory) {
                // Three rows, so the menu shows 27 container slots above the player inventory.
                super(RandomChestContainer.get(), id, player, inventory, 3);
            }
            public RandomChestContainer(int id, Inventory playerInventoryIn, FriendlyByteBuf data) {
                // On the client the slots start in a fresh 27-slot container, and the server syncs
                // their contents.
                super(RandomChestContainer.get(), id, playerInventoryIn, emptyContainer(27), 3);
            }
            private static Container emptyContainer(int size) {
                Container container = new SimpleContainer(size);
                // checkContainerSize is given the container's own size, so it always passes here.
                checkContainerSize(container, container.getContainerSize());
                return container;
            }
        }
        public static class ContainerFixed extends AbstractContainerMenu {
            public final Objects.PokeFixed.TileEntityPokeFixed tileEntity;
            public ContainerFixed(int windowId, Inventory playerInventory, Objects.PokeFixed.TileEntityPokeFixed tile) {
                super(FixedContainer.get(), windowId);
                this.tileEntity = tile;
            }
            public ContainerFixed(int windowId, Inventory playerInventory, FriendlyByteBuf data) {
                // Reads a BlockPos from the buffer, so the server must write the tile's position
                // when opening this menu.
                this(windowId, playerInventory, getTileEntity(playerInventory, data));
            }
            private static Objects.PokeFixed.TileEntityPokeFixed getTileEntity(Inventory playerInv, FriendlyByteBuf data) {
                java.util.Objects.requireNonNull(playerInv, "playerInventory cannot be null");
                java.util.Objects.requireNonNull(data, "data cannot be null");
                final BlockEntity tileAtPos = playerInv.player.level().getBlockEntity(data.readBlockPos());
                if (tileAtPos instanceof Objects.PokeFixed.TileEntityPokeFixed tile) {
                    return tile;
                } else {
                    // Fails the menu opening if the client has no fixed-Pokémon tile at the sent
                    // position.
                    throw new IllegalStateException("BlockEntity is missing or wrong type at BlockPos!");
                }
            }
            @Override
            public boolean stillValid(Player player) {
                // Returning true means the menu is never closed for distance or for a removed
                // block.
                return true;
            }
            @Override
            public ItemStack quickMoveStack(Player player, int index) {
                // Shift-clicking moves nothing, since the menu defines no slots.
                return ItemStack.EMPTY;
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    static class Client {
        @SubscribeEvent
        public void openGui(ScreenEvent.Opening event) {
            if (event.getScreen() != null) {
                // Compares the exact class, so subclasses of PauseScreen are not replaced.
                if (event.getScreen().getClass() == PauseScreen.class) {
                    // Swaps the pause screen for ProcessClientClosure before it opens, passing
                    // this handler and true.
                    event.setNewScreen(new ProcessClientClosure(this, true));
                }
            }
        }
        /**
         * Opens the phone screen only on the logical client; on the server the call does nothing.
         */
        protected static final BiConsumer<Level, Player> poke_phone = (world, player) -> {
            if (world.isClientSide()) {
                Minecraft.getInstance().setScreen(new Display.UI.Screens.PokePhone());
            }
        };
    }

    public static class DistHelper {
        /**
         * Calls the supplier only when the running side matches dist and returns null otherwise.
         * Code for the other side is then never run from here.
         */
        public static <T> T callWhenOn(Dist dist, Supplier<T> supplier) {
            if (FMLEnvironment.dist ==  dist) {
                return supplier.get();
            }
            return null;
        }
    }
}
