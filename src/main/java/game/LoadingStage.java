/*
 * Shows a loading screen on a fit-scaled 720x1280 stage while Assets loads in the background, then
 * moves to the menu. Each act polls the asset manager; when loading finishes, one frame calls
 * Assets.prepare and sets the prepared flag, and a later frame, seeing the flag, asks
 * ResourceManager for MENU. act also draws the stage itself.
 */
package game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;

import app.assets.Assets;
import app.assets.ResourceManager;

import game.model.SceneType;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadingStage extends Stage {
	
	private Label loadingText;
	private Image frame;
	private Skin skin;
	public LoadingStage() {
		super(new ScalingViewport(Scaling.fit, 720, 1280, new OrthographicCamera(720, 1280)));
		skin = new Skin(Gdx.files.internal("data/loading.json"));
		
		frame = new Image(skin.getRegion("shosvb"));
		// x = 360 minus half the frame width centres it on the 720 wide stage.
		frame.setPosition(360-(frame.getWidth()/2f), 640);
		loadingText = new Label("Loading...", skin);
		loadingText.setPosition(360-(loadingText.getWidth()/2f), 384f);
		addActor(frame);
		addActor(loadingText);
		
		Assets.startLoading();
	}
	
	@Override
	public void act(float delta) {
		if(Assets.getManager().update()){
			if(Assets.isPrepared()){
				ResourceManager.getInstance().showResource(SceneType.MENU);
			}else{
				Assets.prepare();
				Assets.setPrepared(true);
			}
		}
		
		// Actors only animate while loading is unfinished.
		if(Assets.getManager().getProgress()<1f){
			super.act(delta);
		}
		
		draw();
		
	}
	
	@Override
	public void dispose() {
		skin.dispose();
		super.dispose();
	}
}
