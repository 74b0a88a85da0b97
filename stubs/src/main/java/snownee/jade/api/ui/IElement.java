// Stand-in for the host's API.
package snownee.jade.api.ui;

import net.minecraft.world.phys.Vec2;

/** Icons draw no text in the recorded lines. */
public interface IElement
{
	default IElement size(Vec2 size) { return this; }

	default IElement translate(Vec2 translate) { return this; }

	default IElement message(String message) { return this; }
}
