/*
 * Runs one round of a tap game on a libGDX stage: a cowboy moves between four spots and strikes
 * four enemy types that walk toward him. show() loads assets, builds the actors and wires touch
 * listeners that set the cowboy's spot and the golpeo flag. render() checks for hits every frame,
 * and once per tick it either advances each enemy's numbered step and spawns a random enemy, or
 * runs the death and game-over steps. The step integers, golpeo, pierdevida, gameA and the two
 * score counters are shared between the listeners and render().
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;

public class StartGameScreen extends AbstractScreen {

	private float sonidoVolumen;
	private Preferences prefes;
	private float musicaVolumen;
	private Music musica;
	private Image splashImage;
	private Texture splashTexture;
	private VaqueroActor vaquero;
	/**
	 * Spot the cowboy holds: 1 = (430,190), 2 = (300,190), 3 = (300,295), 4 = (430,295).
	 * comprobargolpeo() pairs 1 with indio1, 2 with indio2, 3 with jefe2 and 4 with jefe1.
	 */
	private int vaqueroposition;
	/**
	 * Millisecond timestamp of the last tick; render() compares the time elapsed since it against
	 * timer.
	 */
	private long time;
	/**
	 * Base tick length in ms: 1000 for a normal tick, 4000 after a death tick.
	 */
	private long timer;
	/**
	 * True while hit checks and ticks run; cleared by pause and by gameOver().
	 */
	private boolean gameA;
	private Indio1Actor indio1;
	private BotonActor botonIU;
	private BotonActor botonID;
	private BotonActor botonDU;
	private BotonActor botonDD;
	private Indio2Actor indio2;
	private Jefe1Actor jefe1;
	private Jefe2Actor jefe2;
	/**
	 * Per-enemy step counter driven by moverEnemigos(): 1–4 walking, 5 at the cowboy, 6 and up
	 * dying after a hit. The default 0 matches no branch, so an enemy that was never spawned is
	 * not touched.
	 */
	private int indio1position;
	private int indio2position;
	private int jefe1position;
	private int jefe2position;
	/**
	 * Set by moverEnemigos() when an enemy is still on step 5 at a tick; the next tick then runs
	 * the death instead of movement.
	 */
	private boolean pierdevida;
	private Sound pasoindio1;
	private Sound pasoindio2;
	private Sound pasojefe;
	private Sound golpevaquero;
	private Sound muertevaquero;
	/**
	 * Deaths so far; comprobarVaquero() ends the game once this is above zero, so a round has one
	 * life.
	 */
	private int vidas;
	private Boton2Actor botontime;
	/**
	 * True only while a move button is held after being pressed at the spot the cowboy already
	 * holds.
	 */
	private boolean golpeo;
	private PuntuacionActor puntuacionActor;
	/**
	 * Hit count that shortens the tick; puntuacionActor.puntuaciones is raised alongside it and is
	 * the value shown and submitted.
	 */
	private int puntuacion;
	/**
	 * True while the game is paused by botontime.
	 */
	private boolean pulsado;
	private Image imgSalir;
	private Texture btnSalir;

	public StartGameScreen(Juego game) {
		super(game);
	}


	@Override
	public void show() {
		super.show();
		gameA = false;
		// With gameA set true further down and timer 1000, the first tick fires about a second
		// after show().
		time = TimeUtils.millis();
		pierdevida = false;
		pulsado = false;
		//Llamada a los assets
		btnSalir = game.assets.manager.get("imagenes/salir.png");
		splashTexture = game.assets.manager.get("imagenes/fondo1.png");
		pasoindio1 = game.assets.manager.get("sonidos/paso1.mp3");
		pasoindio2 = game.assets.manager.get("sonidos/paso2.mp3");
		pasojefe = game.assets.manager.get("sonidos/gritoindio3.mp3");
		golpevaquero = game.assets.manager.get("sonidos/golpecaja.ogg");
		muertevaquero = game.assets.manager.get("sonidos/fuego.mp3");
		musica = game.assets.manager.get("sonidos/indios2.mp3");
		// Preferencias
		prefes = Gdx.app.getPreferences("fire2");
		// Preferences.getFloat returns 0 for a missing key, so with no stored value the music and
		// effects play at volume 0.
		musicaVolumen = prefes.getFloat("musica");
		sonidoVolumen = prefes.getFloat("sonido");
		// Musica del juego
		musica.setVolume(musicaVolumen);
		musica.setLooping(true);
		musica.play();

		//Boton de salir
		imgSalir = new Image(btnSalir); 
		// Only added to the stage by gameOver(). Its handler stops muertevaquero, which the last
		// pierdevida() call may still be playing, switches to MainScreen and calls the
		// interstitial hook.
		imgSalir.setBounds(295, 40, 200, 90);  
		imgSalir.addListener(new InputListener() {  
			@Override  
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {  
				muertevaquero.stop();
				game.setScreen(new MainScreen(game));
				game.swarmconnect.interstitial();
				return true;  
			}  
		}); 

		//Fondo del juego
		splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Takes the 800x480 region starting at the texture's top-left corner; Scaling.stretch then
		// fills the image bounds regardless of aspect ratio.
		TextureRegion textureReg = new TextureRegion(splashTexture, 800, 480);
		TextureRegionDrawable splashRegion = new TextureRegionDrawable(textureReg);
		splashImage = new Image(splashRegion, Scaling.stretch);

		//Vaquero
		vaquero = new VaqueroActor(game);
		vaquero.setPosition(430, 295);
		// Spot 4, matching the (430,295) start position.
		vaqueroposition = 4;

		//Botones de juego y boton de time
		botonIU = new BotonActor(game);
		botonIU.setPosition(5, 100);
		botonID = new BotonActor(game);
		botonID.setPosition(5, 5);
		botonDU = new BotonActor(game);
		botonDU.setPosition(720, 100);
		botonDD = new BotonActor(game);
		botonDD.setPosition(720, 5);
		botontime = new Boton2Actor(game);
		botontime.setPosition(720, 400);

		gameA = true;
		vidas = 0;
		timer = 1000;
		botontime.setVisible(true);

		//Escritura de la puntuacion
		puntuacionActor = new PuntuacionActor();
		puntuacionActor.font.setColor(Color.YELLOW);
		puntuacionActor.setPosition(120, 460);
		puntuacionActor.puntuaciones = 0;
		puntuacion = 0;

		//Agregamos los actores
		stage.addActor(splashImage);
		// Order of addActor sets draw order, so the background added first is drawn under every
		// later actor.
		stage.addActor(vaquero);
		stage.addActor(botonIU);
		stage.addActor(botonID);
		stage.addActor(botonDU);
		stage.addActor(botonDD);
		stage.addActor(puntuacionActor);
		stage.addActor(botontime);

		//Escuchadores de los botones de juego
		botonIU.addListener(new ClickListener() {
			// Each move button works in two presses. The first moves the cowboy to its spot and
			// records the spot number. A press while already there shows the strike frame and sets
			// golpeo until release. Exact float comparison works because positions are only ever
			// set to these integer constants.
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				if (vaquero.getX()==300 && vaquero.getY()==295) {
					vaquero.setVaqueroTexture("imagenes/vaqueroizquiupdown.png");
					golpeo = true;
				} else {
					vaquero.setPosition(300, 295);
					vaquero.setVaqueroTexture("imagenes/vaqueroizquiupup.png");
					vaqueroposition = 3;
				}
				return true;
			}

			// Release always clears golpeo, even when the press was only a move.
			public void touchUp(InputEvent event, float x, float y,	int point, int button) {
				vaquero.setVaqueroTexture("imagenes/vaqueroizquiupup.png");
				golpeo = false;
			}
		});

		botonID.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				if (vaquero.getX()==300 && vaquero.getY()==190) {
					vaquero.setVaqueroTexture("imagenes/vaqueroizquidowndown.png");
					golpeo = true;
				} else {
					vaquero.setPosition(300, 190);
					vaquero.setVaqueroTexture("imagenes/vaqueroizquidownup.png");
					vaqueroposition = 2;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,	int point, int button) {
				vaquero.setVaqueroTexture("imagenes/vaqueroizquidownup.png");
				golpeo = false;
			}
		});

		botonDU.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				if (vaquero.getX()==430 && vaquero.getY()==295) {
					vaquero.setVaqueroTexture("imagenes/vaquerodereupdown.png");
					golpeo = true;
				} else {
					vaquero.setPosition(430, 295);
					vaquero.setVaqueroTexture("imagenes/vaquerodereupup.png");
					vaqueroposition = 4;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,	int point, int button) {
				vaquero.setVaqueroTexture("imagenes/vaquerodereupup.png");
				golpeo = false;
			}
		});

		botonDD.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				if (vaquero.getX()==430 && vaquero.getY()==190) {
					vaquero.setVaqueroTexture("imagenes/vaqueroderedowndown.png");
					golpeo = true;
				} else {
					vaquero.setPosition(430, 190);
					vaquero.setVaqueroTexture("imagenes/vaqueroderedownup.png");
					vaqueroposition = 1;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,	int point, int button) {
				vaquero.setVaqueroTexture("imagenes/vaqueroderedownup.png");
				golpeo = false;
			}
		});

		//Escuchador del boton de time
		botontime.addListener(new ClickListener() {
			// Toggle keyed on pulsado. An unpaused press clears gameA, hides the move buttons and
			// sets pulsado. The second if only repeats the hiding. A paused press finds gameA
			// already false, so only the second inner block runs and resumes play.
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				if (pulsado==false) {
					if (gameA) {
						gameA = false;
						botonIU.setVisible(false);
						botonID.setVisible(false);
						botonDU.setVisible(false);
						botonDD.setVisible(false);
						pulsado = true;
					}
					if (!gameA) {
						botonIU.setVisible(false);
						botonID.setVisible(false);
						botonDU.setVisible(false);
						botonDD.setVisible(false);
						pulsado = true;
					}
				} else {
					if (gameA) {
						gameA = false;
						botonIU.setVisible(false);
						botonID.setVisible(false);
						botonDU.setVisible(false);
						botonDD.setVisible(false);
						pulsado = true;
					}
					if (!gameA) {
						// time is not reset on resume, so time spent paused counts toward the next
						// tick. After a death the move buttons stay hidden.
						gameA = true;
						timer = 1000;
						botonIU.setVisible(!pierdevida);
						botonID.setVisible(!pierdevida);
						botonDD.setVisible(!pierdevida);
						botonDU.setVisible(!pierdevida);
						pulsado = false;
					}
				}
				return true;
			}
		});

	}


	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Nothing advances, and no hit is checked, while paused or after game over.
		if (gameA) {
			comprobargolpeo();
			// The tick shrinks by 5 ms per point. With 40 points a normal tick is 1000-200 = 800
			// ms and a death tick is 4000-200 = 3800 ms. At 200 points the normal threshold
			// reaches 0 and a tick fires every frame.
			if (TimeUtils.millis() - time > timer-(puntuacion*5)) {
				// Checked before the death step. The tick that calls pierdevida() raises vidas to
				// 1, and the following tick calls gameOver(). Since pierdevida stays true, that
				// same tick then runs pierdevida() once more.
				comprobarVaquero();
				if (pierdevida) {
					timer = 4000;
					pierdevida();
					time = TimeUtils.millis();
				} else {
					// Movement runs before spawning, so a new enemy stays on step 1 for a whole
					// tick.
					moverEnemigos();
					sacarEnemigos();
					time = TimeUtils.millis();
					timer = 1000;
				}
			}
		}
	}

	//Metodo que saca a los enemigos de forma aleatoria
	public void sacarEnemigos() {

		// Gives 0–39. Values 0–10 pick indio1 (11 of 40), 11–20 indio2, 21–30 jefe1 and 31–39
		// jefe2 (9 of 40), so the last test always passes for what reaches it.
		int enemigo = (int)(Math.random()*40);
		if (enemigo<=10) {
			// Identity check against the stage's actors. A new actor is made only when the current
			// one was removed or never created, so each type has at most one on screen, and a roll
			// for a type already present spawns nothing.
			if(!stage.getActors().contains(indio1, false)) {
				indio1 = new Indio1Actor(game);
				indio1.setPosition(650, 70);
				stage.addActor(indio1);
				pasoindio1.play(sonidoVolumen);
				indio1position = 1;
			}
		} else if (enemigo<=20) {
			if(!stage.getActors().contains(indio2, false)) {
				indio2 = new Indio2Actor(game);
				indio2.setPosition(70, 70);
				stage.addActor(indio2);
				pasoindio1.play(sonidoVolumen);
				indio2position = 1;
			}
		} else if (enemigo<=30) {
			if(!stage.getActors().contains(jefe1, false)) {
				jefe1 = new Jefe1Actor(game);
				jefe1.setPosition(650, 170);
				stage.addActor(jefe1);
				pasojefe.play(sonidoVolumen);
				jefe1position = 1;
			}
		} else if (enemigo<=40) {
			if(!stage.getActors().contains(jefe2, false)) {
				jefe2 = new Jefe2Actor(game);
				jefe2.setPosition(70, 170);
				stage.addActor(jefe2);
				pasojefe.play(sonidoVolumen);
				jefe2position = 1;
			}	
		}
	}

	//Metodo para mover a los enemigos
	public void moverEnemigos() {

		// Each chain moves its enemy one step per tick. An enemy that reaches step 5 gives the
		// player until the next tick to strike; if it is still on 5 then, pierdevida is set and
		// the move buttons hidden. After removal the field keeps its last value, so remove()
		// repeats each tick until sacarEnemigos() sets it back to 1.
		if (indio1position==1) {
			indio1.setIndio1Texture("imagenes/indio12.png");
			indio1.setPosition(570, 70);
			pasoindio2.play(sonidoVolumen);
			indio1position = 2;
		} else if (indio1position==2) {
			indio1.setIndio1Texture("imagenes/indio13.png");
			indio1.setPosition(520, 70);
			pasoindio1.play(sonidoVolumen);
			indio1position = 3;
		} else if (indio1position==3) {
			indio1.setIndio1Texture("imagenes/indio14.png");
			indio1.setPosition(470, 70);
			pasoindio2.play(sonidoVolumen);
			indio1position = 4;
		} else if (indio1position==4) {
			indio1.setIndio1Texture("imagenes/indio15.png");
			indio1.setPosition(435, 120);
			pasoindio1.play(sonidoVolumen);
			indio1position = 5;
		} else if (indio1position==5) {
			indio1.setIndio1Texture("imagenes/indio16.png");
			indio1.setPosition(435, 130);
			pierdevida = true;
			botonIU.setVisible(false);
			botonID.setVisible(false);
			botonDU.setVisible(false);
			botonDD.setVisible(false);
		} else if (indio1position==6) {
			indio1.setIndio1Texture("imagenes/indio1muerto.png");
			indio1.setPosition(400, 60);
			indio1position = 7;
		} else if (indio1position==7) {
			indio1.remove();
		}

		if (indio2position==1) {
			indio2.setIndio2Texture("imagenes/indio22.png", 64, 64);
			indio2.setPosition(150, 70);
			pasoindio2.play(sonidoVolumen);
			indio2position = 2;
		} else if (indio2position==2) {
			indio2.setIndio2Texture("imagenes/indio23.png", 64, 64);
			indio2.setPosition(210, 70);
			pasoindio1.play(sonidoVolumen);
			indio2position = 3;
		} else if (indio2position==3) {
			indio2.setIndio2Texture("imagenes/indio24.png", 64, 64);
			indio2.setPosition(270, 70);
			pasoindio2.play(sonidoVolumen);
			indio2position = 4;
		} else if (indio2position==4) {
			indio2.setIndio2Texture("imagenes/indio25.png", 64, 64);
			indio2.setPosition(295, 120);
			pasoindio1.play(sonidoVolumen);
			indio2position = 5;
		} else if (indio2position==5) {
			indio2.setIndio2Texture("imagenes/indio26.png", 64, 64);
			indio2.setPosition(295, 130);
			pierdevida = true;
			botonIU.setVisible(false);
			botonID.setVisible(false);
			botonDU.setVisible(false);
			botonDD.setVisible(false);
		} else if (indio2position==6) {
			indio2.setIndio2Texture("imagenes/indio2muerto.png", 64, 64);
			indio2.setPosition(340, 60);
			indio2position = 7;
		} else if (indio2position==7) {
			indio2.remove();
		}

		// jefe1 is resized to 72x72 on its first step. Step 5 reuses step 4's frame and spot, and
		// its death runs through steps 6, 7 and 8, one more than the indios'.
		if (jefe1position==1) {
			jefe1.setJefe1Texture("imagenes/jefe12.png");
			jefe1.setPosition(645, 190);
			jefe1.setSize(72, 72);
			jefe1position = 2;
		} else if (jefe1position==2) {
			jefe1.setJefe1Texture("imagenes/jefe13.png");
			jefe1.setPosition(595, 280);
			jefe1position = 3;		
		} else if (jefe1position==3) {
			jefe1.setJefe1Texture("imagenes/jefe14.png");
			jefe1.setPosition(545, 300);
			jefe1position = 4;		
		} else if (jefe1position==4) {
			jefe1.setJefe1Texture("imagenes/jefe15.png");
			jefe1.setPosition(480, 280);
			jefe1position = 5;		
		} else if (jefe1position==5) {
			jefe1.setJefe1Texture("imagenes/jefe15.png");
			jefe1.setPosition(480, 280);
			pierdevida = true;
			botonIU.setVisible(false);
			botonID.setVisible(false);
			botonDU.setVisible(false);
			botonDD.setVisible(false);
		} else if (jefe1position==6) {
			jefe1.setJefe1Texture("imagenes/palodereroto2.png");
			jefe1.setPosition(570, 200);
			jefe1position = 7;
		} else if (jefe1position==7) {
			jefe1.setJefe1Texture("imagenes/palodereroto.png");
			jefe1position = 8;
		} else if (jefe1position==8) {
			jefe1.remove();
		}

		if (jefe2position==1) {
			jefe2.setJefe2Texture("imagenes/jefe22.png");
			jefe2.setPosition(70, 180);
			jefe2.setSize(72, 72);
			jefe2position = 2;
		} else if (jefe2position==2) {
			jefe2.setJefe2Texture("imagenes/jefe23.png");
			jefe2.setPosition(150, 280);
			jefe2position = 3;

		} else if (jefe2position==3) {
			jefe2.setJefe2Texture("imagenes/jefe24.png");
			jefe2.setPosition(210, 300);
			jefe2position = 4;
		} else if (jefe2position==4) {
			jefe2.setJefe2Texture("imagenes/jefe25.png");
			jefe2.setPosition(280, 280);
			jefe2position = 5;
		} else if (jefe2position==5) {
			jefe2.setJefe2Texture("imagenes/jefe25.png");
			jefe2.setPosition(280, 280);
			pierdevida = true;
			botonIU.setVisible(false);
			botonID.setVisible(false);
			botonDU.setVisible(false);
			botonDD.setVisible(false);
		} else if (jefe2position==6) {
			jefe2.setJefe2Texture("imagenes/paloizquiroto2.png");
			jefe2.setPosition(200, 200);
			jefe2position = 7;
		} else if (jefe2position==7) {
			jefe2.setJefe2Texture("imagenes/paloizquiroto.png");
			jefe2position = 8;
		} else if (jefe2position==8) {
			jefe2.remove();
		}
	}

	//Metodo que me muestra que has perdido
	public void pierdevida() {
		// Shows the fallen cowboy. Enemies stay where they are, since render() stops calling
		// moverEnemigos() while pierdevida is true.
		vaquero.setPosition(270, 20);
		vaquero.setVaqueroTexture("imagenes/vaqueromuerto4.png");
		muertevaquero.play(sonidoVolumen);
		vidas++;
	}

	//Metodo para comprobar si golpeo a enemigo o no
	public void comprobargolpeo() {
		// Runs every frame while gameA is true, and the else-if chain allows at most one hit per
		// frame. A hit needs the matching spot, a held strike and the enemy on step 5. Moving the
		// enemy to step 6 starts its death frames on the next tick and stops it being hit again.
		if (vaqueroposition==1 && golpeo && indio1position==5) {
			indio1.setIndio1Texture("imagenes/indio1golpeo.png");
			golpevaquero.play(sonidoVolumen);
			if (gameA) {
				puntuacionActor.puntuaciones++;
				puntuacion++;
			}
			indio1position=6;
		} else if (vaqueroposition==2 && golpeo && indio2position==5) {
			indio2.setIndio2Texture("imagenes/indio2golpeo.png", 64, 64);
			golpevaquero.play(sonidoVolumen);
			if (gameA) {
				puntuacionActor.puntuaciones++;
				puntuacion++;
			}
			indio2position=6;
		} else if (vaqueroposition==4 && golpeo && jefe1position==5) {
			jefe1.setJefe1Texture("imagenes/jefe15golpe.png");
			golpevaquero.play(sonidoVolumen);
			if (gameA) {
				puntuacionActor.puntuaciones++;
				puntuacion++;
			}
			jefe1position=6;
		} else if (vaqueroposition==3 && golpeo && jefe2position==5) {
			jefe2.setJefe2Texture("imagenes/jefe25golpe.png");
			golpevaquero.play(sonidoVolumen);
			if (gameA) {
				puntuacionActor.puntuaciones++;
				puntuacion++;
			}
			jefe2position=6;
		}
	}

	//Metodo para comprobar la perdida de vidas del vaquero
	public void comprobarVaquero() {
		// A single death is enough to end the round.
		if (vidas>0) {
			gameOver();
		}
	}

	//Metodo que se activa cuando se acaba el juego
	public void gameOver() {
		// Clearing gameA ends the ticks, and the hidden pause button cannot start them again.
		// Re-adding imgSalir keeps it on top of the stage.
		gameA = false;
		botontime.setVisible(false);
		musica.stop();
		muertevaquero.stop();
		// Moves the score to mid-screen in black as the final result. The displayed counter,
		// puntuacionActor.puntuaciones, is what gets submitted to Google Play Games when the
		// player is signed in.
		puntuacionActor.setPosition(320, 300);
		puntuacionActor.font.setColor(Color.BLACK);
		stage.addActor(imgSalir);
		// Si estas logueado en Google Play Services manda la puntuacion
		if (game.swarmconnect.getSignedInGPGS()) game.swarmconnect.submitScoreGPGS(puntuacionActor.puntuaciones);
	}
}
