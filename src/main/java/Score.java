/*
 * Shows the best score, read from the Data store at First_Score_key and divided by 100 like the
 * live score. Images load on show and are cleared on hide. Any tap goes to the ad first and then
 * back to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Score extends Canvas {
	public BallBalancing midlet; 
	boolean one,two;
	String s = "nothing",sound;
	Sprite sOffButton,sONButton;
	Data mDataBase;
	Image backImg,backButton;
	/**
	 * If Data fails to open, the error is printed and mDataBase stays null.
	 */
	public Score(Display disp,BallBalancing main){
		midlet =main;
		try{
			mDataBase = new Data();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void showNotify() {
   	         try {
       	            backImg = Image.createImage("/help-&-about-bg.png");
       	            backButton = Image.createImage("/button1.png");
   	            
   	               
       	        } catch (IOException e) {
       	            e.printStackTrace();
       	            System.out.println("sound shownotify");
   	                              
       	        }
	}
	
	public void hideNotify() {
		backImg = null;
		backButton = null;
	}
	/**
	 * Accepts any tap within 0..240 by 0..400.
	 */
	public void pointerPressed(int x, int y) {
      	   	 BallBalancing.torvozo.adClicked(x, y);
		if(x >= 0 && x <=240 && y >= 0 && y <=400)
      	  	{
		   		midlet.Menu();
      	   		}
	}
	 
	protected void paint(Graphics g){
		g.drawImage(backImg,getWidth()/2,getHeight()/2,Graphics.HCENTER |Graphics.VCENTER);
		g.drawImage(backButton, 200, 370, Graphics.LEFT |Graphics.TOP);
		// The record is read again on every paint.
		int position = mDataBase.First_Score_key;
		My_record me = mDataBase.loadData(position);
		double score = me.Score/100;
		g.setColor(255,255,255);
		g.drawString("High Score="+score,40,50,Graphics.LEFT |Graphics.TOP);
	}
}
