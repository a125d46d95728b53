/*
 * A 64x64 image actor that starts on imagenes/indio11.png and can swap its texture by path while
 * keeping its size. Each path must already be loaded in the shared asset manager.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Indio1Actor extends Image {
	private Juego game;

	public Indio1Actor(Juego game) {
		this.game = game;
		setIndio1Texture("imagenes/indio11.png");
		setSize(64, 64);
	}

	public void setIndio1Texture(String path) {
		setDrawable(new TextureRegionDrawable(game.assets.manager.get(path, Texture.class)));
	}
}
