/*
 * Shows a static help page with a background, a back button and white description and instruction
 * text. Images are loaded in showNotify and released in hideNotify. A tap on the back button
 * returns to the menu through midlet.Menu().
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Help extends Canvas {
	Image img;
	Image backImg;
	Image backButton;
	BallBalancing midlet; 
	/**
	 * Headings use an underlined medium font, and body text uses small bold.
	 */
	private final Font 
	fontBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL),
	font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL),
	fontUnderlined= Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_MEDIUM);
	/**
	 * Keeps only the midlet; the Display argument is not stored.
	 */
	public Help(Display disp,BallBalancing main){
    	    System.out.println("in Help Class");
    	    midlet =main;
	}
    public void showNotify() {
    	         try {
    	            backImg = Image.createImage("/help-&-about-bg.png");
    	            backButton = Image.createImage("/button1.png");
    	            
    	        } catch (IOException e) {
    	            e.printStackTrace();
                                                
    	        }
    	 }
    public void hideNotify() {
    	backImg = null;
        backButton = null;
       
    }
    
    /**
     * The tap area 195..235 by 365..400 covers the button drawn at 200,370.
     */
    public void pointerPressed(int x, int y) {
   	   if(x >= 195 && x <=235 && y >= 365 && y <=400)
   	  	{
   	  	dismiss();
   	   }
   	   
   	  }
    
    public void dismiss(){
    midlet.Menu();
    }
    
    /**
     * Lines sit at fixed 20-pixel steps from y 40. setFont stays in effect between calls, so the
     * font is set again before each heading and each body group.
     */
    public void paint(Graphics g){
       	    g.drawImage(backImg,0,0,Graphics.LEFT|Graphics.TOP);
   	    g.drawImage(backButton, 200, 370, Graphics.LEFT|Graphics.TOP);
	    
   	    g.setColor(255,255,255);
   	    g.setFont(fontUnderlined);
   	    g.drawString("Description:",85,0,Graphics.LEFT |Graphics.TOP) ;
	    g.setFont(fontBold);
	    
	    g.drawString("Help the Ball get as far as he",5,40,Graphics.LEFT |Graphics.TOP) ;
	    g.drawString("can by shooting with a cannon",5,60,Graphics.LEFT |Graphics.TOP) ;
	    g.drawString("and putting boxes to make him",5,80,Graphics.LEFT |Graphics.TOP) ;
	    g.drawString("bounce, that way he won't fall",5,100,Graphics.LEFT |Graphics.TOP) ;
	    g.drawString("into the sea. " ,5,120,Graphics.LEFT |Graphics.TOP) ;
	    g.setFont(fontUnderlined);
	    g.drawString("Instruction:",5,160,Graphics.LEFT |Graphics.TOP);   	    
	    g.setFont(fontBold);
	    g.drawString("Touch on to cannon to shoot and",5,200,Graphics.LEFT |Graphics.TOP) ;
	    g.drawString("click on the boxes to bounce.",5,220,Graphics.LEFT |Graphics.TOP) ;

    }
}
