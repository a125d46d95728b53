/*
 * Drives the menu through Phone after the splash. It checks the background, the animated play
 * button, the music and sound toggles with their saved settings, the leaderboard sign-in, and that
 * play opens the game screen.
 */
package jr.rf.fireattack2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.games.Games;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Phone takes screen pixels with y from the top, while the stage y runs upward. For example,
	 * MUSIC at y 255 lands on stage y 480 - 255 = 225, inside the music image at 160 to 260.
	 */
	private static final String MUSIC = "tap 400 255", SOUNDS = "tap 400 360", PODIUM = "tap 95 400", PLAY = "tap 400 150";

	private Phone menu() {
		Phone phone = new Phone();
		// 10.5 s passes the splash, which is still showing at 9 s.
		phone.run(10.5);
		return phone;
	}

	@Test
	public void menuShowsBackgroundAnimatedPlayButtonAndLoopingMusic() {
		Phone phone = menu();
		Set<String> frames = new HashSet<String>();
		// Eight samples 0.2 s apart span 1.6 s, long enough for all three frames of the play
		// button to show.
		for (int i = 0; i < 8; i++) {
			String screen = phone.command("wait 0.2");
			assertTrue(screen.contains("Image 0 0 800x480 imagenes/fondo1.png"));
			assertTrue(screen.contains("music playing=true looping=true volume=1.0"));
			// Keeps only the texture path that follows the play button's position and size.
			frames.add(screen.replaceAll("(?s).*BotonMovimiento 250 260 300x128 (\\S+).*", "$1"));
		}
		assertEquals(Set.of("imagenes/jugar.png", "imagenes/jugar1.png", "imagenes/jugar2.png"), frames);
	}

	@Test
	public void musicButtonSwapsMutesAndIsSavedForTheNextLaunch() {
		Phone phone = menu();
		assertTrue(phone.command(MUSIC).contains("310 160 180x100 imagenes/musicOff.png\n"));
		assertTrue(phone.describe().contains("volume=0.0"));
		assertEquals(0f, Gdx.app.getPreferences("fire2").getFloat("musica"), 0);
		String screen = phone.command(MUSIC);
		assertTrue(screen.contains("310 160 180x100 imagenes/musicOn.png\n") && screen.contains("volume=1.0"));
		assertEquals(1f, Gdx.app.getPreferences("fire2").getFloat("musica"), 0);
		// Leaves the music off, so the new launch below must read that setting back from
		// preferences.
		phone.command(MUSIC);

		screen = menu().describe();
		assertTrue(screen.contains("imagenes/musicOff.png\n") && screen.contains("volume=0.0"));
	}

	@Test
	public void soundButtonSwapsAndEveryLaterEffectPlaysAtItsVolume() {
		Phone phone = menu();
		assertTrue(phone.command(SOUNDS).contains("310 80 180x100 imagenes/soundsOff.png\n"));
		assertEquals(0f, Gdx.app.getPreferences("fire2").getFloat("sonido"), 0);
		phone.command(PLAY);
		// 1.2 s into the game leaves time for at least one effect to play.
		phone.run(1.2);
		assertFalse(phone.soundsPlayed().isEmpty());
		for (ShadowSoundPool.Playback played : phone.soundsPlayed())
			assertEquals(0f, played.leftVolume, 0);
	}

	@Test
	public void podiumSignsInFirstThenOpensTheLeaderboard() {
		Phone phone = menu();
		assertTrue(phone.command(PODIUM).contains("log GameHelper: beginUserInitiatedSignIn\nlog GameHelper: signed in"));
		// A tap that only signs in leaves connect at no. The second tap, made while signed in,
		// opens the leaderboard with request code 100 and stores yes.
		assertEquals("no", Gdx.app.getPreferences("fire2").getString("connect"));
		String screen = phone.command(PODIUM);
		assertTrue(screen.contains("started Intent { act=" + Games.Leaderboards.ACTION_SHOW));
		assertTrue(screen.contains("YOUR_LEADERBOARD_ID") && screen.contains("for result 100"));
		assertEquals("yes", Gdx.app.getPreferences("fire2").getString("connect"));
	}

	@Test
	public void storedSignInSignsInAtLaunchAndResultsReachTheHelper() {
		// The first launch writes the defaults. Setting connect to yes makes the next launch sign
		// in during onStart.
		new Phone();
		Gdx.app.getPreferences("fire2").putString("connect", "yes").flush();
		Phone phone = new Phone();
		assertTrue(phone.describe().contains("log GameHelper: onStart\nlog GameHelper: signed in"));
		// The activity must pass results for request 100 on to the helper.
		phone.activity.onActivityResult(100, Activity.RESULT_OK, null);
		assertTrue(phone.describe().contains("log GameHelper: onActivityResult"));
	}

	@Test
	public void playButtonOpensTheGameScreen() {
		assertTrue(menu().command(PLAY).startsWith("screen StartGameScreen"));
	}
}
