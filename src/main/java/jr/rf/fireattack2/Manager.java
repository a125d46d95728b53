/*
 * Declares the texture, sound and music files the screens fetch and queues them on one libGDX
 * AssetManager, which screens reach through the game's assets field. loadAssets only queues the
 * files; get cannot return any of them until loading has finished, which the splash screen forces
 * with finishLoading before opening the menu. dispose releases every loaded asset at once.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class Manager{
    /**
     * Public so screens can call get with a path; the path must match a load call here exactly or
     * get throws.
     */
    public AssetManager manager = new AssetManager();

    /**
     * The class given for each path fixes what get returns: short effects such as golpecaja.ogg
     * are Sound, decoded into memory for repeated playback, while indios2.mp3 is Music, streamed
     * because it loops through the menu.
     */
    public void loadAssets() {
        manager.load("imagenes/boton2.png", Texture.class);
        manager.load("imagenes/botonpausa.png", Texture.class);
        manager.load("imagenes/fondo1.png", Texture.class);
        // The splash screen shows fondoinicio with its own Texture built from this file, because
        // it displays before this queue has loaded.
        manager.load("imagenes/fondoinicio.png", Texture.class);
        manager.load("imagenes/indio11.png", Texture.class);
        manager.load("imagenes/indio12.png", Texture.class);
        manager.load("imagenes/indio13.png", Texture.class);
        manager.load("imagenes/indio14.png", Texture.class);
        manager.load("imagenes/indio15.png", Texture.class);
        manager.load("sonidos/golpecaja.ogg", Sound.class);
        manager.load("sonidos/gritoindio3.mp3", Sound.class);
        manager.load("sonidos/paso1.mp3", Sound.class);
        manager.load("sonidos/paso2.mp3", Sound.class);
        manager.load("sonidos/fuego.mp3", Sound.class);
        manager.load("sonidos/indios2.mp3", Music.class);
        manager.load("imagenes/indio16.png", Texture.class);
        manager.load("imagenes/indio1golpeo.png", Texture.class);
        manager.load("imagenes/indio1muerto.png", Texture.class);
        manager.load("imagenes/indio21.png", Texture.class);
        manager.load("imagenes/indio22.png", Texture.class);
        manager.load("imagenes/indio23.png", Texture.class);
        manager.load("imagenes/indio24.png", Texture.class);
        manager.load("imagenes/indio25.png", Texture.class);
        manager.load("imagenes/indio26.png", Texture.class);
        manager.load("imagenes/indio2golpeo.png", Texture.class);
        manager.load("imagenes/indio2muerto.png", Texture.class);
        manager.load("imagenes/indioderedown.png", Texture.class);
        manager.load("imagenes/jefe11.png", Texture.class);
        manager.load("imagenes/jefe12.png", Texture.class);
        manager.load("imagenes/jefe13.png", Texture.class);
        manager.load("imagenes/jefe14.png", Texture.class);
        manager.load("imagenes/jefe15.png", Texture.class);
        manager.load("imagenes/jefe15golpe.png", Texture.class);
        manager.load("imagenes/jefe21.png", Texture.class);
        manager.load("imagenes/jefe22.png", Texture.class);
        manager.load("imagenes/jefe23.png", Texture.class);
        manager.load("imagenes/jefe24.png", Texture.class);
        manager.load("imagenes/jefe25.png", Texture.class);
        manager.load("imagenes/jefe25golpe.png", Texture.class);
        // The three jugar images are the frames of the menu's animated play button; jugar1 is
        // fetched twice there but loaded once here.
        manager.load("imagenes/jugar.png", Texture.class);
        manager.load("imagenes/jugar1.png", Texture.class);
        manager.load("imagenes/jugar2.png", Texture.class);
        // On and off pairs for the menu's music and sound toggles, and podium for its leaderboard
        // button.
        manager.load("imagenes/musicOff.png", Texture.class);
        manager.load("imagenes/musicOn.png", Texture.class);
        manager.load("imagenes/palodereroto.png", Texture.class);
        manager.load("imagenes/palodereroto2.png", Texture.class);
        manager.load("imagenes/paloizquiroto.png", Texture.class);
        manager.load("imagenes/paloizquiroto2.png", Texture.class);
        manager.load("imagenes/podium.png", Texture.class);
        manager.load("imagenes/salir.png", Texture.class);
        manager.load("imagenes/soundsOff.png", Texture.class);
        manager.load("imagenes/soundsOn.png", Texture.class);
        manager.load("imagenes/vaqueroderedowndown.png", Texture.class);
        manager.load("imagenes/vaqueroderedownup.png", Texture.class);
        manager.load("imagenes/vaquerodereupdown.png", Texture.class);
        manager.load("imagenes/vaquerodereupup.png", Texture.class);
        manager.load("imagenes/vaqueroizquidowndown.png", Texture.class);
        manager.load("imagenes/vaqueroizquidownup.png", Texture.class);
        manager.load("imagenes/vaqueroizquiupdown.png", Texture.class);
        manager.load("imagenes/vaqueroizquiupup.png", Texture.class);
        manager.load("imagenes/vaqueromuerto4.png", Texture.class);
    }

    public void dispose() {
        // After this every Texture, Sound and Music taken from the manager is invalid, so it must
        // run only once no screen still draws or plays them.
        manager.dispose();
    }

}
