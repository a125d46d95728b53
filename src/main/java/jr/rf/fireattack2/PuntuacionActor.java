/*
 * Draws the current score as "Score: N" in a bitmap font at the actor's position, reading the
 * public puntuaciones field that callers update directly.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PuntuacionActor extends Actor
{
	public int puntuaciones;
	public BitmapFont font;

	
	public PuntuacionActor()
	{
		font = new BitmapFont(Gdx.files.internal("imagenes/farwest.fnt"), false);
		font.getData().setScale(2, 1);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{

		font.draw(batch, "Score: "+puntuaciones, getX(), getY());
	}
}
