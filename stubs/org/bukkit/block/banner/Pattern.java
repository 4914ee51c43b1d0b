// Stand-in for the Bukkit API's org.bukkit.block.banner.Pattern: one coloured layer of a banner.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

public class Pattern {

    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return color + " " + pattern;
    }
}
