package core;

/**
 * Shows the resource that ResourceManager hands it.
 */
public interface ScreenListener {
	public void setResource(Resource resource);
}
