/*
 * Keeps an in-memory list of waypoints for whichever world the client is in, and mirrors it to one
 * pretty-printed JSON file per world under the config directory's waypoints folder. load() derives
 * a world ID from the server address, the integrated server or the f_91073_ chain, then appends
 * the entries read from that ID's file. addWaypoint, removeWaypoint and save() rewrite that whole
 * file. currentWorldId is the state tying these together: it is empty until load() runs, and
 * clearWaypoints() empties it again. While it is empty save() writes nothing, so load() must come
 * before any change meant to reach disk.
 */
package com.example.waypoints;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.fml.loading.FMLPaths;

public class WaypointManager {
    /**
     * Returned directly by getWaypoints, so edits made through that reference change what save()
     * later writes.
     */
    private final List<Waypoint> waypoints = new ArrayList<>();
    private final Path waypointsDir;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private String currentWorldId = "";

    public WaypointManager() {
        // A failure to create the directory is only logged; the manager is still built, and a
        // later write into the missing folder fails inside save()'s own catch.
        this.waypointsDir = FMLPaths.CONFIGDIR.get().resolve("waypoints");
        try {
            Files.createDirectories(waypointsDir);
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to create waypoints directory", e);
        }
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void addWaypoint(Waypoint waypoint) {
        // Appends and saves at once; with no world ID yet, the waypoint is kept only in memory.
        waypoints.add(waypoint);
        save();
    }

    public void removeWaypoint(Waypoint waypoint) {
        // Removes the first element equal to the argument, and saves even when nothing matched.
        waypoints.remove(waypoint);
        save();
    }

    public void clearWaypoints() {
        // Resets the ID as well as the list, so every save() until the next load() is refused;
        // callers that want the data kept must save first.
        waypoints.clear();
        currentWorldId = "";
    }

    // Get a unique ID for the current world
    private String getWorldId() {
        // Sources are tried in a fixed order and the first that applies wins: a non-null
        // ServerData, then an IntegratedServer, then mc.f_91073_. Each gets its own prefix, so a
        // server and a local world with the same text never share a file.
        Minecraft mc = Minecraft.m_91087_();

        // Multiplayer server
        ServerData serverData = mc.m_91089_();
        if (serverData != null) {
            String serverIp = serverData.f_105363_;
            WaypointsMod.LOGGER.info("Detected server: {}", serverIp);
            return "server_" + hashString(serverIp);
        }

        // Singleplayer
        IntegratedServer integratedServer = mc.m_91092_();
        if (integratedServer != null) {
            String worldName = integratedServer.m_129910_().m_5462_();
            WaypointsMod.LOGGER.info("Detected singleplayer world: {}", worldName);
            return "local_" + hashString(worldName);
        }

        // Fallback 1: use dimension name
        if (mc.f_91073_ != null) {
            String dimensionName = mc.f_91073_.m_46472_().m_135782_().toString();
            WaypointsMod.LOGGER.info("Using dimension as fallback: {}", dimensionName);
            return "world_" + hashString(dimensionName);
        }

        // Fallback 2: temporary ID (waypoints won't be loaded for it)
        WaypointsMod.LOGGER.warn("Could not determine world ID");
        // The timestamp makes each fallback ID distinct, and load() recognises this prefix and
        // skips reading.
        return "unknown_" + System.currentTimeMillis();
    }

    private String hashString(String input) {
        // On any exception the input is used instead, with each character other than letters,
        // digits, '.', '_' and '-' turned into '_', so "My World!" becomes "My_World_".
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x pads each byte to two digits and prints negative bytes unsigned: 10 becomes
                // 0a and -1 becomes ff. The 16-byte digest therefore gives 32 characters, and the
                // first 16 are kept.
                sb.append(String.format("%02x", b));
            }
            return sb.toString().substring(0, 16);
        } catch (Exception e) {
            // Fallback: return a sanitized string
            return input.replaceAll("[^a-zA-Z0-9._-]", "_");
        }
    }

    private Path getConfigPath() {
        return waypointsDir.resolve(currentWorldId + ".json");
    }

    public void save() {
        // Without this guard the path would be built from an empty ID.
        if (currentWorldId.isEmpty()) {
            WaypointsMod.LOGGER.warn("Cannot save: no world ID");
            return;
        }

        try {
            // The array is rebuilt from scratch on each call and the write replaces the file's
            // content, so a successful save leaves the file holding exactly the current list.
            JsonArray array = new JsonArray();

            for (Waypoint wp : waypoints) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", wp.getId().toString());
                obj.addProperty("name", wp.getName());
                obj.addProperty("x", wp.getX());
                obj.addProperty("y", wp.getY());
                obj.addProperty("z", wp.getZ());
                obj.addProperty("color", wp.getColor());
                obj.addProperty("visible", wp.isVisible());
                obj.addProperty("icon", wp.getIcon());
                array.add(obj);
            }

            Path configPath = getConfigPath();
            Files.writeString(configPath, gson.toJson(array));
            WaypointsMod.LOGGER.info("Saved {} waypoints to {}", waypoints.size(), configPath.getFileName());
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to save waypoints", e);
        }
    }

    public void load() {
        // A list that still holds a loaded world's waypoints is cleared before the ID check, so a
        // skipped or failed load never leaves them in place. Waypoints added since the join stay.
        if (!currentWorldId.isEmpty()) {
            waypoints.clear();
        }
        currentWorldId = getWorldId();

        // An unknown_ ID comes from getWorldId's last fallback; no file is read for it.
        if (currentWorldId.isEmpty() || currentWorldId.startsWith("unknown")) {
            WaypointsMod.LOGGER.warn("Invalid world ID, waypoints not loaded");
            return;
        }

        Path configPath = getConfigPath();
        // A missing file is treated as a first visit: the list is left as it is and no error is
        // logged.
        if (!Files.exists(configPath)) {
            WaypointsMod.LOGGER.info("No waypoints file for {} ({})", currentWorldId, configPath.getFileName());
            return;
        }

        try {
            String json = Files.readString(configPath);
            // The file must hold a JSON array; any other top-level value throws and lands in the
            // catch with nothing added.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();

            // Entries are appended one at a time, so if a later entry is malformed, the earlier
            // ones stay loaded and the rest are skipped.
            for (JsonElement element : array) {
                JsonObject obj = element.getAsJsonObject();
                // Every field but icon is required: a missing key makes get() return null and the
                // chained call throws. Files without icon get the default literal.
                Waypoint wp = new Waypoint(
                        UUID.fromString(obj.get("id").getAsString()),
                        obj.get("name").getAsString(),
                        obj.get("x").getAsDouble(),
                        obj.get("y").getAsDouble(),
                        obj.get("z").getAsDouble(),
                        obj.get("color").getAsInt(),
                        obj.get("visible").getAsBoolean(),
                        obj.has("icon") ? obj.get("icon").getAsString() : "\u25cf"
                );
                waypoints.add(wp);
            }

            // The count covers the whole list, which can include waypoints that were present
            // before this load.
            WaypointsMod.LOGGER.info("Loaded {} waypoints from {}", waypoints.size(), configPath.getFileName());
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to load waypoints", e);
        }
    }
}
