// Stand-in for the Bukkit API: a world that keeps the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {

	public final List<Object> entities = new ArrayList<>();

	public <T> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + type, e);
		}
	}
}
