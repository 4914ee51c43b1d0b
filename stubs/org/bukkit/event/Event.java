// Stand-in for the Bukkit API's org.bukkit.event.Event: something that happened on the server.
package org.bukkit.event;

public abstract class Event {
}
