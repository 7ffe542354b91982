// Stand-in client: loads the mod, then plays the game from typed commands (see README).
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.joml.Quaternionf;

public class Main {
    static final IEventBus FORGE = net.minecraftforge.common.MinecraftForge.EVENT_BUS;
    public static List<KeyMapping> keyMappings;

    /**
     * Instead of opening the game window, reads one command per line from standard input; an
     * exception is printed and reading goes on.
     */
    public static void main(String[] args) throws Exception {
        load();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine().trim());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    // Once, as Forge: finds the mod's classes beside mods.toml
    public static void load() throws Exception {
        if (keyMappings != null) return;
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
            Class<?> c = Class.forName(name, false, Main.class.getClassLoader());
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) {
                String lang = "/assets/" + mod.value() + "/lang/en_us.json";
                Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(c.getResourceAsStream(lang), UTF_8), Map.class));
                c.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE).register(c);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(keyMappings = new ArrayList<>()));
        modBus.post(new FMLClientSetupEvent());
    }

    public static synchronized void run(String line) throws Exception {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        String[] words = line.split(" ", 3);
        String last = words[words.length - 1];
        switch (words[0]) {
            case "join" -> {
                // join world gives a singleplayer server whose m_5462_ returns the last word, join
                // server gives a server entry with that address, and a bare join gives neither.
                mc.singleplayerServer = line.startsWith("join world ") ? new IntegratedServer(() -> last) : null;
                mc.currentServer = line.startsWith("join server ") ? new ServerData(last) : null;
                mc.f_91073_ = new ClientLevel(new ResourceKey<>(new ResourceLocation("minecraft:overworld")));
                mc.f_91074_ = new LocalPlayer();
                FORGE.post(new ClientPlayerNetworkEvent.LoggingIn());
            }
            case "leave" -> {
                if (player != null) FORGE.post(new ClientPlayerNetworkEvent.LoggingOut());
                mc.m_91152_(null);
                mc.f_91074_ = null;
                mc.f_91073_ = null;
                mc.currentServer = null;
                mc.singleplayerServer = null;
            }
            case "move" -> {
                String[] xyz = line.split(" ");
                player.x = Double.parseDouble(xyz[1]);
                player.y = Double.parseDouble(xyz[2]);
                player.z = Double.parseDouble(xyz[3]);
            }
            case "press" -> {
                // As in the game, where a screen takes the keys
                for (KeyMapping key : keyMappings) {
                    // GLFW letter key codes equal the upper-case ASCII letters, so press b matches
                    // the mapping bound to GLFW_KEY_B.
                    if (player != null && mc.f_91080_ == null && key.key == Character.toUpperCase(words[1].charAt(0))) key.clicks++;
                }
                FORGE.post(new InputEvent.Key());
            }
            case "type" -> widgets(EditBox.class, null).get(Integer.parseInt(words[1]) - 1).m_94144_(words.length > 2 ? last : "");
            case "click" -> {
                boolean counted = words.length > 2 && words[1].matches("\\d+");
                widgets(Button.class, counted ? last : line.substring(6)).get(counted ? Integer.parseInt(words[1]) - 1 : 0).onPress();
            }
            // Object.wait releases the Main.class lock that run holds, so tasks given to
            // Minecraft.execute from other threads can run meanwhile; the wait is at least 1 ms
            // because wait(0) waits until notified.
            case "wait" -> Main.class.wait(Math.max(1, Long.parseLong(words[1])));
            case "frame" -> {
                // The camera is at the player's feet
                GuiGraphics guiGraphics = new GuiGraphics();
                if (player != null) {
                    Camera camera = new Camera(new Vec3(player.x, player.y, player.z), new Quaternionf());
                    PoseStack poseStack = new PoseStack();
                    for (var stage : RenderLevelStageEvent.Stage.values()) {
                        System.out.println("stage " + stage);
                        FORGE.post(new RenderLevelStageEvent(stage, poseStack, camera));
                    }
                    FORGE.post(new RenderGuiOverlayEvent.Post(guiGraphics));
                }
                if (mc.f_91080_ != null) mc.f_91080_.m_88315_(guiGraphics, 0, 0, 0);
            }
            default -> System.out.println("unknown: " + line);
        }
    }

    private static <T extends AbstractWidget> List<T> widgets(Class<T> type, String label) {
        return Minecraft.m_91087_().f_91080_.widgets.stream().filter(type::isInstance).map(type::cast)
                .filter(w -> label == null || w.message.getString().equals(label)).toList();
    }
}
