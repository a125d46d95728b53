/*
 * Plays the game screen through Phone in real time. It polls until an enemy reaches the cowboy,
 * answers with a move and a swing at that spot, and checks scoring, the fall of a hit enemy, game
 * over with its leaderboard submission, pause, the exit ad, a wrong swing and the speed-up per
 * point. All waits are wall-clock, measured with System.nanoTime.
 */
package jr.rf.fireattack2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.badlogic.gdx.scenes.scene2d.Actor;

@RunWith(RobolectricTestRunner.class)
public class StartGameScreenTest {
	/** Screen points of the move buttons for spots 1 to 4, and the image of the enemy that arrives there. */
	private static final String[] BUTTON = { null, "757 430", "42 430", "42 335", "757 335" };
	/**
	 * Index 0 holds null so that indexOf gives the spot number directly; for example,
	 * imagenes/jefe25.png gives 3.
	 */
	private static final List<String> ARRIVES = Arrays.asList(null, "imagenes/indio15.png", "imagenes/indio25.png",
			"imagenes/jefe25.png", "imagenes/jefe15.png");
	/**
	 * One tap pauses and the next resumes.
	 */
	private static final String PAUSE = "tap 757 40";

	private Phone game(boolean signIn) {
		Phone phone = new Phone();
		phone.run(10.5);
		// The tap at 95 400 is the menu's podium button; signing in here lets game over submit a
		// score.
		if (signIn)
			phone.command("tap 95 400");
		phone.command("tap 400 150");
		return phone;
	}

	/** The enemies as the screen shows them; fails if two of one kind show. Records in arrived the spot of one that stands at the cowboy. */
	private static String enemies(Phone phone, int[] arrived) {
		StringBuilder seen = new StringBuilder();
		Set<Class<?>> kinds = new HashSet<Class<?>>();
		for (Actor actor : phone.screen().stage.getActors())
			if (actor.getClass().getSimpleName().matches("(Indio|Jefe).*")) {
				assertTrue("one enemy of each kind", kinds.add(actor.getClass()));
				seen.append(actor.getClass().getSimpleName()).append(actor.getX()).append(actor.getY()).append(Phone.image(actor));
				// Only the images that mark an enemy at the cowboy are in ARRIVES. If two are
				// there, the last in stage order wins.
				if (ARRIVES.contains(Phone.image(actor)))
					arrived[0] = ARRIVES.indexOf(Phone.image(actor));
			}
		return seen.toString();
	}

	/** Waits for an enemy to stand at the cowboy and returns its spot. */
	private static int nextArrival(Phone phone) {
		int[] arrived = { 0 };
		// Returns 0 if no enemy arrives within 8 s. Polling every 0.02 s keeps a swing within
		// about two frames of the arrival.
		for (long end = System.nanoTime() + 8_000_000_000L; arrived[0] == 0 && System.nanoTime() < end;) {
			phone.run(0.02);
			enemies(phone, arrived);
		}
		return arrived[0];
	}

	private static String score(Phone phone) {
		// Keeps the rest of PuntuacionActor's line, for example 320 300 0x0 "Score: 3" colour
		// 000000ff.
		return phone.describe().replaceAll("(?s).*PuntuacionActor (.*?)\n.*", "$1");
	}

	/** Moves the cowboy to the spot and swings there (held for one frame). */
	private static void swing(Phone phone, int spot) {
		// The tap turns the cowboy to the spot. Down and up are separate touches, so the swing
		// pose is drawn for the frame after down.
		phone.command("tap " + BUTTON[spot]);
		phone.command("down " + BUTTON[spot]);
		phone.command("up " + BUTTON[spot]);
	}

	private static void gameOver(Phone phone) {
		// Stops when the last actor on the stage draws a file ending in salir.png, or after 25 s.
		for (long end = System.nanoTime() + 25_000_000_000L; System.nanoTime() < end
				&& !Phone.image(phone.screen().stage.getActors().peek()).endsWith("salir.png");)
			phone.run(0.1);
	}

