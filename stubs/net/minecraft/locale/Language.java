// Stand-in for the game's class Language, holding only what gunscraft calls.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** en_us translations read from assets/<ns>/lang/en_us.json on the classpath. */
public class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** Reads (again) the en_us.json of each namespace that has one; as in the game, none is read without a pack.mcmeta. */
    public static void load(String... namespaces) {
        TRANSLATIONS.clear();
        if (Language.class.getClassLoader().getResource("pack.mcmeta") == null) return;
        for (String ns : namespaces) {
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                if (in != null) parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Static here; in the game this is asked of Language.getInstance().
     */
    public static String getOrDefault(String key) { return TRANSLATIONS.getOrDefault(key, key); }

    /** A flat JSON object of strings. */
    private static void parse(String json) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            String key = nextString(json, pos);
            if (key == null) return;
            pos[0] = json.indexOf(':', pos[0]) + 1;
            // Values are stored as read; the game's loader also rewrites %d and %f style formats
            // to %s.
            TRANSLATIONS.put(key, nextString(json, pos));
        }
    }

    private static String nextString(String json, int[] pos) {
        int start = json.indexOf('"', pos[0]);
        if (start < 0) return null;
        StringBuilder sb = new StringBuilder();
        int i = start + 1;
        for (char c; (c = json.charAt(i)) != '"'; i++) {
            if (c == '\\') {
                char e = json.charAt(++i);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; }
                    default -> sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
