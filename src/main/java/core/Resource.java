package core;

/**
 * What the main class shows: drawn every frame, resized with the window and disposed at the end.
 */
public interface Resource {
	public void render(float delta);

	public void resize(int width, int height);

	public void dispose();
}
