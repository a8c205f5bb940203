// Stand-in for Minecraft 1.21.1 net.minecraft.client.Minecraft: the client singleton, with the console's screen hooks.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Font font = new Font();
    public Screen screen;
    private ItemRenderer itemRenderer;

    private Minecraft() {}
    public static Minecraft getInstance() { return instance; }
    public ItemRenderer getItemRenderer() { return itemRenderer == null ? itemRenderer = new ItemRenderer() : itemRenderer; }

    public void setScreen(Screen s) {
        Screen old = screen;
        if (s != null) {
            ScreenEvent.Opening event = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(old, s));
            if (event.isCanceled()) return;
            s = event.getNewScreen();
        }
        if (old != null && s != old) old.removed();
        screen = s;
        if (s == null) { if (old != null) Main.log("screen closed"); return; }
        // Screens always get a fixed 427 by 240 size; the real client passes the scaled window
        // size.
        s.init(this, 427, 240);
        String title = s.getTitle().getString();
        Main.log("screen opened: " + s.getClass().getSimpleName() + (title.isEmpty() ? "" : " \"" + title + "\""));
    }

    /**
     * esc, click, clickAt, type, key and describeScreen have no real counterpart; they drive the
     * open screen with simulated input and log the outcome.
     */
    public void esc() { if (screen != null) screen.keyPressed(256, 0, 0); else setScreen(new PauseScreen(true)); }

    public boolean click(String label) {
        String what = "click '" + label + "'";
        if (screen == null) return none(what);
        for (GuiEventListener c : screen.children())
            if (c instanceof AbstractWidget w && w.isVisible() && w.getMessage().getString().equals(label))
                return press(what, w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, w.active ? "" : " (inactive)");
        for (GuiGraphics.Text t : draw().texts()) if (t.text().equals(label)) return press(what, t.x() + 1, t.y() + 1, "");
        Main.log(what + ": no widget or text with that label");
        return false;
    }

    public boolean clickAt(double x, double y) {
        String what = "click at " + (int) x + "," + (int) y;
        return screen == null ? none(what) : press(what, x, y, "");
    }

    public void type(String text) { for (char c : text.toCharArray()) if (screen != null) screen.charTyped(c, 0); }

    public void key(int code) { if (screen != null) screen.keyPressed(code, 0, 0); else none("key " + code); }

    public String describeScreen() {
        if (screen == null) return "no screen";
        StringBuilder b = new StringBuilder("screen " + screen.getClass().getSimpleName());
        String title = screen.getTitle().getString();
        if (!title.isEmpty()) b.append(" \"").append(title).append('"');
        for (String line : draw().drawn()) b.append('\n').append(line);
        for (GuiEventListener c : screen.children())
            if (c instanceof AbstractWidget w) b.append(String.format("\nwidget %s \"%s\" at %d,%d %dx%d %s%s", w.getClass().getSimpleName(), w.getMessage().getString(),
                    w.getX(), w.getY(), w.getWidth(), w.getHeight(), w.active ? "active" : "inactive", w.isFocused() ? " focused" : ""));
        return b.toString();
    }

    public void tick() {
        Screen s = screen;
        // Renders with the mouse at -1,-1 into a recording GuiGraphics each tick; the real client
        // draws frames apart from ticks.
        if (s != null) { s.render(new GuiGraphics(), -1, -1, 0); s.tick(); }
    }

    private GuiGraphics draw() { GuiGraphics g = new GuiGraphics(); screen.render(g, -1, -1, 0); return g; }
    private boolean none(String what) { Main.log(what + ": no screen"); return false; }
    private boolean press(String what, double x, double y, String why) {
        boolean taken = screen.mouseClicked(x, y, 0);
        Main.log(what + (taken ? " taken" : " not taken" + why));
        return taken;
    }
}
