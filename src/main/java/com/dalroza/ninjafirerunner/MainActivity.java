package com.dalroza.ninjafirerunner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.melnoTra.GameState;
import com.melnoTra.HelloWorld;
import com.melnoTra.IActivity;

/**
 * Android start: runs HelloWorld on libGDX's Android backend and is the game's IActivity.
 */
public class MainActivity extends AndroidApplication implements IActivity {
	HelloWorld _game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_game = new HelloWorld(this);
		// GL10, as HelloWorld.render uses it.
		initialize(_game, false);
	}

	@Override
	public void onBackPressed() {
		// En el juego solo pausa; desde el menu o el game over se sale por la publicidad.
		if (_game.keyBackPressed() && _game.getState() != GameState.GameLoop)
			_game.setState(GameState.Publicidad);
	}

	@Override
	public void publicidad() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
