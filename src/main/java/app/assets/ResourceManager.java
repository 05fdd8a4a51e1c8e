package app.assets;

import com.badlogic.gdx.utils.IntMap;

import core.Resource;
import core.ScreenListener;
import game.model.SceneType;

/**
 * Created lazily. disposeAll() drops the instance, so the next getInstance() returns a fresh
 * manager that has no listener.
 */
public final class ResourceManager {
	private ScreenListener listener;
	private IntMap<Resource> resources = new IntMap<Resource>();
	private static ResourceManager instance;

	private ResourceManager() {

	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void disposeAll() {
		for (Resource resource : resources.values()) {
			resource.dispose();
		}
		resources.clear();
		instance = null;
	}

	public void setListener(ScreenListener listener) {
		this.listener = listener;
	}

	/**
	 * Does nothing without a listener. A new scene is built on every call and stored under the
	 * type's ordinal, so the map keeps at most one per type; the one it replaces is disposed first.
	 */
	public void showResource(SceneType type) {
		if (listener == null) {
			return;
		}
		if (resources.containsKey(type.ordinal())) {
			resources.get(type.ordinal()).dispose();
		}
		resources.put(type.ordinal(), type.createScene());
		listener.setResource(resources.get(type.ordinal()));
	}

}
