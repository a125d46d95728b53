/*
 * A 100x100 image actor that starts on imagenes/vaquerodereupup.png and can swap its texture by
 * path without resizing. Each path must already be loaded in the shared asset manager.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class VaqueroActor extends Image {
	private Juego game;

	public VaqueroActor(Juego game) {
		this.game = game;
		setVaqueroTexture("imagenes/vaquerodereupup.png");
		setSize(100, 100);
	}

	public void setVaqueroTexture(String path) {
		setDrawable(new TextureRegionDrawable(game.assets.manager.get(path, Texture.class)));
	}
}
