// Stand-in for the game itself and its integrated server, driving gunscraft for the example and the tests.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boots the mod as Forge does and then plays a client with its integrated server: a server level
 * holding the server player, a client level holding the local player, each with its own inventory,
 * the server's copied to the client after every server step.
 */
public final class Host {
    /** Where the config files are read from; set it before boot(). */
    public static Path configDir = Path.of("config");
    /** The host last booted. */
    public static Host current;

    private static List<Class<?>> scanned;

    public final String modId;
    public final EventBus modBus;
    public final Minecraft minecraft;
    public final ServerLevel serverLevel = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    /** Every key mapping by name: the attack and use keys and the mod's own. */
    public final Map<String, KeyMapping> keys = new LinkedHashMap<>();
    /** The client extensions of the items whose model is builtin/entity: as in the game, only they are drawn by their custom renderer. */
    public final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();
    private final ItemStack[] lastSent = new ItemStack[41];
    /** The open server menu's slots as last copied to the client, by slot index. */
    private final Map<Integer, ItemStack> menuSent = new HashMap<>();
    private AbstractContainerMenu menuSentFor;

    /** Boots the mod afresh: every bus, registry, config and level is new. */
    public static Host boot() { return new Host(); }

    /**
     * Unlike the game, which loads mods once, each boot clears the shared event bus, registries
     * and loading contexts so every Host starts empty.
     */
    private Host() {
        current = this;
        MinecraftForge.EVENT_BUS.clear();
        ForgeRegistries.reset();
        ModLoadingContext.reset();
        modBus = (EventBus) FMLJavaModLoadingContext.reset().getModEventBus();
        minecraft = Minecraft.reset();

        modId = readModId();
        Language.load("minecraft", modId);
        List<Class<?>> classes = scan();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modClass, e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !sub.modid().isEmpty() && !sub.modid().equals(modId) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        modBus.deferredRegisters.stream()
                .sorted(Comparator.comparingInt((DeferredRegister<?> r) -> ForgeRegistries.ORDER.indexOf(r.registry)))
                .forEach(DeferredRegister::fill);
        ModLoadingContext.get().configs.forEach(c -> loadConfig(c, new ModConfigEvent.Loading(c)));

        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        keys.put("key.attack", minecraft.f_91066_.f_92096_);
        keys.put("key.use", minecraft.f_91066_.f_92095_);
        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keyEvent.registered.forEach(k -> keys.put(k.m_90860_(), k));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        for (Item item : ForgeRegistries.ITEMS.getValues()) item.initializeClient(ext -> {
            if (builtinEntityModel(ForgeRegistries.ITEMS.getKey(item))) itemExtensions.put(item, ext);
        });

        serverPlayer = new ServerPlayer(serverLevel);
        serverLevel.m_7967_(serverPlayer);
        player = new LocalPlayer(clientLevel);
        player.m_20234_(serverPlayer.m_19879_());
        clientLevel.m_7967_(player);
        minecraft.f_91074_ = player;
        minecraft.f_91073_ = clientLevel;
        minecraft.cameraEntity = player;
        sync();
    }

