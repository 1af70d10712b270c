// Stand-in for Minecraft's Block: a block type of one material.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {

	private final Material material;

	public Block(Material material) {
		this.material = material;
	}
}
