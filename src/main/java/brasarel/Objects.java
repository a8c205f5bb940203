/*
 * Registers this mod's blocks, block items, plain items, spawn eggs and block entity types in the
 * "brasarel" namespace through NeoForge deferred registers, and defines the block, block entity
 * and item classes they build. Most custom blocks and the phone item hold a BiConsumer taken from
 * Process and call it on a world event: lucky blocks when a player breaks them, the monster box
 * whenever it is replaced by another block (right-clicking does this), the fixed block when it is
 * removed while its ENABLED property is true, and the phone when used on the client. The fixed
 * block keeps a chosen name in its block entity, saves it to NBT, sends it to clients, and opens a
 * menu while it is not enabled. Item and block entity suppliers call get() on the block holders,
 * so they depend on the blocks being registered before them.
 */
package brasarel;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Objects {
	public static class Blocks {
		/**
		 * Every DeferredBlock below is only bound once this register has fired, and get() on an
		 * unbound holder throws, so the suppliers that call get() must run after block
		 * registration.
		 */
		public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("brasarel");
		/**
		 * The three lucky blocks share the BrasaRel class and differ only in the Process callback
		 * they run when broken.
		 */
		public static DeferredBlock<Block> blockrandmon = Blocks.BLOCKS.register("poke_lucky",
				() -> new BrasaRel(Process.nomally));
		/**
		 * The five component blocks are plain PokeBlock instances with no behaviour of their own.
		 */
		public static DeferredBlock<Block> blockbackcase = Blocks.BLOCKS.register("back_case_block",
				() -> new PokeBlock());
		public static DeferredBlock<Block> blockbattery = Blocks.BLOCKS.register("battery_block", () -> new PokeBlock());
		public static DeferredBlock<Block> blockcircuits = Blocks.BLOCKS.register("circuits_block",
				() -> new PokeBlock());
		public static DeferredBlock<Block> blockfrontcase = Blocks.BLOCKS.register("front_case_block",
				() -> new PokeBlock());
		public static DeferredBlock<Block> blockmonitor = Blocks.BLOCKS.register("monitor_block", () -> new PokeBlock());
		public static DeferredBlock<Block> monsterbox = Blocks.BLOCKS.register("monsterbox",
				() -> new MonsterBox(Process.monsterbox));
		public static DeferredBlock<Block> legendrand = Blocks.BLOCKS.register("legendaries_lucky",
				() -> new BrasaRel(Process.legendaries));
		public static DeferredBlock<Block> beastrand = Blocks.BLOCKS.register("ultrabeasts_lucky",
				() -> new BrasaRel(Process.ultrabeasts));
		public static DeferredBlock<Block> pokefixed = Blocks.BLOCKS.register("pokefixed",
				() -> new PokeFixed(Process.fixed));
	}

	public static class Items {
		public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("brasarel");

		/**
		 * Each block item uses its block's registry name, so the block and its item share one id.
		 */
		public static DeferredItem<Item> blockrandmon = Items.ITEMS.register("poke_lucky",
				() -> new ItemNameBlockItem(Blocks.blockrandmon.get(), new Item.Properties()));
		public static DeferredItem<Item> blockbackcase = Items.ITEMS.register("back_case_block",
				() -> new ItemNameBlockItem(Blocks.blockbackcase.get(), new Item.Properties()));
		public static DeferredItem<Item> blockbattery = Items.ITEMS.register("battery_block",
				() -> new ItemNameBlockItem(Blocks.blockbattery.get(), new Item.Properties()));
		public static DeferredItem<Item> blockcircuits = Items.ITEMS.register("circuits_block",
				() -> new ItemNameBlockItem(Blocks.blockcircuits.get(), new Item.Properties()));
		public static DeferredItem<Item> blockfrontcase = Items.ITEMS.register("front_case_block",
				() -> new ItemNameBlockItem(Blocks.blockfrontcase.get(), new Item.Properties()));
		public static DeferredItem<Item> blockmonitor = Items.ITEMS.register("monitor_block",
				() -> new ItemNameBlockItem(Blocks.blockmonitor.get(), new Item.Properties()));
		public static DeferredItem<Item> legendrand = Items.ITEMS.register("legendaries_lucky",
				() -> new ItemNameBlockItem(Blocks.legendrand.get(), new Item.Properties()));
		public static DeferredItem<Item> beastrand = Items.ITEMS.register("ultrabeasts_lucky",
				() -> new ItemNameBlockItem(Blocks.beastrand.get(), new Item.Properties()));
		public static DeferredItem<Item> pokefixed = Items.ITEMS.register("pokefixed",
				() -> new ItemNameBlockItem(Blocks.pokefixed.get(), new Item.Properties()));
		/**
		 * The phone's callback comes from Process.DistHelper.callWhenOn with Dist.CLIENT, so the
		 * client-only Process.Client reference is reached only through that helper; Phone.use also
		 * calls it only on the logical client.
		 */
		public static DeferredItem<Item> pokephone = Items.ITEMS.register("poke_phone",
				() -> new Phone(Process.DistHelper.callWhenOn(Dist.CLIENT, () -> Process.Client.poke_phone)));
		public static DeferredItem<Item> back_case = Items.ITEMS.register("back_case", () -> new Item(new Item.Properties()));
		public static DeferredItem<Item> battery = Items.ITEMS.register("battery", () -> new Item(new Item.Properties()));
		public static DeferredItem<Item> circuits = Items.ITEMS.register("circuits", () -> new Item(new Item.Properties()));
		public static DeferredItem<Item> front_case = Items.ITEMS.register("front_case", () -> new Item(new Item.Properties()));
		public static DeferredItem<Item> monitor = Items.ITEMS.register("monitor", () -> new Item(new Item.Properties()));
		/**
		 * Base and spot colours are the same value for each egg, for example 0xff0000 twice, so
		 * every egg shows a single colour.
		 */
		public static DeferredItem<Item> spawn_musashi = Items.ITEMS.register("musashi_spawn_egg",
				() -> new DeferredSpawnEggItem(Characters.musashi, 0xff0000, 0xff0000, new Item.Properties()));
		public static DeferredItem<Item> spawn_kojiro = Items.ITEMS.register("kojiro_spawn_egg",
				() -> new DeferredSpawnEggItem(Characters.kojiro, 0x0066ff, 0x0066ff, new Item.Properties()));
		public static DeferredItem<Item> spawn_moster = Items.ITEMS.register("moster_spawn_egg",
				() -> new DeferredSpawnEggItem(Characters.monster, 0x9c5f00, 0x9c5f00, new Item.Properties()));
	}

	public static class TileEntitys {

		public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister
				.create(Registries.BLOCK_ENTITY_TYPE, "brasarel");

		/**
		 * build(null) supplies no data-fixer type, and the type is valid only on the monsterbox
		 * block.
		 */
		public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TileMonsterBlock>> MonsterBlock = BLOCK_ENTITIES
				.register("monsterbox", () -> BlockEntityType.Builder.of(TileMonsterBlock::new, Blocks.monsterbox.get())
						.build(null));
		/**
		 * Valid only on the pokefixed block, which is the block whose newBlockEntity creates this
		 * type.
		 */
		public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PokeFixed.TileEntityPokeFixed>> TileFixed = BLOCK_ENTITIES
				.register("poke_fixed_tile", () -> BlockEntityType.Builder
						.of(PokeFixed.TileEntityPokeFixed::new, Blocks.pokefixed.get()).build(null));

	}

	/**
	 * Stone-looking block with strength 0.2, so it breaks almost at once; the lucky and fixed
	 * blocks extend it.
	 */
	public static class PokeBlock extends Block {
		public PokeBlock() {
			super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).sound(SoundType.STONE).strength(0.2f));
		}
	}

	/**
	 * Item with default properties, used as the base for Phone.
	 */
	static class PokeItem extends Item {
		protected PokeItem() {
			super(new Properties());
		}
	}

	/**
	 * Chest-based block whose right-click deletes it instead of opening the chest, so its callback
	 * runs from onRemove.
	 */
	static class MonsterBox extends ChestBlock {

		BiConsumer<Level, BlockPos> working;

		protected MonsterBox(BiConsumer<Level, BlockPos> working) {
			// The block entity type is passed as a supplier so it is only resolved after the block
			// entity register has been filled.
			super(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(2.5f).sound(SoundType.WOOD),
					() -> TileEntitys.MonsterBlock.get());
			this.working = working;
		}

		@Override
		protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos blockpos, Player player,
				BlockHitResult hit) {
			if (!world.isClientSide) {
				// Flag 3 notifies neighbours and sends the change to clients; setting air triggers
				// onRemove, which runs the callback. SUCCESS is returned on both sides so the
				// client plays the swing.
				world.setBlock(blockpos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
			}
			return InteractionResult.SUCCESS;
		}

		@Override
		public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
			// Comparing blocks skips changes between states of this same block, such as chest type
			// or facing, so the callback runs once per real removal, whether by right-click,
			// breaking or any other replacement.
			if (!world.isClientSide && !state.is(newState.getBlock())) {
				working.accept(world, pos);
			}
			// The callback runs before ChestBlock's own removal handling, which drops stored items
			// and clears the block entity.
			super.onRemove(state, world, pos, newState, isMoving);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new TileMonsterBlock(pos, state);
		}

	}

	/**
	 * Lucky block that runs its callback only when a player breaks it.
	 */
	static class BrasaRel extends PokeBlock {

		BiConsumer<Level, BlockPos> working;

		protected BrasaRel(BiConsumer<Level, BlockPos> working) {
			this.working = working;
		}

		@Override
		public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player player, boolean willHarvest,
				FluidState fluid) {
			// The callback runs only if super reports the block was removed; removal that does not
			// pass through this method, such as by explosion, does not call it.
			boolean removed = super.onDestroyedByPlayer(state, world, pos, player, willHarvest, fluid);
			if (removed) {
				working.accept(world, pos);
			}
			return removed;
		}
	}

	public static class PokeFixed extends PokeBlock implements EntityBlock {

		BiConsumer<Level, BlockPos> working;

		/**
		 * Starts false from the default state set in the constructor; while false the block opens
		 * its menu, and while true the removal callback is armed.
		 */
		public static final BooleanProperty ENABLED = BooleanProperty.create("enabled");

		public PokeFixed(BiConsumer<Level, BlockPos> working) {
			super();
			// stateDefinition already contains ENABLED here because createBlockStateDefinition
			// runs in the Block constructor.
			registerDefaultState(stateDefinition.any().setValue(ENABLED, false));
			this.working = working;
		}

		@Override
		protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
				BlockHitResult hit) {
			// While disabled, the server opens the block entity's menu and both sides return
			// SUCCESS; once enabled, PASS lets the interaction go on to other handlers.
			if (!state.getValue(ENABLED)) {
				if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
					BlockEntity tileentity = level.getBlockEntity(pos);
					if (tileentity instanceof MenuProvider menuProvider) {
						// Passing pos writes the block position into the menu's opening data so
						// the client can find the same block.
						serverPlayer.openMenu(menuProvider, pos);
					}
				}
				return InteractionResult.SUCCESS;
			}
			return InteractionResult.PASS;
		}

		@Override
		public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state) {
			// Pick-block gives the plain item whatever the ENABLED value.
			return new ItemStack(Blocks.pokefixed.get());
		}

		@Override
		public void onRemove(BlockState blockstate, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
			// super is skipped when only the ENABLED value changes, which keeps the block entity
			// and its stored name; it runs only when the block itself is replaced.
			if (!blockstate.is(newState.getBlock())) {
				if (blockstate.getValue(ENABLED)) {
					working.accept(world, pos);
				}
				super.onRemove(blockstate, world, pos, newState, isMoving);
			}
		}

		@Override
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
			builder.add(ENABLED);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new TileEntityPokeFixed(pos, state);
		}

		public static class TileEntityPokeFixed extends BlockEntity implements MenuProvider {
			/**
			 * Saved under the key "PokeName"; loading leaves the current value when that key is
			 * absent.
			 */
			private String selectedPokeName = "";

			public TileEntityPokeFixed(BlockPos pos, BlockState state) {
				super(TileEntitys.TileFixed.get(), pos, state);
			}

			@Override
			protected void saveAdditional(CompoundTag compound, HolderLookup.Provider registries) {
				super.saveAdditional(compound, registries);
				compound.putString("PokeName", selectedPokeName);
			}

			@Override
			protected void loadAdditional(CompoundTag compound, HolderLookup.Provider registries) {
				super.loadAdditional(compound, registries);
				if (compound.contains("PokeName")) {
					selectedPokeName = compound.getString("PokeName");
				}
			}

			public String getSelectedPokeName() {
				return selectedPokeName;
			}

			/**
			 * setChanged marks the entity for saving; it does not by itself send the new name to
			 * clients.
			 */
			public void setSelectedPokeName(String name) {
				this.selectedPokeName = name;
				this.setChanged();
			}

			/**
			 * Reuses saveAdditional, so the client receives the same "PokeName" entry the save
			 * file holds.
			 */
			@Override
			public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
				CompoundTag tag = new CompoundTag();
				saveAdditional(tag, registries);
				return tag;
			}

			@Override
			public ClientboundBlockEntityDataPacket getUpdatePacket() {
				// create(this) builds the packet from getUpdateTag, so block updates and chunk
				// sync carry the same data.
				return ClientboundBlockEntityDataPacket.create(this);
			}

			@Override
			public Component getDisplayName() {
				// The menu is opened with an empty title.
				return Component.empty();
			}

			@Override
			public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
				// The container receives this entity so it can read and set the selected name.
				return new Process.UI.ContainerFixed(id, inventory, this);
			}
		}
	}

	/**
	 * Item whose right-click runs its callback on the client only.
	 */
	static class Phone extends PokeItem {

		BiConsumer<Level, Player> working;

		protected Phone(BiConsumer<Level, Player> working) {
			this.working = working;
		}

		@Override
		public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
			if (world.isClientSide()) {
				working.accept(world, entity);
			}
			// After the callback it returns the default Item result, which for a non-food item is
			// pass.
			return super.use(world, entity, hand);
		}
	}

	/**
	 * Chest block entity for the monster box, built with the type registered as monsterbox.
	 */
	static class TileMonsterBlock extends ChestBlockEntity {

		public TileMonsterBlock(BlockPos position, BlockState state) {
			super(TileEntitys.MonsterBlock.get(), position, state);
		}

		/**
		 * Public access to the protected item list; it returns the chest's own list, so changes to
		 * it change the chest contents.
		 */
		public NonNullList<ItemStack> getItemss() {
			return getItems();
		}

	}
}
