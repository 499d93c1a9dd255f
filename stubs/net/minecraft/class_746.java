// Stand-in for Minecraft's client player.
package net.minecraft;

public class class_746
{
	public class_1661 inventory = new class_1661();
	public class_1723 field_7498 = new class_1723();
	public float health;
	public float absorption;

	public class_1799 method_6079()
	{
		return this.inventory.offhand.get(0);
	}

	public float method_6032()
	{
		return this.health;
	}

	public float method_6067()
	{
		return this.absorption;
	}

	public class_1661 method_31548()
	{
		return this.inventory;
	}
}
