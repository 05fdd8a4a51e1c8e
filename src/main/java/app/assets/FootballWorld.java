/*
 * Builds the Box2D bodies of the football field from shapes named in football.json. createWorld
 * must run first: it loads the map data, measures the field with two temporary bodies, and sets
 * the static offsets and bounds that every later map-based body uses. The ball, frame, players and
 * sensors then come from createStaticBody or createSensorBody, each of which tags the body with
 * its size; the callers replace that tag with their own data.
 */
package app.assets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import bodydata.BallData;
import bodydata.FrameData;
import bodydata.PlayerData;
import bodydata.SensorTeam1Data;
import bodydata.SensorTeam2Data;
import bodydata.SizeData;
import com.badlogic.gdx.Gdx;
import game.model.EntityType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import loader.MapData;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

public class FootballWorld {

	private static MapData mapData;
	private static float offsetX;
	private static float offsetY;
	private static float fieldWidth;
	private static float fieldHeight;
	private static Rectangle fieldBounds;

	public static Body createBall(World world, float radius, Vector2 position) {

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 5.0f;
		fixtureDef.friction = 5;
		fixtureDef.restitution = 0.5f;

		Shape shape = new CircleShape();
		shape.setRadius(radius);

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(position);

		fixtureDef.shape = shape;

		Body body = world.createBody(bodyDef);
		body.createFixture(fixtureDef);
		// The fixture first derives a mass from density 5. setMassData then replaces only the
		// mass, with 2.5, and keeps the centre and inertia the fixture computed.
		MassData massData = body.getMassData();
		massData.mass = 2.5f;
		body.setMassData(massData);
		body.setUserData(new BallData(radius, EntityType.BALL_GAME));

		shape.dispose();

		return body;
	}

	public static Body createFrame(World world) {
		System.out.println(offsetX + "," + offsetY);
		Body frameBody = createStaticBody(world, "frame1");
		frameBody.setUserData(new SizeData(fieldWidth, fieldHeight));

		return frameBody;
	}

	/**
	 * Ten bodies per team, keyed team1_player1 to team1_player10 and team2_player1 to
	 * team2_player10. The height read from each size tag goes into the PlayerData that replaces
	 * it.
	 */
	public static Body createPlayers(World world) {
		for (int i = 1; i < 11; i++) {

			Body playerBody = createStaticBody(world, "team1_player" + (i));
			playerBody.setUserData(new PlayerData(((SizeData) playerBody.getUserData()).getHeight()));
		}

		for (int i = 1; i < 11; i++) {
			Body playerBody = createStaticBody(world, "team2_player" + (i));
			playerBody.setUserData(new PlayerData(((SizeData) playerBody.getUserData()).getHeight()));
		}

		return null;
	}

	/**
	 * Makes a 0.9 by 0.9 sensor box centred on (x, y). It reports contacts without pushing bodies,
	 * and its half sizes are copied into frameData.
	 */
	public static Body createKinematicBox(World world, float x, float y, FrameData frameData) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.x = x;
		bodyDef.position.y = y;

		bodyDef.type = BodyType.KinematicBody;
		Body body = world.createBody(bodyDef);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.45f, 0.45f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 1;
		fixtureDef.shape = shape;
		fixtureDef.isSensor = true;
		body.createFixture(fixtureDef);
		body.setAwake(true);

		frameData.setHalfWidth(0.45f);
		frameData.setHalfHeight(0.45f);

		body.setUserData(frameData);
		shape.dispose();

		return body;
	}

	/**
	 * Team 2's sensor is built before team 1's. Each one's size tag is replaced by sensor data of
	 * (0, 0).
	 */
	public static void createSensors(World world) {
		Body body = createSensorBody(world, "sensor_team_2");
		body.setUserData(new SensorTeam2Data(0, 0));
		body = createSensorBody(world, "sensor_team_1");
		body.setUserData(new SensorTeam1Data(0, 0));

	}

	/**
	 * The second World argument lets resting bodies sleep. Assets.ZERO supplies the gravity.
	 */
	public static World createWorld() {

		World world = new World(Assets.ZERO, true);
		mapData = new MapData(Gdx.files.internal("football.json"));

		// the "width" and "height" shapes only measure the field and are removed again
		Body widthBody = createStaticBody(world, "width");
		// The offsets still hold their previous values here (zero on the first call), so these
		// measuring bodies are not centred; this does not change the sizes read from them.
		fieldWidth = ((SizeData) widthBody.getUserData()).getWidth();
		world.destroyBody(widthBody);

		Body heightBody = createStaticBody(world, "height");
		
		fieldHeight = ((SizeData) heightBody.getUserData()).getHeight();

		world.destroyBody(heightBody);

		// centre the field in the 36 x 64 world
		offsetX = (36.0f - fieldWidth) / 2;
		// For a field 30 wide and 60 high, offsetX is (36 - 30) / 2 = 3 and offsetY is (64 - 60) /
		// 2 = 2.
		offsetY = (64.0f - fieldHeight) / 2;

		// The bounds start at 0,0 and hold only the field size, with no offsets added.
		fieldBounds = new Rectangle(0, 0, fieldWidth, fieldHeight);


		return world;
	}

	/**
	 * Bodies are collected only if the world is unlocked at the start. During a step the list
	 * stays empty and nothing is destroyed.
	 */
	public static void destroyBodies(World world) {
		Array<Body> worldBodies = new Array<Body>();
		if (!world.isLocked()) {
			world.clearForces();
			world.getBodies(worldBodies);
		}
		Iterator<Body> iterator = worldBodies.iterator();

		while (iterator.hasNext()) {
			if (!world.isLocked()) {
				world.destroyBody((iterator.next()));
			}
			iterator.remove();
		}

	}

	/**
	 * Relies on mapData loaded by createWorld. The fixture is scaled by 36, the size tag takes
	 * MapData's current size, and the body is moved by the field offsets with no rotation.
	 */
	private static Body createStaticBody(World world, String key) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 1;
		fixtureDef.friction = 0.5f;
		fixtureDef.restitution = 0.3f;

		Body body = world.createBody(bodyDef);
		mapData.attachFixture(body, key, fixtureDef, 36.0f);
		mapData.getOrigin(key, 36.0f).cpy();
		body.setUserData(new SizeData(mapData.getSize().width, mapData.getSize().height));

		body.setTransform(offsetX, offsetY, 0);

		return body;
	}

	public static Rectangle getFieldBounds() {
		return fieldBounds;
	}

	/**
	 * Follows the same steps as createStaticBody, but the body is kinematic and its fixture is a
	 * sensor, so it detects overlaps with no collision response.
	 */
	private static Body createSensorBody(World world, String key) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 1;
		fixtureDef.friction = 0.5f;

		fixtureDef.isSensor = true;
		fixtureDef.restitution = 0.3f;

		Body body = world.createBody(bodyDef);
		mapData.attachFixture(body, key, fixtureDef, 36.0f);
		mapData.getOrigin(key, 36.0f).cpy();
		body.setUserData(new SizeData(mapData.getSize().width, mapData.getSize().height));

		body.setTransform(offsetX, offsetY, 0);

		return body;
	}

}
