/*
 * Checks VFont's character widths and anchor handling without the game loop, reading the clip
 * rectangles a Recorder captures. It also checks what Data hands back when a record does not parse
 * or is absent.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class RulesTest {

	/** The first glyph cell that drawString clips to. */
	private static int[] firstCell(String s, int anchor) {
		Phone.Recorder g = new Phone.Recorder();
		// Draws at (100, 50); each glyph is clipped to its own cell, so the first clip shows where
		// the string starts.
		VFont.drawString(g, s, 100, 50, anchor, 1);
		return g.clips.get(0);
	}

	@Test
	public void vfontWidthsAndAnchors() {
		Phone.start();
		// 'A' 10, space 4, 'B' 9, tab 8, 'C' 9; other characters outside ASCII 33..126 take none.
		assertEquals(40, VFont.stringWidth("A B\tC"));
		assertEquals(0, VFont.stringWidth("\u00e9\n"));

		// "Hi" is 9 + 3 wide and 14 high.
		assertArrayEquals(new int[] { 100, 50, 9, 14 }, firstCell("Hi", Graphics.TOP | Graphics.LEFT));
		// HCENTER takes half the 12-pixel width off x: 100 − 6 = 94.
		assertArrayEquals(new int[] { 94, 50, 9, 14 }, firstCell("Hi", Graphics.TOP | Graphics.HCENTER));
		// RIGHT takes the full width off x, giving 88, and BOTTOM takes the 14-pixel height off y,
		// giving 36.
		assertArrayEquals(new int[] { 88, 36, 9, 14 }, firstCell("Hi", Graphics.BOTTOM | Graphics.RIGHT));
		// A leading space moves the first visible glyph right by its 4 pixels.
		assertArrayEquals(new int[] { 104, 50, 9, 14 }, firstCell(" Hi", Graphics.TOP | Graphics.LEFT));

		// A real image's Graphics keeps its clip, so drawing on it shows whether drawString puts
		// the caller's clip back.
		Graphics screen = Image.createImage(240, 400).getGraphics();
		screen.setClip(0, 300, 240, 100);
		VFont.drawString(screen, "Hi", 20, 330, Graphics.TOP | Graphics.LEFT, 1);
		assertArrayEquals("the caller's clip is put back", new int[] { 0, 300, 240, 100 }, new int[] {
				screen.getClipX(), screen.getClipY(), screen.getClipWidth(), screen.getClipHeight() });
	}

	@Test
	public void dataLoadOfARecordItCannotParseAnswersAnEmptyRecord() {
		Phone.start();
		Data data = new Data();
		data.saveData("Alex", "not a number", 3);
		// A score that does not parse loads as 0.
		assertEquals(0.0, data.loadData(3).Score, 0);
		// Record 40 lies past the records the MIDlet seeds, so it answers an empty record with no
		// name.
		My_record missing = data.loadData(40);
		assertNull(missing.name);
		assertEquals(0.0, missing.Score, 0);
	}
}
