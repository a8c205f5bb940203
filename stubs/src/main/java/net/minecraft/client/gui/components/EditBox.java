// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.components.EditBox: a text box that takes typed characters (the cursor stays at the end).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean isEditable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); this.font = font; }

    public String getValue() { return value; }
    public void setValue(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public void setMaxLength(int length) { maxLength = length; if (value.length() > length) value = value.substring(0, length); }
    public void setBordered(boolean bordered) { this.bordered = bordered; }
    public void insertText(String text) { value += text.substring(0, Math.min(text.length(), Math.max(0, maxLength - value.length()))); }
    public void deleteChars(int num) { if (num < 0) value = value.substring(0, Math.max(0, value.length() + num)); }

    private boolean canConsumeInput() { return isVisible() && isFocused() && isEditable; }
    public boolean charTyped(char codePoint, int modifiers) {
        if (!canConsumeInput()) return false;
        insertText(Character.toString(codePoint));
        return true;
    }
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only key 259 does anything, deleting the last character; cursor movement, selection and
        // the other keys the real box handles are ignored.
        if (!canConsumeInput() || keyCode != 259) return false;
        deleteChars(-1);
        return true;
    }

    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the text alone, with no border box or cursor.
        guiGraphics.drawString(font, value, bordered ? getX() + 4 : getX(), bordered ? getY() + (height - 8) / 2 : getY(), 14737632);
    }
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
}
