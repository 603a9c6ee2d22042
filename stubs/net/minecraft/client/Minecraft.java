// Stand-in for the game's class Minecraft, holding only what gunscraft calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.Entity;

/** The client: its player, level, options and its renderers. */
public class Minecraft {
    /**
     * Unlike the game, where one client lasts the whole run, reset replaces this instance, so a
     * reference taken earlier keeps pointing at the old client.
     */
    private static Minecraft instance = new Minecraft();

    /** ON_OSX */
    public static final boolean f_91002_ = false;

    /** player, level, options */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    /** font, gameRenderer */
    public Font f_91062_ = new Font();
    public GameRenderer f_91063_ = new GameRenderer();
    public RenderBuffers renderBuffers = new RenderBuffers();
    public TextureManager textureManager = new TextureManager();
    public Entity cameraEntity;
    public boolean paused;

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    /** A fresh client, as at start. */
    public static Minecraft reset() { return instance = new Minecraft(); }

    /** isPaused */
    public boolean m_91104_() { return paused; }
    /** getCameraEntity */
    public Entity m_91288_() { return cameraEntity; }
    /** renderBuffers */
    public RenderBuffers m_91269_() { return renderBuffers; }
    /** getTextureManager */
    public TextureManager m_91097_() { return textureManager; }
    /** execute: runs the task at once on this (the only) thread */
    public void m_6937_(Runnable task) { task.run(); }
}
