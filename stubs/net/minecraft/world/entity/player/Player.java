// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Concrete here, while Minecraft's Player is abstract.
 */
public class Player {
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu() {};
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() { return inventory; }
}
