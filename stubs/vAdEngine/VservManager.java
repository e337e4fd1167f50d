/*
 * Stand-in for the full-screen ad service's SDK, which shows no ad. It is not the real SDK:
 * only what BallBalancing uses is here.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Reads "showAt" from the table and, with no ad to show, goes straight on: "start" calls
 * startMainApp, "mid" calls resumeMainApp and "end" ends the MIDlet.
 */
public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
		String showAt = (String) config.get("showAt");
		if ("start".equals(showAt)) {
			((VservInterface) midlet).startMainApp();
		} else if ("mid".equals(showAt)) {
			((VservInterface) midlet).resumeMainApp();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
