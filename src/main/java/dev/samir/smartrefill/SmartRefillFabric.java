/*
 * After each server tick, compares every player's selected hotbar slot with a snapshot saved on
 * the previous tick. If that same slot's stack ran out while no container was open, it moves the
 * first matching stack from the main inventory into the slot. The snapshots are held in a
 * weak-keyed map, so an entry can drop out once its player object is no longer referenced.
 */
package dev.samir.smartrefill;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class SmartRefillFabric implements ModInitializer {
    private static final Map<Player, State> STATES = new WeakHashMap<>();

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> server.getPlayerList().getPlayers().forEach(SmartRefillFabric::refill));
    }

    private static void refill(Player player) {
        Inventory inventory = player.getInventory();
        int slot = inventory.getSelectedSlot();
        ItemStack current = inventory.getItem(slot);
        State previous = STATES.get(player);
        // Requiring the same slot as last tick means switching slots never counts as running out,
        // and the inventoryMenu check skips refills while another container screen is open.
        if (previous != null && previous.slot == slot
                && player.containerMenu == player.inventoryMenu && depleted(previous.stack, current)) {
            // Look through the main inventory (past the hotbar) for a stack of the same item
            for (int i = 9; i < Math.min(36, inventory.getContainerSize()); i++) {
                ItemStack candidate = inventory.getItem(i);
                if (!candidate.isEmpty() && candidate.getItem() == previous.stack.getItem()) {
                    // Whatever was left in the slot, such as the different item from depleted's
                    // second case, is copied before it is overwritten and is then put back through
                    // add.
                    ItemStack remainder = current.copy();
                    inventory.setItem(slot, candidate);
                    inventory.setItem(i, ItemStack.EMPTY);
                    if (!remainder.isEmpty()) inventory.add(remainder);
                    inventory.setChanged();
                    // Re-reading the slot makes the snapshot hold the refilled stack, so the next
                    // tick does not see depletion again.
                    current = inventory.getItem(slot);
                    break;
                }
            }
        }
        // The copy keeps the snapshot from changing along with the live stack.
        STATES.put(player, new State(slot, current.copy()));
    }

    // True when the held stack ran out, or its last item turned into a different item
    private static boolean depleted(ItemStack previous, ItemStack current) {
        // For example, a previous count of 1 whose slot now holds another item counts as depleted,
        // while a previous count of 3 that now holds another item does not.
        return !previous.isEmpty() && (current.isEmpty()
                || (previous.getCount() == 1 && current.getItem() != previous.getItem()));
    }

    private static final class State {
        final int slot;
        final ItemStack stack;
        State(int slot, ItemStack stack) { this.slot = slot; this.stack = stack; }
    }
}
