// Stand-in for Minecraft's item stack: an item id, "-" for none.
package net.minecraft;

public record class_1799(String item)
{
	public boolean method_31574(String item)
	{
		return this.item.equals(item);
	}

	public boolean method_7960()
	{
		return this.item.equals("-");
	}

	@Override
	public String toString()
	{
		return this.item;
	}
}
