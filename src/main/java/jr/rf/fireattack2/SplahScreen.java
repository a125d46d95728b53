/*
 * Fades the start image in and out while all game assets load, then opens the main menu.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class SplahScreen extends AbstractScreen {

	private Image splashImage;
	private Texture splashTexture;

	public SplahScreen(Juego game) {
		super(game);
	}

	@Override
	public void dispose() {
		super.dispose();
		splashTexture.dispose();
	}

	@Override
	public void show() {
		super.show();

		// Built directly rather than through the manager, because the queue is not loaded yet, so
		// dispose must free it.
		splashTexture = new Texture("imagenes/fondoinicio.png");
		splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		splashImage = new Image(new TextureRegionDrawable(new TextureRegion(
				splashTexture, 800, 480)), Scaling.stretch);

		splashImage.getColor().a = 0f;

		// Se cargan todos los assets
		game.assets.loadAssets();

		// Timeline: 3 s fade in, 4 s hold, 3 s fade out; after 10 s the last action blocks in
		// finishLoading until every queued asset is ready, so update returns true and the menu
		// opens. Returning true ends the action, so it runs once.
		splashImage.addAction(Actions.sequence(Actions.fadeIn(3), Actions.delay(4), Actions.fadeOut(3),
				new Action() {
					public boolean act(float delta) {
						game.assets.manager.finishLoading();
						if (game.assets.manager.update()) {
							game.setScreen(new MainScreen(game));

						}
						return true;
					}
				}));

		stage.addActor(splashImage);

	}
}
