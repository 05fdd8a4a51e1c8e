/*
 * Maps each scene kind to a factory: createScene builds a new IntroScene, MenuScene or GameScene
 * on every call.
 */
package game.model;

import core.Scene;
import scenes.GameScene;
import scenes.IntroScene;
import scenes.MenuScene;

public enum SceneType {
	INTRO {
		@Override
		public Scene createScene(){
			return new IntroScene();
		}
	},
    MENU {
        @Override
        public Scene createScene(){
            return new MenuScene();
        }
    },
    GAME {
        @Override
        public Scene createScene(){
            return new GameScene();
        }
    };

    /**
     * Each constant must override this, so any new constant needs its own body.
     */
    public abstract Scene createScene();
}
