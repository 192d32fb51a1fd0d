// Stand-in for Fabric Loader's launcher: runs game and mod classes through Mixin, and starts the mod.
package net.fabricmc.loader.impl;

import com.google.gson.*;

import java.io.*;

import net.fabricmc.api.ModInitializer;

public class StubClassLoader extends ClassLoader {
	public StubClassLoader(ClassLoader parent) {
		super(parent);
	}

	public static void launch() throws Exception {
		// Only string entries under main run here; Fabric Loader also accepts object entries that
		// name a language adapter.
		for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance()).onInitialize();
		}
	}

	static JsonObject modJson() {
		return JsonParser.parseReader(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Mixin, its libraries and the loader stay with the parent
		if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.tiviacz|com\\.example)\\..*")) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) {
			return loaded;
		}
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			byte[] bytes = StubMixinService.transformer().transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
