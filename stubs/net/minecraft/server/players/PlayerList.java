// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public class PlayerList {
    private final List<Player> players;

    public PlayerList(List<Player> players) { this.players = players; }

    public List<Player> getPlayers() { return players; }
}
