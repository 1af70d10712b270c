// Stand-in for LittleMaidMob's maid avatar: a player whose inventory is also its public maidInventory.
package littleMaidMob;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class LMM_EntityLittleMaidAvatar extends EntityPlayer {

	public InventoryPlayer maidInventory;

	public LMM_EntityLittleMaidAvatar() {
		super(new GameProfile(UUID.randomUUID(), "LMM_EntityLittleMaidAvatar"));
		this.maidInventory = this.field_71071_by;
	}
}
