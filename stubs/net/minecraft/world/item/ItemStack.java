// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(), 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Checks only the count, whereas Minecraft also treats an air stack as empty.
     */
    public boolean isEmpty() { return count <= 0; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack copy() { return new ItemStack(item, count); }
}
