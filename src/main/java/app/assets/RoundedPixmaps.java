package app.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class RoundedPixmaps {
    /**
     * The caller owns the returned Pixmap and must dispose it. Twice cornerRadius is subtracted
     * from the pixmap values used as extents, so a radius above half the width or height gives
     * negative extents.
     */
    public static Pixmap createRoundedPixmap(int width, int height, int cornerRadius, Color color) {
        Pixmap pm = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pm.setColor(color);
        
        // Fill the central area
        pm.x(0, cornerRadius, pm.F(), pm.C() - (2 * cornerRadius));
        pm.x(cornerRadius, 0, pm.F() - (2 * cornerRadius), pm.C());

        // Draw the rounded corners
        pm.w(cornerRadius, cornerRadius, cornerRadius); // Top-left
        pm.w(cornerRadius, pm.C() - cornerRadius, cornerRadius); // Bottom-left
        pm.w(pm.F() - cornerRadius, cornerRadius, cornerRadius); // Top-right
        pm.w(pm.F() - cornerRadius, pm.C() - cornerRadius, cornerRadius); // Bottom-right

        return pm;
    }
}
