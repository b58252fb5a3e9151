/*
 * Press states for a button; Button starts in Up.
 */
package com.melnoTra;

public enum ButtonState {
	Down,
	Up,
	Mantenido
}
