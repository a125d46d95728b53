/*
 * An image actor that starts as a 64x64 imagenes/indio21.png. Unlike the other enemy actors, each
 * texture swap also sets the size, so a new frame can change it. Each path must already be loaded.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Indio2Actor extends Image {
	private Juego game;

	public Indio2Actor(Juego game) {
		this.game = game;
		setIndio2Texture("imagenes/indio21.png", 64, 64);
	}

	public void setIndio2Texture(String path, float width, float height) {
		setDrawable(new TextureRegionDrawable(game.assets.manager.get(path, Texture.class)));
		setSize(width, height);
	}
}
