/*
 * Writes a compound tag with NBTFile, checks that the file is gzip data and that no temporary file
 * is left, reads the tag back, then reads a missing file through both logger types. One proxy
 * handler backs both loggers and records the first argument of every call, so errors counts every
 * logger call.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import net.minecraft.nbt.CompoundTag;

class NBTFileTest
{
	@Test
	@SuppressWarnings("removal")
	void writeAndRead() throws Exception
	{
		var errors = new ArrayList<>();
		// The ternary yields null either way, which suits every logger method; recording the
		// argument is its only purpose.
		InvocationHandler h = (p, m, a) -> errors.add((String) a[0]) ? null : null;
		Logger log4j = (Logger) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Logger.class }, h);
		org.slf4j.Logger slf4j = (org.slf4j.Logger) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { org.slf4j.Logger.class }, h);
		var file = Hosted.newWorldFolder().resolve("data.dat").toFile();
		var tag = new CompoundTag();
		tag.putString("name", "x");
		NBTFile.write(tag, file, slf4j);
		byte[] bytes = Files.readAllBytes(file.toPath());
		// 0x1f8b is the gzip magic number held in the first two bytes.
		assertEquals(0x1f8b, (bytes[0] & 0xff) << 8 | bytes[1] & 0xff);
		// No sibling file with the _tmp suffix may remain after the write.
		assertFalse(new File(file + "_tmp").exists());
		assertEquals(tag, NBTFile.read(file, slf4j));
		var missing = new File(file.getParentFile(), "missing.dat");
		assertTrue(NBTFile.read(missing, slf4j).isEmpty());
		assertTrue(NBTFile.read(missing, log4j).isEmpty());
		// Exactly two logger calls happen in total, one for each read of the missing file.
		assertEquals(2, errors.size());
	}
}
