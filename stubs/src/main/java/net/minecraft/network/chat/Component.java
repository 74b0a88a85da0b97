// Stand-in for the host's API.
package net.minecraft.network.chat;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component
{
	ComponentContents getContents();
	Style getStyle();
	List<Component> getSiblings();
	String getString();
	MutableComponent copy();

	static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents.LiteralContents(text)); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
	static MutableComponent empty() { return literal(""); }

	class Serializer
	{
		public static String toJson(Component component) { return toTree(component).toString(); }

		public static MutableComponent fromJson(String json) { return json == null ? null : fromTree(JsonParser.parseString(json)); }

		/**
		 * Only text, translate with its arguments, colour names, format flags and extra are
		 * handled here; Minecraft's serializer also writes and reads click and hover events,
		 * insertion, font and hex colours.
		 */
		private static JsonElement toTree(Component c)
		{
			JsonObject o = new JsonObject();
			if (c.getContents() instanceof TranslatableContents t)
			{
				o.addProperty("translate", t.getKey());
				JsonArray with = new JsonArray();
				for (Object arg : t.getArgs()) with.add(arg instanceof Component a ? toTree(a) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
				if (!with.isEmpty()) o.add("with", with);
			}
			else o.addProperty("text", ((PlainTextContents.LiteralContents) c.getContents()).text());
			Style s = c.getStyle();
			if (s.getColor() != null) o.addProperty("color", s.getColor().name().toLowerCase());
			for (ChatFormatting f : ChatFormatting.values()) if (f.isFormat() && s.has(f)) o.addProperty(f.name().toLowerCase(), true);
			if (!c.getSiblings().isEmpty())
			{
				JsonArray extra = new JsonArray();
				c.getSiblings().forEach(s2 -> extra.add(toTree(s2)));
				o.add("extra", extra);
			}
			return o;
		}

		private static MutableComponent fromTree(JsonElement e)
		{
			if (e.isJsonPrimitive()) return literal(e.getAsString());
			// A JSON array throws here, while Minecraft reads an array as a first component
			// followed by siblings.
			JsonObject o = e.getAsJsonObject();
			MutableComponent c;
			if (o.has("translate"))
			{
				JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
				Object[] args = new Object[with.size()];
				for (int i = 0; i < args.length; i++) args[i] = fromTree(with.get(i));
				c = translatable(o.get("translate").getAsString(), args);
			}
			else c = literal(o.has("text") ? o.get("text").getAsString() : "");
			Style style = Style.EMPTY;
			for (ChatFormatting f : ChatFormatting.values())
			{
				String name = f.name().toLowerCase();
				if (f.isColor() && o.has("color") && o.get("color").getAsString().equals(name)) style = style.applyFormat(f);
				if (f.isFormat() && o.has(name) && o.get(name).getAsBoolean()) style = style.applyFormat(f);
			}
			c.setStyle(style);
			if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> c.append(fromTree(x)));
			return c;
		}
	}
}
