/*
 * A 75x90 image of imagenes/boton2.png; the shared asset manager must hold it before construction.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BotonActor extends Image {

	public BotonActor(Juego game) {
		super(game.assets.manager.get("imagenes/boton2.png", Texture.class));
		setSize(75, 90);
	}
}
