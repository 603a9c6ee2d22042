// Stand-in for the game's class RegistryAccess, holding only what gunscraft calls.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** The level's data registries; damage types come from data/<ns>/damage_type/<path>.json on the classpath, read only beside a pack.mcmeta. */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess() {
        registries.put(Registries.f_268580_, new Registry<DamageType>(RegistryAccess::loadDamageType));
    }

    /** registryOrThrow */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registry;
    }

    private static DamageType loadDamageType(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null || RegistryAccess.class.getClassLoader().getResource("pack.mcmeta") == null) return null;
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Only message_id and exhaustion are read, by pattern. A missing one becomes the path
            // or 0 here, where the game's codec rejects the file. Scaling and effects are dropped.
            Matcher msg = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
            Matcher exhaustion = Pattern.compile("\"exhaustion\"\\s*:\\s*([-0-9.eE]+)").matcher(json);
            return new DamageType(msg.find() ? msg.group(1) : id.getPath(), exhaustion.find() ? Float.parseFloat(exhaustion.group(1)) : 0f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
