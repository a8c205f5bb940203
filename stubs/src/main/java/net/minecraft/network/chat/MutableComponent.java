// Stand-in for Minecraft 1.21.1 MutableComponent: a component with appended siblings.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translate;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, boolean translate, Object[] args) { this.text = text; this.translate = translate; this.args = args; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public String getString() {
        String translated = translate ? Language.getInstance().getOrDefault(text) : text;
        // String.format handles the arguments; Minecraft substitutes only %s and %% and shows the
        // raw text for other conversions.
        StringBuilder b = new StringBuilder(args.length == 0 ? translated : String.format(translated, args));
        siblings.forEach(c -> b.append(c.getString()));
        return b.toString();
    }
    public String toString() { return getString(); }
}
