// Stand-in for the game with Fabric Loader.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public class Main
{
	public static void main(String[] args) throws Exception
	{
		class_310 client = start(args);

		for (int tick = 1; tick <= 5; tick++)
		{
			ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
			System.out.println("tick " + tick + ": offhand " + client.field_1724.method_6079() + ", main " + client.field_1724.inventory.main);
		}
	}

	// Loads the mod as the loader does, then puts a player on a server.
	public static class_310 start(String... args) throws Exception
	{
		// Takes only the first client entrypoint, unlike Fabric Loader, which parses the JSON and
		// runs each listed one.
		String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"(.+?)\".*", "$1");
		((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();

		class_310 client = new class_310();
		class_746 player = client.field_1724;
		player.health = Float.parseFloat(args[1]);
		player.absorption = Float.parseFloat(args[2]);
		player.inventory.offhand.set(0, new class_1799(args[3]));

		for (int i = 4; i < args.length; i++)
		{
			String[] slot = args[i].split("=");
			player.inventory.main.set(Integer.parseInt(slot[0]), new class_1799(slot[1]));
		}

		client.serverEntry.field_3761 = args[0];
		return client;
	}
}
