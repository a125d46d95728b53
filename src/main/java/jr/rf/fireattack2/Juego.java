/*
 * Builds the asset manager before the first screen, since screens read their textures from it. On
 * dispose, Game first hides the current screen, which disposes its stage, and only then are the
 * assets released.
 */
package jr.rf.fireattack2;

import com.badlogic.gdx.Game;

/**
 * The libGDX game: holds the shared assets and the link to the Android side, and starts on the
 * splash screen.
 */
public class Juego extends Game {
	public Manager assets;
	public SwarmInterface swarmconnect;

	public Juego(SwarmInterface swarmconnect) {
		this.swarmconnect = swarmconnect;
	}

	@Override
	public void create() {
		assets = new Manager();
		setScreen(new SplahScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		assets.dispose();
	}
}
