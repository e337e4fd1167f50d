/*
 * Drives the game screen through the shared Phone helper, with one MIDlet per JVM, so saved scores
 * and sound settings carry from test to test. Each test opens the game by tapping the menu's first
 * item. It then either waits on the running game loop, polling public fields with short sleeps, or
 * sets those fields directly and calls methods itself. shoot needs the ball at rest before it
 * taps, and awaitGameOver gives a launched ball up to 20 s to leave the screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameCanvasTest {

	/**
	 * Opens the menu, starting the MIDlet on the first call, then taps the game item and returns
	 * once the GameCanvas is current.
	 */
	private static GameCanvas play() throws Exception {
		Phone.menu().pointerPressed(80, 60);
		return Phone.await(GameCanvas.class);
	}

	/** Taps the cannon once the ball sits at its start point. */
	private static void shoot(GameCanvas game) throws Exception {
		// Polls for at most 40 × 50 ms = 2 s; if JumpEligible never turns true, the tap still
		// happens and the jump assertion reports it.
		for (int i = 0; i < 40 && !game.JumpEligible; i++)
			Thread.sleep(50);
		game.pointerPressed(110, 150);
		assertTrue(game.jump);
	}

	private static void awaitGameOver(GameCanvas game) throws Exception {
		for (int i = 0; i < 400 && !game.gameover; i++)
			Thread.sleep(50);
		assertTrue(game.gameover);
	}

	@Test
	public void cannonShootsTheBallTheBackgroundScrollsAndTheScoreRises() throws Exception {
		GameCanvas game = play();
		assertEquals(0.0, game.score, 0);
		shoot(game);
		boolean scrolled = false;
		for (int i = 0; i < 20 && !scrolled; i++) {
			Thread.sleep(50);
			// A negative backImage_Y is the sign that the background has scrolled; this gives it
			// up to 1 s.
			scrolled = game.backImage_Y < 0;
		}
		assertTrue(scrolled);
		double score = game.score;
		// The score is sampled, then read again 300 ms later, and it must have grown in between.
		Thread.sleep(300);
		assertTrue(game.score > score);
	}

	@Test
	public void boxThatMeetsTheFallingBallBouncesIt() throws Exception {
		GameCanvas game = play();
		shoot(game);
		Thread.sleep(200);
		// The ball drifts back slowly over the box column.
		game.xSpeed = 1;
		game.xPosition = 80;
		// This tap must switch the box into motion, which the move flag shows.
		game.pointerPressed(50, 300);
		assertTrue(game.move);
		boolean relaunched = false;
		for (int i = 0; i < 40 && !relaunched; i++) {
			Thread.sleep(25);
			// Reaching x 122 or more within 40 × 25 ms = 1 s counts as the box having thrown the
			// ball back.
			relaunched = game.xPosition >= 122;
		}
		assertTrue(relaunched);
		assertNotNull("bounce sound asked for", Phone.field(Phone.midlet, "flowerPlayer"));
	}

	@Test
	public void ballPastTheLeftEdgeEndsTheGameSavingOnlyAHigherScoreAndATapStartsAgain() throws Exception {
		BallBalancing midlet = Phone.start();
		// Seeds record 2 with a score of "0", so any positive score from this game beats it and
		// must be written.
		midlet.mDataBase.saveData("Player", "0", 2);
		GameCanvas game = play();
		shoot(game);
		awaitGameOver(game);
		assertTrue(game.xPosition <= -50);
		assertTrue(game.score > 0);
		assertEquals(game.score, midlet.mDataBase.loadData(2).Score, 0);

		game.pointerPressed(100, 200);
		// Waits up to 2 s for the finished game to leave the display, so the await below cannot
		// return the old canvas.
		for (int i = 0; i < 40 && Phone.current() == game; i++)
			Thread.sleep(50);
		GameCanvas again = Phone.await(GameCanvas.class);
		assertNotSame(game, again);
		// A seeded score of 1.0E9 must survive the second game over, showing that a lower score is
		// not written.
		midlet.mDataBase.saveData("Alex", "1.0E9", 2);
		shoot(again);
		awaitGameOver(again);
		assertEquals(1.0E9, midlet.mDataBase.loadData(2).Score, 0);
	}

	@Test
	public void ballNearTheLeftEdgeStillMovesAfterTheFirstCountdownHasRun() throws Exception {
		GameCanvas game = play();
		game.xPosition = 20;
		game.xSpeed = 0;
		game.moveStone();
		// The first moveStone call starts a countdown; sleeping 1.3 s lets it run out before the
		// second call, which must step the ball from 20 to 19.
		Thread.sleep(1300);
		game.xPosition = 20;
		game.xSpeed = 0;
		game.moveStone();
		assertEquals(19, game.xPosition);
	}

	@Test
	public void backButtonReturnsToTheMenu() throws Exception {
		play().pointerPressed(220, 380);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void collisionNeedsAStrictOverlapOnBothAxesAndTheGate() throws Exception {
		GameCanvas game = play();
		// Stops the game loop and waits, so the loop cannot change BounceEligible while the checks
		// run.
		game.stop();
		Thread.sleep(100);
		game.BounceEligible = true;
		assertTrue(game.isCollision(10, 10, 20, 20, 20, 20, 20, 20));
		assertTrue(game.isCollision(25, 25, 20, 20, 20, 20, 20, 20));
		assertFalse("edges that touch", game.isCollision(0, 0, 20, 20, 20, 0, 20, 20));
		assertFalse("edges that touch", game.isCollision(0, 0, 20, 20, 0, 20, 20, 20));
		// These two boxes do overlap, but their left edges are equal, so x must be compared
		// strictly.
		assertFalse("equal left edges", game.isCollision(10, 10, 20, 20, 10, 15, 20, 20));
		assertFalse("apart", game.isCollision(0, 0, 20, 20, 50, 50, 20, 20));
		game.BounceEligible = false;
		assertFalse("gate closed", game.isCollision(10, 10, 20, 20, 20, 20, 20, 20));
	}
}
