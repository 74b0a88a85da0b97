// Stand-in for the host's API.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of a block and its one state object per combination of values. */
public class StateDefinition<O, S>
{
	private final Block owner;
	private final List<Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

	private StateDefinition(Block owner, List<Property<?>> properties)
	{
		this.owner = owner;
		this.properties = properties;
	}

	public List<Property<?>> getProperties() { return properties; }

	public BlockState any()
	{
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties) values.put(p, p.getPossibleValues().iterator().next());
		return stateFor(values);
	}

	BlockState stateFor(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> new BlockState(owner, v)); }

	public static class Builder<O, S>
	{
		private final Block owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(Block owner) { this.owner = owner; }

		public Builder<O, S> add(Property<?>... added)
		{
			// This stub takes a property added twice without a check; Minecraft's builder throws
			// IllegalArgumentException for a duplicate.
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
	}
}
