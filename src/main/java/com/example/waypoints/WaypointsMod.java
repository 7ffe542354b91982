/*
 * Client-side entry point that creates the shared WaypointManager during client setup and drives
 * it from Forge events. Joining schedules a delayed load(), leaving saves and clears the list, and
 * key presses open WaypointListScreen or flip the static showHud flag. Two render hooks draw
 * waypoints in the world and, while showHud is set, on the HUD. waypointManager stays null until
 * client setup has run, so the join and leave handlers check it before use.
 */
package com.example.waypoints;

import com.example.waypoints.screen.WaypointListScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(WaypointsMod.MOD_ID)
public class WaypointsMod {
    public static final String MOD_ID = "waypoints";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Static so screens and renderers can reach the single manager; null before clientSetup.
     */
    public static WaypointManager waypointManager;
    /**
     * Read by onRenderGui on every overlay event, flipped by the toggle key, and reset to false on
     * logout.
     */
    public static boolean showHud = false;

    public WaypointsMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::clientSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        waypointManager = new WaypointManager();
        LOGGER.info("Waypoints mod initialized!");
    }

    // Mod bus events (key mappings)
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Both mappings are registered here on the mod bus; onKeyInput only reads them.
         */
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(KeyBindings.OPEN_GUI_KEY);
            event.register(KeyBindings.TOGGLE_HUD_KEY);
        }
    }

    /**
     * With no bus given, this class listens on the game event bus, client side only.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        @SubscribeEvent
        public static void onClientJoin(ClientPlayerNetworkEvent.LoggingIn event) {
            // Load waypoints when joining a world
            if (waypointManager != null) {
                // Loading runs on the client thread after a fixed 1000 ms pause, waited out on its
                // own thread so the join handler returns at once.
                new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                        // The log line below runs as soon as the task is queued, which may be
                        // before load has finished.
                        Minecraft.m_91087_().execute(waypointManager::load);
                        LOGGER.info("Waypoints loaded for current world");
                    } catch (InterruptedException e) {
                        // An interrupt during the pause skips the load entirely; only the stack
                        // trace is printed.
                        e.printStackTrace();
                    }
                }).start();
            }
        }

        @SubscribeEvent
        public static void onClientLeave(ClientPlayerNetworkEvent.LoggingOut event) {
            // Save waypoints for current world when leaving
            if (waypointManager != null) {
                // save must come before clearWaypoints, which empties the world ID and would make
                // save() refuse to write.
                waypointManager.save();
                waypointManager.clearWaypoints();
                LOGGER.info("Waypoints saved and cleared");
            }
            // Reset even when the manager is null, so the HUD starts hidden in the next world.
            showHud = false;
        }

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            Minecraft mc = Minecraft.m_91087_();
            // No key handling while mc.f_91074_ is null or mc.f_91080_ is set.
            if (mc.f_91074_ == null || mc.f_91080_ != null) return;

            if (KeyBindings.OPEN_GUI_KEY.m_90859_()) {
                mc.m_91152_(new WaypointListScreen());
            }

            // Checked independently of the GUI key, so one event can both open the screen and
            // toggle the HUD.
            if (KeyBindings.TOGGLE_HUD_KEY.m_90859_()) {
                showHud = !showHud;
            }
        }

        @SubscribeEvent
        public static void onRenderLevel(RenderLevelStageEvent event) {
            // The event fires once per render stage; this filter limits waypoint drawing to one
            // stage per frame.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
                WaypointRenderer.render(event);
            }
        }

        @SubscribeEvent
        public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
            if (showHud) {
                WaypointHudRenderer.render(event.getGuiGraphics());
            }
        }
    }
}
