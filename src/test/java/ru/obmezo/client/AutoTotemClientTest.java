/*
 * Tests the client mod on the stubbed game: start loads it with health 6 and totems in main slots
 * 3 and 20; after fires tick listeners, then shows the offhand and both slots.
 */
package ru.obmezo.client;

import static org.junit.Assert.assertEquals;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.Test;

public class AutoTotemClientTest
{
	private class_310 client;

	// Loads one mod at a time, as the game does.
	private void start(String address, String absorption, String offhand) throws Exception
	{
		// The list is static, so without clearing, listeners from earlier starts would also fire
		// each tick.
		ClientTickEvents.END_CLIENT_TICK.clear();
		this.client = Main.start(address, "6", absorption, offhand, "3=totem_of_undying", "20=totem_of_undying");
	}

	// Offhand, main slots 3 and 20 after the ticks.
	private String after(int ticks)
	{
		while (ticks-- > 0)
		{
			ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this.client));
		}

		class_1661 inventory = this.client.field_1724.inventory;
		return (inventory.offhand.get(0) + " " + inventory.main.get(3) + " " + inventory.main.get(20)).replace("_of_undying", "");
	}

	@Test
	public void emptyOffhandTakesFirstTotem() throws Exception
	{
		this.start("spm.spworlds.ru", "14", "-");
		assertEquals("totem - totem", this.after(1));
	}

	@Test
	public void lowHealthSwapsOffhandItemForTotem() throws Exception
	{
		this.start("spm.spworlds.ru", "4.5", "shield");
		// 6 health plus 4.5 absorption is 10.5, so no swap; at 10 the slot 3 totem and the shield
		// trade places.
		assertEquals("shield totem totem", this.after(1));
		this.client.field_1724.absorption = 4;
		assertEquals("totem shield totem", this.after(1));
	}

	@Test
	public void rules() throws Exception
	{
		this.start("other.server", "14", "-");
		assertEquals("- totem totem", this.after(1));
		// Case, spaces and a port still match, but a screen other than the inventory blocks the
		// swap.
		this.start(" SPM.SpWorlds.RU:25565 ", "14", "-");
		this.client.field_1755 = new Object();
		assertEquals("- totem totem", this.after(1));
		this.client.field_1755 = new class_490();
		assertEquals("totem - totem", this.after(1));
		// Swaps are 4 ticks apart.
		this.client.field_1724.inventory.offhand.set(0, new class_1799("-"));
		assertEquals("- - totem", this.after(3));
		// Slot 3 is now empty, so the totem comes from slot 20.
		assertEquals("totem - -", this.after(1));
	}
}
