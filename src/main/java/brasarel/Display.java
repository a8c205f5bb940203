package brasarel;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.pixelmonmod.pixelmon.blocks.tileentity.TradeMachineTileEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractOptionSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Outer holder only: its nested classes carry all the state and behaviour, and none of it is
 * instance state of Display.
 */
public class Display {

    /**
     * Entity renderers, one per entity type in Characters, each pointing at its own texture under
     * the brasarel namespace.
     */
    static class Character {

        /**
         * Draws Musashi with the vanilla player humanoid model, so any player-shaped skin texture
         * fits.
         */
        static class RenderMusashi extends HumanoidMobRenderer<Characters.Musashi, HumanoidModel<Characters.Musashi>> {
            /**
             * The 0.5F passed last is the shadow radius drawn under the entity.
             */
            public RenderMusashi(EntityRendererProvider.Context renderManagerIn) {
                super(renderManagerIn, new HumanoidModel<>(renderManagerIn.bakeLayer(ModelLayers.PLAYER)), 0.5F);
            }

            @Override
            public ResourceLocation getTextureLocation(Characters.Musashi entity) {
                return ResourceLocation.fromNamespaceAndPath("brasarel", "textures/entity/musashi.png");
            }
        }

        static class RenderKojiro extends HumanoidMobRenderer<Characters.Kojiro, HumanoidModel<Characters.Kojiro>> {
            public RenderKojiro(EntityRendererProvider.Context renderManagerIn) {
                super(renderManagerIn, new HumanoidModel<>(renderManagerIn.bakeLayer(ModelLayers.PLAYER)), 0.5F);
            }

            @Override
            public ResourceLocation getTextureLocation(Characters.Kojiro entity) {
                return ResourceLocation.fromNamespaceAndPath("brasarel", "textures/entity/kojiro.png");
            }
        }

        /**
         * Renders Monster on a slime model with the slime outer layer added, although the
         * overridden render below draws something else in its place.
         */
        static class RenderMonster extends LivingEntityRenderer<Characters.Monster, SlimeModel<Characters.Monster>> {
            public RenderMonster(EntityRendererProvider.Context renderManagerIn) {
                // Shadow radius is 0.25F, half that of the two humanoid renderers.
                super(renderManagerIn, new SlimeModel<>(renderManagerIn.bakeLayer(ModelLayers.SLIME)), 0.25F);
                // Layers are only drawn by the inherited render path; the override below does not
                // call super.render.
                this.addLayer(new SlimeOuterLayer<>(this, renderManagerIn.getModelSet()));
            }

            @Override
            public ResourceLocation getTextureLocation(Characters.Monster entity) {
                return ResourceLocation.fromNamespaceAndPath("brasarel", "textures/entity/monster.png");
            }

            // Draws a chest item, turned with the head, in place of the slime body
            @Override
            public void render(Characters.Monster entity, float partialTick, float levelTime, PoseStack posestack, MultiBufferSource multibuff, int light) {
                // Every push must be matched by the popPose below; the translate and rotation then
                // apply to this chest only and not to whatever the dispatcher renders after the
                // entity.
                posestack.pushPose();
                // Lifts the item half a block so it sits above the entity origin instead of half
                // sunk in the ground.
                posestack.translate(0f, 0.5f, 0f);
                // Negating the head yaw turns the item about the vertical axis so its front
                // follows where the entity is looking.
                posestack.mulPose(Axis.YP.rotationDegrees(-entity.getYHeadRot()));
                // The same light value the entity received is passed on, so the chest is lit like
                // the block it stands in; the final 1 is the seed argument of renderStatic.
                Minecraft.getInstance().getItemRenderer()
                        .renderStatic(new ItemStack(Blocks.CHEST), ItemDisplayContext.NONE, light,
                                OverlayTexture.NO_OVERLAY, posestack, multibuff, entity.level(), 1);
                // Restores the pose stack to the state the entity dispatcher handed in.
                posestack.popPose();
            }

            /**
             * Squashes and stretches by size and squish. Worked case: size 2, squish 0.5 gives f1
             * = 0.5 / (2 × 0.5 + 1) = 0.25, f2 = 1 / 1.25 = 0.8, so x and z scale by 1.6 and y by
             * 2.5. With squish 0, f2 is 1 and every axis scales by the size alone.
             */
            @Override
            protected void scale(Characters.Monster entity, PoseStack poseStack, float partialTicks) {
                // The slight shrink and lift keep the outer layer from sitting at exactly the same
                // depth as the inner model.
                poseStack.scale(0.999F, 0.999F, 0.999F);
                poseStack.translate(0.0D, 0.001F, 0.0D);
                float f = entity.getSize();
                // Interpolating between oSquish and squish with partialTicks keeps the squash
                // smooth between game ticks; dividing by (size × 0.5 + 1) makes larger entities
                // squash less.
                float f1 = Mth.lerp(partialTicks, entity.oSquish, entity.squish) / (f * 0.5F + 1.0F);
                float f2 = 1.0F / (f1 + 1.0F);
                // y uses the reciprocal of f2 while x and z use f2, so when one grows the other
                // shrinks.
                poseStack.scale(f2 * f, 1.0F / f2 * f, f2 * f);
            }
        }
    }

    /**
     * Creative tab registration plus every screen in this class; Buttons below holds the widgets
     * they share.
     */
    public static class UI {
        public static class Screens {
            /**
             * Deferred register for creative tabs under the brasarel namespace; the tab entries
             * exist only after this register is attached to the mod event bus.
             */
            public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "brasarel");
            /**
             * The icon and display items are suppliers, so Objects.Items holders are resolved when
             * the tab is built or shown, after item registration, and not when this class loads.
             */
            public static final DeferredHolder<CreativeModeTab, CreativeModeTab> luckytab = TABS.register("luckytab",
                    () -> CreativeModeTab.builder().icon(() -> new ItemStack(Objects.Items.blockrandmon.get())).title(Component.translatable("creativetab.luckytab"))
                            .displayItems((parameters, output) -> {
                                // The order of these accept calls is the order the items appear in
                                // the tab.
                                output.accept(Objects.Items.blockrandmon.get());
                                output.accept(Objects.Items.blockbackcase.get());
                                output.accept(Objects.Items.blockbattery.get());
                                output.accept(Objects.Items.blockcircuits.get());
                                output.accept(Objects.Items.blockfrontcase.get());
                                output.accept(Objects.Items.blockmonitor.get());
                                output.accept(Objects.Items.legendrand.get());
                                output.accept(Objects.Items.beastrand.get());
                                output.accept(Objects.Items.pokephone.get());
                                output.accept(Objects.Items.back_case.get());
                                output.accept(Objects.Items.battery.get());
                                output.accept(Objects.Items.circuits.get());
                                output.accept(Objects.Items.front_case.get());
                                output.accept(Objects.Items.monitor.get());
                                output.accept(Objects.Items.spawn_musashi.get());
                                output.accept(Objects.Items.spawn_kojiro.get());
                                output.accept(Objects.Items.spawn_moster.get());
                            }).build());

            /**
             * Home screen of the phone: a 3×2 grid of app buttons plus a bottom home button, with
             * a text label under each app.
             */
            static class PokePhone extends Screen {
                protected PokePhone() {
                    super(Component.translatable(""));
                }

