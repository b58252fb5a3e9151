package com.dalroza.ninjafirerunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.badlogic.gdx.Gdx;
import com.melnoTra.GameState;
import com.melnoTra.Global;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The activity is only set up: in libGDX 0.9.9 pausing or destroying it waits forever for a GL
 * thread that has no surface here, so no test goes past setup().
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@After
	public void resetState() {
		Global.STATE = GameState.MainMenu;
	}

	@Test
	public void startHandsGameWithActivityToBackend() throws Exception {
		assertSame(activity, Gdx.app);
		java.lang.reflect.Field main = activity._game.getClass().getDeclaredField("_main");
		main.setAccessible(true);
		assertSame(activity, main.get(activity._game));
	}

	@Test
	public void backOnMenuOpensAdvertAndDoesNothingThere() {
		activity.onBackPressed();
		assertEquals(GameState.Publicidad, activity._game.getState());
		activity.onBackPressed();
		assertEquals(GameState.Publicidad, activity._game.getState());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void publicidadOpensStorePage() {
		activity.publicidad();
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Without a resource APK Robolectric gives the app its default package name.
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
	}

	@Test
	public void setRateoIsSavedAtOnce() {
		activity._game.setRateo();
		Global.YA_RATEO = false;
		Global.Load();
		assertTrue(activity._game.getRateo());
	}
}
