// Stand-in for the host's API.
package net.minecraft.client.renderer;

/** No shaders without GL: the getters give null. */
public class GameRenderer
{
	public static ShaderInstance getPositionColorShader() { return null; }
	public static ShaderInstance getPositionTexShader() { return null; }
	public static ShaderInstance getPositionTexColorShader() { return null; }
}
