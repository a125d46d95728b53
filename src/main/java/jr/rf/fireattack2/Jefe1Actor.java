/*
 * A 64x64 image actor that starts on imagenes/jefe11.png and can swap its texture by path without
 * resizing. The asset manager must already have loaded every path it is given.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Jefe1Actor extends Image {
	private Juego game;

	public Jefe1Actor(Juego game) {
		this.game = game;
		setJefe1Texture("imagenes/jefe11.png");
		setSize(64, 64);
	}

	public void setJefe1Texture(String path) {
		setDrawable(new TextureRegionDrawable(game.assets.manager.get(path, Texture.class)));
	}
}
