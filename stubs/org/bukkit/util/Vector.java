// Stand-in for the Bukkit API's org.bukkit.util.Vector.
package org.bukkit.util;

public class Vector {

    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector setY(double newY) {
        y = newY;
        return this;
    }

    /** Each part is rounded to three decimals, so sums such as 64 + 0.255 print as they read. */
    @Override
    public String toString() {
        return "(" + Math.round(x * 1000) / 1000.0 + ", " + Math.round(y * 1000) / 1000.0 + ", " + Math.round(z * 1000) / 1000.0 + ")";
    }
}
