// Stand-in for Minecraft's Entity: a dimension and a UUID.
package net.minecraft.entity;

import java.util.UUID;

public class Entity {

	public int field_71093_bK;
	protected UUID entityUniqueID = UUID.randomUUID();

	public UUID func_110124_au() {
		return this.entityUniqueID;
	}
}
