package loader;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * The field's bodies, read from a JSON file: {"rigidBodies": [{"name", "origin": {"x", "y"},
 * "polygons": [[x, y, x, y, ...], ...]}, ...]}. Coordinates are fractions of the scale that the
 * callers pass, so one file serves any world size.
 */
public class MapData {
	private final Map<String, JsonValue> bodies = new HashMap<String, JsonValue>();
	private final Rectangle size = new Rectangle();

	public MapData(FileHandle file) {
		for (JsonValue body : new JsonReader().parse(file).get("rigidBodies")) {
			bodies.put(body.getString("name"), body);
		}
	}

	/**
	 * Gives the body each shape of the named map body, with the other settings of fixtureDef, and
	 * measures them for getSize().
	 */
	public void attachFixture(Body body, String name, FixtureDef fixtureDef, float scale) {
		JsonValue data = bodies.get(name);
		if (data == null) {
			throw new IllegalArgumentException("No body named " + name);
		}
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (JsonValue polygon : data.get("polygons")) {
			float[] vertices = polygon.asFloatArray();
			for (int i = 0; i < vertices.length; i += 2) {
				vertices[i] *= scale;
				vertices[i + 1] *= scale;
				minX = Math.min(minX, vertices[i]);
				maxX = Math.max(maxX, vertices[i]);
				minY = Math.min(minY, vertices[i + 1]);
				maxY = Math.max(maxY, vertices[i + 1]);
			}
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			fixtureDef.shape = shape;
			body.createFixture(fixtureDef);
			shape.dispose();
		}
		size.set(minX, minY, maxX - minX, maxY - minY);
	}

	public Vector2 getOrigin(String name, float scale) {
		JsonValue origin = bodies.get(name).get("origin");
		return new Vector2(origin.getFloat("x"), origin.getFloat("y")).scl(scale);
	}

	/**
	 * The size of the body last attached.
	 */
	public Rectangle getSize() {
		return size;
	}
}
