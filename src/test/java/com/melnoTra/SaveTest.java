/*
 * Checks the save file "fireRunner.dat": game over writes high score and coins to it, the next run
 * reads them back, and a missing or malformed file leaves the defaults.
 */
package com.melnoTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import org.junit.Test;

public class SaveTest {

	@Test
	public void gameOverWritesSaveAndNextRunReadsIt() {
		GameHarness h = new GameHarness();
		Escenario e = h.startCalmRun();
		e._Iscore = 120;
		Global.CANT_COINS = 3;
		Global.YA_RATEO = true;
		e._player._state = PlayerState.Dead;
		h.frames(60);
		FileHandle file = Gdx.files.external("fireRunner.dat");
		// 120 and 3 are the first two fields, each followed by a semicolon.
		assertEquals("120;3;0;", file.readString());
		h.tap(150, 100);
		// The game-over screen saves every frame; clear memory after Retry's last one.
		Global.HIGH_SCORE = Global.CANT_COINS = 0;
		Global.YA_RATEO = false;
		// The frame that starts the new run reloads the file, restoring all three globals, and the
		// high-score label then shows just the number.
		h.frames(1);
		assertEquals(GameState.GameLoop, Global.STATE);
		assertEquals(120, Global.HIGH_SCORE);
		assertEquals(3, Global.CANT_COINS);
		assertTrue(Global.YA_RATEO);
		assertEquals("120", e._highScore.getText().toString());
	}

	@Test
	public void missingOrBrokenFileKeepsDefaults() {
		// The harness has deleted the file, so these are the defaults.
		new GameHarness();
		assertEquals(0, Global.HIGH_SCORE);
		assertFalse(Global.YA_RATEO);
		// Loading a malformed string must leave every global at its default rather than fail.
		Gdx.files.external("fireRunner.dat").writeString("roto;;", false);
		Global.Load();
		assertEquals(0, Global.HIGH_SCORE);
		assertEquals(0, Global.CANT_COINS);
		assertFalse(Global.YA_RATEO);
	}
}