    private static String readModId() {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            Config toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            List<Config> mods = toml.get("mods");
            // Only the first mods entry is booted, where Forge loads every mod the file lists.
            return mods.get(0).get("modId");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classes beside META-INF/mods.toml (the game's and the host's left out), scanned once. */
    private static List<Class<?>> scan() {
        if (scanned != null) return scanned;
        List<String> names = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        URL url = loader.getResource("META-INF/mods.toml");
        try {
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    jar.stream().forEach(e -> names.add(e.getName()));
                }
            } else {
                Path root = Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("-") || Stream.of("net/", "com/mojang/", "standin/", "example/").anyMatch(n::startsWith)) continue;
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be loaded cannot be a mod or subscriber class either
            }
        }
        return scanned = classes;
    }

    /** From <configDir>/<modid>-<type>.toml when it exists, else from the defaults; then the event goes to the mod bus. */
    private void loadConfig(ModConfig config, ModConfigEvent event) {
        // SERVER configs are read here too, from configDir at boot, where Forge reads them per
        // world from its serverconfig folder when the server starts.
        Path file = configDir.resolve(modId + "-" + config.type.name().toLowerCase(Locale.ROOT) + ".toml");
        if (!Files.exists(file)) {
            // No file is written, where Forge creates the missing file filled with the defaults.
            config.getSpec().setConfig(null);
        } else {
            try (Reader reader = Files.newBufferedReader(file)) {
                config.getSpec().setConfig(new TomlParser().parse(reader));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        modBus.post(event);
    }

    /** Every config file read again, as the game does when one changes on disk. */
    public void reloadConfigs() {
        ModLoadingContext.get().configs.forEach(c -> loadConfig(c, new ModConfigEvent.Reloading(c)));
    }

    /** n game ticks: client tick START, client entities, server entities, client tick END, inventory copy. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Only client tick events are posted; Forge also posts server, level and player tick
            // events, which no subscriber receives here.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            tickLevel(clientLevel);
            // Server entities tick on this thread in lockstep with the client, where the game's
            // integrated server runs on its own thread.
            tickLevel(serverLevel);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            sync();
            if (screen != null) screen.m_86600_();
        }
    }

    /** One first-person frame as the game renders it: RenderTickEvent START, the main-hand item drawn, then END. */
    public void frame() {
        frame(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
    }

    /** One frame drawing the main-hand item in the given context (THIRD_PERSON_RIGHT_HAND for the view from behind). */
    public void frame(ItemDisplayContext context) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        // Only the main-hand item goes through its custom renderer; no level, hand or other item
        // is drawn as the game would.
        ItemStack stack = player.m_21205_();
        IClientItemExtensions extensions = itemExtensions.get(stack.m_41720_());
        BlockEntityWithoutLevelRenderer renderer = extensions == null ? null : extensions.getCustomRenderer();
        // full-bright light, no overlay
        if (renderer != null) renderer.m_108829_(stack, context, new PoseStack(), minecraft.m_91269_().m_110104_(), 15728880, 655360);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
    }

    /** Whether the item's model file, read once at boot as the game loads models, names builtin/entity. */
    private static boolean builtinEntityModel(ResourceLocation item) {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream("assets/" + item.getNamespace() + "/models/item/" + item.getPath() + ".json")) {
            return in != null && new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("builtin/entity");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field of view the game would render with: the options' 70 degrees through ViewportEvent.ComputeFov. */
    public double fov() {
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(70);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    private static void tickLevel(Level level) {
        for (Entity e : new ArrayList<>(level.entities)) {
            if (e.m_213877_()) continue;
            e.startTick();
            e.m_8119_();
        }
        level.entities.removeIf(Entity::m_213877_);
    }

    /** Copies to the client every server slot changed since it was last copied, and the open menu's changed slots, as the game sends slot updates. */
    public void sync() {
        Inventory from = serverPlayer.m_150109_(), to = player.m_150109_();
        for (int i = 0; i < lastSent.length; i++) {
            ItemStack s = from.m_8020_(i);
            if (lastSent[i] != null && ItemStack.m_41728_(s, lastSent[i])) continue;
            to.m_6836_(i, s.m_41777_());
            lastSent[i] = s.m_41777_();
        }
        // The selected slot goes from server to client here, while in the game the client picks it
        // and tells the server.
        to.f_35977_ = from.f_35977_;
        AbstractContainerMenu served = serverPlayer.f_36096_, shown = player.f_36096_;
        if (served == null || shown == null || served.f_38840_ != shown.f_38840_) return;
        if (menuSentFor != served) menuSent.clear();
        menuSentFor = served;
        for (Slot slot : served.f_38839_) {
            ItemStack s = slot.m_7993_(), sent = menuSent.get(slot.f_40219_);
            if (sent != null && ItemStack.m_41728_(s, sent)) continue;
            shown.m_38853_(slot.f_40219_).m_5852_(s.m_41777_());
            menuSent.put(slot.f_40219_, s.m_41777_());
        }
    }

    public KeyMapping key(String name) {
        KeyMapping key = keys.get(name);
        if (key == null) throw new IllegalArgumentException("No key mapping " + name + " among " + keys.keySet());
        return key;
    }

    /** Holds the key down and counts a click; for attack and use posts the interaction event. Returns whether that event was canceled. */
    public boolean press(KeyMapping key) {
        key.m_7249_(true);
        key.clickCount++;
        int button = key == minecraft.f_91066_.f_92096_ ? 0 : key == minecraft.f_91066_.f_92095_ ? 1 : -1;
        // Only the event is posted; an uncanceled attack or use does nothing more, where the game
        // would go on to attack, mine or use the item.
        return button >= 0 && MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(button));
    }

    public void release(KeyMapping key) { key.m_7249_(false); }

    /** Into the server player's selected slot when it is empty, else the first fitting slot; then synced. */
    public void give(ItemStack stack) {
        Inventory inv = serverPlayer.m_150109_();
        if (inv.m_36056_().m_41619_()) inv.f_35974_.set(inv.f_35977_, stack);
        else inv.m_36054_(stack);
        sync();
    }

    /** Puts the stack in the server player's selected hotbar slot and syncs; returns the server's stack. */
    public ItemStack hold(ItemStack stack) {
        Inventory inv = serverPlayer.m_150109_();
        inv.f_35974_.set(inv.f_35977_, stack);
        sync();
        return stack;
    }

    /** Selects a hotbar slot on both sides. */
    public void select(int slot) {
        serverPlayer.m_150109_().f_35977_ = slot;
        player.m_150109_().f_35977_ = slot;
    }

    /** Moves and turns both players (the client's movement reaching the server). */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        for (var p : List.of(serverPlayer, player)) {
            // Both sides are set directly, with no movement packets or server-side checks.
            p.m_6034_(x, y, z);
            p.m_146922_(yRot);
            p.m_146926_(xRot);
            p.f_20885_ = yRot;
            keepOld(p);
        }
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) { return spawn(type.m_20615_(serverLevel), x, y, z); }

    public <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        keepOld(entity);
        serverLevel.m_7967_(entity);
        return entity;
    }

    /** A placed entity has no motion behind it yet. */
    private static void keepOld(Entity e) {
        e.f_19854_ = e.m_20185_();
        e.f_19855_ = e.m_20186_();
        e.f_19856_ = e.m_20189_();
        e.f_19859_ = e.m_146908_();
        e.f_19860_ = e.m_146909_();
    }

    /** Uses the placed block at the position with the main hand, on the client and then on the server, as the game does. */
    public void useBlock(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        for (Player p : List.of(player, serverPlayer)) {
            BlockState state = p.m_9236_().m_8055_(pos);
            state.m_60734_().m_6227_(state, p.m_9236_(), pos, p, InteractionHand.MAIN_HAND, hit);
        }
    }

    /** Places the block in both levels. */
    public void place(BlockPos pos, Block block) {
        serverLevel.m_7731_(pos, block.m_49966_(), 3);
        clientLevel.m_7731_(pos, block.m_49966_(), 3);
    }

    /** The server opened a menu: the client builds the same type's menu on its own inventory and shows its screen. */
    public void openClientMenu(AbstractContainerMenu serverMenu, Component title) {
        // The client menu is built directly, where the game waits for the open-screen packet from
        // the server.
        player.f_36096_ = serverMenu.m_6772_().m_39985_(serverMenu.f_38840_, player.m_150109_());
        screen = MenuScreens.create(serverMenu.m_6772_(), player.f_36096_, player.m_150109_(), title);
        if (screen != null) screen.m_6575_(minecraft, GUI_WIDTH, GUI_HEIGHT);
    }

    /** The open screen, or null. Its size is the game's scaled window of 1280 x 720 at scale 3. */
    public Screen screen;
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    /** A slot click the open screen made: on the client's menu, then on the server's as the game sends it, then synced. */
    public void clickSlot(int slotId, int button, ClickType clickType) {
        player.f_36096_.m_150399_(slotId, button, clickType, player);
        // The server repeats the click at once, where the game sends it in a packet.
        if (serverPlayer.f_36096_ != null) serverPlayer.f_36096_.m_150399_(slotId, button, clickType, serverPlayer);
        sync();
    }

    /** A left click (press and release) at the point. */
    public void click(double x, double y) {
        screen.m_94757_(x, y);
        screen.m_6375_(x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    public void drag(double x, double y, double dragX, double dragY) {
        screen.m_6375_(x, y, 0);
        screen.m_7979_(x + dragX, y + dragY, 0, dragX, dragY);
        screen.m_6348_(x + dragX, y + dragY, 0);
    }

    public void scroll(double x, double y, double delta) {
        screen.m_6050_(x, y, delta);
    }

    public void type(String text) {
        for (char c : text.toCharArray()) screen.m_5534_(c, 0);
    }

    /** Draws the open screen and returns what it drew. */
    public GuiGraphics renderScreen() {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        return g;
    }

    /** Closes the open screen, as Escape does: the server's menu is told it is removed, and the inventory synced. */
    public void closeScreen() {
        screen.m_7379_();
        screen = null;
        player.f_36096_ = null;
        // The server menu hears of the close at once, where the game sends a close packet.
        if (serverPlayer.f_36096_ != null) serverPlayer.f_36096_.m_6877_(serverPlayer);
        serverPlayer.f_36096_ = null;
        sync();
    }
}
