import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import torvozo.Torvozo;

/**
 * Test helper: runs the MIDlet in MicroEmulator's Headless host, in this JVM, as the phone starts
 * it, and waits for its screens.
 */
class Phone {
	static BallBalancing midlet;

	/** Starts the MIDlet once per JVM; returns as soon as startApp has run. */
	static BallBalancing start() {
		if (midlet == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--resizableDevice", "240", "400", "BallBalancing" });
			midlet = (BallBalancing) Torvozo.midlet;
		}
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to 10 s for a screen of this class; showNotify has run once it is current. */
	static <T> T await(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200 && !type.isInstance(current()); i++)
			Thread.sleep(50);
		if (!type.isInstance(current()))
			throw new AssertionError(type.getName() + " is not shown but " + current());
		return type.cast(current());
	}

	/** The menu: after the first start's logo and welcome screens, else as a back button shows it. */
	static MenuCanvas menu() throws InterruptedException {
		if (midlet == null)
			start();
		else
			midlet.Menu();
		return await(MenuCanvas.class);
	}

	/**
	 * Whether the ad thread has set this banner, scaled and turned for landscape; it sets the raw
	 * banner first, so a poll may see that one for a moment.
	 */
	static boolean turned(Image banner) {
		return banner != null && banner.getHeight() == 240;
	}

	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Records what a paint draws: images with their positions, strings, and clips. */
	static class Recorder extends Graphics {
		final List<Object[]> images = new ArrayList<Object[]>();
		final List<String> strings = new ArrayList<String>();
		final List<int[]> clips = new ArrayList<int[]>();

		public void drawImage(Image img, int x, int y, int anchor) {
			images.add(new Object[] { img, x, y });
		}

		public void drawString(String s, int x, int y, int anchor) {
			strings.add(s);
		}

		public void setClip(int x, int y, int w, int h) {
			clips.add(new int[] { x, y, w, h });
		}
	}
}
