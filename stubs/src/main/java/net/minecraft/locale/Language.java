// Stand-in for the host's API.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** The en_us translations of every assets/<namespace>/lang/en_us.json folder on the class path. */
public class Language
{
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static Language getInstance()
	{
		if (instance == null) instance = load();
		return instance;
	}

	private static Language load()
	{
		Language language = new Language();
		try
		{
			for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets")))
			{
				// Only plain folders on the class path are read here, while the game reads
				// language files through its resource packs.
				if (!"file".equals(url.getProtocol())) continue;
				try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Paths.get(url.toURI())))
				{
					for (Path namespace : namespaces)
					{
						Path file = namespace.resolve("lang/en_us.json");
						if (!Files.exists(file)) continue;
						try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8))
						{
							language.entries.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException("Failed to load translations", e);
		}
		return language;
	}

	public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
	public String getOrDefault(String key, String fallback) { return entries.getOrDefault(key, fallback); }
	public boolean has(String key) { return entries.containsKey(key); }
}
