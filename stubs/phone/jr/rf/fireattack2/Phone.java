// Stand-in for the phone (screen, GL thread, touch screen, keys), which Robolectric lacks: it launches
// MainActivity, hands libGDX an 800x480 surface, draws frames in real time on this thread and reads
// commands, one a line: wait SECONDS, tap X Y, down X Y, up X Y (screen pixels, y from the top),
// back, accept, cancel, screen. After each it prints the screen, what the app started and what the
// stand-ins logged. Tests drive the app through the same class.
package jr.rf.fireattack2;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import android.app.AlertDialog;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Phone {
	private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> method.getReturnType() == String.class
					? "OpenGL ES 2.0" : method.getReturnType() == int.class ? 0 : null);
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private int logsShown;

	public Phone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		logsShown = ShadowLog.getLogs().size();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
		frame();
	}

	public Juego game() {
		return (Juego) activity.getApplicationListener();
	}

	public AbstractScreen screen() {
		return (AbstractScreen) game().getScreen();
	}

	public void frame() {
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws frames, about 60 a second, for the given time. */
	public void run(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			long next = System.nanoTime() + 16_000_000;
			frame();
			try {
				Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000));
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		} while (System.nanoTime() < end);
	}

	/** Runs an activity lifecycle step while frames are drawn beside it, as the GL thread would. */
	public void lifecycle(Runnable step) {
		Thread glThread = new Thread(() -> {
			while (!Thread.interrupted()) {
				graphics.onDrawFrame(gl);
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		glThread.start();
		try {
			step.run();
		} finally {
			glThread.interrupt();
			try {
				glThread.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public String command(String line) {
		String[] word = line.trim().split("\\s+");
		switch (word[0]) {
		case "wait":
			run(Double.parseDouble(word[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			touch(MotionEvent.ACTION_UP, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			break;
		case "down":
		case "up":
			touch(word[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
					Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			break;
		case "back":
			key(KeyEvent.KEYCODE_BACK);
			break;
		case "accept":
		case "cancel":
			ShadowAlertDialog.getLatestAlertDialog().getButton(
					word[0].equals("accept") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			frame();
			if (activity.isFinishing())
				lifecycle(() -> controller.pause().stop().destroy());
			break;
		case "screen":
			break;
		default:
			return "unknown command: " + line + "\n";
		}
		return describe();
	}

	/** The current screen, each actor that shows, the music, and what happened since last time. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		if (activity.isFinishing())
			out.append("activity finishing\n");
		if (game().getScreen() != null) {
			out.append("screen ").append(screen().getClass().getSimpleName()).append('\n');
			for (Actor actor : screen().stage.getActors())
				if (actor.isVisible())
					out.append(String.format("  %s %.0f %.0f %.0fx%.0f %s%n", actor.getClass().getSimpleName(),
							actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight(), image(actor)));
			if (game().assets.manager.isLoaded("sonidos/indios2.mp3")) {
				Music music = game().assets.manager.get("sonidos/indios2.mp3", Music.class);
				out.append(String.format("music playing=%s looping=%s volume=%.1f%n", music.isPlaying(),
						music.isLooping(), music.getVolume()));
			}
		}
		for (ShadowSoundPool.Playback played : soundsPlayed())
			out.append(String.format("sound played at volume %.1f%n", played.leftVolume));
		soundPool().clearPlayed();
		IntentForResult started;
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null)
			out.append("started ").append(started.intent).append(' ').append(started.intent.getExtras())
					.append(" for result ").append(started.requestCode).append('\n');
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			out.append("dialog ").append(shadowOf(dialog).getTitle()).append(" / ")
					.append(shadowOf(dialog).getMessage()).append('\n');
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size()))
			if (item.tag.equals("StartApp") || item.tag.equals("GameHelper") || item.tag.equals("Games"))
				out.append("log ").append(item.tag).append(": ").append(item.msg).append('\n');
		logsShown = logs.size();
		return out.toString();
	}

	private ShadowSoundPool soundPool() {
		return shadowOf((SoundPool) ReflectionHelpers.getField(activity.getAudio(), "soundPool"));
	}

	public List<ShadowSoundPool.Playback> soundsPlayed() {
		return ReflectionHelpers.getField(soundPool(), "playedSounds");
	}

	/** The image file that an actor draws, or the score text, found through its fields. */
	static String image(Actor actor) {
		if (actor instanceof PuntuacionActor)
			return "\"Score: " + ((PuntuacionActor) actor).puntuaciones + "\" colour "
					+ ((PuntuacionActor) actor).font.getColor();
		Object drawn = null;
		if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable)
			drawn = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
		for (Class<?> type = actor.getClass(); drawn == null && type != Actor.class; type = type.getSuperclass())
			for (Field field : type.getDeclaredFields())
				if (field.getType() == Texture.class || field.getType() == TextureRegion.class)
					drawn = ReflectionHelpers.getField(actor, field.getName());
		if (drawn instanceof TextureRegion)
			drawn = ((TextureRegion) drawn).getTexture();
		return drawn instanceof Texture && ((Texture) drawn).getTextureData() instanceof FileTextureData
				? ((FileTextureData) ((Texture) drawn).getTextureData()).getFileHandle().path() : "";
	}

	/** The start command: runs the app and answers commands from standard input until it ends. */
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Start {
		@Test
		public void run() throws Exception {
			LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
			Thread reader = new Thread(() -> {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
					for (String line; (line = in.readLine()) != null;)
						lines.add(line);
				} catch (Exception e) {
					e.printStackTrace();
				}
				lines.add("\u0004");
			});
			reader.setDaemon(true);
			reader.start();
			Phone phone = new Phone();
			System.out.print(phone.describe());
			for (String line; !"\u0004".equals(line = lines.poll());) {
				if (line == null)
					phone.run(0);
				else if (!line.isBlank()) {
					System.out.println("> " + line);
					System.out.print(phone.command(line));
					System.out.flush();
				}
			}
		}
	}
}
