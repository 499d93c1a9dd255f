// Stand-in for Minecraft's interaction manager: a pickup click swaps cursor and slot.
package net.minecraft;

public class class_636
{
	private class_1799 cursor = new class_1799("-");

	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player)
	{
		// Screen slots: 45 the offhand, 9-44 main slots 9-35 then 0-8.
		class_1661 inventory = player.inventory;
		this.cursor = slotId == 45 ? inventory.offhand.set(0, this.cursor) : inventory.main.set((java.util.Objects.checkIndex(slotId - 9, 36) + 9) % 36, this.cursor);
	}
}
