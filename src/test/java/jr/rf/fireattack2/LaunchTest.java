package jr.rf.fireattack2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		assertEquals(0f, prefes.getFloat("marcador", -1), 0);
		assertEquals("no", prefes.getString("connect"));

		prefes.putFloat("musica", 0).flush();
		new Phone();
		assertEquals(0f, Gdx.app.getPreferences("fire2").getFloat("musica"), 0);
	}

	@Test
	public void splashFadesForTenSecondsThenLoadsEveryAssetAndOpensTheMenu() {
		Phone phone = new Phone();
		assertTrue(phone.screen() instanceof SplahScreen);
		assertTrue(phone.screen().stage.getActors().first().getColor().a < 0.1f);
		phone.run(3.5);
		assertEquals(1f, phone.screen().stage.getActors().first().getColor().a, 0);
		phone.run(5.5);
		assertTrue(phone.screen() instanceof SplahScreen);
		phone.run(1.5);
		assertTrue(phone.screen() instanceof MainScreen);
		assertEquals(61, phone.game().assets.manager.getLoadedAssets());
	}
}
