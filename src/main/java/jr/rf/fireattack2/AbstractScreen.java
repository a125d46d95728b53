/*
 * Each concrete screen adds its actors to the shared stage. show() sends touch input to the stage,
 * and every frame clears to opaque black before the stage acts on the elapsed time and then draws.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Base of every screen: a stage with a fixed 800x480 view stretched to the screen. A screen that
 * is left is disposed.
 */
public abstract class AbstractScreen implements Screen {
	protected Juego game;
	protected Stage stage;

	public AbstractScreen(Juego game) {
		this.game = game;
		stage = new Stage(new StretchViewport(800, 480));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the 800x480 area, so stage coordinates keep their
		// origin at the bottom-left after every resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
