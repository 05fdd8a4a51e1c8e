/*
 * Shows one PowerUp as a tappable image using atlas regions indexed by the booster's ordinal, one
 * normal and one selected. Whether it is unlocked is read from GameSettings once, at construction.
 * Every click reports onUse. An unlocked button also bounces, toggles its selection, swaps its
 * drawable and reports onSelect or onDeselect. Drawing greys out a locked button and writes the
 * unlock count over the image's upper-left part.
 */
package game.hud;

import app.assets.Assets;
import app.assets.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import game.model.PowerUp;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import accessors.ImageAccessor;

public class BoosterButton extends Image {

    /**
     * The selection callbacks receive both the product id and the booster's ordinal.
     */
    public interface BoosterListener {
        void onUse(String productId);
        void onSelect(String productId, int index);
        void onDeselect(String productId, int index);
    }

    private PowerUp booster;
    private BitmapFont font;
    /**
     * The constructor replaces this placeholder with the unlock count.
     */
    private String label = "9";
    /**
     * Set once in the constructor and not refreshed, so unlocking later does not enable an
     * existing button.
     */
    private boolean available;
    private boolean selected = false;
    private TextureRegionDrawable selectedDrawable = null;
    private TextureRegionDrawable normalDrawable = null;
    private TweenManager tweens;

    public BoosterButton(PowerUp booster, TweenManager tweens, final BoosterListener listener) {
        this.booster = booster;
        this.tweens = tweens;
        // Both drawables use the indexed atlas regions named booster_item and
        // booster_item_selected, with the booster's ordinal as the index.
        normalDrawable = new TextureRegionDrawable(
                Assets.getAtlas().findRegion("booster_item", booster.ordinal())
        );
        selectedDrawable = new TextureRegionDrawable(
                Assets.getAtlas().findRegion("booster_item_selected", booster.ordinal())
        );
        setDrawable(normalDrawable);
        setScaling(Scaling.fit);
        setAlign(Align.center);
        setSize(getPrefWidth(), getPrefHeight());
        // The scale pivot sits a quarter of the way in, so the bounce shrinks toward the
        // lower-left rather than the centre.
        setOrigin(getWidth() / 4f, getHeight()/ 4f);
        if (GameSettings.getInstance().isUnlocked(getBooster().getProductId())) {
            this.available = true;
        } else {
            this.available = false;
        }
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // onUse fires on every click, even when locked, with the product id.
                listener.onUse(getBooster().getProductId());
                // A locked button stops here, after onUse and before any bounce or selection
                // change.
                if (!available) return;
                    playBounce();
                    // The selection flips on each click of an unlocked button; two clicks fire
                    // onSelect and then onDeselect.
                    selected = !selected;
                    if (selected) {
                        listener.onSelect(getBooster().getProductId(), getBooster().ordinal());
                       setDrawable(selectedDrawable);
                    } else {
                        listener.onDeselect(getBooster().getProductId(), getBooster().ordinal());
                        setDrawable(normalDrawable);
                    }
            }
        });
        // The count is read once, so the label shows the number of unlocks at construction.
        label = "" + GameSettings.getInstance().getUnlockCount(booster.getProductId());
        font = Assets.getLabelFont();
        font.setColor(Color.valueOf("FFFFFF"));
    }

    private void playBounce() {
        // Clears the running tweens first so rapid clicks don't stack bounces. Six 0.1 s steps
        // make a 0.6 s bounce.
        tweens.killAll();
        Timeline.createSequence()
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(0.95f, 0.95f).ease(Quad.INOUT))
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(1f, 1f).ease(Quad.INOUT))
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(0.95f, 0.95f).ease(Quad.INOUT))
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(1f, 1f).ease(Quad.INOUT))
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(0.95f, 0.95f).ease(Quad.INOUT))
                .push(Tween.to(this, ImageAccessor.SCALE_XY, 0.1f).target(1f, 1f).ease(Quad.INOUT))
                .start(tweens);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Brings the image layout (getImageX, getImageWidth and so on) up to date before it is
        // used below.
        validate();
        Color color = getColor();
        if (available) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        } else {
            // A locked button is drawn at 0.385 grey, keeping only the actor's alpha.
            batch.setColor(0.385f, 0.385f, 0.385f, color.a * parentAlpha);
        }
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        Drawable drawable;
        drawable = getDrawable();
        if (drawable instanceof TransformDrawable) {
            float rotation = getRotation();
            // While scaled or rotated, as during the bounce, the image is drawn through the
            // transform path, and the return skips the count label.
            if (scaleX != 1f || scaleY != 1f || rotation != 0) {
                ((TransformDrawable) drawable).draw(batch, x + getImageX(), y + getImageY(), getOriginX() - getImageX(),
                        getOriginY() - getImageY(), getImageWidth(), getImageHeight(), scaleX, scaleY, rotation);
                return;
            }
        }
        if (drawable != null)
            drawable.draw(batch, x + getImageX(), y + getImageY(), getImageWidth() * scaleX, getImageHeight() * scaleY);
        // The label sits 6% in from the left and 92% up, wrapped and centred within 20% of the
        // width.
        font.draw(batch, label, getX() + getWidth() * 0.06f, getY() + getHeight() * 0.92f,
                getWidth() * 0.20f, Align.center, true);
    }

    public PowerUp getBooster() {
        return booster;
    }
}
