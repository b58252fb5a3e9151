package com.melnoTra;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the real HelloWorld with the real natives, files and assets; only the screen, GL, input and
 * audio are Mockito stand-ins. Touches are given in stage units (800x480, y up).
 */
public class GameHarness {
	static boolean touched, justTouched;
	static int touchX, touchY;
	public HelloWorld game;

	public GameHarness() {
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.gl = Gdx.gl10 = mock(GL10.class);
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getGL10()).thenReturn(Gdx.gl10);
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.justTouched()).thenAnswer(i -> justTouched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> 480 - touchY);
		Gdx.input = input;
		Audio audio = mock(Audio.class);
		when(audio.newMusic(any(FileHandle.class))).thenAnswer(i -> mock(Music.class));
		when(audio.newSound(any(FileHandle.class))).thenAnswer(i -> mock(Sound.class));
		Gdx.audio = audio;
		Application app = mock(Application.class);
		when(app.getAudio()).thenReturn(audio);
		when(app.getInput()).thenReturn(input);
		when(app.getGraphics()).thenReturn(graphics);
		Gdx.app = app;
		touched = justTouched = false;
		Gdx.files.external("fireRunner.dat").delete();
		Global.HIGH_SCORE = Global.CANT_COINS = 0;
		Global.YA_RATEO = false;
		game = new HelloWorld(null);
		game.create();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			justTouched = false;
		}
	}

	/** Presses at (x, y) for one frame, then releases and runs one more frame. */
	public void tap(float x, float y) {
		press(x, y);
		release();
	}

	public void press(float x, float y) {
		touchX = (int) x;
		touchY = (int) y;
		touched = justTouched = true;
		frames(1);
	}

	public void release() {
		touched = false;
		frames(1);
	}

	/** Menu, Play, help screen, first frame of a run. */
	public Escenario startRun() {
		frames(1);
		Button play = game._menu._btnPlay;
		tap(play.getX() + 5, play.getY() + 5);
		tap(10, 10);
		frames(1);
		return game._escenario;
	}

	/** A run with no gap pending, no boxes in play and none to come. */
	public Escenario startCalmRun() {
		Escenario e = startRun();
		e._borde = 1e9f;
		e._pasoBorde = false;
		e._lastPixel = Integer.MAX_VALUE;
		for (Item caja : e._cajas) {
			caja.setX(-1000);
			caja._center.x = -1000;
		}
		return e;
	}
}
