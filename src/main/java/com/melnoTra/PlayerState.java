package com.melnoTra;

/**
 * Movement phases of the player: running, rising, falling, sliding and dead.
 */
public enum PlayerState {
	Run,Up,Down,Slide,Dead
}
