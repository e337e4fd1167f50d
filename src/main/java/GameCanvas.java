/*
 * Runs the ball game on this canvas. A worker thread ticks about every 60 ms: it scrolls the
 * water, moves the ball after launch, raises the box while a box tap is pending, tests for
 * ball-box overlap and adds to the score, then repaints. Touches set the flags that loop reads. A
 * cannon tap launches the ball and clears run, a box tap sets move and BounceEligible, and other
 * areas restart the game or go to the menu. Images are loaded in showNotify and cleared in
 * hideNotify, and the score is kept times 100.
 */
import torvozo.Torvozo;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas implements Runnable,Torvozo.Callback{
	private Timer timer;
	public Display display;
	
	/**
	 * While false the run loop keeps ticking; stop() sets it, so the loop ends after the tick in
	 * progress.
	 */
	private boolean sleeping;
	int xPosition = 0, yPosition = 0;  // Initial position of falling stone
	int xSpeed = 0, ySpeed = 0; // Initial velocity of falling stone
	int gravity = -1; // This is Acceleration on falling stone due to gravity. Moving upwards is +ve, downwards is -ve
    double score=0;  // score of the game 
    Thread t;
    /**
     * Grows by 20 on each tick the background sits above zero and is added to score every tick, so
     * the score climbs faster the longer a flight lasts.
     */
    int count=0;
    Random rand= null;
    boolean jump = false;
    boolean waterup = true;
    /**
     * Set at game over; it enables the restart tap area and is cleared when that tap is handled.
     */
    boolean Tryagain = false;
    /**
     * Gate for isCollision: a box tap sets it, and it is cleared when a bounce fires or when
     * xPosition is 30 or less.
     */
    boolean BounceEligible = false;
	/**
	 * True only on ticks where the ball sits at the start spot 122,170 that newStone sets; the
	 * cannon tap needs it.
	 */
	boolean JumpEligible = false;
	/**
	 * Starts true; the cannon tap clears it, which enables box raising, box taps and the game-over
	 * test.
	 */
	boolean run = true;
	boolean gameover = false;
	/**
	 * Set by a box tap and cleared by the run loop once the box is reset to 350.
	 */
	boolean move = false;
	
	
	
    int stageWidth = 0;     // Width of the window
    int stageHeight = 0;    // Height of the window
	BallBalancing midlet; 
	Image backImage,bar,pausebutton,firestand,objectImage,hurdleImage,blackHouseImage,bottum_bar,gameOverImage,woodlog,waterupper;
    int backImage_Y;
    int backImage_X;
    /**
     * Places the ball with newStone before starting the loop thread, because that thread reads
     * these fields from its first tick.
     */
    public GameCanvas(Display disp,BallBalancing m_Midlet){
        display = disp;
       	midlet = m_Midlet;
       	timer = new Timer();      	
       	rand = new Random();
        stageWidth = getWidth();
        stageHeight = getHeight();
       	newStone();       	
        new Thread(this).start();
        midlet.playSound(1);
		
    }
    /**
     * Registers this canvas for torvozo up and down callbacks and loads the images used by paint
     * and run. If one load fails, the error is printed and the images after it stay unloaded.
     */
    public void showNotify() {
    	BallBalancing.torvozo.registerForDown(this);
		BallBalancing.torvozo.registerForUP(this);
		
    	try{ 
    		gameOverImage = Image.createImage("/game-over.png");
    		pausebutton = Image.createImage("/back-b.png");
    		backImage = Image.createImage("/BG.jpg");
    		objectImage = Image.createImage("/ball.png");
    		bottum_bar = Image.createImage("/box-1.png");
    		woodlog = Image.createImage("/wood-log.png");
    		waterupper = Image.createImage("/water-uper.png");
    		firestand = Image.createImage("/fire-stand.png");
    		bar = Image.createImage("/bar.jpg");
    		}catch (Exception e) {
			System.out.println("Exception"+e);
			}
    	
    }

    public void callRepaint(int x, int y, int width, int height) {
    	repaint(x, y, width, height);
    }
    
    /**
     * Drops the image references while hidden; showNotify must run again before paint or the
     * loop's size reads can use them.
     */
    public void hideNotify() {
    	gameOverImage=null;
    	pausebutton = null;
    	backImage = null;
    	objectImage = null;
    	bottum_bar = null;
    	woodlog= null;
    	waterupper= null;
    	firestand= null;
    	bar = null;
    }
    
    /**
     * Resets the ball to the start spot with random speeds, ySpeed in 30..79 and xSpeed in 10..19
     * (for example 45 and 15), and puts the background back at its top.
     */
    public void newStone() {
      midlet.playSound(1);
      ySpeed = 30+rand.nextInt(50);
      backImage_Y = 0;
      System.out.println("YSPEED- " + ySpeed);
      
      xSpeed=10+rand.nextInt(10);
      System.out.println("XSPEED- " + xSpeed);
      xPosition = 122;
      yPosition = 170;
    }
     /**
      * Box, log, water and fire-stand positions; barImage_Y starts at 400, and a launch sets it to
      * 350.
      */
     int barImage_X = 0;
     int barImage_Y = 400;
     int barImage_X1 = 0;
     int barImage_Y1 = 350;
     int wood_X=0;
     int wood_Y=400;
     int waterup_Y;
     int waterup_X;
     int wypos = 400 ;
     int wxpos = 0 ;
     int firestand_X = 0;
     int firestand_Y = 0;
	
    /**
     * Draws from back to front, so the water lands over the ball and boxes. Each scrolling image
     * is drawn at offsets 0, 400 and 800, so with offsets wrapping at -800 the three copies keep
     * covering the screen.
     */
    public void paint(Graphics g) {
    	
    	g.drawImage(backImage, backImage_X, backImage_Y, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(backImage, backImage_X, backImage_Y + 400, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(backImage, backImage_X, backImage_Y + 800, Graphics.TOP | Graphics.LEFT);
    	
		// The ad is drawn above the background but below the game images.
		BallBalancing.torvozo.paintAd(g);
    	
    	g.drawImage(bottum_bar,barImage_X,barImage_Y, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(woodlog,wood_X,wood_Y, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(firestand, firestand_X - 20, firestand_Y + 10, 0);
    	g.drawImage(objectImage,xPosition,yPosition, Graphics.TOP | Graphics.LEFT);
    	// Drawn inside the 200..240 by 350..400 area that pointerPressed treats as the back
    	// button.
    	g.drawImage(pausebutton,210,363, Graphics.TOP | Graphics.LEFT);
    	
    	g.drawImage(waterupper,waterup_X,waterup_Y, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(waterupper,waterup_X,waterup_Y + 400, Graphics.TOP | Graphics.LEFT);
    	g.drawImage(waterupper,waterup_X,waterup_Y + 800, Graphics.TOP | Graphics.LEFT);
    if(gameover){
   		g.drawImage(gameOverImage,10,getHeight()/2 - 100, Graphics.TOP | Graphics.LEFT);   		
   		// Score is kept times 100 and divided here. Turned by TRANS_ROT90, the 110x20 text strip
   		// appears as a 20x110 column.
   		Image temp_image = Image.createImage(110, 20);
		Graphics gr = temp_image.getGraphics();
		gr.setColor(0x000000);
		gr.drawString("     "+score/100, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(temp_image, 0, 0, 110, 20, Sprite.TRANS_ROT90, 75, 193, Graphics.TOP | Graphics.LEFT);
   	}
    	
    if(!gameover) {
        	// The live score is drawn into a 150x20 strip and turned into a column at 220,10.
        	Image temp_image = Image.createImage(150, 20);
    		Graphics gr = temp_image.getGraphics();
    		gr.setColor(0x000000);
    		gr.drawString("Score     "+score/100, 0, 0, Graphics.TOP | Graphics.LEFT);	
    		g.drawRegion(temp_image, 0, 0, 150, 20, Sprite.TRANS_ROT90, 220, 10, Graphics.TOP | Graphics.LEFT);
    	}
    }
    boolean maxHeightReachedFlag = false;
    /**
     * Adds gravity to xSpeed before moving, so xPosition rises by a shrinking step and then falls.
     * With xSpeed 15 from 122, it goes 136, 149, 161 and peaks at 227 when xSpeed reaches 0.
     * yPosition is pinned to 182, which keeps JumpEligible false during flight.
     */
    void moveStone() {
        xSpeed+=gravity;
        if (xPosition < 800) {
            // Stone moving upwards
           
            yPosition += ySpeed;
            xPosition += xSpeed;
            
            backImage_Y = backImage_Y - ySpeed;
            yPosition = 182;
        } else {
            maxHeightReachedFlag = true;
            yPosition = 182;
            
        }
// Wraps after two screen heights so the three tiled copies stay in view.
if(backImage_Y<=-800)
	backImage_Y=0;

		// Game over needs both a launch (run false) and xPosition at -50 or below. stop() ends the
		// loop after this tick, and repaint shows the game-over image.
		if(!run && xPosition <= -50){
		
			midlet.Savescore(score);
			midlet.stopSound(6);
		    gameover=true;
		    Tryagain = true;
		    midlet.playSound(3);
		    midlet.stopgame();
		    stop();
			this.repaint();
			System.out.println("in gameover");
		} 
	// This test passes on each tick while xPosition is in 1..25, so several one-second CountDown
	// tasks can be queued.
	if(xPosition<=25 && xPosition>0){
		midlet.stopSound(1);
		midlet.playSound(6);
		timer.schedule(new CountDown(this),1000);
	}
     }
      
     /**
      * Lifts the box 30 per tick. From 350 it reaches 20 after 11 ticks, and the run loop then
      * puts it back at 350 and clears move.
      */
     public void raiseBox(){
     	if(barImage_Y <= 400)
     	{
		barImage_Y = barImage_Y - 30;
   		}
   		else{
     		yPosition = 170;
	        maxHeightReachedFlag = true;
	        	
         }
     }
     
     /**
      * Moves the water up 10 per tick while waterup is true and wypos is at most 800, and wraps it
      * at -800 like the background.
      */
     public void scrollWater(){
	
     	if( (wypos <= 800) && waterup){
     		waterup_Y = waterup_Y - 10;
     	}
     	if(waterup_Y<=-800)
     		waterup_Y = 0;

     }
     
     /**
      * Moves the fire stand up 200 pixels in four steps of 50, all within one call.
      */
     public void raiseFireStand(){
     int i = 0;
     	while(i<4){
     		firestand_Y = firestand_Y - 50;
		i++;
     	}
			
     }
    
    /**
     * Shows this canvas and starts a fresh loop thread with sleeping cleared.
     */
    public void start() {
        display.setCurrent(this);
        sleeping = false;
		t = new Thread(this);
		t.start();
    }
    /**
     * Ends the loop and stops sounds 1 and 2, without waiting for the thread to finish.
     */
    public void stop() {
        sleeping = true;
        midlet.stopSound(1);
        midlet.stopSound(2);
    }
    public void run(){
    	
        while(!sleeping){
        	try {            
                repaint();
                scrollWater();
               
                if(jump)
            		moveStone();
               
           
                if(!run && move)
            		raiseBox();
                
		        // A box that has risen to y 40 or above is put back at 350, which ends the raise.
		        if(barImage_Y<=40){            			
					barImage_Y=350;
					move = false;
					
				}
				if(xPosition<=30)
				{
					
					BounceEligible = false;
				}
                
                // The result is acted on after the wait, so a bounce uses positions from before
                // the 60 ms pause.
                boolean b = isCollision(xPosition, yPosition, objectImage.getWidth(), objectImage.getHeight(), barImage_X, barImage_Y, bottum_bar.getWidth(), bottum_bar.getHeight());
           		// wait needs this object's monitor; with no notify, it serves as the tick delay.
           		synchronized (this){
                     wait(60);
                  }
           	
           		if(xPosition == 122 && yPosition == 170)
				{
					JumpEligible = true;
				}
				else
				{
					JumpEligible = false;
				}
				// A bounce relaunches the ball with new random speeds. BounceEligible was cleared so
				// the same overlap cannot fire again on the next tick.
				if(b){
					midlet.stopSound(2);
					midlet.playSound(2);
					BounceEligible = false;
						backImage_Y = 0;
            			newStone();
            			scrollWater();
            			jump = true;
				}
                // Example: after three scrolled ticks count is 60, and score has gained
                // 20+40+60=120, which shows as 1.2.
                if(backImage_Y < 0){
                	count = count + 20;
                }
                if(!gameover)
                  score = score + count;
                if(gameover)
                   midlet.Savescore(score);
                   
                  
            } catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    /**
     * Uses strict comparisons, so edges that only touch, or equal left coordinates, count as no
     * overlap. It never reports a hit while BounceEligible is false.
     */
    public boolean isCollision(int x1, int y1, int w1, int h1,int x2,int y2,int w2,int h2) {
    	/* Parameters: Position (x1, y1) and width (w1) and height (h1) of two rectangles
    	 * This function will decide whether rectangle-1 is intersecting with rectangle-2 or not
    	 * It will return true if the two rectangles are intersecting, otherwise returns false
    	 */
    	if (BounceEligible && (((x1 > x2 && x1 < x2 + w2) || (x2 > x1 && x2 < x1 + w1))
    			&&  ( (y1 > y2 && y1 < y2 + h2) || (y2 > y1 && y2 < y1 + h1) )))

    		{
    		// The rectangles 1 and 2 are overlapping if the above condition is true
    		return true;
    		}
    	return false;    	
    }
    
    /**
     * Hands each tap to the ad first, then tests the cannon, the box strip, the try-again box and
     * the back button in turn. The try-again box overlaps the cannon and box areas, so one tap can
     * act on more than one.
     */
    protected void pointerPressed(int x, int y) {
		BallBalancing.torvozo.adClicked(x, y);		
		// The launch resets the background, box and log, places a new ball and sets jump, so the
		// next tick starts the flight.
		if(JumpEligible && x > 80 && x < 145 && y > 100 && y < 190)
		{
			midlet.stopSound(5);
			midlet.playSound(5);
			raiseFireStand();
			backImage_Y = 0;
            barImage_Y = 350;            			
            wood_X = 17;
            wood_Y = 380;
            newStone();
            jump = true;
            run = false;
        }
         // Arms a bounce and starts raising the box; this only works after a launch.
         if(!run && x > 0 && x < 120 && y > 200 && y < 400){
        		move = true;
        		BounceEligible = true;
        }
        if(Tryagain && x>40 && x<180 && y>110 && y<255){
        		Tryagain = false;
        		midlet.startGame();
				midlet.stopSound(3);
				midlet.stopSound(1);
        	}
		// Ends the loop and returns to the menu.
		if(x >= 200 && x <=240 && y >= 350 && y <=400){
			stop();
			midlet.Menu();
			midlet.stopSound(1);
		}
    }
	
	/**
	 * Runs on the timer thread one second after scheduling, and all it does is reset the canvas
	 * timer.
	 */
	private static class CountDown extends TimerTask
	{
		final GameCanvas outer;
		
		private CountDown(GameCanvas canvas)
		{
			outer = canvas;
		}
	
		public void run()
		{
			outer.dismiss();
		}
	}
	
	private void dismiss()
	{
		// Cancelling also drops any other task still queued on this timer; a fresh one takes the
		// next countdowns.
		timer.cancel();
		timer = new Timer();
	
	}
    
    	
}
