/*
 * Runs the main menu as an actor with two modes, "menu" showing the background and play button,
 * and "help" showing the help image. The game loop calls Update each frame and uses its returned
 * GameState. When the play button check passes, the menu switches to help mode. In help mode, any
 * new touch returns GameLoop and resets the mode so the menu shows again next time.
 */
package com.melnoTra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MainMenu extends Actor {
	TextureAtlas _atlas;
	TextureRegion _texture;
	TextureRegion _textureHelp;
	Button _btnPlay;
	String _modo;
	
	public MainMenu(TextureAtlas atlas){
		_atlas = atlas;
		_texture = _atlas.findRegion("mainMenu");
		_textureHelp = _atlas.findRegion("help");
		TextureRegion texPlay = _atlas.findRegion("btnPlay");
		// For example, a 60 px tall play texture lands at x = 400+96 = 496 and y = 240-120+80 =
		// 200.
		_btnPlay = new Button("btnPlay",Global.CENTER_X+96,Global.CENTER_Y-(texPlay.getRegionHeight()*2)+80,texPlay,_atlas.findRegion("btnPlayPressed"));
		_modo = "menu";
		
	}
	
	public GameState Update()
	{
		// The reference comparison works because _modo is only ever assigned string literals,
		// which Java interns.
		if (_modo == "menu")
		{
			if (_btnPlay.fueSoltado())
			{
				_modo = "help";
			}
		}else{ 
			// cualquier lado hay que hacer click para empezar a jugar.
			if (Gdx.input.justTouched())
			{
				_modo = "menu"; // no importa q lo cambie, porque se va cambiar al juego.
				return GameState.GameLoop;
			}
		}
		return GameState.MainMenu;
	}

	public Actor hit(float x, float y) {
		return null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}
	
	
	public void touchDragged(float x, float y, int pointer) {
	}
	
	public void touchUp (float x, float y, int pointer) {
		
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float delta)
	{
		if (_modo == "menu")
		{
			batch.draw(_texture, 0,0);    
			_btnPlay.draw(batch,delta);
		}else{
			
			batch.draw(_textureHelp, 0, 0);
		}
	}
}
