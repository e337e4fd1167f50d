/*
 * MIDlet that owns the display, the screens, the saved data and the sounds, and switches between
 * screens. startApp creates the shared ad object and requests a start ad from VservManager.
 * startMainApp opens the record store, loads fonts, reads the sound setting, builds the screens
 * and shows the logo. Each screen method makes a canvas current, and the info screens also request
 * a mid ad, remembering the screen so resumeMainApp can return to it. Sounds use up to six lazily
 * created players, and end ads are requested on destroy or an exit command.
 */
import torvozo.Torvozo;

import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class BallBalancing extends MIDlet implements CommandListener,VservInterface 
{
	public boolean on = false;
	public boolean off = false;
	public WelcomeCanvas Wc;// welcome canvas
	public Display display;// main display
	public logo logoCanvas;// logo screen
	public Score score;// the score screen
	public AboutUs abtus;
	public Sound sound;
	public Help help;// the help canvas
	GameCanvas Gc;// the main canvas where the game is played
	private String VSERV_APP_ID = "YOUR_ZONE_ID"; // zone id at the ad service
	/**
	 * Screen to return to after a mid ad; showMiddleAd sets it and resumeMainApp reads it.
	 */
	private Displayable vservDisplayable;
	
	/**
	 * Static so screens can reach it as BallBalancing.torvozo; it is only assigned in startApp.
	 */
	static Torvozo torvozo ;

	/**
	 * Read by playSound; startMainApp may change it from the stored setting.
	 */
	public boolean soundOn = true;
	public Data mDataBase;
	public MenuCanvas menu;

	private Player bgPlayer;
	private Player flowerPlayer;
	private Player gameoverPlayer;
	private Player menuplayer;
	private Player firePlayer;
	private Player waterplayer;
	public playWithData mydata;
	/**
	 * Created once by Aboutus and reused; its text is rewrapped on every visit.
	 */
	public AForm aboutForm = null;
	


	/**
	 * Only requests an end ad from VservManager; no screen or player is released here.
	 */
	protected void destroyApp(boolean arg0) throws MIDletStateChangeException {

		Hashtable vservConfigTableAd = new Hashtable();
    	vservConfigTableAd.put("zoneId",VSERV_APP_ID);
    	vservConfigTableAd.put("showAt","end");
    	vservConfigTableAd.put("adTitle","Studio Pinecone");
    	new VservManager(this,vservConfigTableAd);
	}

	protected void pauseApp() {

	}

	protected void startApp() throws MIDletStateChangeException {
// A resume after pauseApp calls this again; screens, game and ads stay as they were.
if (display != null) return;
// The guard above depends on display, which only startMainApp assigns. The ad object is built for
// a 240x400 screen with Torvozo.MODE_LANDSCAPE.
torvozo = new Torvozo(this,240,400,Torvozo.MODE_LANDSCAPE);

    	Hashtable vservConfigTableAd = new Hashtable();
    	vservConfigTableAd.put("zoneId",VSERV_APP_ID);
    	vservConfigTableAd.put("showAt","start");
    	new VservManager(this,vservConfigTableAd);

	}
	
	/**
	 * Indexes: 1 background loop, 2 flower, 3 game over, 4 menu loop, 5 blast, 6 water. Does
	 * nothing while soundOn is false. Index 1 restarts whenever it is not playing. Indexes 2-6
	 * start only when newly created, so each plays once until stopSound(index) clears it.
	 */
	public void playSound(int index) {

		// Any exception while creating or starting a player, such as a missing resource, is caught
		// and printed, so callers see no exception.
		try {

			if (soundOn) {

				switch (index) {
				case 1:
					if (bgPlayer == null) {
						bgPlayer = Manager
								.createPlayer(new DataInputStream(getClass()
										.getResourceAsStream("/BigBang_BG Gameplay.mp3")),
										"audio/mpeg");
					}
					// The background player is reused, and it is started again only when it is not
					// already STARTED, so repeated calls do not restart playback.
					if (bgPlayer.getState() != Player.STARTED) {
						// A loop count of -1 makes the player loop indefinitely.
						bgPlayer.setLoopCount(-1);
						bgPlayer.prefetch();
						bgPlayer.realize();
						bgPlayer.start();
					}
					break;

				case 2:
					if (flowerPlayer == null) {
						flowerPlayer = Manager
								.createPlayer(new DataInputStream(getClass()
										.getResourceAsStream("/Flower Appear.mp3")),
										"audio/mpeg");
						flowerPlayer.prefetch();
						flowerPlayer.realize();
						flowerPlayer.start();
					}
					break;
				case 3:
					if (gameoverPlayer == null) {
						gameoverPlayer = Manager
								.createPlayer(new DataInputStream(getClass()
										.getResourceAsStream("/Game Over.mp3")),
										"audio/mpeg");
						gameoverPlayer.prefetch();
						gameoverPlayer.realize();
						gameoverPlayer.start();
					}
					break;
				case 4:
					if (menuplayer == null) {
						menuplayer = Manager
								.createPlayer(new DataInputStream(getClass()
										.getResourceAsStream("/BidBang_Menu sound.mp3")),
										"audio/mpeg");
						// Loops indefinitely until stopSound(4) clears the player.
						menuplayer.setLoopCount(-1);
						menuplayer.prefetch();
						menuplayer.realize();
						menuplayer.start();
						
					}
					break;
				case 5:
					if (firePlayer == null) {
						firePlayer = Manager.createPlayer(
									new DataInputStream
									(getClass().getResourceAsStream("/Blast Sound.wav")),"audio/x-wav");
						firePlayer.prefetch();
						firePlayer.realize();
						firePlayer.start();
					
					}	break;
						
						case 6:
					if (waterplayer == null) {
								waterplayer=Manager.createPlayer(
								new DataInputStream(getClass().getResourceAsStream("/Watersound.mp3")),
									"audio/mpeg");
							waterplayer.prefetch();
							waterplayer.realize();
							waterplayer.start();
					}	
					break;
		
				default:
					break;
				}
			}

		} catch (Exception e) {
			System.out.println("eeeeee-----"+e);
		}
	}

	/**
	 * Stops, frees and closes the player for index and clears its field, so the next
	 * playSound(index) builds a new one. An index with no player does nothing, and errors are
	 * ignored.
	 */
	public void stopSound(int index) {
		try {

			switch (index) {
			case 1:
				if (bgPlayer != null) {
					bgPlayer.stop();
					bgPlayer.deallocate();
					bgPlayer.close();
					bgPlayer = null;
					System.gc();
				}
				break;
			case 2:
				if (flowerPlayer != null) {
					flowerPlayer.stop();
					flowerPlayer.deallocate();
					flowerPlayer.close();
					flowerPlayer = null;
					System.gc();
				}
				break;
			case 3:
				if (gameoverPlayer != null) {
					gameoverPlayer.stop();
					gameoverPlayer.deallocate();
					gameoverPlayer.close();
					gameoverPlayer = null;
					System.gc();
				}
				break;
			case 4:
				if (menuplayer != null) {
					menuplayer.stop();
					menuplayer.deallocate();
					menuplayer.close();
					menuplayer = null;
					System.gc();
				}
				break;
			case 5:
				if (firePlayer != null) {
					firePlayer.stop();
					firePlayer.deallocate();
					firePlayer.close();
					firePlayer = null;
					System.gc();
				}
				break;
			case 6:
				if (waterplayer != null) {
					waterplayer.stop();
					waterplayer.deallocate();
					waterplayer.close();
					waterplayer = null;
					System.gc();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	public boolean getSoundOn() {
		return soundOn;
	}

	public void setSoundOn(boolean sound) {
		soundOn = sound;
	}

	/**
	 * Each of these screen methods builds a new canvas, so screen state does not carry over
	 * between visits.
	 */
	public void startwelcome() {

		Wc = new WelcomeCanvas(display, this);
		Wc.setFullScreenMode(true);
		display.setCurrent(Wc);
	}

	public void startGame() {
		Gc = new GameCanvas(display, this);
		Gc.setFullScreenMode(true);
		display.setCurrent(Gc);

	}

	public void Menu() {
		menu = new MenuCanvas(display, this);
		menu.setFullScreenMode(true);
		display.setCurrent(menu);
	}

	public void showScore() {
		score = new Score(display, this);
		score.setFullScreenMode(true);
		display.setCurrent(score);
		showMiddleAd(score);
	}

	/**
	 * Only this screen is reused. setMessage rewraps the whole text and resets scrolling on each
	 * visit, so it always reopens at the top.
	 */
	public void Aboutus() {
		if(aboutForm==null)
		{
		aboutForm = new AForm(this, "About Us", this);
		}
		aboutForm.setMessage("Copyright 2014 Studio Pinecone,India \n" +
				"For more details please contact us at www.studio-pinecone.example \n" +
				"Ball Balancing Version 1.0.0\n" +
				"Disclaimer:\n" +
				"This application is purely for fun & Entertainment.\n" +
				"Any resemblances with our application should be considered as merely coincident and unintentional.\n" +
				"Privacy Policy: \n" +
				"what information do we collect?\n" +
				"We collect information from you when you complete your game we take your name for displaying score by your name.\n" +
				"What do we use information for?\n" +
				"We use information only for saving the score of user by his name \n" +
				"How do we protect your information?\n" +
				"Even though we only take user\u2019s name then too we take variety of measures to protect the information of user.\n" +
				"Do we use cookies?\n" +
				" No, we do not use cookies\n" +
				"Do we disclose information to outside parties?\n" +
				"No we don\u2019t sell, trade or otherwise transfer to outside parties your personally identifiable information.\n" +
				"This does not include trusted third parties who assist us in operating our website, conducting our business, or serving you so long as those parties agree to keep this information confidential." +
				"We may also release your information when we believe such a release is appropriate to comply with the law, enforce our company policies,and protect ours or others rights,property or safety.\n" +
				"However non personally identifiable visitor information may be provided to other parties for marketing,advertising or other uses.\n" +
				"Third Party Links\n" +
				"Occasionally, at our discretion, we may include, advertise or offer third party products or services in our apps/ games. These parties have separate and independent privacy policies. We therefore have no responsibility or liability for the content and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n"+
				"Online (game/ app) privacy policy only\n" +
				"This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n" +
				"Terms and Conditions.\n" +
				"Please also visit our terms and conditions section establishing the use, disclaimers and limitations of liability governing the use of our website at www.studio-pinecone.example  \n" +
				"Your consent\n "+
				"By downloading our app/game on your handset you consent to our Privacy Policy.\n" +
				"Changes to our privacy policy.\n" +
				"If we decide to change our privacy policy, we will post those changes on these pages.\n" +
				"These policies were last modified on 08/02/14\n" +
				"Contacting Us\n" +
				"If there are any questions regarding privacy policies you may contact us using the information below.\n" +
				"Email: support@studio-pinecone.example\n" +
				"Web: www.studio-pinecone.example ");
		display.setCurrent(aboutForm);
		showMiddleAd(aboutForm);
	}

	public void help() {
		help = new Help(display, this);
		help.setFullScreenMode(true);
		display.setCurrent(help);
		showMiddleAd(help);
	}

	public void sound() {
		sound = new Sound(display, this);
		sound.setFullScreenMode(true);
		display.setCurrent(sound);
		showMiddleAd(sound);
	}

	/**
	 * Only the first score slot, record 2, is compared, and a higher score overwrites it under a
	 * fixed name. For example, with 30.0 stored, a new 45.5 is saved as "45.5", while a new 20.0
	 * leaves the record unchanged.
	 */
	public void Savescore(double Score) {

		String myScore = Double.toString(Score);
		int position = mDataBase.First_Score_key;
		My_record nameScore = mDataBase.loadData(position);
		if (nameScore.Score < Score) {
			mDataBase.saveData("Alex", myScore, position);

		}

	}

	/**
	 * Drops the references to these screens while score and aboutForm are kept; the current screen
	 * stays shown until the caller sets another.
	 */
	public void stopgame() {
		Gc = null;
		menu = null;
		Wc = null;
		logoCanvas = null;
		sound = null;
		abtus = null;
		help = null;

	}

	/**
	 * Only EXIT commands act here, by requesting an end ad; other commands are ignored.
	 */
	public void commandAction(Command c, Displayable s) {
		if(c.getCommandType()==Command.EXIT)
		{
		Hashtable vservConfigTableAd = new Hashtable();
    	vservConfigTableAd.put("zoneId",VSERV_APP_ID);
    	vservConfigTableAd.put("showAt","end");
    	new VservManager(this,vservConfigTableAd);
		}
		
	}
	
	public void constructorMainApp() {
	}
	/**
	 * Returns the display to the screen stored by showMiddleAd.
	 */
	public void resumeMainApp(){
		Display.getDisplay(this).setCurrent(getVservDisplayable());
		}
	/**
	 * Stores the screen before requesting the ad, so resumeMainApp knows where to return.
	 */
	public void showMiddleAd(Displayable mAfDisplayable){
		setVservDisplayable(mAfDisplayable);
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId",VSERV_APP_ID);
		vservConfigTableAd.put("showAt","mid");
		new VservManager(this,vservConfigTableAd);
		
	}

	public Displayable getVservDisplayable() {
		return vservDisplayable;
	}

	public void setVservDisplayable(Displayable vservDisplayable) {
		this.vservDisplayable = vservDisplayable;
	}
	/**
	 * Builds the data store, fonts and display before the screens, since each screen constructor
	 * receives display.
	 */
	public void startMainApp(){
		mDataBase = new Data();
		VFont.initFont();
		display = Display.getDisplay(this);
		mydata = new playWithData();
		// Integer.parseInt throws on a non-numeric setting, which would stop setup at this point.
		int soundSetting = Integer.parseInt(mydata.getSoundSetting());
		// 0 turns sound on and 1 turns it off; any other value leaves soundOn at its default of
		// true.
		if (soundSetting == 0) {
			setSoundOn(true);
			System.out.println("true");
		}
		if (soundSetting == 1) {
			setSoundOn(false);
			System.out.println("false");
		}
		// All main screens are built up front, although the navigation methods build fresh ones
		// when they are visited.
		Wc = new WelcomeCanvas(display, this);
		menu=new MenuCanvas(display, this);
		score=new Score(display, this);
		help=new Help(display, this);
		abtus=new AboutUs(display, this);
		logoCanvas = new logo(display, this);
		// Only the logo screen is made current here.
		logoCanvas.setFullScreenMode(true);
		display.setCurrent(logoCanvas);
	}
	
}
