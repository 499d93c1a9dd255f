/*
 * Keeps a totem in the offhand on each client tick, but only while connected to one configured
 * server with no screen or a class_490 screen open. The tick handler counts down a shared cooldown
 * and checks readiness. If the offhand is empty, or the two health values summed are at or below
 * the threshold, it finds the first totem in the main inventory, maps that index to a screen slot
 * and swaps the totem in with three pickup clicks. After a swap, the cooldown pauses action so the
 * clicks can take effect before the offhand is read again.
 */
package ru.obmezo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_642;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class AutoTotemClient implements ClientModInitializer
{
	private static final String TARGET_SERVER = "spm.spworlds.ru";
	private static final int OFFHAND_SLOT_ID = 45;
	private static final float EMERGENCY_HEALTH = 10.0F;
	private static final int ACTION_DELAY_TICKS = 4;

	/**
	 * Ticks left before another swap may be attempted. It is set after each swap and decremented
	 * at the start of every tick.
	 */
	private int cooldownTicks;

	@Override
	public void onInitializeClient()
	{
		ClientTickEvents.END_CLIENT_TICK.register(this::onEndTick);
	}

	private void onEndTick(class_310 client)
	{
		if (this.cooldownTicks > 0)
		{
			this.cooldownTicks--;
		}

		// The decrement comes first, so a cooldown of 4 skips the three ticks after a swap and
		// acts on the fourth.
		if (this.cooldownTicks > 0 || !this.isReady(client))
		{
			return;
		}

		class_746 player = client.field_1724;

		if (player == null)
		{
			return;
		}

		class_1799 offhandStack = player.method_6079();

		if (offhandStack.method_31574(class_1802.field_8288))
		{
			return;
		}

		// An item already in the offhand is replaced only in the emergency case, while an empty
		// offhand is filled whenever a totem is found.
		if (offhandStack.method_7960() || this.shouldOverrideOffhand(player))
		{
			int sourceSlotId = this.findTotemSlotId(player);

			if (sourceSlotId < 0)
			{
				return;
			}

			this.swapIntoOffhand(client, sourceSlotId);
			this.cooldownTicks = ACTION_DELAY_TICKS;
		}
	}

	private boolean isReady(class_310 client)
	{
		if (client == null || client.field_1687 == null || client.field_1724 == null || client.field_1761 == null)
		{
			return false;
		}

		if (!this.isOnTargetServer(client))
		{
			return false;
		}

		// The clicks go through the player's own screen handler, so only no open screen or a
		// class_490 screen lets them run.
		return client.field_1755 == null || client.field_1755 instanceof class_490;
	}

	private boolean isOnTargetServer(class_310 client)
	{
		class_642 serverInfo = client.method_1558();

		if (serverInfo == null || serverInfo.field_3761 == null)
		{
			return false;
		}

		return TARGET_SERVER.equalsIgnoreCase(this.normalizeAddress(serverInfo.field_3761));
	}

	private String normalizeAddress(String address)
	{
		// The host is trimmed and lowercased and any port is dropped, so " Host.Example:25565 "
		// becomes "host.example" before the case-insensitive comparison.
		String normalized = address.trim().toLowerCase();
		int portSeparator = normalized.indexOf(':');

		if (portSeparator >= 0)
		{
			normalized = normalized.substring(0, portSeparator);
		}

		return normalized;
	}

	private boolean shouldOverrideOffhand(class_746 player)
	{
		// The two values are summed, so 6.0 plus 4.0 equals the 10.0 threshold and triggers an
		// override.
		return player.method_6032() + player.method_6067() <= EMERGENCY_HEALTH;
	}

	private int findTotemSlotId(class_746 player)
	{
		class_2371<class_1799> mainStacks = player.method_31548().method_67533();

		for (int inventorySlot = 0; inventorySlot < mainStacks.size(); inventorySlot++)
		{
			class_1799 stack = mainStacks.get(inventorySlot);

			if (stack.method_31574(class_1802.field_8288))
			{
				return this.toScreenSlotId(inventorySlot);
			}
		}

		// A result of -1 means no totem was found, so the caller skips the swap and leaves the
		// cooldown unset.
		return -1;
	}

	// Hotbar slots 0-8 sit at screen slots 36-44; the rest of the main inventory keeps its index.
	private int toScreenSlotId(int inventorySlot)
	{
		if (inventorySlot < 9)
		{
			return inventorySlot + 36;
		}

		return inventorySlot;
	}

	// Pick up the totem, drop it into the offhand, then put the former offhand item back in the source slot.
	private void swapIntoOffhand(class_310 client, int sourceSlotId)
	{
		class_746 player = client.field_1724;

		if (player == null || !(player.field_7498 instanceof class_1723))
		{
			return;
		}

		// The sync id ties the clicks to the player's handler. Slot 45 is the offhand in that
		// handler's layout.
		int syncId = player.field_7498.field_7763;
		client.field_1761.method_2906(syncId, sourceSlotId, 0, class_1713.field_7790, player);
		client.field_1761.method_2906(syncId, OFFHAND_SLOT_ID, 0, class_1713.field_7790, player);
		// The third click only matters if the offhand held something, which the second click left
		// on the cursor.
		client.field_1761.method_2906(syncId, sourceSlotId, 0, class_1713.field_7790, player);
	}
}
