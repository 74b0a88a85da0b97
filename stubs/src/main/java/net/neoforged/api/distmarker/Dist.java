// Stand-in for the host's API.
package net.neoforged.api.distmarker;

public enum Dist
{
	CLIENT, DEDICATED_SERVER;
}
