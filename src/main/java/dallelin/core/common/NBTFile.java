package dallelin.core.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;

import org.apache.logging.log4j.Logger;

/**
 * Reads and writes compressed NBT files, logging errors instead of throwing them.
 */
public class NBTFile
{
	/**
	 * Save NBT data to file
	 * @param nbtData The NBT data to write
	 * @param saveFile The file to save to
	 * @param log A logger instance to log any errors to
	 */
	@Deprecated(forRemoval = true) // Use SLF4J messages
	public static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile, @Nonnull Logger log)
	{
		try
		{
			NBTFile.write(nbtData, saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to write file " + saveFile.getName() + " ; " + error);
		}
	}

	/**
	 * Same as the deprecated overload, but logs through SLF4J.
	 */
	public static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile, @Nonnull org.slf4j.Logger log)
	{
		try
		{
			NBTFile.write(nbtData, saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to write file " + saveFile.getName() + " ; " + error);
		}
	}

	private static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile) throws IOException
	{
		// Data goes to <name>_tmp first, so a failed write leaves the existing file untouched.
		File tempFile = new File(saveFile.getAbsolutePath() + "_tmp");

		if (tempFile.exists())
		{
			tempFile.delete();
		}

		try (
			DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(tempFile))
		)
		{
			NbtIo.writeCompressed(nbtData, outputStream);
		}

		if (saveFile.exists())
		{
			saveFile.delete();
		}

		// If the old file cannot be deleted, an IOException is thrown and the temp file is left in
		// place.
		if (saveFile.exists())
		{
			throw new IOException("Failed to delete " + saveFile);
		}
		else
		{
			if (!tempFile.renameTo(saveFile)) throw new IOException("Failed to rename " + tempFile + " to " + saveFile);
		}
	}

	/**
	 * Reads NBT data from given file, returns empty data if file does not exist
	 * @param saveFile The file to read from
	 * @param log A logger instance to log any errors to
	 */
	@Deprecated(forRemoval = true) // Use SLF4J messages
	public static CompoundTag read(@Nonnull File saveFile, @Nonnull Logger log)
	{
		// An empty tag is returned when the file is missing or unreadable, the same as a file
		// holding an empty tag.
		CompoundTag nbtData = new CompoundTag();

		try
		{
			nbtData = NBTFile.read(saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to read file " + saveFile.getName() + " ; " + error);
		}

		return nbtData;
	}

	public static CompoundTag read(@Nonnull File saveFile, @Nonnull org.slf4j.Logger log)
	{
		CompoundTag nbtData = new CompoundTag();

		try
		{
			nbtData = NBTFile.read(saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to read file " + saveFile.getName() + " ; " + error);
		}

		return nbtData;
	}

	private static CompoundTag read(@Nonnull File saveFile) throws IOException
	{
		// A missing file becomes FileNotFoundException, which the public read logs before
		// returning empty data.
		if (!saveFile.exists()) throw new FileNotFoundException();

		// unlimitedHeap puts no size limit on the data read.
		return NbtIo.readCompressed(new DataInputStream(new FileInputStream(saveFile)), NbtAccounter.unlimitedHeap());
	}
}
