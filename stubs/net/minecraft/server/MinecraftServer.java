// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

/**
 * Unlike Minecraft's abstract server, this holds only a player list.
 */
public record MinecraftServer(PlayerList playerList) {
    public PlayerList getPlayerList() { return playerList; }
}
