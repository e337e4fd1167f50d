/*
 * Follows the first start: the logo, then the welcome screen after more than 1.5 s, then the menu
 * after more than 3.5 s, both timed from when the logo appears. It then checks the record stores
 * the start seeds and the sound state. Last, it checks that a pause and resume through the
 * emulator keeps both the ad engine and the current screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import torvozo.Torvozo;

public class StartTest {

	@Test
	public void startShowsLogoThenWelcomeThenMenuAndSetsUpTheStores() throws Exception {
		BallBalancing midlet = Phone.start();
		assertNotNull(BallBalancing.torvozo);
		Phone.await(logo.class);
		long shown = System.currentTimeMillis();
		Phone.await(WelcomeCanvas.class);
		assertTrue(System.currentTimeMillis() - shown > 1500);
		Phone.await(MenuCanvas.class);
		assertTrue(System.currentTimeMillis() - shown > 3500);

		RecordStore ball = RecordStore.openRecordStore("ball", false);
		// The "ball" store is seeded with 10 records: a sound entry first, then player entries, of
		// which only the 2nd and 10th are checked.
		assertEquals(10, ball.getNumRecords());
		assertEquals("sound#0", new String(ball.getRecord(1)));
		assertEquals("Player#0", new String(ball.getRecord(2)));
		assertEquals("Player#0", new String(ball.getRecord(10)));
		assertEquals("0", new String(RecordStore.openRecordStore("GameBanana", false).getRecord(1)));
		assertTrue(midlet.soundOn);
		assertNotNull("menu music asked for", Phone.field(midlet, "menuplayer"));

		Displayable menu = Phone.current();
		Torvozo ads = BallBalancing.torvozo;
		MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
		host.pauseApp();
		host.startApp();
		assertSame("a resume keeps the ad engine", ads, BallBalancing.torvozo);
		// Gives a resume time to change the screen, if it were going to.
		Thread.sleep(300);
		assertSame("and the screen", menu, Phone.current());
	}
}
