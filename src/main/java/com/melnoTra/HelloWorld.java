package com.melnoTra;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Owns the frame loop; every screen change goes through Global.STATE.
 */
public class HelloWorld implements ApplicationListener {

	// coloco en el game 2 capas en general, el menu y dentro lo tutorial/publicidades.
	// la otra capa es el juego.
	
	Capa _capaMenu;
	Capa _capaPublicidad;
	MainMenu _menu;
	Image _publi;
	public Escenario _escenario;
	boolean _initGame; // indica q se inicializo el juego. (para q no se inicialize miles de veces)
	Button _btnExit;
	TextureRegion _bandaNegra;
	float _bandaAncho; // para el placer de borrar el borde de la pantalla que quedo de la vista de game que es mucho mas larga.
	float _bandaAlto;
	IActivity _main; // interface para llamar a la activity desde la clase game.
	TextureAtlas _atlas;
	SpriteBatch _batch;
	Preferences pref; 
	
	public HelloWorld(IActivity main){
		_main = main;
	}
	
	@Override
	public void create() {
		_batch = new SpriteBatch();
		// The atlas is shared by the stage, the menu and the black band, so it is created first.
		_atlas = new TextureAtlas( Gdx.files.internal( "data/pack" ) );
		_escenario = new Escenario(_atlas);
		_initGame = false;
		Global.STATE = GameState.MainMenu;
		_menu = new MainMenu(_atlas);
		_capaMenu = new Capa("menu",0,0);
		_capaMenu.AddItem(_menu);
		// Pantalla de publicidad: la imagen y el boton de salir arriba a la derecha.
		_publi = new Image(_atlas.findRegion("publicidad"));
		TextureRegion texExit = _atlas.findRegion("btnExit");
		_btnExit = new Button("btnExit", Global.WIDTH - texExit.getRegionWidth(), Global.HEIGHT - texExit.getRegionHeight(), texExit, _atlas.findRegion("btnExitPressed"));
		_capaPublicidad = new Capa("publicidad", 0, 0);
		_capaPublicidad.AddItem(_publi);
		_capaPublicidad.AddItem(_btnExit);
		_bandaNegra = new TextureRegion(_atlas.findRegion("bandaNegra"));
		_bandaAlto = Gdx.graphics.getHeight();
		_bandaAncho = Gdx.graphics.getWidth();
		// Loads the sounds and the saved score, coins and rating flag.
		Global.LoadAssets();
	}

	@Override
	public void dispose() {
		System.exit(0);
	}

	@Override
	public void render() {
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
		float interval = Gdx.graphics.getDeltaTime();
		switch (Global.STATE)
		{
			case MainMenu :
				_capaMenu.Draw(interval);
				if (_menu != null)
					Global.STATE = _menu.Update();
				break;
			case GameLoop:
				// _initGame makes this block run once per game; GameOver clears it, so the next
				// GameLoop resets speed and restarts the music.
				if (!_initGame)
				{
					_escenario.Init();
					_initGame = true;
					// Replaces the 5000 default in Global with the in-game starting speed.
					Global.VELOCIDAD = 275;
					Global.INCREMENT = 0.05f;
					Global.MUSIC_FONDO.stop();
					Global.MUSIC_FONDO.setLooping(true);
					Global.MUSIC_FONDO.setVolume(1);
					Global.MUSIC_FONDO.play();
				}
				_escenario.Draw(interval, Gdx.app);
				break;
			case GameOver:
				if (_initGame)
					_initGame = false;
			
				_escenario.Draw(interval, Gdx.app);
				break;
			case Publicidad:
				_capaPublicidad.Draw(interval);
				if (Gdx.app.getInput().justTouched())
				{
					if (_btnExit.justTouched())
						dispose();
					else
						_main.publicidad();
					dispose();
				}
				break;
			default:
				break;
		}	
		_batch.begin();
		// Covers the strip right of the 800-wide view, starting at x = 900 and using the full
		// screen height.
		_batch.draw(_bandaNegra, Global.WIDTH+100, 0, 100, _bandaAlto);
		_batch.end();
		
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}
	
	/**
	 * Returns false only in Publicidad; in GameLoop it pauses the stage instead of leaving.
	 */
	public boolean keyBackPressed()
	{
		boolean volver = true;
		if (Global.STATE != GameState.MainMenu)
		{
			if (Global.STATE == GameState.GameLoop )
			{
				if (!_escenario._pause)
					_escenario._pause = true;
			}else if (Global.STATE == GameState.Publicidad)
				volver = false; // no se puede ir a otro lado
		}
		return volver;
	}
	
	public GameState getState()
	{
		return Global.STATE;
	}
	
	public void setState(GameState state)
	{
		Global.STATE = state;
	}
	
	public boolean getRateo(){
		return Global.YA_RATEO;
	}
	
	public void setRateo()
	{
		Global.YA_RATEO = true;
		// Saved right away so the flag survives a restart.
		Global.Save();
	}
	
	public Preferences getPrefs()
	{
		// Created on first request and reused afterwards.
		if (pref == null)
		{
			pref = Gdx.app.getPreferences("fireRunnerprefs");
		}
		return pref;
	}
}
