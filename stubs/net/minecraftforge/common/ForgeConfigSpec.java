// Stand-in for Forge's class ForgeConfigSpec, holding only what gunscraft calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

/**
 * A set of values under dotted paths. Until setConfig loads it, every value's get() throws.
 * Loading takes each value from the config where it is valid, else corrects it: a wrong type gives
 * the default, a number out of range is clamped, and a list keeps only the elements its validator
 * accepts.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    /** Loads every value from config, or from the defaults where config is null. */
    public void setConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> v : values) v.load(config == null ? null : config.get(v.path));
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped; Forge stores it for the config file.
         */
        public Builder comment(String... comment) { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            return List.of(name.split("\\."));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(path(path), raw -> Builder.<T>validList(raw instanceof List<?> l ? l : defaultValue, elementValidator)));
        }

        @SuppressWarnings("unchecked")
        private static <T> List<? extends T> validList(List<?> list, Predicate<Object> elementValidator) {
            List<T> kept = new ArrayList<>();
            for (Object e : list) if (elementValidator.test(e)) kept.add((T) e);
            return kept;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new ArrayList<>(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Function<Object, T> corrector;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, Function<Object, T> corrector) {
            this.path = path;
            this.corrector = corrector;
        }

        void load(Object raw) { value = corrector.apply(raw); }

        @Override
        public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        /**
         * Sets only the held value; Forge writes it into the backing config as well.
         */
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, raw -> raw instanceof Boolean b ? b : defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, raw -> raw instanceof Integer || raw instanceof Long
                    ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : defaultValue);
        }
    }
}
