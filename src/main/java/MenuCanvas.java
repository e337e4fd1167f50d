/*
 * Shows the main menu and turns taps into screen changes. A tap in one of six areas makes the
 * matching glow sprite visible, sets its flag and schedules a CountDown for 500 ms. CountDown then
 * runs the action for each flag that is set, and every action cancels the timer before calling the
 * midlet. The background and sprites are created in showNotify when missing and dropped in
 * hideNotify.
 */
import torvozo.Torvozo;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

public class MenuCanvas extends Canvas implements Torvozo.Callback {
	private Timer timer;
	private Image img;
	private BallBalancing midlet;
	/**
	 * The flags match glow[0..5]: play, about, score, sound, exit, help.
	 */
	boolean playChosen,aboutChosen,scoreChosen,soundChosen,exitChosen,helpChosen;
	private Sprite glow[];
	public boolean on = false, off = false;

	/**
	 * Creates the single timer that every CountDown shares; the glow slots stay empty until
	 * showNotify.
	 */
	public MenuCanvas(Display disp, BallBalancing main) {
		timer = new Timer();
		midlet = main;
		glow = new Sprite[6];
		midlet.playSound(4);
	}
	
	public void callRepaint(int x, int y, int width, int height) {
		repaint(x, y, width, height);
	}

	protected void showNotify() {
		BallBalancing.torvozo.registerForDown(this);
		BallBalancing.torvozo.registerForUP(this);
		try {
			// The null checks load each image once per showing; hideNotify clears them, so the
			// next showing loads them again.
			if (img == null)
				img = Image.createImage("/menu.png");
			if (glow[0] == null) {
				glow[0] = new Sprite(Image.createImage("/play.png"));
				glow[0].setPosition(72, 50);
				glow[0].setVisible(false);
			}
			if (glow[1] == null) {
				glow[1] = new Sprite(Image.createImage("/about.png"));
				glow[1].setPosition(135, 107);
				glow[1].setVisible(false);
			}
			if (glow[2] == null) {
				glow[2] = new Sprite(Image.createImage("/score.png"));
				glow[2].setPosition(32, 85);
				glow[2].setVisible(false);
			}	
			if (glow[3] == null) {
				glow[3] = new Sprite(Image.createImage("/sound.png"));
				glow[3].setPosition(44, 116);
				glow[3].setVisible(false);
			}
			if (glow[4] == null) {
				glow[4] = new Sprite(Image.createImage("/exit.png"));
				glow[4].setPosition(202, 369);
				glow[4].setVisible(false);
			}
			if (glow[5] == null) {
				glow[5] = new Sprite(Image.createImage("/help.png"));
				glow[5].setPosition(127, 67);
				glow[5].setVisible(false);
			}						
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Releasing the sprites means paint must not run again until showNotify has rebuilt them.
	 */
	protected void hideNotify() {
		img = null;
		for (int i = 0; i < 6; i++)
			glow[i] = null;
	}

	/**
	 * Calls repaint at its end, so the screen keeps redrawing while shown and a newly visible glow
	 * appears on the next frame.
	 */
	protected void paint(Graphics g) {
		g.drawImage(img, getWidth() / 2, getHeight() / 2, Graphics.HCENTER
				| Graphics.VCENTER);
				
		BallBalancing.torvozo.paintAd(g);
		for (int i = 0; i < 6; i++) {
			glow[i].paint(g);
		}
		this.repaint();

	}

	/**
	 * Each area test is separate: any matching area sets its glow and flag and schedules its own
	 * CountDown.
	 */
	protected void pointerPressed(int x, int y) {		
		System.out.println("x  "+x+"y "+y);
		BallBalancing.torvozo.adClicked(x, y);
		if (x >= 50 && x <= 110 && y >= 40 && y <= 85) {
			System.out.println(x + "," + y);
			glow[0].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			playChosen = true;
		}
		if (x >= 130 && x <= 190 && y >= 105 && y <= 140) {
			System.out.println(x + "," + y);
			glow[1].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			aboutChosen = true;
		}
		if (x >= 27 && x <= 96 && y >= 87 && y <= 106) {
			System.out.println(x + "," + y);
			glow[2].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			scoreChosen = true;
		}	
		if (x >= 39 && x <= 103 && y >= 125 && y <= 160) {
			glow[3].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			soundChosen = true;
			}
		// The exit area 188..420 by 352..400 surrounds the glow drawn at 202,369.
		if (x >= 188 && x <= 420 && y >= 352 && y <= 400) {
				glow[4].setVisible(true);
				timer.schedule(new CountDown(this), 500);
				exitChosen = true;
			}
		if (x >= 120 && x <= 185 && y >= 65 && y <= 100) {
				glow[5].setVisible(true);
				timer.schedule(new CountDown(this), 500);
				helpChosen = true;
			}						
	}
	
	/**
	 * Runs on the timer thread. Every flag that is set triggers its action, in the order of glow.
	 */
	private static class CountDown extends TimerTask {
		final MenuCanvas outer;

		private CountDown(MenuCanvas canvas) {
			outer = canvas;
		}
		public void run() {
			if (outer.playChosen) {	outer.openGame(); }
			if (outer.aboutChosen) {	outer.openAbout(); }
			if (outer.scoreChosen) { 	outer.openScore();	}
			if (outer.soundChosen) { 	outer.openSound();	}
			if (outer.exitChosen) { 	outer.exitGame(); }
			if (outer.helpChosen) { 	outer.openHelp(); }
		}
	}

	/**
	 * Cancelling first drops any other queued CountDown, and a cancelled Timer accepts no further
	 * schedule calls.
	 */
	private void openGame() {
		timer.cancel();
		midlet.startGame();
		midlet.stopSound(4);
		midlet.playSound(1);
	}

	private void openAbout() {
		timer.cancel();
		midlet.Aboutus();
	}

	private void openScore() {
		timer.cancel();
		midlet.showScore();
	}

	private void openSound() {
		timer.cancel();
		midlet.sound();
		midlet.stopSound(4);
	}
	/**
	 * If destroyApp throws MIDletStateChangeException, the exception is printed and the menu stays
	 * as it is.
	 */
	private void exitGame() {
		timer.cancel();
		try {
			midlet.destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}

	private void openHelp() {
		timer.cancel();
		midlet.help();		
	}
}
