// Stand-in for the host's API.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance
{
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.getDefaultValue();
	}

	public Attribute getAttribute() { return attribute; }
	public double getBaseValue() { return baseValue; }
	public void setBaseValue(double value) { this.baseValue = value; }
	/**
	 * Ignores modifiers here, unlike Minecraft, which applies them to the base value.
	 */
	public double getValue() { return baseValue; }
}
