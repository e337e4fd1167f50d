/*
 * Lets the player switch sound on or off. The background and two glow sprites load once in the
 * constructor. A tap on either button shows its glow, sets on or off, and schedules a CountDown
 * for 500 ms, which calls turnOn or turnOff. Each of those cancels the timer, sets the midlet's
 * sound state, writes it to record 1 and returns to the menu.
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

public class Sound extends Canvas implements Torvozo.Callback {
	Image img2,backImg,img4;
	public BallBalancing midlet;
	boolean sound = true;
	private Sprite soundglow[];
	boolean on, off;
	private Timer timer;
	
	public Sound(Display disp,BallBalancing main){
		timer = new Timer();
		midlet=main;
			soundglow = new Sprite[2];
                try{
                    backImg = Image.createImage("/sound-Screen.png");
                    soundglow[0] = new Sprite(Image.createImage("/sound-on.png"));
					soundglow[0].setPosition(134, 68);
					soundglow[0].setVisible(false);
					soundglow[1] = new Sprite(Image.createImage("/sound-off.png"));
					soundglow[1].setPosition(40, 85);
					soundglow[1].setVisible(false);
                 }catch (IOException e) {
				e.printStackTrace();
				}
                  
	}
	
	public void callRepaint(int x, int y, int width, int height) {
		repaint(x, y, width, height);
	}
	
	protected void pointerPressed(int x, int y) {
		BallBalancing.torvozo.adClicked(x, y);
		System.out.println(x + "," + y);
		if (x >= 123 && x <= 177 && y >= 60 && y <= 95) {
			soundglow[0].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			on = true;
		}
		if (x >= 30 && x <= 87 && y >= 80 && y <= 111) {
			soundglow[1].setVisible(true);
			timer.schedule(new CountDown(this), 500);
			off = true;
		}		
	}
	
	/**
	 * Only defers to Canvas, so the images stay loaded while the screen is hidden.
	 */
	protected void hideNotify() {
		super.hideNotify();
			
		}
	
	protected void showNotify() {
		BallBalancing.torvozo.registerForDown(this);
		BallBalancing.torvozo.registerForUP(this);
	
	}
    
	/**
	 * The trailing repaint keeps redrawing, so a glow shows on the next frame.
	 */
	protected void paint(Graphics g){
		g.drawImage(backImg,0,0,Graphics.LEFT |Graphics.TOP);
		BallBalancing.torvozo.paintAd(g);
		for (int i = 0; i < 2; i++) {
			soundglow[i].paint(g);
		}
		this.repaint();
	}
	
	/**
	 * The order is to set the sound flag and store it in record 1, then call stopgame(), then
	 * return to the menu.
	 */
	private void turnOn() {
		timer.cancel();
		midlet.setSoundOn(true);
		midlet.mydata.saveData("sound", "0", 1);
		midlet.stopgame();
		midlet.Menu();
	}

	private void turnOff() {
		timer.cancel();
		midlet.setSoundOn(false);
		// Off is stored as "1" and on as "0" under the key sound.
		midlet.mydata.saveData("sound", "1", 1);
		midlet.stopgame();
		midlet.Menu();
	}
	
	   private static class CountDown extends TimerTask
		{
			final Sound outer;
			
			private CountDown(Sound sound)
			{
				outer = sound;
			}
		
			/**
			 * Checks on before off, and clears each flag after its action has run.
			 */
			public void run()
			{
				if (outer.on)
				{
					outer.turnOn();
					outer.on = false;
				}
				if (outer.off)
				{
					outer.turnOff();
					outer.off = false;
				}
			}
		}
}
