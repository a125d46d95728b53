/*
 * Launches the app through Phone and checks the start-up work: default preferences, the
 * keep-screen-on flag, the splash timing and asset count, the back-key exit dialog, and that
 * pause, resume and back reach the StartApp logging.
 */
package jr.rf.fireattack2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.view.KeyEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchWritesMissingDefaultsAndKeepsStoredChoices() {
		Phone phone = new Phone();
		assertTrue(phone.describe().contains("log StartApp: init"));
		assertTrue((phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		Preferences prefes = Gdx.app.getPreferences("fire2");
		assertEquals(1f, prefes.getFloat("musica"), 0);
		assertEquals(1f, prefes.getFloat("sonido"), 0);
		// A default of -1 tells a stored 0 apart from a missing key.
		assertEquals(0f, prefes.getFloat("marcador", -1), 0);
		assertEquals("no", prefes.getString("connect"));

		// A second launch must keep a stored 0 rather than write the default 1 again.
		prefes.putFloat("musica", 0).flush();
		new Phone();
		assertEquals(0f, Gdx.app.getPreferences("fire2").getFloat("musica"), 0);
	}

	@Test
	public void splashFadesForTenSecondsThenLoadsEveryAssetAndOpensTheMenu() {
		Phone phone = new Phone();
		assertTrue(phone.screen() instanceof SplahScreen);
		// The splash image starts almost transparent and is opaque after 3.5 s. The screen stays
		// until some point between 9 s and 10.5 s in all.
		assertTrue(phone.screen().stage.getActors().first().getColor().a < 0.1f);
		phone.run(3.5);
		assertEquals(1f, phone.screen().stage.getActors().first().getColor().a, 0);
		phone.run(5.5);
		assertTrue(phone.screen() instanceof SplahScreen);
		phone.run(1.5);
		assertTrue(phone.screen() instanceof MainScreen);
		// This count changes whenever a file is added to or dropped from what the manager loads.
		assertEquals(61, phone.game().assets.manager.getLoadedAssets());
	}

	@Test
	public void backAsksFirstThenCancelKeepsTheGameAndAcceptExits() {
		Phone phone = new Phone();
		assertTrue(phone.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(phone.command("screen").contains("dialog Exit / Are you sure?"));
		assertFalse(phone.command("cancel").contains("dialog"));
		// Frames drawn after cancel must not finish the activity.
		phone.run(0.5);
		assertFalse(phone.activity.isFinishing());
		assertTrue(phone.command("back").contains("dialog Exit / Are you sure?"));
		assertTrue(phone.command("accept").contains("activity finishing"));
		// When accept finishes the activity, Phone runs pause, stop and destroy, and the last
		// AndroidGraphics log must be destroyed.
		assertEquals("destroyed", ShadowLog.getLogsForTag("AndroidGraphics").get(ShadowLog.getLogsForTag("AndroidGraphics").size() - 1).msg);
	}

	@Test
	public void pauseResumeAndBackReachTheAdStandIn() {
		Phone phone = new Phone();
		// describe() moves past the launch logs, so the check below sees only the three later
		// steps, in order.
		phone.describe();
		// Pause and resume run while another thread draws frames, so a step that waits for a frame
		// can finish.
		phone.lifecycle(() -> phone.controller.pause());
		phone.lifecycle(() -> phone.controller.resume());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertTrue(phone.describe().contains("log StartApp: onPause\nlog StartApp: onResume\nlog StartApp: onBackPressed\n"));
	}
}
