/*
 * Shows a logo image centred on screen, then after two seconds cancels its timer and asks the
 * midlet to start the welcome screen. showNotify loads the image if it is absent and schedules the
 * countdown, and hideNotify releases it.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class logo extends Canvas {

    private Timer timer = new Timer();
    private Image img;
    private BallBalancing midlet;



    public logo(Display disp,BallBalancing main) {
      midlet=main;


    }

    protected void paint(Graphics g) {

        g.drawImage(img, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    private void dismiss() {

        timer.cancel();
       midlet.startwelcome();
    }

   protected void showNotify() {
        try {
            if(img==null)
            img = Image.createImage("/GameBanana.png");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
		
		 // Runs dismiss once, 2000 ms later, on the timer thread.
		 timer.schedule(new CountDown(this),2000);
    
    }

    protected void hideNotify() {
		
		  img = null ; 
    }
    

	private static class CountDown extends TimerTask{
		final logo outer;

		private CountDown(logo canvas){
			outer = canvas;
		}

		public void run(){
			outer.dismiss();
		}
	}
}
