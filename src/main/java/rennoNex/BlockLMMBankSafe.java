/*
 * Defines a block type that only passes Material.field_151576_e to the base Block constructor.
 */
package rennoNex;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockLMMBankSafe extends Block {

	public BlockLMMBankSafe() {
		super(Material.field_151576_e);

	}
}
