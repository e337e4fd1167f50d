/*
 * Covers the menu's other screens: high score, about, help and sound. Each is opened from its menu
 * tap point, then painted into a Recorder or tapped, and the test waits for the way back to the
 * menu. The about test pages through its wrapped text by taps and keys and checks that it stops at
 * both ends. The sound test reads the GameBanana store and runs startMainApp again, showing that
 * the stored choice wins over setSoundOn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import torvozo.Torvozo;

public class ScreensTest {

	@Test
	public void highScoreShowsWhatTheGameSavedAndATapReturnsToTheMenu() throws Exception {
		Phone.menu();
		// A saved 12345.0 must show as 123.45, one hundredth of the stored value.
		Phone.midlet.Savescore(12345.0);
		Phone.menu().pointerPressed(60, 95);
		Score score = Phone.await(Score.class);
		Phone.Recorder g = new Phone.Recorder();
		score.paint(g);
		assertTrue(g.strings.contains("High Score=123.45"));
		score.pointerPressed(120, 200);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void aboutWrapsItsTextAndScrollsByTapsAndKeysWithinBothEnds() throws Exception {
		Phone.menu().pointerPressed(160, 120);
		AForm about = Phone.await(AForm.class);
		assertTrue(about.lineCount > 5);
		boolean disclaimerRow = false;
		for (int i = 0; i < about.lineCount; i++) {
			// Trimming drops the padding around a row, so only its text is measured against the
			// 240-pixel screen less 20.
			String row = about.lineStr[i].trim();
			// A single word wider than the screen stands alone on its row.
			assertTrue(row, 20 + VFont.stringWidth(row) <= 240 || row.indexOf(' ') < 0);
			disclaimerRow |= row.equals("Disclaimer:");
		}
		assertTrue("a newline ends a row", disclaimerRow);

		// Waits up to 30 s for either banner to be turned, because the paint below expects a
		// banner as its third image.
		for (int i = 0; i < 600 && !Phone.turned(Torvozo.mAdUpImage) && !Phone.turned(Torvozo.mAdDownImage); i++)
			Thread.sleep(50);
		Phone.Recorder g = new Phone.Recorder();
		about.paint(g);
		// The background must be the first image drawn.
		assertSame(about.backImg, g.images.get(0)[0]);
		Object banner = g.images.get(2)[0];
		assertTrue("the banner is drawn over the background",
				banner == Torvozo.mAdUpImage || banner == Torvozo.mAdDownImage);
		// A tap at (150, 380) scrolls up and one at (100, 380) scrolls down; at the top, up stays
		// at 0.
		about.pointerPressed(150, 380);
		assertEquals("not past the top", 0, about.startLine);
		about.pointerPressed(100, 380);
		assertEquals(1, about.startLine);
		int down = about.getKeyCode(Canvas.DOWN);
		// lineCount presses of down, with a paint before each, is more than enough to reach the
		// last row.
		for (int i = 0; i < about.lineCount; i++) {
			about.paint(g);
			about.keyPressed(down);
		}
		about.paint(g);
		assertEquals("the last row is shown", about.endLine, about.lineEnd);
		int last = about.startLine;
		about.keyPressed(down);
		about.pointerPressed(100, 380);
		// Past the end, neither a key nor a tap moves startLine.
		assertEquals("not past the end", last, about.startLine);
		about.keyPressed(about.getKeyCode(Canvas.UP));
		// One press of up steps back a single row.
		assertEquals(last - 1, about.startLine);
		for (int i = 0; i < about.lineCount; i++)
			about.pointerPressed(150, 380);
		// Enough taps up bring the text back to its first row and no further.
		assertEquals(0, about.startLine);

		about.pointerPressed(220, 385);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void helpShowsItsTextAndBackReturnsToTheMenu() throws Exception {
		Phone.menu().pointerPressed(150, 80);
		Help help = Phone.await(Help.class);
		Phone.Recorder g = new Phone.Recorder();
		help.paint(g);
		assertTrue(g.strings.contains("Instruction:"));
		help.pointerPressed(210, 380);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void soundOffStartsNoPlayerAndTheChoiceIsReadAtTheNextStart() throws Exception {
		BallBalancing midlet = Phone.start();
		Phone.menu().pointerPressed(70, 140);
		Sound sound = Phone.await(Sound.class);
		sound.pointerPressed(50, 95);
		Phone.await(MenuCanvas.class);
		assertFalse(midlet.soundOn);
		// Record 1 of GameBanana holds "1" once sound is off, while StartTest finds "0" after the
		// first start.
		assertEquals("1", new String(RecordStore.openRecordStore("GameBanana", false).getRecord(1)));
		assertNull("no menu music", Phone.field(midlet, "menuplayer"));
		// With sound off, asking for sound 1 creates no background player.
		midlet.playSound(1);
		assertNull(Phone.field(midlet, "bgPlayer"));

		midlet.setSoundOn(true);
		midlet.startMainApp();
		// startMainApp reads the stored choice back, so the true passed just before is overridden.
		assertFalse(midlet.soundOn);
		assertNull(Phone.field(midlet, "menuplayer"));
		Phone.await(WelcomeCanvas.class);
		Phone.await(MenuCanvas.class);

		Phone.menu().pointerPressed(70, 140);
		// This tap on the sound screen turns sound on, which also starts the menu music.
		Phone.await(Sound.class).pointerPressed(150, 75);
		Phone.await(MenuCanvas.class);
		assertTrue(midlet.soundOn);
		assertNotNull("menu music asked for", Phone.field(midlet, "menuplayer"));
		midlet.setSoundOn(false);
		midlet.startMainApp();
		// Likewise, the stored "on" overrides the false passed just before.
		assertTrue(midlet.soundOn);
	}
}
