/*
 * Server-to-client payload mapping team ids to display names, held in one NBT compound with each
 * id as a key and its name stored as JSON text.
 */
package dallelin.core.internal.network;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import dallelin.core.internal.teams.TeamHelper;

public record PacketTeamIdSync(CompoundTag teams) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "team_ids");

	public PacketTeamIdSync(final FriendlyByteBuf buf)
	{
		this(buf.readNbt());
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		buf.writeNbt(this.teams);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}

	public static PacketTeamIdSync of(final Set<String> teamIds)
	{
		CompoundTag teams = new CompoundTag();
		// Each id becomes a key whose value is the JSON of TeamHelper's display name. Because the
		// input is a Set, no key repeats, and an empty set yields an empty compound.
		teamIds.forEach(id -> teams.putString(id, Component.Serializer.toJson(TeamHelper.getTeamDisplayName(id))));
		return new PacketTeamIdSync(teams);
	}
}
