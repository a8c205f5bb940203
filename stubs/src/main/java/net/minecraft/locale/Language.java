// Stand-in for Minecraft 1.21.1 Language: en_us translations (a few of the game's, and each loaded lang file).
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> map = new HashMap<>(Map.of("menu.returnToGame", "Back to Game", "menu.options", "Options...",
            "options.title", "Options", "gui.done", "Done", "options.off", "OFF", "container.enderchest", "Ender Chest", "menu.game", "Game Menu"));
    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return map.getOrDefault(key, key); }
    public void loadFromJson(InputStream in) throws IOException {
        // Escapes such as \n stay as written here, while Minecraft's JSON parsing decodes them.
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) map.put(m.group(1), m.group(2));
    }
}
