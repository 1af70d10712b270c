// Stand-in for Minecraft's TileEntity: the data a world keeps at a block's position.
package net.minecraft.tileentity;

public class TileEntity {
}
