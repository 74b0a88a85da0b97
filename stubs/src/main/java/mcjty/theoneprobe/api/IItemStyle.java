// Stand-in for the host's API.
package mcjty.theoneprobe.api;

public interface IItemStyle
{
	default IItemStyle width(int width) { return this; }

	default IItemStyle height(int height) { return this; }
}