                /**
                 * Draws background, then the phone texture, then widgets, then labels, so the
                 * labels stay on top of the buttons and the texture stays beneath them.
                 */
                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    // The 250×250 region is cut from a texture declared as 256×256 and placed with
                    // its top-left at centre minus 130 on both axes.
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel","textures/gui/pokephone.png"),
                            this.width / 2 -130, this.height / 2 - 130, 0, 0, 250, 250,256,256);
                    // Widgets are drawn here by hand instead of through super.render so the phone
                    // texture can go between the background and the buttons.
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    // Label rows at −40, 0 and +40 sit just under the button rows at −60, −20 and
                    // +20, since each button is 20 pixels tall; e.g. the top row spans −60 to −40
                    // and its label starts at −40.
                    graphics.drawString(this.font, "Poke ", this.width / 2 - 36, this.height / 2 - 40, 16777215);
                    graphics.drawString(this.font, "Ender", this.width / 2 + 5, this.height / 2 - 40, 16777215);
                    graphics.drawString(this.font, "Bank", this.width / 2 - 36, this.height / 2, 16777215);
                    graphics.drawString(this.font, "Hack", this.width / 2 + 5, this.height / 2, 16777215);
                    graphics.drawString(this.font, "ReT", this.width / 2 - 32, this.height / 2 + 40, 16777215);
                    graphics.drawString(this.font, "Heal", this.width / 2 + 8, this.height / 2 + 40, 16777215);
                }

