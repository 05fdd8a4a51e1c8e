package bodydata;

import game.model.EntityType;
import game.model.PlayerSlot;

/**
 * The ball: its radius, the team that plays it, and whether it was lost into the other team's goal.
 */
public class BallData extends FrameData {
	private float radius;
	private EntityType type;
	private PlayerSlot player;
	private boolean lost;

	public BallData(float radius, EntityType type) {
		this.radius = radius;
		this.type = type;
	}

	public float getRadius() {
		return radius;
	}

	public PlayerSlot getPlayer() {
		return player;
	}

	public void setPlayer(PlayerSlot player) {
		this.player = player;
	}

	public boolean isLost() {
		return lost;
	}

	public void setLost(boolean lost) {
		this.lost = lost;
	}
}
