// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private final Vector direction;

    public Location(World world, Vector direction) {
        this.world = world;
        this.direction = direction;
    }

    public World getWorld() { return world; }

    /**
     * The direction is fixed here; Bukkit derives it from yaw and pitch.
     */
    public Vector getDirection() { return direction; }
}
