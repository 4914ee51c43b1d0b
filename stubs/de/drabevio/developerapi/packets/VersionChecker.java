// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: tells which server
// build, by its revision name, runs the plug-in.
package de.drabevio.developerapi.packets;

import org.bukkit.Bukkit;

public class VersionChecker {

    public enum BukkitVersion {
        v1_8_R1, v1_8_R2, v1_8_R3, v1_9_R1, v1_9_R2, v1_10_R1, v1_11_R1, v1_12_R1
    }

    /**
     * Derived from the version the server reports, such as "1.8.8-R0.1-SNAPSHOT": 1.8 to 1.8.2 are v1_8_R1, 1.8.3
     * is v1_8_R2, later 1.8 releases v1_8_R3, 1.9.4 is v1_9_R2, and every other release of 1.9 to 1.12 is R1 of
     * its minor version. Null for any other version.
     */
    public static BukkitVersion getBukkitVersion() {
        String[] parts = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
        int minor = Integer.parseInt(parts[1]);
        int patch = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        int revision = 1;
        if (minor == 8 && patch >= 3) {
            revision = patch == 3 ? 2 : 3;
        } else if (minor == 9 && patch >= 4) {
            revision = 2;
        }
        try {
            return BukkitVersion.valueOf("v1_" + minor + "_R" + revision);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