                /**
                 * Rebuilds the app grid each time the screen is initialised.
                 */
                @Override
                public void init() {
                    // Starting from an empty renderable list keeps the widgets from piling up if
                    // init runs more than once on the same screen object.
                    this.renderables.clear();
                    // Home button: closes the screen and grabs the mouse again so the player
                    // returns to normal camera control.
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 - 14, this.height / 2 + 65, 18, 20, "iphbutton", e -> {
                        this.minecraft.setScreen(null);
                        this.minecraft.mouseHandler.grabMouse();
                    }));
                    // The first two apps only send a request; the screen stays open and whatever
                    // follows depends on the server's reply.
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 - 33, this.height / 2 - 60, 18, 20, "pokebutton", e -> Network.sendToServer(new Network.Server.GetPC())));
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 + 9, this.height / 2 - 60, 18, 20, "enderbutton", e -> Network.sendToServer(new Network.Server.GetEnder())));
                    // Bank, Hack and Trading replace this screen; none of them keeps a reference
                    // back to the phone.
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 - 33, this.height / 2 - 20, 18, 20, "bankbutton", e -> this.minecraft.setScreen(new Bank())));
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 + 9, this.height / 2 - 20, 18, 20, "hackbutton", e -> this.minecraft.setScreen(new Hack())));
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 - 33, this.height / 2 + 20, 18, 20, "tradingbutton", e -> this.minecraft.setScreen(new Trading())));
                    // Heal sends its request and closes the phone straight away, like the home
                    // button.
                    this.addRenderableWidget(new Buttons.PhoneApp(this.width / 2 + 9, this.height / 2 + 20, 18, 20, "healbutton", e -> {
                        Network.sendToServer(new Network.Server.GetHeal());
                        this.minecraft.setScreen(null);
                        this.minecraft.mouseHandler.grabMouse();
                    }));
                    super.init();
                }

                /**
                 * Returning false keeps a single-player world running while this screen is open;
                 * every screen here does the same.
                 */
                @Override
                public boolean isPauseScreen() {
                    return false;
                }

            }

            /**
             * Shows wallet and bank balances and opens the deposit, withdraw and transfer screens,
             * each given this screen as its parent.
             */
            protected static class Bank extends Screen {
                protected Bank() {
                    super(Component.translatable(""));
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel","textures/gui/bank.png"),
                            this.width / 2 -130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font, this.title, mouseY, mouseX, mouseY);
                    graphics.drawString(this.font, "Banking App", this.width / 2 - 32, this.height / 2 - 88, 0, false);
                    // The balances come from Data.Client.Player on every frame, so the text
                    // follows that data as it changes. The pattern "#,###.##" groups thousands and
                    // keeps at most two decimals: 1234567.5 shows as "1,234,567.5" and 1000 as
                    // "1,000".
                    graphics.drawString(this.font, "Wallet : " + new DecimalFormat("#,###.##").
                            format(Data.Client.Player.getWallet()), this.width / 2 - 80, this.height / 2 - 72, 16776960);
                    graphics.drawString(this.font, "Bank : " + new DecimalFormat("#,###.##").
                            format(Data.Client.Player.getBank()), this.width / 2 - 80, this.height / 2 - 50, 16776960);
                }

                @Override
                public void init() {
                    // Asks the server for fresh balances each time init runs; coming back from a
                    // child screen through setScreen runs init again and repeats the request.
                    Network.sendToServer(new Network.Server.UpdateBank());
                    this.renderables.clear();
                    // Passing this lets Deposit, Withdraw and Transfer return to this same Bank
                    // object instead of a new one.
                    this.addRenderableWidget(Button.builder(Component.translatable("Deposit"), e -> this.minecraft.setScreen(new Deposit(this)))
                            .bounds(this.width / 2 - 85, this.height / 2 - 30, 50, 20).build());
                    this.addRenderableWidget(Button.builder(Component.translatable("Withdraw"), e -> this.minecraft.setScreen(new Withdraw(this)))
                            .bounds(this.width / 2 - 25, this.height / 2 - 30, 50, 20).build());
                    this.addRenderableWidget(Button.builder(Component.translatable("Transfer"), e -> this.minecraft.setScreen(new Transfer(this)))
                            .bounds(this.width / 2 + 35, this.height / 2 - 30, 50, 20).build());
                    super.init();
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }

            }

            /**
             * Three-stage guessing screen: each Enter press uses the next name box, rolls a random
             * outcome on the client and reports it to the server. Stages are counted in num; the
             * closing rules are at the end of the Enter handler.
             */
            protected static class Hack extends Screen {
                /**
                 * notify1 and notify2 hold the result text of stages one and two; color1 and
                 * color2 choose green for success and red otherwise.
                 */
                String notify1 = "";
                String notify2 = "";
                boolean color1;
                boolean color2;
                /**
                 * The three boxes are never added as widgets; their values are drawn as text in
                 * render and input reaches them only through the overrides below.
                 */
                EditBox input1;
                EditBox input2;
                EditBox input3;
                /**
                 * Static, so the stage count is shared by every Hack instance; the constructor
                 * resets it to 0, so opening a new Hack always starts again at stage one.
                 */
                static int num;

                public Hack() {
                    super(Component.translatable(""));
                    num = 0;
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel","textures/gui/guihacking.png"),
                            this.width / 2 -130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font,"Random Hack Bank or Ender Chest",this.width / 2 - 86, this.height / 2 - 88,0,false);
                    // The blinking cursor appears only on the focused box: currentTimeMillis() /
                    // 500 is even for half a second, then odd. At 1000 ms, 2 % 2 = 0 shows "_"; at
                    // 1500 ms, 3 % 2 = 1 hides it.
                    graphics.drawString(this.font,"You need hack who >" + input1.getValue()
                            + (input1.isFocused() ? System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "" : ""),this.width / 2 - 90, this.height / 2 - 60,65280);
                    // After the first Enter the first result appears with a second prompt; after
                    // the second, the second result with a third prompt.
                    if(num > 0) {
                        graphics.drawString(this.font,"System >" + notify1,this.width / 2 - 90, this.height / 2 - 50,color1?65280:16711680);
                        graphics.drawString(this.font,"System >" + input2.getValue()
                                + (input2.isFocused() ? System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "" : ""),this.width / 2 - 90, this.height / 2 - 40,65280);
                    }
                    if(num > 1) {
                        graphics.drawString(this.font,"System >" + notify2,this.width / 2 - 90, this.height / 2 - 30,color2?65280:16711680);
                        graphics.drawString(this.font,"System >" + input3.getValue()
                                + (input3.isFocused() ? System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "" : ""),this.width / 2 - 90, this.height / 2 - 20,65280);
                    }
                }

                @Override
                public void init() {
                    this.renderables.clear();
                    // Each press advances the stage and handles the box for that stage.
                    this.addRenderableWidget(Button.builder(Component.translatable("Enter"), c -> {
                        // Incremented before use, so the first press reads input1, the second
                        // input2, the third input3; any later press uses an empty name.
                        num ++;
                        String name = num==1?input1.getValue():num==2?input2.getValue():num==3?input3.getValue():"";
                        // nextInt(100) + 1 ranges 1 to 100, so 35 of those 100 values mark the
                        // attempt as broken: a 35% chance per press.
                        boolean isBroken = this.minecraft.level.random.nextInt(100)+1 <= 35;
                        // Values 90 to 100 are 11 of 100, an 11% roll, and the typed name must
                        // also be a player in the client level; an unknown name makes the lookup
                        // return null, which the player list does not contain.
                        boolean succ = this.minecraft.level.random.nextInt(100)+1 >= 90
                                && this.minecraft.level.players().contains(getPlayerEntityByName(this.minecraft.level,name));
                        // Amount is drawn on every press, 1 to 100, whether or not the attempt
                        // succeeds.
                        int money = this.minecraft.level.random.nextInt(100)+1;
                        // Stage results are stored only for stages one and two; on the third press
                        // nothing new is shown, because the screen closes.
                        if(num == 1){
                            notify1 = succ ? "Success " + money + " Pokedollars" : "Failed";
                            color1 = succ;
                            // Moving focus to the next box makes the typed characters and
                            // Backspace go there from now on.
                            input1.setFocused(false);
                            input2.setFocused(true);
                        }
                        if(num == 2){
                            notify2 = succ ? "Success " + money + " Pokedollars" : "Failed";
                            color2 = succ;
                            input2.setFocused(false);
                            input3.setFocused(true);
                        }
                        // The name, both flags and the amount are sent on every press, including
                        // the third and a broken one.
                        Network.sendToServer(new Network.Server.GetHack(name, isBroken, succ, money));
                        // A broken roll ends the session at any stage; otherwise the screen closes
                        // after the third press.
                        if(num == 3 || isBroken) {
                            this.minecraft.setScreen(null);
                            this.minecraft.mouseHandler.grabMouse();
                        }
                    }).bounds(this.width / 2 - 70, this.height / 2 + 9, 140, 20).build());
                    // All three boxes share the same position because they are never drawn; only
                    // their text appears in render.
                    input1 = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    // Only input1 starts focused, so typing before the first Enter goes to the
                    // first box.
                    input1.setFocused(true);
                    input2 = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    input3 = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    super.init();
                }

                /**
                 * Linear scan by exact, case-sensitive scoreboard name; returns the first match,
                 * or null when no player has that name.
                 */
                @Nullable
                public AbstractClientPlayer getPlayerEntityByName(ClientLevel world, String name) {
                    for (int i = 0; i < world.players().size(); i++) {
                        if (name.equals(world.players().get(i).getScoreboardName())) {
                            return world.players().get(i);
                        }
                    }
                    return null;
                }

                /**
                 * Key code 259 is Backspace; it deletes the character before the cursor in
                 * whichever box has focus.
                 */
                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    if (keyCode == 259) {
                        if(input1.isFocused()) input1.deleteChars(-1);
                        if(input2.isFocused()) input2.deleteChars(-1);
                        if(input3.isFocused()) input3.deleteChars(-1);
                    }
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                @Override
                public boolean charTyped(char codePoint, int modifiers) {
                    // A character is inserted into every focused box; the Enter handler moves
                    // focus one box at a time, so normally exactly one receives it.
                    if(input1.isFocused()) input1.insertText(java.lang.Character.toString(codePoint));
                    if(input2.isFocused()) input2.insertText(java.lang.Character.toString(codePoint));
                    if(input3.isFocused()) input3.insertText(java.lang.Character.toString(codePoint));
                    return super.charTyped(codePoint, modifiers);
                }

                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    // Clicks reach the boxes by hand because they are not registered widgets.
                    input1.mouseClicked(mouseX, mouseY, button);
                    input2.mouseClicked(mouseX, mouseY, button);
                    input3.mouseClicked(mouseX, mouseY, button);
                    return super.mouseClicked(mouseX, mouseY, button);
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }

            }

            /**
             * Takes block coordinates and, if the client sees a trade machine block entity there,
             * asks the server to open it remotely.
             */
            protected static class Trading extends Screen {
                /**
                 * Like Hack, these boxes are kept in fields instead of the widget list and are
                 * drawn and fed input by this screen.
                 */
                EditBox inputX;
                EditBox inputY;
                EditBox inputZ;

                protected Trading() {
                    super(Component.translatable(""));
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel","textures/gui/poketrading.png"),
                            this.width / 2 -130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font, "Remote Trading", this.width / 2 - 37, this.height / 2 - 88, 0, false);
                    graphics.drawString(this.font, "Pos X", this.width / 2 - 70, this.height / 2 - 65, 0, false);
                    graphics.drawString(this.font, "Pos Y", this.width / 2 - 10, this.height / 2 - 65, 0, false);
                    graphics.drawString(this.font, "Pos Z", this.width / 2 + 50, this.height / 2 - 65, 0, false);
                    // The boxes are drawn after the labels, each box 45 pixels wide under its own
                    // "Pos" label.
                    inputX.render(graphics, mouseX, mouseY, partialTicks);
                    inputY.render(graphics, mouseX, mouseY, partialTicks);
                    inputZ.render(graphics, mouseX, mouseY, partialTicks);
                }

                @Override
                public void init() {
                    this.renderables.clear();
                    super.init();
                    // Every outcome other than a found machine closes the screen and posts a chat
                    // message to the local player.
                    this.addRenderableWidget(Button.builder(Component.translatable("Remote Machine"), c -> {
                        try {
                            // parseInt fails on an empty box, a lone "-", a misplaced minus such
                            // as "1-2", or a value outside the int range; all of these end in the
                            // NumberFormatException branch below.
                            if (checkMachine(this.minecraft.level, new BlockPos(Integer.parseInt(inputX.getValue()),
                                    Integer.parseInt(inputY.getValue()), Integer.parseInt(inputZ.getValue())))) {
                                // The coordinates are parsed a second time for the message; they
                                // cannot have changed since the check, so they match the position
                                // tested.
                                Network.sendToServer(new Network.Server.GetTrade(Integer.parseInt(inputX.getValue()),
                                        Integer.parseInt(inputY.getValue()), Integer.parseInt(inputZ.getValue())));
                            } else {
                                // No trade machine at the position: close, grab the mouse and tell
                                // the player.
                                this.minecraft.setScreen(null);
                                this.minecraft.mouseHandler.grabMouse();
                                this.minecraft.player.sendSystemMessage(Component.translatable("Have not Trade Machine"));
                            }
                        } catch (NumberFormatException e) {
                            // Same closing steps as the miss above, with a different message.
                            this.minecraft.setScreen(null);
                            this.minecraft.mouseHandler.grabMouse();
                            this.minecraft.player.sendSystemMessage(Component.translatable("Use number only"));
                        }
                    }).bounds(this.width / 2 - 70, this.height / 2, 140, 20).build());
                    // X, Y and Z boxes are spaced 60 pixels apart, starting 80 pixels left of
                    // centre.
                    inputX = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    inputY = new EditBox(this.font, this.width / 2 - 20, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    inputZ = new EditBox(this.font, this.width / 2 + 40, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    // X starts focused so typing goes there first; Tab in keyPressed moves focus
                    // on.
                    inputX.setFocused(true);
                }

                /**
                 * Uses the client level, so only block entities the client holds can match;
                 * anything else is not an instance of TradeMachineTileEntity and gives false.
                 */
                public boolean checkMachine(Level world, BlockPos pos) {
                    return world.getBlockEntity(pos) instanceof TradeMachineTileEntity;
                }

                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    // Tab cycles focus through X, Y, Z; Backspace deletes in the focused box
                    if (keyCode == 258) {
                        if (inputX.isFocused()) {
                            inputX.setFocused(false);
                            inputY.setFocused(true);
                        } else if (inputY.isFocused()) {
                            inputY.setFocused(false);
                            inputZ.setFocused(true);
                        } else if (inputZ.isFocused()) {
                            inputZ.setFocused(false);
                            inputX.setFocused(true);
                        }
                    } else if (keyCode == 259) {
                        if (inputX.isFocused()) inputX.deleteChars(-1);
                        if (inputY.isFocused()) inputY.deleteChars(-1);
                        if (inputZ.isFocused()) inputZ.deleteChars(-1);
                    }
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                /**
                 * Only digits and the minus sign reach the boxes; other characters are dropped.
                 */
                @Override
                public boolean charTyped(char codePoint, int modifiers) {
                    if (java.lang.Character.isDigit(codePoint) || codePoint == '-') {
                        if (inputX.isFocused()) inputX.insertText(java.lang.Character.toString(codePoint));
                        if (inputY.isFocused()) inputY.insertText(java.lang.Character.toString(codePoint));
                        if (inputZ.isFocused()) inputZ.insertText(java.lang.Character.toString(codePoint));
                    }
                    return super.charTyped(codePoint, modifiers);
                }
                /**
                 * A box that reports the click takes focus and the other two lose it, so only one
                 * box is focused after a click on a box.
                 */
                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    if (inputX.mouseClicked(mouseX, mouseY, button)) {
                        inputX.setFocused(true);
                        inputY.setFocused(false);
                        inputZ.setFocused(false);
                    }
                    if (inputY.mouseClicked(mouseX, mouseY, button)) {
                        inputX.setFocused(false);
                        inputY.setFocused(true);
                        inputZ.setFocused(false);
                    }
                    if (inputZ.mouseClicked(mouseX, mouseY, button)) {
                        inputX.setFocused(false);
                        inputY.setFocused(false);
                        inputZ.setFocused(true);
                    }
                    return super.mouseClicked(mouseX, mouseY, button);
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }
            }

            /**
             * Deposits an amount from wallet to bank; Back and a successful deposit both return to
             * the parent screen.
             */
            public static class Deposit extends Screen {

                EditBox input;
                Button deposit;
                /**
                 * Parent screen, normally the Bank that opened this one.
                 */
                Screen screen;

                protected Deposit(Screen screen) {
                    super(Component.translatable(""));
                    this.screen = screen;
                }

                /**
                 * Enables the Deposit button only when 0 < amount ≤ wallet: with a wallet of 50,
                 * "30" enables it and "60" or "0" disables it. A parse failure leaves the button's
                 * previous state untouched.
                 */
                @Override
                public void tick() {
                    try {
                        this.deposit.active = Data.Client.Player.getWallet() >= Integer.parseInt(input.getValue())
                                && Integer.parseInt(input.getValue()) > 0;
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel", "textures/gui/bank.png"),
                            this.width / 2 - 130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font, "Banking Deposit", this.width / 2 - 36, this.height / 2 - 88, 0, false);
                    // A box that does not parse is reset to "0": deleting the last digit gives ""
                    // and becomes "0" on the next frame; a 10-digit value above 2147483647 also
                    // resets. Typing 5 after that gives "05", which parses as 5.
                    int money = 0;
                    try {
                        money = Integer.parseInt(input.getValue());
                    } catch (Exception ex) {
                        input.setValue("0");
                    }
                    graphics.drawString(this.font, "Wallet : " + new DecimalFormat("#,###.##").
                            format(Data.Client.Player.getWallet()), this.width / 2 - 80, this.height / 2 - 72, 16776960);
                    // The amount turns red when it exceeds the wallet and stays yellow otherwise;
                    // the cursor blinks every half second as in Hack.
                    graphics.drawString(this.font, "Deposit : " + new DecimalFormat("#,###.##").
                                    format(money) + (System.currentTimeMillis() / 500L % 2L == 0L ? "_" : ""),
                            this.width / 2 - 80, this.height / 2 - 50, money > Data.Client.Player.getWallet() ? 16711680 : 16776960);
                }

                @Override
                public void init() {
                    this.renderables.clear();
                    this.addRenderableWidget(Button.builder(Component.translatable("< Back"), c -> this.getMinecraft().
                            setScreen(this.screen)).bounds(this.width / 2 - 70, this.height / 2 - 30, 65, 20).build());
                    // The button is stored in deposit so tick can enable or disable it.
                    this.addRenderableWidget(deposit = Button.builder(Component.translatable("Deposit"), c -> {
                        // Parses the box again at press time; tick only enables the button when
                        // that value parsed and was positive.
                        Network.sendToServer(new Network.Server.Deposit(Integer.parseInt(this.input.getValue())));
                        this.getMinecraft().setScreen(this.screen);
                    }).bounds(this.width / 2 + 10, this.height / 2 - 30, 65, 20).build());
                    // The box is created after the buttons and never added as a widget; render
                    // reads it and the overrides below feed it.
                    this.input = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20,
                            Component.translatable(""));
                    super.init();
                }


                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    // Key code 259 is Backspace; it removes the character before the cursor.
                    if (keyCode == 259) input.deleteChars(-1);
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                @Override
                public boolean charTyped(char codePoint, int keyCode) {
                    // Only digits are inserted, so the value cannot be negative, though it can
                    // grow past the int range.
                    if(java.lang.Character.isDigit(codePoint)) input.insertText(java.lang.Character.toString(codePoint));
                    return super.charTyped(codePoint, keyCode);
                }

                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    // The click is forwarded because the box is not in the widget list.
                    input.mouseClicked(mouseX, mouseY, button);
                    return super.mouseClicked(mouseX, mouseY, button);
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }
            }

            /**
             * Mirror of Deposit that moves money from bank to wallet; every check uses the bank
             * balance instead of the wallet.
             */
            protected static class Withdraw extends Screen {

                EditBox input;
                Button withdraw;
                Screen screen;

                protected Withdraw(Screen screen) {
                    super(Component.translatable(""));
                    this.screen = screen;
                }

                /**
                 * Enables Withdraw only when 0 < amount ≤ bank balance; a parse failure leaves the
                 * previous state.
                 */
                @Override
                public void tick() {
                    try {
                        this.withdraw.active = Data.Client.Player.getBank() >= Integer.parseInt(input.getValue())
                                && Integer.parseInt(input.getValue()) > 0;
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel", "textures/gui/bank.png"),
                            this.width / 2 - 130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font, "Banking Withdraw", this.width / 2 - 40, this.height / 2 - 88, 0, false);
                    int money = 0;
                    try {
                        // As in Deposit, an unparsable box is reset to "0" for the next frame.
                        money = Integer.parseInt(input.getValue());
                    } catch (Exception ex) {
                        input.setValue("0");
                    }
                    graphics.drawString(this.font, "Bank : " + new DecimalFormat("#,###.##").
                            format(Data.Client.Player.getBank()), this.width / 2 - 80, this.height / 2 - 72, 16776960);
                    // Red when the amount exceeds the bank balance, yellow otherwise.
                    graphics.drawString(this.font, "Withdraw : " + new DecimalFormat("#,###.##").
                                    format(money) + (System.currentTimeMillis() / 500L % 2L == 0L ? "_" : ""),
                            this.width / 2 - 80, this.height / 2 - 50, money > Data.Client.Player.getBank() ? 16711680 : 16776960);
                }

                @Override
                public void init() {
                    this.renderables.clear();
                    this.addRenderableWidget(Button.builder(Component.translatable("< Back"), c -> this.getMinecraft().
                            setScreen(this.screen)).bounds(this.width / 2 - 70, this.height / 2 - 30, 65, 20).build());
                    // Sends the parsed amount to the server and returns to the parent screen.
                    this.addRenderableWidget(withdraw = Button.builder(Component.translatable("Withdraw"), c -> {
                        Network.sendToServer(new Network.Server.Withdraw(Integer.parseInt(this.input.getValue())));
                        this.getMinecraft().setScreen(this.screen);
                    }).bounds(this.width / 2 + 10, this.height / 2 - 30, 65, 20).build());
                    this.input = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20,
                            Component.translatable(""));
                    super.init();
                }


                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    if (keyCode == 259) input.deleteChars(-1);
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                @Override
                public boolean charTyped(char codePoint, int keyCode) {
                    if(java.lang.Character.isDigit(codePoint)) input.insertText(java.lang.Character.toString(codePoint));
                    return super.charTyped(codePoint, keyCode);
                }

                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    input.mouseClicked(mouseX, mouseY, button);
                    return super.mouseClicked(mouseX, mouseY, button);
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }
            }

            /**
             * Two-step transfer: step 0 takes a player name, step 1 takes an amount from the bank
             * balance, and the con button advances and then pays.
             */
            protected static class Transfer extends Screen {

                EditBox name;
                EditBox money;
                /**
                 * Per instance, unlike the static counter in Hack; 0 means name entry and 1 means
                 * amount entry.
                 */
                int num = 0;
                Button con;
                Screen screen;

                public Transfer(Screen screen) {
                    super(Component.translatable(""));
                    this.screen = screen;
                }

                /**
                 * Runs every tick, forcing focus onto the box for the current step and recomputing
                 * whether con may be pressed.
                 */
                @Override
                public void tick() {
                    if(num == 0) {
                        name.setFocused(true);
                        money.setFocused(false);
                        // Step 0 needs a player with that exact scoreboard name in the client
                        // level who is not the local player; typing your own name keeps the button
                        // disabled.
                        con.active = this.getMinecraft().level.players().contains(getPlayerEntityByName(this.getMinecraft().level, name.getValue()))
                                && !name.getValue().equals(this.getMinecraft().player.getScoreboardName());
                    }else if(num == 1) {
                        // Focus is set on every tick, so clicking the other box cannot keep focus
                        // away from the current step's box.
                        name.setFocused(false);
                        money.setFocused(true);
                        try {
                            // Step 1 allows 0 < amount ≤ bank balance; a parse failure leaves the
                            // previous state.
                            con.active = Data.Client.Player.getBank() >= Integer.parseInt(money.getValue())
                                    && Integer.parseInt(money.getValue()) > 0;
                        } catch (Exception ignored) {}
                    }
                }

                /**
                 * Same lookup as in Hack: exact scoreboard-name match, first hit, or null.
                 */
                @Nullable
                public AbstractClientPlayer getPlayerEntityByName(ClientLevel world, String name) {
                    for (int i = 0; i < world.players().size(); i++) {
                        if (name.equals(world.players().get(i).getScoreboardName())) {
                            return world.players().get(i);
                        }
                    }
                    return null;
                }

                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    graphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel", "textures/gui/bank_transfer.png"),
                            this.width / 2 - 130, this.height / 2 - 130, 0, 0, 250, 250);
                    for (Renderable renderable : this.renderables) {
                        renderable.render(graphics, mouseX, mouseY, partialTicks);
                    }
                    graphics.drawString(this.font, "Banking Transfer", this.width / 2 - 40, this.height / 2 - 88,0,false);
                    graphics.drawString(this.font, "Bank : " + new DecimalFormat("#,###.##").
                            format(Data.Client.Player.getBank()), this.width / 2 - 80, this.height / 2 - 72, 16776960);
                    // As in Deposit, an unparsable amount box is reset to "0" for the next frame.
                    int dollar = 0;
                    try {
                        dollar = Integer.parseInt(money.getValue());
                    } catch (Exception ex) {
                        money.setValue("0");
                    }
                    // The name shows yellow when a matching player is present and red otherwise;
                    // the cursor blinks only on the focused box.
                    graphics.drawString(this.font, "Player Name : " + name.getValue() + (name.isFocused() ? System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "" : ""),
                            this.width / 2 - 80, this.height / 2 - 51, getMinecraft().level.players().contains(getPlayerEntityByName(this.getMinecraft().level, name.getValue())) ? 16776960 : 16711680);
                    graphics.drawString(this.font, "Money : " + new DecimalFormat("#,###.##").format(dollar) + (money.isFocused() ? System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "" : ""),
                            this.width / 2 - 80, this.height / 2 - 29, dollar > Data.Client.Player.getBank() ? 16711680 : 16776960);
                }

                /**
                 * Back and con share num: Back steps back or leaves, con steps forward or pays.
                 */
                @Override
                public void init() {
                    this.renderables.clear();
                    // In step 1 Back returns to step 0 and restores the "Next >" label; in step 0
                    // it returns to the parent screen.
                    this.addRenderableWidget(Button.builder(Component.translatable("< Back"), c -> {
                        if (this.num == 0) this.getMinecraft().setScreen(this.screen);
                        else if (this.num == 1) {
                            this.num = 0;
                            this.con.setMessage(Component.translatable("Next >"));
                        }
                    }).bounds(this.width / 2 - 70, this.height / 2 - 14, 65, 20).build());
                    // In step 0 con advances and relabels itself "Pay"; in step 1 it sends the
                    // transfer and returns to the parent.
                    this.addRenderableWidget(con = Button.builder(Component.translatable("Next >"), c -> {
                        if (this.num == 0) {
                            this.num = 1;
                            this.con.setMessage(Component.translatable("Pay"));
                        } else if (this.num == 1) {
                            // The name is sent as typed; tick had checked it against the player
                            // list when step 0 ended.
                            Network.sendToServer(new Network.Server.Transfer(this.name.getValue(), Integer.parseInt(this.money.getValue())));
                            this.getMinecraft().setScreen(this.screen);
                        }
                    }).bounds(this.width / 2 + 10, this.height / 2 - 14, 65, 20).build());
                    // Both boxes share one position and are never drawn; their values appear as
                    // text in render.
                    this.name = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    this.money = new EditBox(this.font, this.width / 2 - 80, this.height / 2 - 55, 45, 20, Component.translatable(""));
                    super.init();
                }

                /**
                 * Backspace (259) edits only the box for the current step.
                 */
                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    if (keyCode == 259) {
                        if (this.num == 0) name.deleteChars(-1);
                        if (this.num == 1) money.deleteChars(-1);
                    }
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                /**
                 * Any character may go into the name, but only digits into the amount.
                 */
                @Override
                public boolean charTyped(char codePoint, int keyCode) {
                    if (this.num == 0) name.insertText(java.lang.Character.toString(codePoint));
                    if (this.num == 1)
                        if (java.lang.Character.isDigit(codePoint))
                            money.insertText(java.lang.Character.toString(codePoint));
                    return super.charTyped(codePoint, keyCode);
                }

                /**
                 * Clicks are forwarded to both boxes; tick restores the step's focus on the next
                 * tick.
                 */
                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    name.mouseClicked(mouseX, mouseY, button);
                    money.mouseClicked(mouseX, mouseY, button);
                    return super.mouseClicked(mouseX, mouseY, button);
                }
                @Override
                public boolean isPauseScreen() {
                    return false;
                }
            }

            /**
             * Vanilla options screen with an extra button that opens the brasarel settings for
             * creative players.
             */
            public static class PokeOption extends OptionsScreen {
                public PokeOption(Screen screen, Options options) {
                    super(screen, options);
                    // Asks the server for the current random-spawn percentages so PokeOptions can
                    // read them from Data.Client.World.
                    Network.sendToServer(new Network.Server.CallRandomData());
                }

                /**
                 * The extra button is added before super.init adds the vanilla options, and only
                 * when the local player is in creative mode.
                 */
                public void init() {
                    if (this.getMinecraft().player.isCreative()) {
                        this.addRenderableWidget(Button.builder(Component.translatable("BrasaRel Setting"),
                                c -> this.getMinecraft().setScreen(new PokeOptions(this))).bounds(this.width / 2 - 155, this.height / 6 + 24 - 6, 310, 20).build());
                    }
                    super.init();
                }
            }


            /**
             * Seven percentage sliders read from Data.Client.World; Confirm sends all seven to the
             * server and Cancel leaves without sending.
             */
            public static class PokeOptions extends Screen {
                Screen screen;
                /**
                 * Passed as the slider's starting value, which PokeSlider then replaces with the
                 * stored percentage.
                 */
                float maxValue = 1f;
                /**
                 * Percent is the sum of the first four sliders and Percent2 the sum of the legend
                 * and beast sliders, both recomputed each frame.
                 */
                int Percent;
                int Percent2;
                Buttons.PokeSlider Pokemon;
                Buttons.PokeSlider Mob;
                Buttons.PokeSlider GankRocket;
                Buttons.PokeSlider Chest;
                Buttons.PokeSlider Legend;
                Buttons.PokeSlider Beast;
                Buttons.PokeSlider MonsChest;

                public PokeOptions(Screen screen) {
                    super(Component.translatable(""));
                    this.screen = screen;
                }

                /**
                 * Widgets draw first through super.render, then the two totals are drawn on top.
                 */
                @Override
                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    super.render(graphics, mouseX, mouseY, partialTicks);
                    this.Percent = Pokemon.sliderValue + Mob.sliderValue + GankRocket.sliderValue + Chest.sliderValue;
                    this.Percent2 = Legend.sliderValue + Beast.sliderValue;
                    // The first total must be exactly 100: 40 + 30 + 20 + 10 shows white, 40 + 30
                    // + 20 + 5 shows red. The second is red only above 100. MonsChest counts
                    // toward neither.
                    int color = Percent != 100 ? 16711680 : 16777215;
                    int color2 = Percent2 > 100 ? 16711680 : 16777215;
                    graphics.drawCenteredString(this.font, "All Random " + Percent + " %", this.width / 2, this.height / 6 + 96 - 30, color);
                    graphics.drawCenteredString(this.font, "Special Random " + Percent2 + " %", this.width / 2, this.height / 6 + 96 + 42, color2);
                }

                /**
                 * Places every slider in one column, 24 pixels between rows, with a gap before the
                 * legend and beast rows and a larger one before MonsChest.
                 */
                @Override
                public void init() {
                    // With i fixed at 0, i % 2 × 160 is 0 and i >> 1 is 0, so each x is width/2 −
                    // 155 and each y is height/6 − 12 plus the listed offset: −24, 0, 24, 48, 96,
                    // 120, 168.
                    int i = 0;
                    this.addRenderableWidget(Pokemon = new Buttons.PokeSlider(this.getMinecraft(), "Pokemon", Data.Client.World.pre_pokemon, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) - 24, 0, maxValue));
                    this.addRenderableWidget(Mob = new Buttons.PokeSlider(this.getMinecraft(), "Mob", Data.Client.World.pre_mob, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + 24 * (i >> 1), 0, maxValue));
                    this.addRenderableWidget(GankRocket = new Buttons.PokeSlider(this.getMinecraft(), "Gank Rocket", Data.Client.World.pre_rocket, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) + 24, 0, maxValue));
                    this.addRenderableWidget(Chest = new Buttons.PokeSlider(this.getMinecraft(), "Chest", Data.Client.World.pre_chest, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) + 48, 0, maxValue));
                    this.addRenderableWidget(Legend = new Buttons.PokeSlider(this.getMinecraft(), "Legend Pokemon", Data.Client.World.pre_legend, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) + 96, 0, maxValue));
                    this.addRenderableWidget(Beast = new Buttons.PokeSlider(this.getMinecraft(), "Beast Pokemon", Data.Client.World.pre_beast, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) + 120, 0, maxValue));
                    this.addRenderableWidget(MonsChest = new Buttons.PokeSlider(this.getMinecraft(), "Monster Chest", Data.Client.World.pre_monschest, this.width / 2 - 155 + i % 2 * 160, this.height / 6 - 12 + (24 * (i >> 1)) + 168, 0, maxValue));
                    // Packs the seven integer percentages under their pre_* keys into one tag.
                    this.addRenderableWidget(Button.builder(Component.translatable("Confirm"), c -> {
                                CompoundTag tag = new CompoundTag();
                                tag.putInt("pre_pokemon", this.Pokemon.sliderValue);
                                tag.putInt("pre_mob", this.Mob.sliderValue);
                                tag.putInt("pre_rocket", this.GankRocket.sliderValue);
                                tag.putInt("pre_chest", this.Chest.sliderValue);
                                tag.putInt("pre_legend", this.Legend.sliderValue);
                                tag.putInt("pre_beast", this.Beast.sliderValue);
                                tag.putInt("pre_monschest", this.MonsChest.sliderValue);
                                // The save is sent before the refresh request, so the values
                                // fetched after it come back after the save.
                                Network.sendToServer(new Network.Server.SaveRandomData(tag));
                                Network.sendToServer(new Network.Server.CallRandomData());
                                this.getMinecraft().setScreen(this.screen);
                            }).bounds(this.width / 2 - 155, this.height / 6 + 192 - 6, 150, 20)
                            .build()
                    );
                    // Cancel returns to the parent without sending anything.
                    this.addRenderableWidget(Button.builder(Component.translatable("Cancel"),
                                    c -> this.getMinecraft().setScreen(this.screen))
                            .bounds(this.width / 2 + 5, this.height / 6 + 192 - 6, 150, 20)
                            .build()
                    );
                }
            }

            /**
             * Chest-style container screen whose height follows the menu's row count.
             */
            protected static class RandomChestGuiScreen extends AbstractContainerScreen<Process.UI.RandomChestContainer> implements MenuAccess<Process.UI.RandomChestContainer> {
                private static final ResourceLocation CONTAINER_BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");
                private int containerRows;
                Process.UI.RandomChestContainer container;

                public RandomChestGuiScreen(Process.UI.RandomChestContainer menu, Inventory lowerInv, Component title) {
                    super(menu, lowerInv, title);
                    this.container = menu;
                    // The row count is read once here; the height and label position below depend
                    // on it.
                    this.containerRows = menu.getRowCount();
                    // 114 pixels of fixed frame and player inventory plus 18 per row: 3 rows give
                    // 168, 6 rows give 222.
                    this.imageHeight = 114 + this.containerRows * 18;
                    // The "Inventory" label sits 94 pixels above the bottom, e.g. at 128 for 6
                    // rows.
                    this.inventoryLabelY = this.imageHeight - 94;
                }

                public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(graphics, mouseX, mouseY, partialTicks);
                    super.render(graphics, mouseX, mouseY, partialTicks);
                    this.renderTooltip(graphics, mouseX, mouseY);
                }
                /**
                 * Draws the background in two cuts from the 54-slot chest texture so any row count
                 * fits.
                 */
                protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    // i and j centre the image on the screen.
                    int i = (this.width - this.imageWidth) / 2;
                    int j = (this.height - this.imageHeight) / 2;
                    // Top cut: title bar plus the container rows, rows × 18 + 17 tall, e.g. 71 for
                    // 3 rows.
                    graphics.blit(CONTAINER_BACKGROUND, i, j, 0, 0, this.imageWidth, this.containerRows * 18 + 17);
                    // Bottom cut: the 96-pixel player-inventory part from v = 126, drawn right
                    // under the rows.
                    graphics.blit(CONTAINER_BACKGROUND, i, j + this.containerRows * 18 + 17, 0, 126, this.imageWidth, 96);
                }

                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    // Saves the chest contents when the screen is closed with E or Escape
                    if (keyCode == 69 || keyCode == 256) {
                        // The items are sent before super.keyPressed, which goes on to close the
                        // screen for these keys.
                        Network.sendToServer(new Network.Server.SaveItemsRandomData(container.getItems()));
                    }
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                @Override
                public boolean isPauseScreen() {
                    return false;
                }
            }

            /**
             * Picks a name from Process.getNames() with a searchable drop-down and sends it with
             * the block position of the PokeFixed block entity.
             */
            public static class GuiFixed extends AbstractContainerScreen<Process.UI.ContainerFixed> {
                private Buttons.PokeSearchableDropDown selectName;
                /**
                 * Filled in init; updateButton checks the typed text against this array.
                 */
                private String[] myOptions = new String[0];
                private Button fixed;
                /**
                 * The block entity comes from the menu; only its position goes into the message.
                 */
                private final Objects.PokeFixed.TileEntityPokeFixed tile;

                private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("brasarel", "textures/gui/poketrading.png");

                public GuiFixed(Process.UI.ContainerFixed container, Inventory playerInventory, Component title) {
                    super(container, playerInventory, title);
                    tile = container.tileEntity;
                }
                /**
                 * super.init runs first so the inherited layout is ready before the widgets are
                 * placed.
                 */
                @Override
                public void init() {
                    super.init();

                    int startX = (this.width - this.imageWidth) / 2;
                    int startY = (this.height - this.imageHeight) / 2;
                    // The names are read again on every init, so the list follows whatever
                    // Process.getNames() returns at that moment.
                    myOptions = Process.getNames();
                    selectName = this.addRenderableWidget(new Buttons.PokeSearchableDropDown(this.font,startX + 90, startY + 20, 80, 20, myOptions));
                    // Sends the search field's current text, not selectedOption, so a name typed
                    // out in full works the same as one picked from the list.
                    fixed = this.addRenderableWidget(Button.builder(Component.literal("Fixing"), button -> {
                        String selectedName = selectName.getSearchField().getValue();
                        Network.sendToServer(new Network.Server.SetPokeFixedState(this.tile.getBlockPos(), selectedName));
                        this.onClose();
                    }).bounds(this.width / 2 -95, this.height / 2 - 30, 80, 20).build());
                    this.addRenderableWidget(Button.builder(Component.literal("Exit"), button -> this.onClose())
                            .bounds(this.width / 2 - 95, this.height / 2 , 80, 20).build());
                    // Starts disabled; only updateButton enables it.
                    fixed.active = false;
                }

                @Override
                public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                    this.renderBackground(guiGraphics,mouseX,mouseY,partialTicks);
                    super.render(guiGraphics,mouseX,mouseY,partialTicks);
                    this.renderTooltip(guiGraphics,mouseX,mouseY);
                }
                /**
                 * Left empty so the default title and inventory labels are not drawn; the labels
                 * are drawn in renderBg instead.
                 */
                @Override
                protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

                }

                /**
                 * The panel is centred on the screen itself, while the "Name: " label follows the
                 * container's start position.
                 */
                @Override
                protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
                    guiGraphics.setColor(1F, 1F, 1F, 1F);

                    int startX = (this.width - this.imageWidth) / 2;
                    int startY = (this.height - this.imageHeight) / 2;
                    // The texture position uses the screen centre, independent of imageWidth and
                    // imageHeight.
                    guiGraphics.blit(TEXTURE, this.width / 2 - 130, this.height / 2 - 130, 0, 0, 250, 250);
                    guiGraphics.drawString(this.font, "Brasarel Fixed", this.width / 2-37, this.height / 2 - 88, 0, false);
                    guiGraphics.drawString(this.font, "Name: ", startX + 60, startY + 25, 0, false);

                    guiGraphics.setColor(1F, 1F, 1F, 1F);
                }

                /**
                 * Escape closes directly; other keys pass to super and then refresh the button.
                 */
                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                    if (keyCode == 256)
                    {
                        this.onClose();
                        return true;
                    }
                    // Keeps the inventory key from closing the screen while typing a name
                    if (selectName != null && selectName.isFocused() && (minecraft.options.keyInventory.matches(keyCode, scanCode)))
                    {
                        return true;
                    }
                    else
                    {
                        // super sends the key to the focused widget, usually the drop-down, before
                        // the button is rechecked.
                        boolean result = super.keyPressed(keyCode, scanCode, modifiers);
                        updateButton();
                        return result;
                    }
                }

                /**
                 * Typed characters reach the drop-down through super; updateButton then checks the
                 * new text.
                 */
                @Override
                public boolean charTyped(char codePoint, int modifiers) {
                    boolean result = super.charTyped(codePoint, modifiers);
                    updateButton();
                    return result;
                }

                /**
                 * A click on a list row sets the field inside super, so updateButton afterwards
                 * enables Fixing at once.
                 */
                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button) {
                    boolean result = super.mouseClicked(mouseX, mouseY, button);
                    updateButton();
                    return result;
                }

                /**
                 * Exact, case-sensitive match against the names: with "Pikachu" among them, "pika"
                 * keeps Fixing disabled and "Pikachu" enables it.
                 */
                private void updateButton() {
                    if (selectName != null && fixed != null)
                        fixed.active = Arrays.asList(myOptions).contains(selectName.getSearchField().getValue());
                }
            }
        }

        /**
         * Custom widgets for the screens above.
         */
        static class Buttons {
            /**
             * Image button used by the phone; its texture file is named after the string passed
             * in, which also serves as its message.
             */
            protected static class PhoneApp extends AbstractButton {
                protected final OnPress onPress;
                String buttonTexture;

                public PhoneApp(int x,int y,int widthIn,int heightIn,String buttonTexture,OnPress onPress) {
                    // The texture name is also used as a translation key for the button message,
                    // which the narration reads.
                    super(x, y, widthIn, heightIn, Component.translatable(buttonTexture));
                    this.buttonTexture = buttonTexture;
                    this.onPress =onPress;
                }

                /**
                 * Picks a vertical offset into the texture: −19 when inactive, 19 when hovered or
                 * focused, 0 otherwise.
                 */
                private int getTextureY() {
                    return !this.active ? -19 : (this.isHoveredOrFocused() ? 19 : 0);
                }

                @Override
                public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                    if (this.visible) {
                        guiGraphics.setColor(1.0F, 1.0F, 1.0F, this.alpha);
                        RenderSystem.enableBlend();
                        RenderSystem.enableDepthTest();
                        // The texture row is 67 plus that offset: 48 inactive, 86 hovered, 67
                        // idle; the blit overload used here treats the file as 256×256.
                        guiGraphics.blit(ResourceLocation.fromNamespaceAndPath("brasarel","textures/gui/" + buttonTexture + ".png"),
                                this.getX(), this.getY(), 0, 67 + this.getTextureY(), this.width, this.height);
                        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    }
                }

                /**
                 * Hands the click to the lambda given by the screen.
                 */
                @Override
                public void onPress() {
                    onPress.onPress(this);
                }

                @Override
                protected void updateWidgetNarration(NarrationElementOutput output) {
                    this.defaultButtonNarrationText(output);
                }

                /**
                 * Callback type taking the pressed button, declared for the client side only.
                 */
                @OnlyIn(Dist.CLIENT)
                public interface OnPress {
                    void onPress(PhoneApp button);
                }
            }

            /**
             * Slider for a whole-number percentage from 0 to 100, labelled with its name.
             */
            protected static class PokeSlider extends AbstractOptionSliderButton {

                /**
                 * Integer copy of the slider position; the screens read this field directly.
                 */
                protected int sliderValue;
                protected String name;

                /**
                 * minValueIn is taken but not used in the shown body.
                 */
                public PokeSlider(Minecraft mc, String name, int value, int x, int y, float minValueIn, float maxValue) {
                    // Width is fixed at 310; the last argument is the starting position, replaced
                    // on the next line.
                    super(mc.options, x, y, 310, 20, maxValue);
                    // Maps the stored percentage to the 0 to 1 range the slider uses: 37 becomes
                    // 0.37.
                    this.value = (value / 100F);
                    this.sliderValue = value;
                    this.name = name;

                    // Zero shows the vanilla OFF text; any other value shows "N%" through a
                    // translation key with no entry, so the key itself is shown.
                    Component valueText = value == 0 ? CommonComponents.OPTION_OFF : Component.translatable(sliderValue + "%");
                    this.setMessage(Component.translatable(this.name).append(": ").append(valueText));
                }

                /**
                 * Same label rule as the constructor, using the sliderValue that applyValue has
                 * just updated.
                 */
                protected void updateMessage() {
                    Component valueText = value == 0 ? CommonComponents.OPTION_OFF : Component.translatable(sliderValue + "%");
                    this.setMessage(Component.translatable(this.name).append(": ").append(valueText));
                }

                /**
                 * Truncates toward zero: a position of 0.456 gives 45, and only the far right end
                 * gives 100.
                 */
                protected void applyValue() {
                    this.sliderValue = (int) (value * 100D);
                }

                /**
                 * Returns 0 when inactive, 2 when hovered, 1 otherwise.
                 */
                public int getYImage(boolean isHovered) {
                    int i = 1;
                    if (!this.active) {
                        i = 0;
                    } else if (isHovered) {
                        i = 2;
                    }
                    return i;
                }
            }

            /**
             * Text field with a drop-down list below it that filters a fixed set of options by
             * substring as the user types.
             */
            public static class PokeSearchableDropDown extends AbstractWidget {
                /**
                 * Full option set, kept unchanged so each filter starts again from it.
                 */
                private final String[] allOptions;
                /**
                 * Mutable list of the options that match the current text; updateFilter clears and
                 * refills it in place.
                 */
                private List<String> filteredOptions;
                private final EditBox searchField;
                /**
                 * When true, the list is drawn and clicks below the box are checked against its
                 * rows.
                 */
                public boolean isExpanded = false;
                /**
                 * At most five rows are shown or clickable; further matches are hidden until the
                 * text narrows the list.
                 */
                private final int maxVisibleItems = 5;
                /**
                 * Set only by clicking a row; typing a matching name does not change it.
                 */
                public String selectedOption = "";
                private final Font font;

                public PokeSearchableDropDown(Font font, int x, int y, int width, int height, String[] options)
                {
                    super(x, y, width, height, Component.empty());
                    this.font = font;
                    this.allOptions = options;
                    // Copied into a new ArrayList so clearing and refilling it leaves allOptions
                    // as it was.
                    this.filteredOptions = new ArrayList<>(Arrays.asList(options));

                    // The inner field has the same bounds as the widget, so the arrow and the list
                    // are drawn relative to the field.
                    searchField = new EditBox(font, x, y, width, height, Component.empty());
                    searchField.setMaxLength(50);
                    searchField.setBordered(true);
                }

                /**
                 * Passes focus on to the inner field so it shows a cursor and takes input while
                 * the widget is focused.
                 */
                @Override
                public void setFocused(boolean focused)
                {
                    super.setFocused(focused);
                    this.searchField.setFocused(focused);
                }

                /**
                 * Draws the field, an arrow at the right edge, and when expanded the visible rows
                 * or a single "No results" row.
                 */
                @Override
                public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
                {
                    if (this.isVisible())
                    {
                        searchField.render(guiGraphics, mouseX, mouseY, partialTicks);
                        // Up arrow while expanded, down arrow while collapsed, drawn 12 pixels in
                        // from the right edge.
                        guiGraphics.drawString(this.font, isExpanded ? "▲" : "▼", this.getX() + this.getWidth() - 12, this.getY() + (this.getHeight() - 8) / 2, 0xFF888888, false);
                        if (isExpanded)
                        {
                            // Rows beyond the fifth are not drawn.
                            int count = Math.min(filteredOptions.size(), maxVisibleItems);
                            for (int i = 0; i < count; i++)
                            {
                                // Rows stack below the box, each as tall as the widget: with y 40
                                // and height 20, rows start at 60, 80, 100, 120 and 140.
                                int itemY = this.getY() + this.getHeight() + i * this.getHeight();
                                // Hover uses the same half-open bounds as the click test, so the
                                // highlighted row is the one a click picks.
                                boolean isHovering = mouseX >= this.getX() && mouseX < this.getX() + this.getWidth() && mouseY >= itemY && mouseY < itemY + this.getHeight();
                                guiGraphics.fill(this.getX(), itemY, this.getX() + this.getWidth(), itemY + this.getHeight(), isHovering ? 0xFF666666 : 0xFF000000);
                                guiGraphics.drawString(this.font, filteredOptions.get(i), this.getX() + 4, itemY + (this.getHeight() - 8) / 2, 0xFFFFFFFF, true);
                            }
                            // With no matches, one dark row with red "No results" text takes the
                            // first row's place.
                            if (count == 0)
                            {
                                guiGraphics.fill(this.getX(), this.getY() + this.getHeight(), this.getX() + this.getWidth(), this.getY() + this.getHeight() * 2, 0xFF000000);
                                guiGraphics.drawString(this.font, "No results", this.getX() + 4, this.getY() + this.getHeight() + (this.getHeight() - 8) / 2, 0xFFFF5555, true);
                            }
                        }
                    }
                }

                /**
                 * Clicking the box opens the list; clicking a row picks it; any other click closes
                 * the list and is not consumed.
                 */
                @Override
                public boolean mouseClicked(double mouseX, double mouseY, int button)
                {
                    // An inactive or hidden widget ignores clicks and keeps its expanded state.
                    if (this.active && this.visible)
                    {
                        // Half-open bounds test over the field's own rectangle.
                        boolean clickedInsideBox = mouseX >= this.getX() && mouseX < this.getX() + this.getWidth() && mouseY >= this.getY() && mouseY < this.getY() + this.getHeight();

                        if (clickedInsideBox)
                        {
                            // Forwarding the click lets the field place its cursor where the user
                            // clicked.
                            searchField.mouseClicked(mouseX, mouseY, button);
                            isExpanded = true;
                            return true;
                        }
                        else if (isExpanded)
                        {
                            // Only the visible rows, up to five, are tested.
                            int count = Math.min(filteredOptions.size(), maxVisibleItems);
                            for (int i = 0; i < count; i++)
                            {
                                int itemY = this.getY() + this.getHeight() + i * this.getHeight();
                                if (mouseX >= this.getX() && mouseX < this.getX() + this.getWidth() && mouseY >= itemY && mouseY < itemY + this.getHeight())
                                {
                                    // Picking a row writes it into the field and selectedOption;
                                    // the list is not refiltered here, so it matches the old text
                                    // until the next key.
                                    selectedOption = filteredOptions.get(i);
                                    searchField.setValue(selectedOption);
                                    isExpanded = false;
                                    return true;
                                }
                            }
                        }
                        // A click outside both the box and the rows collapses the list.
                        this.isExpanded = false;
                        return false;
                    }
                    return false;
                }

                /**
                 * While focused, every key goes to the field and the list opens and is refiltered,
                 * even for keys that do not change the text.
                 */
                @Override
                public boolean keyPressed(int keyCode, int scanCode, int modifiers)
                {
                    if (this.isFocused())
                    {
                        // The field's result is returned, so a key the field does not use is
                        // reported as unhandled.
                        boolean result = searchField.keyPressed(keyCode, scanCode, modifiers);
                        isExpanded = true;
                        updateFilter();
                        return result;
                    }
                    return super.keyPressed(keyCode, scanCode, modifiers);
                }

                /**
                 * Typed characters go to the field, then the list opens and is refiltered from the
                 * new text.
                 */
                @Override
                public boolean charTyped(char codePoint, int modifiers)
                {
                    if (this.isFocused())
                    {
                        boolean result = searchField.charTyped(codePoint, modifiers);
                        isExpanded = true;
                        updateFilter();
                        return result;
                    }
                    return super.charTyped(codePoint, modifiers);
                }

                /**
                 * Case-insensitive substring match: "chu" keeps "Pikachu" and "Raichu"; an empty
                 * text keeps every option.
                 */
                public void updateFilter()
                {
                    final String searchStr = searchField.getValue().toLowerCase();
                    // Cleared and refilled in place, keeping the order of allOptions.
                    filteredOptions.clear();
                    for (String opt : allOptions)
                        if (opt.toLowerCase().contains(searchStr))
                            filteredOptions.add(opt);
                }

                /**
                 * Exposes the inner field so GuiFixed can read the typed text directly.
                 */
                public EditBox getSearchField()
                {
                    return searchField;
                }

                /**
                 * Returns the last row picked with the mouse, or "" if none was picked.
                 */
                public String getSelectedOption()
                {
                    return selectedOption;
                }

                /**
                 * Left empty, so the widget adds nothing to narration.
                 */
                @Override
                protected void updateWidgetNarration(NarrationElementOutput output)
                {

                }

            }
        }
    }
}
