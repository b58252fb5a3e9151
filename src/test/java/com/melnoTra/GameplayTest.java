package com.melnoTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class GameplayTest {
	/**
	 * JUnit builds a new instance for each test method, so every test gets a fresh harness whose
	 * constructor deletes the save file and zeroes the high score, coins and rating flag.
	 */
	GameHarness h = new GameHarness();

	/**
	 * Counts every recorded call on a mock, whatever the method, so several sounds can be summed
	 * when the test does not fix which one plays.
	 */
	static int calls(Object mock) {
		return mockingDetails(mock).getInvocations().size();
	}

	@Test
	public void runScrollsSpeedsUpAndScores() {
		Escenario e = h.startCalmRun();
		float camVigas = e._capa2._stage.getCamera().position.x;
		float camEdificios = e._capa1._stage.getCamera().position.x;
		float vel = e._velCapaVigas;
		// The harness reports a delta of 1/60 s, so 60 frames are one second of play. The beam
		// layer must move more than 400 units and the building layer less than that, but more than
		// 200.
		h.frames(60);
		float movedVigas = e._capa2._stage.getCamera().position.x - camVigas;
		float movedEdificios = e._capa1._stage.getCamera().position.x - camEdificios;
		assertTrue(movedVigas > 400);
		assertTrue(movedEdificios > 200 && movedEdificios < movedVigas);
		assertTrue(e._velCapaVigas > vel);
		assertEquals("Score: " + (int) e._Iscore, e._score.getText().toString());
		assertTrue(e._Iscore >= 7);
		assertEquals(PlayerState.Run, e._player._state);
	}

	@Test
	public void jumpThenSecondJumpInAirThenLand() {
		Escenario e = h.startCalmRun();
		Player p = e._player;
		float rest = p.getY();
		// A tap at (60, 60) in stage units takes two frames: one pressed and one released.
		h.tap(60, 60);
		h.frames(5);
		assertTrue(p.getY() > rest);
		assertSame(e._atlas.findRegion("saltando"), p._texture);
		h.tap(60, 60);
		h.frames(5);
		assertEquals(2, p._cantSaltos);
		assertSame(e._atlas.findRegion("rodando"), p._texture);
		assertNotEquals(0, p.getRotation(), 0);
		// A third tap in the air must not add a jump or a sound, so the sum over the three jump
		// sounds stays at 2.
		h.tap(60, 60);
		assertEquals(2, p._cantSaltos);
		assertEquals(2, calls(Global.SALTO1) + calls(Global.SALTO2) + calls(Global.SALTO3));
		// 120 frames, two seconds, are enough for the runner to land and reset jumps and rotation.
		h.frames(120);
		assertEquals(PlayerState.Run, p._state);
		assertEquals(rest, p.getY(), 0);
		assertEquals(0, p._cantSaltos);
		assertEquals(0, p.getRotation(), 0);
	}

	@Test
	public void heldSlideDropsAndSpinsReleaseStandsUp() {
		Escenario e = h.startCalmRun();
		Player p = e._player;
		float rest = p.getY();
		// Unlike tap, press keeps the finger down, so the slide lasts until release.
		h.press(740, 60);
		h.frames(5);
		assertEquals(PlayerState.Slide, p._state);
		assertEquals(rest - 20, p.getY(), 0);
		assertNotEquals(0, p.getRotation(), 0);
		verify(Global.SLIDE).play();
		h.release();
		assertEquals(PlayerState.Run, p._state);
		assertEquals(rest, p.getY(), 0);
		assertEquals(0, p.getRotation(), 0);
	}

	@Test
	public void pauseFreezesRunAndMusicSecondPressResumes() {
		Escenario e = h.startCalmRun();
		// A tap at the bottom centre toggles pause, and the same tap resumes.
		h.tap(400, 50);
		assertTrue(e._pause);
		verify(Global.MUSIC_FONDO).pause();
		float cam = e._capa2._stage.getCamera().position.x;
		float score = e._Iscore;
		h.frames(30);
		assertEquals(cam, e._capa2._stage.getCamera().position.x, 0);
		assertEquals(score, e._Iscore, 0);
		h.tap(400, 50);
		assertFalse(e._pause);
		h.frames(5);
		assertTrue(e._capa2._stage.getCamera().position.x > cam);
		verify(Global.MUSIC_FONDO, times(2)).play(); // at the start and on resume
	}

	@Test
	public void backKeyInRunPausesAndStaysInRun() {
		Escenario e = h.startCalmRun();
		// keyBackPressed returns true here, and the state stays GameLoop, which is why
		// MainActivity.onBackPressed does not open the advert during a run.
		assertTrue(h.game.keyBackPressed());
		assertTrue(e._pause);
		assertEquals(GameState.GameLoop, Global.STATE);
	}

	@Test
	public void coinOnRunnerCountsScoresSoundsAndMovesAhead() {
		Escenario e = h.startCalmRun();
		Player p = e._player;
		// Each coin is put on the runner's centre. The check expects one more coin, 15 more points
		// (within 1, since distance also scores in that frame), the coin moved over 500 units
		// ahead, and coins[i] played at volume 0.3.
		for (int i = 0; i < 2; i++) {
			Item coin = e._coins.get(i);
			coin.setX(p._center.x);
			coin._center.set(p._center);
			float score = e._Iscore;
			h.frames(1);
			assertEquals(i + 1, Global.CANT_COINS);
			assertEquals(score + 15, e._Iscore, 1);
			assertTrue(coin.getX() > p.getX() + 500);
			verify(e.coins[i]).play(0.3f);
		}
		// A coin left 600 units behind is moved ahead without being counted.
		Item behind = e._coins.get(2);
		behind.setX(p.getX() - 600);
		h.frames(1);
		assertTrue(behind.getX() > p.getX() + 500);
		assertEquals(2, Global.CANT_COINS);
	}

	@Test
	public void boxOnRunnerKillsIt() {
		Escenario e = h.startCalmRun();
		// Only the box's centre is moved onto the runner's centre, and that alone is enough to
		// kill it.
		e._cajas.get(0)._center.set(e._player._center);
		h.frames(1);
		assertEquals(PlayerState.Dead, e._player._state);
		verify(Global.CAIDA).play();
	}

	@Test
	public void spawnerPlacesBoxesAheadOfView() {
		// startRun leaves the spawner active. After 20 frames, each box with x at or above 0 must
		// have been placed at or beyond 400 + Global.WIDTH / 2.
		Escenario e = h.startRun();
		h.frames(20);
		int ahead = 0;
		for (Item caja : e._cajas)
			if (caja.getX() >= 0) {
				assertTrue(caja.getX() >= 400 + Global.WIDTH / 2);
				ahead++;
			}
		assertTrue(ahead > 0);
	}

	@Test
	public void gapAtFeetDropsAndKillsRunner() {
		Escenario e = h.startCalmRun();
		Player p = e._player;
		// Setting _borde to the runner's x puts the gap right under its feet.
		e._borde = p.getX();
		h.frames(1);
		assertEquals(PlayerState.Dead, p._state);
		verify(Global.CAIDA).play();
		// After death the runner keeps falling through the gap.
		float y = p.getY();
		h.frames(5);
		assertTrue(p.getY() < y);
	}

	@Test
	public void gameOverShowsScoresRetryRestartsMenuReturns() {
		Escenario e = h.startCalmRun();
		// The score is forced to 42 and the runner killed, and 60 frames carry the game into
		// GameOver. The high score also reads 42 because the harness zeroed it.
		e._Iscore = 42;
		e._player._state = PlayerState.Dead;
		h.frames(60);
		assertEquals(GameState.GameOver, Global.STATE);
		assertEquals("Score: 42", e._scoreFinal.getText().toString());
		assertEquals("High Score: 42", e._highScore.getText().toString());
		assertFalse(e._btnJump.isVisible());
		// Retry is at (150, 100). Its release and one more frame restart the run with the score
		// reset below 1.
		h.press(150, 100);
		h.release();
		h.frames(1);
		assertEquals(GameState.GameLoop, Global.STATE);
		assertEquals(PlayerState.Run, e._player._state);
		assertTrue(e._Iscore < 1);
		assertTrue(e._btnJump.isVisible());
		e._player._state = PlayerState.Dead;
		h.frames(60);
		// Menu is at (450, 100). By then the background music has been stopped three times.
		h.press(450, 100);
		h.release();
		assertEquals(GameState.MainMenu, Global.STATE);
		verify(Global.MUSIC_FONDO, times(3)).stop();
	}
}
