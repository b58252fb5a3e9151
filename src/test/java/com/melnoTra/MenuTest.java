/*
 * Checks the main menu, the help step between Play and a run, and the advert screen. Each test
 * builds its own GameHarness and reads layout, mode and state from HelloWorld's fields after
 * rendering frames.
 */
package com.melnoTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MenuTest {

	@Test
	public void startShowsMenuWithPlayAndLoadedAssets() {
		GameHarness h = new GameHarness();
		h.frames(1);
		assertEquals(GameState.MainMenu, Global.STATE);
		assertEquals("menu", h.game._menu._modo);
		assertSame(h.game._menu, h.game._capaMenu._stage.getActors().get(0));
		// The Play button sits at (496, 220) in stage units.
		assertEquals(496, h.game._menu._btnPlay.getX(), 0);
		assertEquals(220, h.game._menu._btnPlay.getY(), 0);
		assertNotNull(Global.MUSIC_FONDO);
		assertNotNull(h.game._escenario.coins[6]);
	}

	@Test
	public void playReleasedShowsHelpThenTouchStartsRun() {
		GameHarness h = new GameHarness();
		h.frames(1);
		Button play = h.game._menu._btnPlay;
		// A press over Play is not enough: the mode changes to help only on release, and the state
		// stays MainMenu until a further tap anywhere starts the run.
		h.press(play.getX() + 10, play.getY() + 10);
		assertEquals("menu", h.game._menu._modo);
		h.release();
		assertEquals("help", h.game._menu._modo);
		assertEquals(GameState.MainMenu, Global.STATE);
		h.tap(100, 100);
		assertEquals(GameState.GameLoop, Global.STATE);
		// The background music is checked only after one more frame has been rendered.
		h.frames(1);
		org.mockito.Mockito.verify(Global.MUSIC_FONDO).play();
	}

	@Test
	public void releaseOutsidePlayLeavesMenu() {
		GameHarness h = new GameHarness();
		h.frames(1);
		Button play = h.game._menu._btnPlay;
		h.press(play.getX() + 10, play.getY() + 10);
		// Dragging off the button before release cancels it, so the menu stays put.
		h.press(play.getX() - 50, play.getY() + 10);
		h.release();
		h.frames(3);
		assertEquals("menu", h.game._menu._modo);
		assertEquals(GameState.MainMenu, Global.STATE);
	}

	@Test
	public void advertScreenDrawsImageAndExitButton() {
		GameHarness h = new GameHarness();
		// The advert screen is entered directly through setState. Its stage holds the image first
		// and the exit button second, at (700, 420).
		h.game.setState(GameState.Publicidad);
		h.frames(2);
		assertEquals(GameState.Publicidad, Global.STATE);
		assertSame(h.game._publi, h.game._capaPublicidad._stage.getActors().get(0));
		assertSame(h.game._btnExit, h.game._capaPublicidad._stage.getActors().get(1));
		assertEquals(700, h.game._btnExit.getX(), 0);
		assertEquals(420, h.game._btnExit.getY(), 0);
	}
}
