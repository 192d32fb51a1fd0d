// Stand-in for Fabric API's server lifecycle events: SERVER_STARTED alone.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	public static final Event SERVER_STARTED = new Event();

	public static class Event extends ArrayList<Consumer<MinecraftServer>> {
		public void register(Consumer<MinecraftServer> callback) {
			add(callback);
		}

		/**
		 * Fabric API's Event has no fire method; its invoker() runs the callbacks.
		 */
		public void fire(MinecraftServer server) {
			forEach(callback -> callback.accept(server));
		}
	}
}
