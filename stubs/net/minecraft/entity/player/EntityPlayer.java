// Stand-in for Minecraft's EntityPlayer: a profile, an inventory and a chat that keeps and prints each line.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;

public class EntityPlayer extends Entity {

	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public final List<String> chat = new ArrayList<String>();
	private final GameProfile profile;

	/**
	 * Takes only a profile, unlike Minecraft's EntityPlayer, which is also built with its world.
	 */
	public EntityPlayer(GameProfile profile) {
		this.profile = profile;
		this.entityUniqueID = profile.getId();
	}

	public String getDisplayName() {
		return this.profile.getName();
	}

	public GameProfile func_146103_bH() {
		return this.profile;
	}

	public void func_145747_a(IChatComponent message) {
		this.chat.add(message.func_150260_c());
		System.out.println("[chat to " + this.profile.getName() + "] " + message.func_150260_c());
	}
}