	@Test
	public void buttonsMoveAndSwingHitsScoreAndAMissEndsTheGame() {
		Phone phone = game(true);
		// Position, size and file prefix of the cowboy for each spot, before up.png or down.png.
		// For example, spot 4 with up gives imagenes/vaquerodereupup.png, the starting texture.
		String[] pose = { null, "430 190 100x100 imagenes/vaqueroderedown", "300 190 100x100 imagenes/vaqueroizquidown",
				"300 295 100x100 imagenes/vaqueroizquiup", "430 295 100x100 imagenes/vaquerodereup" };
		for (int spot = 1; spot <= 4; spot++) {
			assertTrue(phone.command("tap " + BUTTON[spot]).contains("VaqueroActor " + pose[spot] + "up.png"));
			assertTrue(phone.command("down " + BUTTON[spot]).contains("VaqueroActor " + pose[spot] + "down.png"));
			assertTrue(phone.command("up " + BUTTON[spot]).contains("VaqueroActor " + pose[spot] + "up.png"));
		}
		Actor hit = null;
		for (int points = 1; points <= 2; points++) {
			int spot = nextArrival(phone);
			swing(phone, spot);
			// The first three words are position and size; dropping them leaves only the text and
			// the colour to compare.
			assertEquals("\"Score: " + points + "\" colour ffff00ff", score(phone).replaceAll("^\\S+ \\S+ \\S+ ", ""));
			for (Actor actor : phone.screen().stage.getActors())
				if (hit == null && Phone.image(actor).contains("golpe"))
					hit = actor;
		}
		assertNotEquals(null, hit);
		// Keeps hitting arrivals for 3.5 s, so the game lasts while the hit enemy falls and is
		// removed.
		for (long end = System.nanoTime() + 3_500_000_000L; System.nanoTime() < end;) {
			int spot = nextArrival(phone);
			if (spot > 0)
				swing(phone, spot);
		}
		assertNull("the hit enemy fell and left", hit.getStage());

		// Music must still play just before the game ends, which shows that game over is what
		// stops it.
		assertTrue(phone.command("wait 0.1").contains("music playing=true"));
		gameOver(phone);
		String screen = phone.describe();
		assertTrue(screen.contains("VaqueroActor 270 20 100x100 imagenes/vaqueromuerto4.png"));
		assertTrue(screen.contains("music playing=false"));
		assertTrue(screen.contains("Image 295 40 200x90 imagenes/salir.png"));
		// At game over the score moves to 320 300 and its colour becomes 000000ff.
		assertTrue(score(phone).matches("320 300 0x0 \"Score: \\d+\" colour 000000ff"));
		// Only game(true) signs in, so the score reaches the Games log as its first entry.
		assertEquals("submitScore YOUR_LEADERBOARD_ID " + score(phone).replaceAll(".*Score: (\\d+).*", "$1"),
				ShadowLog.getLogsForTag("Games").get(0).msg);
		phone.command(PAUSE);
		phone.command(PAUSE);
		phone.run(4.5);
		assertEquals("the game over runs once, and pausing does not start it again", 1, ShadowLog.getLogsForTag("Games").size());
	}

	@Test
	public void pauseHidesTheButtonsAndStopsTheTicksUntilPressedAgain() {
		Phone phone = game(false);
		phone.run(1.2);
		assertFalse(phone.command(PAUSE).contains("BotonActor"));
		// If positions and images are the same after 2.5 s, no tick ran while paused.
		String paused = enemies(phone, new int[1]);
		phone.run(2.5);
		assertEquals(paused, enemies(phone, new int[1]));
		// Resuming must show all four move buttons, counted by splitting the output on BotonActor.
		assertEquals(4, phone.command(PAUSE).split("BotonActor").length - 1);
		phone.run(1.2);
		assertNotEquals(paused, enemies(phone, new int[1]));
	}

	@Test
	public void exitAfterGameOverReturnsToTheMenuAndShowsAnAd() {
		Phone phone = game(false);
		gameOver(phone);
		String screen = phone.command("tap 395 395");
		assertTrue(screen.startsWith("screen MainScreen"));
		assertTrue(screen.contains("log StartApp: showAd\nlog StartApp: loadAd\n"));
	}

	@Test
	public void aSwingAtAnotherSpotScoresNothingAndTheCowboyDies() {
		Phone phone = game(false);
		int spot = nextArrival(phone);
		// spot % 4 + 1 moves to the next spot around the four, for example 4 to 1, so the swing
		// always misses.
		swing(phone, spot % 4 + 1);
		phone.run(2.2);
		assertTrue(phone.describe().contains("VaqueroActor 270 20 100x100 imagenes/vaqueromuerto4.png"));
		assertTrue(score(phone).contains("\"Score: 0\""));
		phone.command(PAUSE);
		assertFalse("the dead cowboy cannot move", phone.command(PAUSE).contains("BotonActor"));
	}

	/** Seconds between two steps of the enemies on screen. */
	private static double tick(Phone phone) {
		long[] at = new long[2];
		String shown = enemies(phone, new int[1]);
		// Times the gap between two changes of the enemies. The wait before the first change only
		// lines the timing up with a tick.
		for (int i = 0; i < at.length; i++) {
			while (shown.equals(enemies(phone, new int[1])))
				phone.run(0.01);
			shown = enemies(phone, new int[1]);
			at[i] = System.nanoTime();
		}
		return (at[1] - at[0]) / 1e9;
	}

	@Test
	public void ticksShortenFiveMillisecondsAPoint() {
		Phone phone = game(false);
		assertEquals(1.0, tick(phone), 0.15);
		// At score 0 a tick takes about 1.0 s. With puntuacion set to 100 it must take 1.0 - 100 ×
		// 0.005 = 0.5 s, and 0.15 s of tolerance covers the polling and frame timing.
		ReflectionHelpers.setField(phone.screen(), "puntuacion", 100);
		assertEquals(0.5, tick(phone), 0.15);
	}
}
