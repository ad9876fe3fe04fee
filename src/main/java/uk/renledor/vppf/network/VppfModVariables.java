package uk.renledor.vppf.network;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class VppfModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "vppf");
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(PlayerVariables::new).build());

	/**
	 * Values kept on each player. guitick is the pulper's progress while its GUI is open.
	 */
	public static class PlayerVariables {
		public double guitick = 0;
		public boolean syncDirty = false;

		// Marks the values as changed since the client last got them. The single-player host keeps one
		// copy for both sides, so nothing reads the mark yet.
		public void markSyncDirty() {
			syncDirty = true;
		}
	}
}
