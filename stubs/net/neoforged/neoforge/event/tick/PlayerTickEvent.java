// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public final class PlayerTickEvent {
    /**
     * Extends Event directly, whereas NeoForge's tick events extend PlayerEvent.
     */
    public static final class Post extends Event {
        private final Player player;

        public Post(Player player) { this.player = player; }

        public Player getEntity() { return player; }
    }
}
