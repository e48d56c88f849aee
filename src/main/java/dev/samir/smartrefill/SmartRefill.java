/*
 * On each server-side player tick, refills the selected hotbar slot from the main inventory when
 * the stack held on the previous tick has run out or its single item turned into another item. A
 * per-player snapshot of slot and copied stack is saved after every tick and compared on the next
 * one. A refill only happens if the same slot is still selected and only the player's own
 * inventory menu is open.
 */
package dev.samir.smartrefill;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod(SmartRefill.MOD_ID)
public final class SmartRefill {
    public static final String MOD_ID = "smartrefill";
    /**
     * Weak keys let an entry be collected once its player object is no longer referenced
     * elsewhere.
     */
    private static final Map<Player, State> STATES = new WeakHashMap<>();

    @EventBusSubscriber(modid = MOD_ID)
    public static final class Events {
        @SubscribeEvent
        public static void tick(PlayerTickEvent.Post event) {
            if (event.getEntity() instanceof ServerPlayer player) refill(player);
        }
    }

    private static void refill(Player player) {
        Inventory inventory = player.getInventory();
        int slot = inventory.getSelectedSlot();
        ItemStack current = inventory.getItem(slot);
        State previous = STATES.get(player);
        if (previous != null && previous.slot == slot && player.containerMenu == player.inventoryMenu && depleted(previous.stack, current)) {
            // Search the main inventory (excluding the hotbar) for a stack of the same item
            for (int i = 9; i < Math.min(36, inventory.getContainerSize()); i++) {
                ItemStack candidate = inventory.getItem(i);
                if (!candidate.isEmpty() && candidate.getItem() == previous.stack.getItem()) {
                    // Whatever is left in the slot, such as a bowl after finishing the last stew,
                    // is copied before being overwritten and then re-added elsewhere.
                    ItemStack remainder = current.copy();
                    inventory.setItem(slot, candidate);
                    inventory.setItem(i, ItemStack.EMPTY);
                    if (!remainder.isEmpty()) inventory.add(remainder);
                    inventory.setChanged();
                    current = inventory.getItem(slot);
                    break;
                }
            }
        }
        // Copying keeps the snapshot fixed while the live stack shrinks, so the next tick can
        // detect depletion.
        STATES.put(player, new State(slot, current.copy()));
    }

    // The held stack ran out, or its last item was turned into a different item
    private static boolean depleted(ItemStack previous, ItemStack current) {
        // Example: 1 stew becoming a bowl gives true, 5 arrows becoming 4 gives false.
        return !previous.isEmpty() && (current.isEmpty() || previous.getCount() == 1 && current.getItem() != previous.getItem());
    }

    private static final class State {
        final int slot;
        final ItemStack stack;
        State(int slot, ItemStack stack) { this.slot = slot; this.stack = stack; }
    }
}
