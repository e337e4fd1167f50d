/*
 * Fetches banner ads for an upper slot and a lower slot and paints them over the game screen. The
 * constructor reads a numeric ID from a remote text file named after the MIDlet and builds one
 * banner client per slot with it. Registering a slot sets its size and position and starts one
 * background thread. While that thread is enabled, it fetches, scales and, in landscape, rotates
 * each enabled slot's banner, then asks the callback to repaint that area. The game draws the ads
 * through paintAd, passes touches to adClicked, and stops the thread with unregisterAd.
 */
package torvozo;

import torvozo.java.mobile.BCAdsClientBanner;
import torvozo.java.mobile.Banner;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class Torvozo {

   
    private BCAdsClientBanner mClientBannerUp;
    private BCAdsClientBanner mClientBannerDown;
    private Banner mBannerUp;
    private Banner mBannerDown;
    /**
     * These are static, so the latest fetched images are shared across instances and drawn by
     * paintAd until replaced.
     */
    public static Image mAdUpImage;
    public static Image mAdDownImage;
    private int mDrawUpX;
    private int mDrawUpY;
    private int mDrawDX;
    private int mDrawDY;
    private int mUPWidth;
    private int mUPHeight;
    private int mDWidth;
    private int mDHeight;
    private Thread mAdThread;
    /**
     * This is the loop flag for the ad thread; every register call sets it and only unregisterAd
     * clears it.
     */
    private boolean mAdThreadStatus;
    /**
     * These are per-slot switches read by the thread on each pass; unregisterUp and unregisterDown
     * clear them without stopping the thread.
     */
    private boolean mUpAdStatus;
    private boolean mDownAdStatus;
    private String BUZZ_CITY_ID_URL;
    private int mBuzID;
    public static MIDlet midlet;
    public static Callback mCallBack;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mode;
    public static final int MODE_PORTRAIT = 1;
    public static final int MODE_LANDSCAPE = 2;


    /** Creates a new instance of Torvozo */
    public Torvozo(MIDlet midlet,int screenWidth, int screenHeight,int mode) {
        this.midlet = midlet;
        this.mode = mode;
        String fileName = midlet.getAppProperty("MIDlet-Name");
        System.out.println("mode "+mode);
      BUZZ_CITY_ID_URL = "http://ads.example/buzzadd/" + fileName + ".txt";
         System.out.println("ad "+BUZZ_CITY_ID_URL);
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
        try {

            HttpConnection connection = (HttpConnection) Connector.open(BUZZ_CITY_ID_URL);
            InputStream mInputStream = connection.openInputStream();
            // Reads at most six bytes in one call and trims them before parsing; any failure
            // leaves mBuzID at 0 and only prints the stack trace.
            byte b[] = new byte[6];
            mInputStream.read(b);
            mInputStream.close();
            connection.close();
            mBuzID = Integer.parseInt(new String(b).trim());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mClientBannerUp = new BCAdsClientBanner(mBuzID,4, midlet);
        mClientBannerDown = new BCAdsClientBanner(mBuzID,4, midlet);
        mDrawDY = -4000;
        mDrawDX = -4000;
        mDrawUpY = -4000;
        mDrawUpX = -4000;
    }

    private void startAdThread() {
        mAdThread = new Thread(new Runnable() {

            public void run() {
                // Each pass handles the upper slot, sleeps 10 s, handles the lower slot and sleeps
                // 10 s again, so a slot refreshes at most every 20 s. The flag is checked only at
                // the top of a pass.
                while (mAdThreadStatus) {
                    if (mUpAdStatus && mClientBannerUp != null) {
                        mBannerUp = mClientBannerUp.getBanner();
                        if (mBannerUp != null) {
                            try {


                                // The image is scaled to the slot size first; in landscape it is
                                // then rotated, so its width becomes mUPHeight and its height
                                // mUPWidth.
                                mAdUpImage = (Image) mBannerUp.getItem();
                                mAdUpImage = scaleImage(mAdUpImage, mUPWidth, mUPHeight);
                             // Example: on a 320x240 landscape screen registerForUP gives a 240x24
                             // slot. Rotated, it is 24x240 and is drawn at x = 320 - 24 = 296, y =
                             // (240 - 240) / 2 = 0, on the right edge.
                             if (mode ==MODE_LANDSCAPE) {
                                    mAdUpImage = Image.createImage(mAdUpImage, 0, 0, mAdUpImage.getWidth(), mAdUpImage.getHeight(), Sprite.TRANS_ROT90);
                                    mDrawUpX =mScreenWidth - mAdUpImage.getWidth();
                                    mDrawUpY =(mScreenHeight - mAdUpImage.getHeight()) / 2;
                                    System.out.println("width "+mAdUpImage.getWidth());
                                }

                                mCallBack.callRepaint(mDrawUpX, mDrawUpY, mAdUpImage.getWidth(), mAdUpImage.getHeight());

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                    try {
                        // An interrupt from unregisterAd only ends the current sleep; the loop
                        // exits at its next check of mAdThreadStatus.
                        Thread.sleep(10000);
                    } catch (InterruptedException ex) {
                    }
                    if (mDownAdStatus && mClientBannerDown != null) {
                        mBannerDown = mClientBannerDown.getBanner();
                        if (mBannerDown != null) {
                            try {
                                mAdDownImage = (Image) mBannerDown.getItem();
                                System.out.println("down thread"+mAdDownImage+"w "+mDWidth +" "+mDHeight);
                                mAdDownImage = scaleImage(mAdDownImage,mDWidth, mDHeight);
                               if (mode ==MODE_LANDSCAPE) {                                  
                                    mAdDownImage = Image.createImage(mAdDownImage, 0, 0, mAdDownImage.getWidth(), mAdDownImage.getHeight(), Sprite.TRANS_ROT90);
                                    mDrawDX = 0;
                                    mDrawDY = (mScreenHeight - mAdDownImage.getHeight()) / 2;
                                      System.out.println("width1 "+mAdDownImage.getWidth());
                                } 
                               
                                mCallBack.callRepaint(mDrawDX, mDrawDY, mAdDownImage.getWidth(), mAdDownImage.getHeight());

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException ex) {
                    }
                }
                System.out.println("Thread Dead");
            }
        });
        mAdThread.start();
    }

    public void unregisterAd() {

        mDrawUpY = -2000;
        mDrawUpX = -2000;
        mDrawDY = -2000;
        mDrawDX = -2000;
        // Clearing the flag ends the thread's loop, and the off-screen positions make paintAd and
        // adClicked ignore the static images still held.
        mAdThreadStatus=false;
         mDownAdStatus=false;
         mUpAdStatus=false;
         mCallBack=null;
         
        try {
           // Wakes the thread from its sleep; if no thread was ever started, the resulting
           // exception is swallowed.
           mAdThread.interrupt();
             System.out.println("mAdthreadis dead ="+mAdThread.isAlive());
        } catch (Exception e) {
        }
       
    }

    public void paintAd(Graphics g) {


        if (mAdUpImage != null) {
            g.drawImage(mAdUpImage, mDrawUpX, mDrawUpY, 0);
        }
        if (mAdDownImage != null) {
            g.drawImage(mAdDownImage, mDrawDX, mDrawDY, 0);
        }

    }

    public void registerForUP(Callback callback) {
      // This guard keeps repeated calls from resetting the slot; registerForDown has no such guard
      // and reapplies its settings on every call.
      if(!mUpAdStatus){
            mUpAdStatus = true;
           mCallBack = callback;
            mDrawUpX = 0;
            mDrawUpY = 0;
           // The width is the shorter screen side and the height is 10% of the screen height; for
           // example, 240x320 gives a 240x32 slot at the top-left.
           if (mScreenWidth >mScreenHeight) {
                mUPWidth =mScreenHeight;
            } else {
                mUPWidth =mScreenWidth;
            }
            mUPHeight =	mScreenHeight *10/100;
        mAdThreadStatus = true;
         // A thread is started only when none exists or the last one has ended; a live thread
         // picks up the new flags on its next pass.
         if (mAdThread != null) {
            if (!mAdThread.isAlive()) {
                 startAdThread();
            }
       }else{
           startAdThread();
       }
      }

    }

    public void registerForDown(Callback callback) {
       
        mDownAdStatus = true;
        mCallBack= callback;
        mDrawDX = 0;
        mDrawDY = 0;
      if (mScreenWidth >mScreenHeight) {
                mDWidth = mScreenHeight;
            } else {
                mDWidth = mScreenWidth;
            }
            mDHeight =	mScreenHeight *10/100;
            // In portrait the lower slot sits on the bottom edge, for example y = 320 - 32 = 288
            // on a 240x320 screen. In landscape it is centred on any image already fetched.
            if (mode == MODE_PORTRAIT)
            mDrawDY = mScreenHeight - mDHeight;
            else if(mAdDownImage !=null)
            mDrawDY =(mScreenHeight - mAdDownImage.getHeight()) / 2;
            mAdThreadStatus = true;
          if (mAdThread != null) {
            if (!mAdThread.isAlive()) {
                 startAdThread();
            }
       }else{
           startAdThread();
       }

    }

    /**
     * Position and size are chosen by the caller; in landscape the thread still replaces the
     * position after rotating the image.
     */
    public void registerForUP(int initialX, int initialY, int width, int height, Callback callback) {
        mUpAdStatus = true;
        mCallBack=callback;
        mDrawUpX = initialX;
        mDrawUpY = initialY;
        mUPWidth = width;
        mUPHeight = height;
        mAdThreadStatus = true;
        if (mAdThread != null) {
            if (!mAdThread.isAlive()) {
                 startAdThread();
            }
       }else{
           startAdThread();
       }

    }

    public void registerForDown(int initialX, int initialY, int width, int height,Callback callback) {
           mCallBack=callback;

        mDrawDX = initialX;
        mDrawDY = initialY;
        mDWidth = width;
        mDHeight= height;
        mDownAdStatus = true;
        mAdThreadStatus = true;
        if (mAdThread != null) {
            if (!mAdThread.isAlive()) {
                 startAdThread();
            }
        }else{
            startAdThread();
        }

    }

    public void adClicked(int x, int y) {
        if (mAdUpImage != null) {
            // Inclusive bounds test against each drawn image's rectangle; both slots are checked,
            // so a point inside both triggers both clicks.
            if (x >= mDrawUpX && x <= mDrawUpX + mAdUpImage.getWidth()) {
                if (y >= mDrawUpY && y <= mDrawUpY + mAdUpImage.getHeight()) {
                    adUpClicked();
                }
            }

        }

        if (mAdDownImage != null) {
            if (x >= mDrawDX && x <= mDrawDX + mAdDownImage.getWidth()) {
                if (y >= mDrawDY && y <= mDrawDY + mAdDownImage.getHeight()) {
                    adDownClicked();
                }
            }
        }
    }

    public void adUpClicked() {
        mClientBannerUp.clickAd();
    }

    public void adDownClicked() {
        mClientBannerDown.clickAd();
    }

    public void unregisterUp() {
        mDrawUpY = -2000;
        mDrawUpX = -2000;
        mUpAdStatus = false;
    }

    public void unregisterDown() {
        mDrawDY = -2000;
        mDrawDX = -2000;
        mDownAdStatus = false;
    }

    /**
     * Nearest-neighbour scaling: each target pixel (x, y) copies source pixel (x*srcw/width,
     * y*srch/height), and alpha is kept. For example, scaling from 300 to 240 wide, target x = 100
     * reads source x = 125.
     */
    public Image scaleImage(Image src, int width, int height) {
        int[] buf;
        int[] buf2;
        int c1, c2, scanline, x, y;

        scanline = src.getWidth();
        final int srcw = src.getWidth();
        final int srch = src.getHeight();

        buf = new int[srcw * srch];
        src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
        buf2 = new int[width * height];

        for (y = 0; y < height; y++) {
            c1 = y * width;
            c2 = (y * srch / height) * scanline;
            for (x = 0; x < width; x++) {
                buf2[c1 + x] = buf[c2 + x * srcw / width];
            }
        }
        return Image.createRGBImage(buf2, width, height, true);
    }

    public void drawAdUpRect(Graphics g) {
        int color = g.getColor();
        g.setColor(0XFF0000);
        // The outline is drawn 5 px larger than the slot, while drawAdDownRect uses the exact
        // size.
        g.drawRect(mDrawUpX, mDrawUpY, mUPWidth + 5, mUPHeight + 5);
        g.setColor(color);
    }

    public void drawAdDownRect(Graphics g) {
        int color = g.getColor();
      g.setColor(0XFF0000);
      g.drawRect(mDrawDX,mDrawDY,mDWidth ,mDHeight);
      g.setColor(color);
}
    /**
     * Implemented by the game screen; the ad thread calls it after each new banner so that only
     * that area is repainted.
     */
    public interface Callback {

        public void callRepaint(int x, int y, int w, int h);
    }
}
