/*
 * Runs the refill handlers in a simulated game. A static block wires up both entry points at once:
 * annotated nested classes of SmartRefill go onto a private NeoForge bus, and the Fabric
 * initializer runs. Loader.tick then reaches only one of them. play builds the scene, ticks,
 * applies an action and ticks again, so the handlers see the state both before and after the
 * change.
 */
package dev.samir.smartrefill;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Plays the game: starts the mod as each loader does, then ticks a player
public final class Example {
    /**
     * One shared instance, because the tests compare items with assertSame.
     */
    static final Item APPLE = new Item();
    private static final IEventBus BUS = BusBuilder.builder().build();

    static {
        // NeoForge registers the @EventBusSubscriber classes nested in the @Mod class
        for (Class<?> type : SmartRefill.class.getClasses()) {
            // getClasses returns only public member classes, so a non-public nested subscriber
            // would be skipped.
            if (type.isAnnotationPresent(EventBusSubscriber.class)) BUS.register(type);
        }
        new SmartRefillFabric().onInitialize();
    }

    enum Loader {
        NEOFORGE, FABRIC;

        void tick(Player player) {
            // Fabric instead gets a fresh server whose player list holds only this player.
            if (this == NEOFORGE) BUS.post(new PlayerTickEvent.Post(player));
            else ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(new MinecraftServer(new PlayerList(List.of(player))));
        }
    }

    // The last apple in the selected slot 0, a stack in another: tick, act, tick
    static Inventory play(Loader loader, int slot, ItemStack stack, Consumer<Player> action) {
        return play(new ServerPlayer(), loader, slot, stack, action);
    }

    static Inventory play(Player player, Loader loader, int slot, ItemStack stack, Consumer<Player> action) {
        // Slot 0 is written first, so a slot argument of 0 overwrites the apple.
        player.getInventory().setItem(0, new ItemStack(APPLE, 1));
        player.getInventory().setItem(slot, stack);
        loader.tick(player);
        action.accept(player);
        loader.tick(player);
        return player.getInventory();
    }

    /**
     * Shrinks in place: the single apple drops to count 0, which leaves an empty stack object in
     * slot 0.
     */
    static void useUp(Player player) { player.getInventory().getItem(0).shrink(1); }

    public static void main(String[] args) {
        for (Loader loader : Loader.values()) {
            print(loader + " after", play(loader, 20, new ItemStack(APPLE, 16), player -> {
                print(loader + " before", player.getInventory());
                useUp(player);
            }));
        }
    }

    private static void print(String when, Inventory inventory) {
        // Always reads slots 0 and 20, whatever slot play was given.
        System.out.println(when + ": apples in slot 0: " + inventory.getItem(0).getCount() + ", in slot 20: " + inventory.getItem(20).getCount());
    }
}
