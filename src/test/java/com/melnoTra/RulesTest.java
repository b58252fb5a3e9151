/*
 * Unit checks of rules the game relies on: Button's touch and release logic, Rnd's range bounds,
 * and the recycling of beams and buildings ahead of the cameras. The touch helper writes the
 * harness's input fields directly, so Button methods can be called without rendering a frame.
 */
package com.melnoTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import org.junit.Test;

public class RulesTest {

	/**
	 * The mocked Input reads these statics on each call, and touchY is given y-up, while getY
	 * returns 480 minus it.
	 */
	static void touch(boolean down, boolean just, int x, int y) {
		GameHarness.touched = down;
		GameHarness.justTouched = just;
		GameHarness.touchX = x;
		GameHarness.touchY = y;
	}

	@Test
	public void buttonReleaseCountsOnlyOverItAndBoundsFlipScreenY() {
		GameHarness h = new GameHarness();
		// 200x60 at (100, 100) in stage units: x 100..300, y 100..160.
		Button b = new Button("b", 100, 100, h.game._atlas.findRegion("btnRetry"), null);
		// fueSoltado is true once, on the first release inside after a press inside; a second call
		// returns false.
		touch(true, true, 150, 130);
		assertFalse(b.fueSoltado());
		touch(false, false, 150, 130);
		assertTrue(b.fueSoltado());
		assertFalse(b.fueSoltado());
		// Pressing inside, dragging out and releasing outside gives no release.
		touch(true, true, 150, 130);
		b.fueSoltado();
		touch(true, false, 350, 130);
		b.fueSoltado();
		touch(false, false, 350, 130);
		assertFalse(b.fueSoltado());
		// The bounds include both edges: (100, 100) and (300, 160) hit, while y 161 and x 99 miss.
		touch(true, true, 100, 100);
		assertTrue(b.justTouched());
		touch(true, true, 300, 160);
		assertTrue(b.justTouched());
		touch(true, true, 300, 161);
		assertFalse(b.justTouched());
		touch(true, true, 99, 130);
		assertFalse(b.justTouched());
		// isJustTouched is true only while the input reports justTouched. buttonJustTouched stays
		// set while the finger is held and clears on release.
		touch(true, true, 150, 130);
		assertTrue(b.isJustTouched());
		touch(true, false, 150, 130);
		assertFalse(b.isJustTouched());
		assertTrue(b.buttonJustTouched);
		touch(false, false, 150, 130);
		assertFalse(b.isJustTouched());
		assertFalse(b.buttonJustTouched);
	}

	@Test
	public void rndRangesIncludeBothEndsAndEmptyGivesZero() {
		Rnd rnd = new Rnd();
		int min = 10, max = -10;
		float fmax = 0;
		// 300 draws make it all but sure that both ends of 1..3 appear. This shows getInt includes
		// 3 and getFloat stays within [1, 3].
		for (int i = 0; i < 300; i++) {
			int r = rnd.getInt(1, 3);
			min = Math.min(min, r);
			max = Math.max(max, r);
			float f = rnd.getFloat(1, 3);
			assertTrue(f >= 1 && f <= 3);
			fmax = Math.max(fmax, f);
		}
		assertTrue(fmax > 2);
		assertEquals(1, min);
		assertEquals(3, max);
		// A reversed range for getInt, and an empty one for getFloat, both give 0.
		assertEquals(0, rnd.getInt(3, 2));
		assertEquals(0, rnd.getFloat(2, 2), 0);
	}

	@Test
	public void beamsAndBuildingsAreRecycledAhead() {
		GameHarness h = new GameHarness();
		Escenario e = h.startCalmRun();
		// Replaces the Random inside Rnd so that every nextInt returns 0.
		e._rnd._rnd = new Random() {
			public int nextInt(int n) {
				return 0; // every roll is low, so each recycle tries to open a gap
			}
		};
		// Set beforehand so that the later false shows the recycle cleared it.
		e._pasoBorde = true;
		Item first = e._vigas.get(0);
		float last = e._vigas.get(7).getX();
		// The camera is moved 601 units past the first beam, which recycles it to the end of the
		// list. It lands at last + 400, with _borde, where the gap starts, at last + 200.
		e._capa2._stage.getCamera().position.x = first.getX() + 601;
		e.regenerarVigas();
		assertSame(first, e._vigas.get(7));
		assertEquals(last + 200, e._borde, 0);
		assertEquals(last + 400, first.getX(), 0);
		assertFalse(e._pasoBorde);
		Item second = e._vigas.get(0);
		// The next recycled beam lands at last + 600, 200 after the first, with no second gap even
		// though the roll is still low.
		e._capa2._stage.getCamera().position.x = second.getX() + 601;
		e.regenerarVigas();
		assertEquals(last + 600, second.getX(), 0);

		Item edificio = e._edificios.get(0);
		float x = edificio.getX();
		// The threshold lies between 1299 and 1301 units. Past it, the first building moves to the
		// end of the list, 2400 units ahead.
		e._capa1._stage.getCamera().position.x = x + 1299;
		e.regenerarEdificios();
		assertSame(edificio, e._edificios.get(0));
		e._capa1._stage.getCamera().position.x = x + 1301;
		e.regenerarEdificios();
		assertSame(edificio, e._edificios.get(2));
		assertEquals(x + 2400, edificio.getX(), 0);
	}
}
