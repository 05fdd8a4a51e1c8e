/*
 * Draws a filled rounded rectangle in one colour into a new RGBA8888 pixmap, which the caller owns
 * and must dispose.
 */
package app.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class RoundedPixmaps {
    public static Pixmap createRoundedPixmap(int width, int height, int cornerRadius, Color color) {
        Pixmap pm = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pm.setColor(color);
        
        // Fill the central area
        pm.fillRectangle(0, cornerRadius, pm.getWidth(), pm.getHeight() - (2 * cornerRadius));
        pm.fillRectangle(cornerRadius, 0, pm.getWidth() - (2 * cornerRadius), pm.getHeight());

        // Draw the rounded corners
        pm.fillCircle(cornerRadius, cornerRadius, cornerRadius); // Top-left
        pm.fillCircle(cornerRadius, pm.getHeight() - cornerRadius, cornerRadius); // Bottom-left
        pm.fillCircle(pm.getWidth() - cornerRadius, cornerRadius, cornerRadius); // Top-right
        pm.fillCircle(pm.getWidth() - cornerRadius, pm.getHeight() - cornerRadius, cornerRadius); // Bottom-right

        return pm;
    }
}
