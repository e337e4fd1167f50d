/*
 * Walks each menu item in turn. For each, it reopens the menu, taps the item's point from ITEMS,
 * checks that the matching glow sprite is visible while the menu is still current, and waits for
 * the item's screen. Last, it taps exit and polls the emulator bridge until the MIDlet's context
 * is gone.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	/** Tap point and highlight index of each item, and the screen it opens. */
	private static final Object[][] ITEMS = {
			{ 80, 60, 0, GameCanvas.class }, { 160, 120, 1, AForm.class }, { 60, 95, 2, Score.class },
			{ 70, 140, 3, Sound.class }, { 150, 80, 5, Help.class } };

	@Test
	public void eachItemShowsItsHighlightThenOpensItsScreenAndExitEndsTheMidlet() throws Exception {
		for (int i = 0; i < ITEMS.length; i++) {
			MenuCanvas menu = Phone.menu();
			menu.pointerPressed(((Integer) ITEMS[i][0]).intValue(), ((Integer) ITEMS[i][1]).intValue());
			Sprite[] glow = (Sprite[]) Phone.field(menu, "glow");
			assertTrue(glow[((Integer) ITEMS[i][2]).intValue()].isVisible());
			// The highlight shows before the switch, so the menu is still current right after the
			// tap.
			assertSame(menu, Phone.current());
			Phone.await((Class<?>) ITEMS[i][3]);
		}

		BallBalancing midlet = Phone.midlet;
		Phone.menu().pointerPressed(210, 380);
		// Gives the exit up to 40 × 50 ms = 2 s to take effect.
		for (int i = 0; i < 40 && MIDletBridge.getMIDletContext(midlet) != null; i++)
			Thread.sleep(50);
		assertNull("exit ends the MIDlet", MIDletBridge.getMIDletContext(midlet));
	}
}
