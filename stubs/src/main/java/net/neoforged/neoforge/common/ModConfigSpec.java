// Stand-in for the host's API.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;


/** Holds config values that give their default until set. */
public class ModConfigSpec
{
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	public List<ConfigValue<?>> getValues() { return values; }

	public static class Builder
	{
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * The comment text is dropped in this stub, while the real builder attaches it to the next
		 * value defined.
		 */
		public Builder comment(String... comment) { return this; }
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }

		private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }

		public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(key(name), defaultValue)); }
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(key(name), defaultValue)); }
		public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) { return add(new EnumValue<>(key(name), defaultValue)); }

		private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

		public ModConfigSpec build() { return new ModConfigSpec(new ArrayList<>(values)); }
	}

	public static class ConfigValue<T> implements java.util.function.Supplier<T>
	{
		private final String path;
		private final T defaultValue;
		private T value;

		ConfigValue(String path, T defaultValue)
		{
			this.path = path;
			this.defaultValue = defaultValue;
		}

		public String getPath() { return path; }
		/**
		 * This stub gives the default until set, whereas the real value throws if read before its
		 * config is loaded.
		 */
		public T get() { return value != null ? value : defaultValue; }
		public void set(T value) { this.value = value; }
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(String path, Boolean defaultValue) { super(path, defaultValue); }
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E>
	{
		EnumValue(String path, E defaultValue) { super(path, defaultValue); }
	}
}
