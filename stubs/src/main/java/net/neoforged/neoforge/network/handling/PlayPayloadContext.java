// Stand-in for the host's API.
package net.neoforged.neoforge.network.handling;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record PlayPayloadContext(IReplyHandler replyHandler, ISynchronizedWorkHandler workHandler, Optional<Player> player, Optional<Level> level) {}
