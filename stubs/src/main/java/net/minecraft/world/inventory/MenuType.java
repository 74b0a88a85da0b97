// Stand-in for the host's API.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {}
