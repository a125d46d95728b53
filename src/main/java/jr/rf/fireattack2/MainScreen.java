/*
 * Builds the main menu each time it is shown: a stretched background, the animated play button,
 * music and sound toggles and a leaderboard button, all added to the stage from AbstractScreen.
 * Volumes come from the "fire2" preferences, background music loops at the stored volume, and each
 * toggle writes its new value back at once so the choice persists. Every tap first plays the click
 * sound at the current sound volume, then acts.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class MainScreen extends AbstractScreen
{
	private Image splashImage;
	private Texture splashTexture;
	private BotonMovimiento jugar;
	private Music musica;
	private Sound golpevaquero;
	private Texture btnMusica, btnSonidos, btnMusicaOff, btnSonidosOff, btnPodi; 
	private Preferences prefes;
	private float sonidoVolumen;
	private float musicaVolumen;
	
	
	public MainScreen(Juego game)
	{
		super(game);
	}
	
	@Override
	public void show()
	{
		super.show();
		

		splashTexture = game.assets.manager.get("imagenes/fondo1.png");
		splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Uses the 800×480 region from the top-left of the texture; the Image takes that size, so
		// the background covers 800×480 from the stage origin.
		TextureRegion textureReg = new TextureRegion(splashTexture, 800, 480);
		TextureRegionDrawable splashRegion = new TextureRegionDrawable(textureReg);

		splashImage = new Image(splashRegion, Scaling.stretch);
		
		/********	CARGA DE SONIDOS
		 **/
		golpevaquero = game.assets.manager.get("sonidos/golpecaja.ogg");
		musica = game.assets.manager.get("sonidos/indios2.mp3");
			
		jugar = new BotonMovimiento(game);
		// With its 300×128 size the button spans x 250 to 550 and y 260 to 388.
		jugar.setPosition(250, 260);

		/********	TEXTURAS
		 **/
		btnMusica = game.assets.manager.get("imagenes/musicOn.png");
		btnSonidos = game.assets.manager.get("imagenes/soundsOn.png");
		btnMusicaOff = game.assets.manager.get("imagenes/musicOff.png");
		btnSonidosOff = game.assets.manager.get("imagenes/soundsOff.png");
		btnPodi = game.assets.manager.get("imagenes/podium.png");

		prefes = Gdx.app.getPreferences("fire2");
		musicaVolumen = prefes.getFloat("musica");
		sonidoVolumen = prefes.getFloat("sonido");
		
		musica.setVolume(musicaVolumen);
		musica.setLooping(true);
		musica.play();
		
		// The background is added first so the later actors draw above it.
		stage.addActor(splashImage);
		stage.addActor(jugar);
		
		/******		CONTROLES	
		 **/
		//Musica
		final Image imgMusicOff = new Image(btnMusicaOff);
		imgMusicOff.setBounds(310, 160, 180, 100);
		
		final Image imgMusic = new Image(btnMusica);
		imgMusic.setBounds(310, 160, 180, 100);	
		
		imgMusic.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
		    	golpevaquero.play(sonidoVolumen);
		    	imgMusic.remove();
		    	stage.addActor(imgMusicOff);
		    	musicaVolumen = 0.0f;
		    	musica.setVolume(musicaVolumen);
		    	prefes.putFloat("musica", musicaVolumen);
		    	prefes.flush();
		        return true;
		    }
		});
		// Only an exact 1.0 shows the on image; any other stored value, such as 0.5, shows the off
		// image, and tapping that sets 1.0.
		if(musicaVolumen == 1.0f)
			stage.addActor(imgMusic);
		else
			stage.addActor(imgMusicOff);
		imgMusicOff.addListener(new InputListener()  {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				golpevaquero.play(sonidoVolumen);
				imgMusicOff.remove();
				stage.addActor(imgMusic);
				musicaVolumen = 1.0f;
				musica.setVolume(musicaVolumen);
				prefes.putFloat("musica", musicaVolumen);
				prefes.flush();
			return true;}});
		
		//Sonido
		final Image imgSoniOff = new Image(btnSonidosOff);
		imgSoniOff.setBounds(310, 80, 180, 100);
		
		final Image imgSoni = new Image(btnSonidos);
		imgSoni.setBounds(310, 80, 180, 100);	
		
		imgSoni.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
		    	// The click plays at the volume in effect before the change: turning sound off
		    	// still clicks at 1.0, while turning it back on plays at 0.0 and is silent.
		    	golpevaquero.play(sonidoVolumen);
		    	imgSoni.remove();
		    	stage.addActor(imgSoniOff);
		    	sonidoVolumen = 0.0f;
		    	prefes.putFloat("sonido", sonidoVolumen);
		    	prefes.flush();
		        return true;
		    }
		});
		if(sonidoVolumen == 1.0f)
			stage.addActor(imgSoni);
		else
			stage.addActor(imgSoniOff);

		imgSoniOff.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
		    	golpevaquero.play(sonidoVolumen);
		    	imgSoniOff.remove();
		    	stage.addActor(imgSoni);
		    	sonidoVolumen = 1.0f;
		    	prefes.putFloat("sonido", sonidoVolumen);
		    	prefes.flush();
		        return true;
		    }
		});

		/******		AL ENTRAR A LA PANTALLA DE JUEGO	
		 **/
		jugar.addListener(new ClickListener() {

			// Switches to the game screen on touch down, not on release; the empty touchUp
			// replaces ClickListener's own release handling.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			    golpevaquero.play(sonidoVolumen);
				game.setScreen(new StartGameScreen(game));
			return true;}

			public void touchUp(InputEvent event, float x, float y, int pointer,int button){}
		});
		
		/******		MARCADORES	**/
		final Image imgPodi = new Image(btnPodi);
		imgPodi.setBounds(15, 0, 160, 160);
		
		imgPodi.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				golpevaquero.play(sonidoVolumen);
				// Signed in opens the leaderboard; otherwise sign-in starts and the leaderboard
				// needs another tap.
				if(game.swarmconnect.getSignedInGPGS()){
					game.swarmconnect.getLeaderboardGPGS();
				}else{
					game.swarmconnect.loginGPGS();
				}
				return true;
			}
			});
		stage.addActor(imgPodi);
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	@Override
	public void render(float delta)
	{
		super.render(delta);
	}
	
	public void GetPreferences()
	{	
		
		prefes = Gdx.app.getPreferences("fire2");	
	}
	
}
