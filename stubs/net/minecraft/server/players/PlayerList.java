// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public record PlayerList(List<Player> players) {
    /**
     * Holds Players, while Minecraft's returns ServerPlayers.
     */
    public List<Player> getPlayers() { return players; }
}
