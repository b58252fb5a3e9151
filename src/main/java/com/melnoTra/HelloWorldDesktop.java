/*
 * Launches the game in an 800x480 desktop window with a null IActivity.
 */
package com.melnoTra;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class HelloWorldDesktop {
	public static void main (String[] argv) {
		new LwjglApplication(new HelloWorld(null), "RunnerGame", 800, 480, false);
	}
}
