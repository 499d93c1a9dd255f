// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310
{
	public class_746 field_1724 = new class_746();
	public Object field_1687 = new Object();
	public class_636 field_1761 = new class_636();
	public Object field_1755;
	public class_642 serverEntry = new class_642();

	/**
	 * Never null, unlike Minecraft's.
	 */
	public class_642 method_1558()
	{
		return this.serverEntry;
	}
}
