package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Loads the two atlases that Assets2 names through an AssetManager; prepare() then builds the skin
 * and its fonts from them. One skin, data/skin.json over the commons atlas, serves every skin
 * getter; the basic atlas holds every other region.
 */
public class Assets {
	private static AssetManager manager;
	private static boolean prepared;
	private static TextureAtlas atlas;
	private static Skin skin;

	public static void startLoading() {
		manager = new AssetManager();
		manager.load(Assets2.BASIC_ATLAS, TextureAtlas.class);
		manager.load(Assets2.COMMONS_ATLAS, TextureAtlas.class);
		prepared = false;
	}

	public static AssetManager getManager() {
		return manager;
	}

	public static void prepare() {
		atlas = manager.get(Assets2.BASIC_ATLAS, TextureAtlas.class);
		skin = new Skin(manager.get(Assets2.COMMONS_ATLAS, TextureAtlas.class));
		skin.load(Gdx.files.internal("data/skin.json"));
	}

	public static boolean isPrepared() {
		return prepared;
	}

	public static void setPrepared(boolean prepared) {
		Assets.prepared = prepared;
	}

	public static TextureAtlas getAtlas() {
		return atlas;
	}

	public static TextureRegion getRegion(String name) {
		return atlas.findRegion(name);
	}

	/**
	 * A new animation over every region of that name, in index order.
	 */
	public static Animation<TextureRegion> getAnimation(String name) {
		return new Animation<TextureRegion>(0.08f, atlas.findRegions(name));
	}

	public static BitmapFont getFont() {
		return skin.getFont("default");
	}

	public static BitmapFont getTitleFont() {
		return skin.getFont("title");
	}

	public static BitmapFont getLabelFont() {
		return skin.getFont("label");
	}

	public static Skin getSkin() {
		return skin;
	}

	public static Skin getWindowSkin() {
		return skin;
	}

	public static Skin getDialogSkin() {
		return skin;
	}

	public static Skin getPopupSkin() {
		return skin;
	}

	public static Skin getButtonSkin() {
		return skin;
	}
}
