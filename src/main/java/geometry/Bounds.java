package geometry;

import com.badlogic.gdx.math.Rectangle;

/**
 * The game's one rectangle type: libGDX's Rectangle under the name the game's files use.
 */
public class Bounds extends Rectangle {

	public Bounds(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
