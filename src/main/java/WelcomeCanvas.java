/*
 * Shows a splash image centred on screen, then after two seconds cancels its timer and asks the
 * midlet to show the menu. The image is loaded when the canvas becomes visible and dropped when it
 * is hidden, so paint depends on showNotify having run first.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelcomeCanvas extends Canvas {
    private Timer timer = new Timer();
    private Image img;
    private BallBalancing midlet;

    public WelcomeCanvas(Display disp,BallBalancing main) {
      midlet=main;
    }

    protected void paint(Graphics g) {
        g.drawImage(img, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void CloseWC() {
        timer.cancel();
         midlet.Menu();
    }

    protected void showNotify() {
        try {
             if(img==null)
            img = Image.createImage("/splash.png");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        // The delay is 2000 ms, and CountDown runs on the timer's own thread.
        timer.schedule(new CountDown(this), 2000);
    }

    protected void hideNotify() {
        img = null;
    }

    private static class CountDown extends TimerTask {

        final WelcomeCanvas outer;

        private CountDown(WelcomeCanvas canvas) {
            outer = canvas;
        }

        public void run() {
            outer.CloseWC();
        }
    }
}
