/*
 * Fixed about screen. paint draws hard-coded text lines at set positions over a background image,
 * along with the shared ad and a back button. The two images are loaded in showNotify and released
 * in hideNotify, so they are held only while the screen is visible. A touch on the back button
 * area returns to a new menu.
 */
import torvozo.Torvozo;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutUs extends Canvas implements Torvozo.Callback {
	Image img, backImg, backButton; 
	BallBalancing midlet;
	private final Font 	fontBold =Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);	
	private final Font font =Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	private final Font 	fontUnderlined = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_MEDIUM);

	public AboutUs(Display disp, BallBalancing main) {
		System.out.println("in About Us");
		midlet = main;
	}

	public void callRepaint(int x, int y, int width, int height) {
		repaint(x, y, width, height);
	}
	/**
	 * Images are reloaded on every show because hideNotify drops them.
	 */
	public void showNotify() {
		BallBalancing.torvozo.registerForDown(this);
		BallBalancing.torvozo.registerForUP(this);
		try {
			backImg = Image.createImage("/help-&-about-bg.png");
			backButton = Image.createImage("/button1.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void hideNotify() {

		backImg = null;
		backButton=null;
	}

	/**
	 * The region surrounds the back button drawn at 200,370; the ad sees every touch first.
	 */
	protected void pointerPressed(int x, int y) {
		BallBalancing.torvozo.adClicked(x, y);
		if (x >= 195 && x <= 235 && y >= 365 && y <= 400) {
			dismiss();
		}
	}

	// back to the menu.
	public void dismiss() {
			midlet.Menu();
	}

	/**
	 * Text lines sit at fixed pixel positions, mostly 20 pixels apart, with no wrapping.
	 */
	protected void paint(Graphics g) {
					
		g.drawImage(backImg, 0, 0, 0);
		BallBalancing.torvozo.paintAd(g);
		g.drawImage(backButton, 200, 370, 0);
		g.setColor(255,255,255);
		g.setFont(fontUnderlined);
		g.drawString("About Us:",85,0,0);
		g.setFont(fontBold);
		g.drawString("Copyright 2014 ",5,40,0);
		g.drawString("Studio Pinecone , India",5,60,0);
		g.drawString("",5,80,0);
		g.drawString("For more details please contact us",5,100,0);
		g.drawString("at www.studio-pinecone.example",5,120,0);
		g.drawString("BallBalancing Version 1.0.0",5,140,0);
		g.setFont(fontUnderlined);
		g.drawString("Disclaimer:",5,160,0);
		g.setFont(fontBold);
		g.drawString("This application is purely for fun ",5,200,0);
		g.drawString("& Entertainment.",5,220,0);
		g.drawString("Any resemblances with our ",5,240,0);
		g.drawString("application should  be  considered",5,260,0);
		g.drawString("as  merely coincident and",5,280,0);
		g.drawString("unintentional.",5,300,0);

}
}
