/*
 * Handles Box2D contacts that begin with the ball. It identifies the other body by the class of
 * its user data, then either marks that data or plays a sound. endContact, preSolve and postSolve
 * do nothing.
 */
package contact;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import app.assets.SoundManager;
import bodydata.BallData;
import bodydata.CoinData;
import bodydata.FrameData;
import bodydata.PlayerData;
import bodydata.SensorTeam1Data;
import bodydata.SensorTeam2Data;
import bodydata.SizeData;
import bodydata.SurpriseCoinData;
import bodydata.SurpriseTimeData;
import bodydata.TimerData;
import game.model.PlayerSlot;

/**
 * The ball touching a pick-up marks it touched; the ball reaching the other team's goal sensor is
 * lost, which is a goal; the ball hitting the frame or a player plays the wall sound.
 */
public class ContactHandler implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// Box2D can report the two fixtures in either order, so the ball is moved into a.
		if (b instanceof BallData) {
			Object swap = b;
			b = a;
			a = swap;
		}
		// A contact with no ball on either side is ignored.
		if (!(a instanceof BallData)) {
			return;
		}
		BallData ball = (BallData) a;
		if (b instanceof SensorTeam1Data) {
			// A ball with no team set never counts as a goal on either sensor.
			if (ball.getPlayer() == PlayerSlot.PLAYER_2) {
				ball.setLost(true);
			}
		} else if (b instanceof SensorTeam2Data) {
			if (ball.getPlayer() == PlayerSlot.PLAYER_1) {
				ball.setLost(true);
			}
		} else if (b instanceof CoinData || b instanceof TimerData || b instanceof SurpriseCoinData
				|| b instanceof SurpriseTimeData) {
			((FrameData) b).setTouched(true);
		} else if (b instanceof SizeData || b instanceof PlayerData) {
			// The frame walls and the player figures both play the same wall sound.
			SoundManager.getInstance().playWall();
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
