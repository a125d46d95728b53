/*
 * Draws a looping animated button as a scene2d actor, cycling four textures fetched from the
 * shared asset manager. Those textures must already be loaded when the constructor runs, or the
 * lookups fail. Animation time advances inside draw from the global frame delta, so the button
 * only animates while it is being drawn.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BotonMovimiento extends Actor {
	private Juego game;
	private TextureRegion[] boton;
	public Animation<TextureRegion> botonMueve;
	private float stateTime;
	private TextureRegion botonFrame;
	public Rectangle bb;

	public BotonMovimiento(Juego game) {
		this.game = game;

		boton = getSpritesBoton();

		// At 0.3 s per frame and four frames, one cycle lasts 1.2 s; the frames run jugar, jugar1,
		// jugar2, jugar1, so looping swings back and forth between the first and third images.
		botonMueve = new Animation(0.3f, boton);
        stateTime = 0f;
		
		setHeight(128);
		setWidth(300);
		
	    botonFrame = boton[0];
		
		bb=new Rectangle(getX(),getY(),50,90);
	}

	@Override
	public void act(float delta) {

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		stateTime += Gdx.graphics.getDeltaTime();
		// Looping key frame, for example stateTime 1.3 s gives 1.3 / 0.3 = index 4, which wraps to
		// frame 0.
		botonFrame=botonMueve.getKeyFrame(stateTime, true);
		
		batch.draw(botonFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

	private TextureRegion[] getSpritesBoton() {
		Texture spritesheet1 = game.assets.manager
				.get("imagenes/jugar.png");
		Texture spritesheet2 = game.assets.manager
				.get("imagenes/jugar1.png");
		Texture spritesheet3 = game.assets.manager
				.get("imagenes/jugar2.png");
		Texture spritesheet4 = game.assets.manager
				.get("imagenes/jugar1.png");

		TextureRegion txtreg1 = new TextureRegion(spritesheet1);
		TextureRegion txtreg2 = new TextureRegion(spritesheet2);
		TextureRegion txtreg3 = new TextureRegion(spritesheet3);
		TextureRegion txtreg4 = new TextureRegion(spritesheet4);

		// Set de Frames
		return new TextureRegion[] { txtreg1, txtreg2, txtreg3, txtreg4 };

	}
}
