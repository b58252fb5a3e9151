/*
 * Callback the game uses to hand the advert screen to the host.
 */
package com.melnoTra;

public interface IActivity {
	public void publicidad();
}
