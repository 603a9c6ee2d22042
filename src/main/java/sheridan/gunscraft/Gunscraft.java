/*
 * Serves as the mod's entry point. Its constructor runs once when the mod loads: it attaches every
 * deferred register and both config specs to the mod event bus, then subscribes this instance to
 * that bus. The bus later calls the four handlers. Common setup initialises Commons and the packet
 * channel. Client setup prepares recoil animation and rendering and binds the two menu screens.
 * The key and renderer events register the three key bindings and the bullet's renderer.
 */
package sheridan.gunscraft;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.config.ClientConfig;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.container.ModContainers;
import sheridan.gunscraft.entities.EntityRegister;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.keys.KeyBinds;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.render.RenderSetup;
import sheridan.gunscraft.screen.AttachmentScreen;
import sheridan.gunscraft.screen.VendingMachineScreen;
import sheridan.gunscraft.sounds.SoundEvents;

/**
 * The mod's start: registers its content and configs, and sets up the common and client sides.
 */
@Mod("gunscraft")
public class Gunscraft {
    public Gunscraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.REGISTER.register(modEventBus);
        ModContainers.REGISTER.register(modEventBus);
        EntityRegister.REGISTER.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        SoundEvents.REGISTER.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // Registers the instance, not the class, so the non-static @SubscribeEvent methods below
        // receive mod-bus events.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetUp(FMLCommonSetupEvent event) {
        Commons.init();
        Commons.INSTANCE.commonSetUp(event);
        PacketHandler.register();
    }

    @SubscribeEvent
    public void clientSetUp(FMLClientSetupEvent event) {
        RecoilAnimationHandler.init();
        RenderSetup.init();
        // Binds each menu type to the screen the client opens for it. The .get() calls rely on the
        // container register having been filled, which happens before setup events fire.
        MenuScreens.m_96206_(ModContainers.VENDING_MACHINE.get(), VendingMachineScreen::new);
        MenuScreens.m_96206_(ModContainers.ATTACHMENTS.get(), AttachmentScreen::new);
    }

    @SubscribeEvent
    public void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(KeyBinds.FIRE_MODE);
        event.register(KeyBinds.RELOAD);
        event.register(KeyBinds.ATTACHMENTS);
    }

    @SubscribeEvent
    public void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so a bullet has no visible entity model.
        event.registerEntityRenderer(EntityRegister.GENERIC_PROJECTILE.get(), NoopRenderer::new);
    }
}
