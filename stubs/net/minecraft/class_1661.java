// Stand-in for Minecraft's player inventory.
package net.minecraft;

public class class_1661
{
	public class_2371<class_1799> main = new class_2371<>(36, new class_1799("-"));
	public class_2371<class_1799> offhand = new class_2371<>(1, new class_1799("-"));

	public class_2371<class_1799> method_67533()
	{
		return this.main;
	}
}
