// Stand-in for the Bukkit API's org.bukkit.event.Cancellable: an event whose outcome the server drops when it is
// cancelled.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
