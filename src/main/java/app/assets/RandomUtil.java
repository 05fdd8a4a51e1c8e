package app.assets;

import java.util.Random;

public class RandomUtil {
	private static final Random random = new Random();

	// the world is 36 wide; the field is centred in it and a 0.6 margin keeps the point off its edges
	public static float randomX(float playAreaWidth) {
		// For example, width 30 gives offset 3 and x in [3.6, 32.4). The upper end is never
		// reached because nextFloat() is below 1. Widths under 1.2 put max below min.
		float offsetX = (36.0f - playAreaWidth) / 2;
		float minX = offsetX + 0.6f;
		float maxX = offsetX + playAreaWidth - 0.6f;
		return minX + (random.nextFloat() * (maxX - minX));
	}

	// the world is 64 high; same margin as randomX
	public static float randomY(float playAreaHeight) {
		float offsetY = (64.0f - playAreaHeight) / 2;
		float minY = offsetY + 0.6f;
		float maxY = offsetY + playAreaHeight - 0.6f;
		return minY + (random.nextFloat() * (maxY - minY));
	}

}
