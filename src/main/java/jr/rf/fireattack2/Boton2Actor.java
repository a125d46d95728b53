/*
 * A 75x75 image of imagenes/botonpausa.png, which the shared asset manager must already have
 * loaded.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Boton2Actor extends Image {

	public Boton2Actor(Juego game) {
		super(game.assets.manager.get("imagenes/botonpausa.png", Texture.class));
		setSize(75, 75);
	}
}
