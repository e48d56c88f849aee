/*
 * Checks what play leaves behind under both loaders, with @EnumSource running each test once per
 * Loader value. A used-up last apple must be replaced by the very reserve stack from slot 20. An
 * item the apple turned into must be put back into the inventory. In every other case there must
 * be no refill.
 */
package dev.samir.smartrefill;

import static dev.samir.smartrefill.Example.APPLE;
import static dev.samir.smartrefill.Example.play;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class SmartRefillTest {
    @ParameterizedTest
    @EnumSource
    void refillsTheSelectedSlotFromTheMainInventory(Example.Loader loader) {
        ItemStack reserve = new ItemStack(APPLE, 16);
        Inventory inventory = play(loader, 20, reserve, Example::useUp);
        // Same instance: the reserve must be moved, not copied, which leaves slot 20 empty.
        assertSame(reserve, inventory.getItem(0));
        assertTrue(inventory.getItem(20).isEmpty());
    }

    @ParameterizedTest
    @EnumSource
    void putsBackWhatTheLastItemTurnedInto(Example.Loader loader) {
        // The apple is swapped for a stack of a new Item, and the stub's add then puts that stack
        // in the first empty slot, slot 1.
        Inventory inventory = play(loader, 20, new ItemStack(APPLE, 16), player -> player.getInventory().setItem(0, new ItemStack(new Item(), 1)));
        assertSame(APPLE, inventory.getItem(0).getItem());
        assertTrue(!inventory.getItem(1).isEmpty());
    }

    @ParameterizedTest
    @EnumSource
    void noRefillOtherwise(Example.Loader loader) {
        // This stack is reused across the cases below, since none of them is expected to move it.
        ItemStack apples = new ItemStack(APPLE, 16);
        assertSame(apples, play(loader, 20, apples, player -> { }).getItem(20));
        // Switching the selection without using the apple moves nothing.
        assertTrue(play(loader, 20, apples, player -> player.getInventory().setSelectedSlot(1)).getItem(1).isEmpty());
        assertTrue(play(loader, 20, apples, player -> {
            // A menu other than inventoryMenu is open.
            player.containerMenu = new AbstractContainerMenu() {};
            Example.useUp(player);
        }).getItem(0).isEmpty());
        assertTrue(play(loader, 1, apples, Example::useUp).getItem(0).isEmpty());
        assertTrue(play(loader, 20, new ItemStack(new Item(), 16), Example::useUp).getItem(0).isEmpty());
        // A plain Player, rather than a ServerPlayer, gets no refill.
        assertTrue(play(new Player(), Example.Loader.NEOFORGE, 20, apples, Example::useUp).getItem(0).isEmpty());
    }
}
