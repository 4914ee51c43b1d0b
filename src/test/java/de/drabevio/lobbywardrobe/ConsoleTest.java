package de.drabevio.lobbywardrobe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import server.StandInServer;

/** Runs the plug-in as the stand-in server enables it, one console line at a time, and reads what it prints. */
abstract class ConsoleTest {

    @TempDir
    File folder;
    String enabled;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void startDefault() throws Exception {
        start("1.12.2");
    }

    /** A new server standing in for that Minecraft version, with the plug-in enabled. */
    void start(String version) throws Exception {
        output.reset();
        server = new StandInServer(version, folder, new PrintStream(output, true, "UTF-8"));
        server.enable();
        enabled = printed();
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return printed();
    }

    /** The stand-in's player, for what the console can't give, such as boots taken off. */
    Player player(String name) {
        return server.player(name);
    }

    private String printed() {
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    Path config() {
        return folder.toPath().resolve("plugins/LobbyWardrobe/config.yml");
    }

    /** Replaces text in the saved config file. */
    void editConfig(String text, String replacement) throws IOException {
        Files.write(config(), new String(Files.readAllBytes(config()), StandardCharsets.UTF_8)
                .replace(text, replacement).getBytes(StandardCharsets.UTF_8));
    }
}
