/*
 * Stand-in for the full-screen ad service's SDK, which shows no ad. It is not the real SDK:
 * only what BallBalancing uses is here.
 */
package vAdEngine;

/**
 * The callbacks that the MIDlet implements for VservManager.
 */
public interface VservInterface {

	/** Called for a "start" ad: the MIDlet does all its setup here. */
	public void startMainApp();

	/** Called for a "mid" ad, when the MIDlet may show its next screen. */
	public void resumeMainApp();
}
