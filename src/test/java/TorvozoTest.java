/*
 * Exercises the banner ad helper against the running MIDlet. It checks the shared engine's two
 * banners after its thread has fetched, scaled and turned them, where paintAd draws them, and
 * which taps count as clicks. It also checks a separate portrait engine's bottom offset and
 * scaleImage's nearest-pixel sampling. tap captures what adClicked prints by swapping System.out,
 * and puts the old stream back even if the call throws.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import torvozo.Torvozo;

public class TorvozoTest {

	/** What a tap at (x, y) prints while adClicked handles it. */
	private static String tap(Torvozo ads, int x, int y) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ads.adClicked(x, y);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void registeredScreenGetsBothBannersScaledTurnedAndDrawnAtTheSides() throws Exception {
		Phone.menu();
		// The thread fetches one banner, sleeps 10 s, then the other.
		for (int i = 0; i < 600 && !(Phone.turned(Torvozo.mAdUpImage) && Phone.turned(Torvozo.mAdDownImage)); i++)
			Thread.sleep(50);
		Thread.sleep(200); // the thread places the banner after turning it
		Torvozo ads = BallBalancing.torvozo;
		// Scaled to 240x40 (the screen width, 10% of its height), then turned for landscape.
		assertEquals(40, Torvozo.mAdUpImage.getWidth());
		assertEquals(240, Torvozo.mAdUpImage.getHeight());
		assertEquals(40, Torvozo.mAdDownImage.getWidth());
		assertEquals(240, Torvozo.mAdDownImage.getHeight());

		Phone.Recorder g = new Phone.Recorder();
		ads.paintAd(g);
		// Each turned banner is 40 wide and 240 high and is centred on the 400-pixel height, at y
		// (400 − 240) / 2 = 80. The top banner sits at the right edge, x = 240 − 40 = 200, and the
		// bottom one at x 0.
		assertArrayEquals(new Object[] { Torvozo.mAdUpImage, 200, 80 }, g.images.get(0));
		assertArrayEquals(new Object[] { Torvozo.mAdDownImage, 0, 80 }, g.images.get(1));

		// Taps inside either side strip count as clicks; a tap in the middle of the screen does
		// not.
		assertTrue(tap(ads, 220, 100).contains("ad clicked"));
		assertTrue(tap(ads, 20, 300).contains("ad clicked"));
		assertFalse(tap(ads, 120, 200).contains("ad clicked"));

		ads.unregisterAd();
		g = new Phone.Recorder();
		ads.paintAd(g);
		// Once unregistered, the banners are drawn at −2000 (the top one's x and the bottom one's
		// y), off the screen, and taps no longer reach them.
		assertEquals(-2000, g.images.get(0)[1]);
		assertEquals(-2000, g.images.get(1)[2]);
		assertFalse(tap(ads, 220, 100).contains("ad clicked"));
	}

	@Test
	public void inPortraitTheBottomBannerSitsAtTheBottom() throws Exception {
		Torvozo portrait = new Torvozo(Phone.start(), 240, 400, Torvozo.MODE_PORTRAIT);
		portrait.registerForDown(Phone.menu());
		Object y = Phone.field(portrait, "mDrawDY");
		portrait.unregisterDown(); // so its thread fetches no banner over the game's
		// In portrait, the bottom banner's y is the screen height less its 40-pixel height: 400 −
		// 40 = 360.
		assertEquals(360, y);
	}

	@Test
	public void scaleImageSamplesNearestNeighboursAndKeepsAlpha() throws Exception {
		Phone.start();
		int[] px = { 0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004,
				0x80000005, 0xFF000006, 0xFF000007, 0xFF000008 };
		// The source is 4 × 2 pixels, with one half-transparent pixel so the test can see whether
		// alpha is kept.
		Image src = Image.createRGBImage(px, 4, 2, true);

		int[] half = new int[2];
		// Halving to 2 × 1 takes source column x × 4 / 2, so columns 0 and 2 of row 0.
		BallBalancing.torvozo.scaleImage(src, 2, 1).getRGB(half, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(new int[] { px[0], px[2] }, half);

		int[] twice = new int[16];
		// Doubling to 8 × 2 takes column x × 4 / 8, so each source pixel appears twice in a row,
		// the half-transparent one included.
		BallBalancing.torvozo.scaleImage(src, 8, 2).getRGB(twice, 0, 8, 0, 0, 8, 2);
		assertArrayEquals(new int[] { px[0], px[0], px[1], px[1], px[2], px[2], px[3], px[3],
				px[4], px[4], px[5], px[5], px[6], px[6], px[7], px[7] }, twice);
	}
}
