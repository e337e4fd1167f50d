/*
 * Stand-in for the banner ad service's SDK, which fetches no ad. It is not the real SDK: only
 * what Torvozo uses is here.
 */
package torvozo.java.mobile;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Answers a plain blank banner in place of a fetched one, and only prints a click.
 */
public class BCAdsClientBanner {
	/** Size of the blank banner, before Torvozo scales it to the screen. */
	private static final int BANNER_WIDTH = 300;
	private static final int BANNER_HEIGHT = 50;

	private int id;

	public BCAdsClientBanner(int id, int adType, MIDlet midlet) {
		this.id = id;
	}

	public Banner getBanner() {
		return new Banner(Image.createImage(BANNER_WIDTH, BANNER_HEIGHT));
	}

	public void clickAd() {
		System.out.println("ad clicked, id " + id);
	}
}
