/*
 * Runs one endless-runner session. The constructor builds four Capa layers: scrolling buildings,
 * then beams with boxes, coins and the player, then on-screen buttons and score, then a game-over
 * panel. Init puts every item back at its start position. Draw, called once per frame, reads input
 * into Player, scrolls the layer cameras, recycles beams, buildings, boxes and coins ahead of the
 * view, and checks collisions. Each recycling list keeps the next item to reuse at index 0 and
 * appends it again after moving it forward. Init reads lists that only the constructor fills, so
 * the constructor must run first.
 */
package com.melnoTra;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

public class Escenario 
{
	/**
	 * X of the last obstacle placed by regenerarCajas; a new obstacle is spawned only once the
	 * right edge of the view is more than _distance past it.
	 */
	int _lastPixel;
	/**
	 * Coin pickup sounds played in turn by colisionCoins, loaded from data/sounds/1.mp3 through
	 * 7.mp3.
	 */
	public Sound coins[] = new Sound[7];
	/**
	 * Index of the next coin sound. Draw resets it to 0 once _curTime, which grows only while this
	 * is above 0, passes _timeSound.
	 */
	int countSound;
	float _timeSound;
	float _curTime;
	//assets
	TextureAtlas	_atlas;
	
	Rnd 			_rnd;
	Player 			_player;
	Button 			_btnJump;
	Button 			_btnSlide;
	Button 			_btnRetry;
	Button 			_btnMenu;
	Button 			_btnPause;
	Image 			_gameO;
	Image 			_gameOverScreen;
		
	Label.LabelStyle 	_font;
	Label.LabelStyle 	_fontHigh;
	Label 			_highScore;
	Label 			_score;
	Label 			_scoreFinal;
	Label 			_cantCoins;
	public boolean  _pause;

	boolean 		_gameOver;
	/**
	 * Horizontal speed of the beam layer, in pixels per second. Draw raises it by Global.INCREMENT
	 * each unpaused frame while it is below 1500, and also passes it to Player.Update.
	 */
	float 			_velCapaVigas;
	float 			_Iscore;
	
	/**
	 * Minimum spacing between obstacles; it grows by 0.02 per ramped frame, so gaps widen as speed
	 * rises.
	 */
	float 			_distance;
	Music 			_musicFondo;


	
	//lista de objetos del juego
	Capa 				_capa1;
	Capa 				_capa2;
	Capa 				_capa3;
	Capa 				_capa4;
	ArrayList<Item>		_vigas;
	ArrayList<Item>		_edificios;
	ArrayList<Item>		_cajas;
	ArrayList<Item> 	_coins;
	
	/**
	 * Start x of the current gap in the beams; -1 means no gap yet. detectarCaida adds 10000 once
	 * the player is past it, moving it out of reach.
	 */
	float _borde;
	/**
	 * True once the player has passed the last gap; regenerarVigas may only open a new gap while
	 * this is true.
	 */
	boolean _pasoBorde;
	Item _cajaPisada;
	/**
	 * Minimum distance between a gap and a new obstacle; Init sets it to 2.5 beam widths.
	 */
	float _disBordeCaja;
	
	boolean _regeneroViga;
	boolean _pisoCaja;
	
	int _cantCoins2;
	
	TextureRegion _caja;
	TextureRegion _caja2;
	TextureRegion _cono;
	TextureRegion _coin;
	
	public Escenario(TextureAtlas atlas)
	{
		for(int i = 0; i < 7; i++)
		{	
			String ruta = "data/sounds/" + (i + 1) + ".mp3";
			coins[i] = Gdx.app.getAudio().newSound(Gdx.files.internal(ruta));

		}// fin for
		//---------------------------------------------------
		_atlas = atlas;
		_rnd = new Rnd();
		_player = new Player(_atlas);
		
		// Jump sits at the bottom-left corner; slide is right-aligned by subtracting its packed
		// width from the screen width.
		_btnJump = new Button("btnJump", 0, 0, _atlas.findRegion("btnJump"), _atlas.findRegion("btnJumpPressed"));		

		
		
		
		_btnSlide = new Button("btnSlide", Global.WIDTH - _atlas.findRegion("btnSlide").packedWidth, 0, _atlas.findRegion("btnSlide"), _atlas.findRegion("btnSlidePressed"));

		
		_btnRetry = new Button("btnRetry",125 , 75, _atlas.findRegion("btnRetry"), _atlas.findRegion("btnRetryPressed"));

		
		_btnMenu = new Button("btnMenu", 425, 70, _atlas.findRegion("btnMenu"), _atlas.findRegion("btnMenuPressed"));
		
		// Centred horizontally; both textures are the same region, so the pause button shows no
		// pressed state.
		_btnPause = new Button("btnPause", Global.CENTER_X - ( _atlas.findRegion("btnPause").packedWidth / 2 ), 20 , _atlas.findRegion("btnPause"), _atlas.findRegion("btnPause"));

		
		
		
		_gameO = new Image(_atlas.findRegion("gameOver"));
		_gameO.setName("gameOver");
		_gameOverScreen = new Image(_atlas.findRegion("GameOverScreen"));
		_gameOverScreen.setName("gameOverScreen");
		//---------------------
		//------------------------------------
		//color de fuente
		Color color = new Color();
		color.a = 255;
		color.b = 255;
		color.g = 255;
		color.r = 255;
		
		
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/fonts/cantZana.fnt"), false);
		_font = new Label.LabelStyle(font, color);
		
		_highScore = new Label("highScore", _font);
		_score = new Label("score", _font);
		_scoreFinal = new Label("scoreFinal", _font);
		
		_velCapaVigas = 425;
		//-----------------------------------------------
		//instaciamiento de capas
		_capa1 = new Capa("edificios", 225, 0);
		_capa2 = new Capa("vigas", _velCapaVigas, 0);
		_capa3 = new Capa("botones", 0, 0);
		_capa4 = new Capa("gameOver", 0, 0);
		//------------------------------------------------
		_vigas = new ArrayList<Item>();	
		_edificios = new ArrayList<Item>();
		_cajas = new ArrayList<Item>();
		_coins = new ArrayList<Item>();
		
		_caja = _atlas.findRegion("caja");
		_caja2 = _atlas.findRegion("caja2");
		_cono =_atlas.findRegion("cono");
		_coin = _atlas.findRegion("CoinStatus");
		
		//agregamos los items a cada capa
		ItemsCapa1();
		ItemsCapa2();
		ItemsCapa3();
		ItemsCapa4();
	}//Fin constructor--------------------------------------------------------------------
	/**
	 * Resets per-run state before each game. Global.Load runs before the high-score label is
	 * filled from Global.HIGH_SCORE.
	 */
	public void Init()
	{
		countSound = 0;
		_timeSound = 3;
		_curTime = 0;
		Global.Load();
		InitCapa1();
		InitCapa2();
		InitCapa3();
		InitCapa4();
		
		_gameOver = false;
		_Iscore = 0;
		_pause = false;
		_player.Init();
		_velCapaVigas = 425;
		_capa1 ._speed.x = 225;
		_capa2 ._speed.x = 425;
		_player._speedX = _velCapaVigas;
		
		_highScore.setText(Integer.toString(Global.HIGH_SCORE));
		// For example, a beam 100 px wide gives a minimum gap-to-obstacle distance of 250.
		_disBordeCaja = _vigas.get(0)._texture.getRegionWidth() * 2.5f;
		_capa1._stage.getCamera().position.x = 530;
		_capa2._stage.getCamera().position.x = Global.CENTER_X;
		
		_lastPixel = 0;
		_distance = 600;
		
		_pasoBorde = false;
		// With _borde at -1, detectarCaida's first test passes as soon as the player x exceeds
		// beam width - 1. That sets _pasoBorde, so gaps can be generated early in the run.
		_borde = -1;
		_regeneroViga = false;
		_pisoCaja = false;
		
		_highScore.setVisible(true);
		_score.setVisible(true);
	}//-FIN INIT------------------------------------------------------------------------
	public void ItemsCapa1()
	{
		TextureRegion aux = _atlas.findRegion("edificiosF");

		for(int i = 0;  i < 3; i++)
		{
			// Three building panels laid side by side, each offset by one panel width.
			Item auxEdificio = new Item("e" + i, aux, (aux.getRegionWidth() * i) , 0);
	
			_capa1.AddItem(auxEdificio);
			_edificios.add(auxEdificio);
		}
	}//Fin funcion llenar capaEdificios
	public void InitCapa1()
	{
		TextureRegion aux = _atlas.findRegion("edificiosF");

		for(int i = 0;  i < 3; i++)
		{
			Item auxEdificio = _edificios.get(i);
			auxEdificio.setX(aux.getRegionWidth() * i);
		}
	}
	public void ItemsCapa2()
	{
		TextureRegion aux = _atlas.findRegion("viga");

		// Eight beams laid end to end at Global.POS_VIGA. The boxes below start parked one box
		// width left of x 0, and the coins start at a random x between 800 and 2400.
		for(int i = 0;  i < 8; i++)
		{
			Item auxViga = new Item("viga" + i, aux, (aux.getRegionWidth() * i) , Global.POS_VIGA);
	
			_capa2.AddItem(auxViga);
			_vigas.add(auxViga);
		}//FIN FOR VIGAS---------------------------------------------------
		//------------------------FOR CAJAs-----------------------------------
		for(int i = 0;  i < 7; i++)
		{
			// The y is the beam top minus 20, so a box sinks 20 px into the beam surface.
			Item auxCaja = new Item("caja" + i, _caja, (-_caja.getRegionWidth()) , Global.POS_VIGA + aux.getRegionHeight() - 20);
			_capa2.AddItem(auxCaja);
			
			// Collision treats each box as a circle whose radius is half the box width, centred on
			// the box.
			auxCaja._ratio = _caja.getRegionWidth() / 2;
			auxCaja._center.x = auxCaja.getX() + _caja.getRegionWidth() / 2;
			auxCaja._center.y = auxCaja.getY() + _caja.getRegionHeight() / 2;
			_cajas.add(auxCaja);
		}
		//------------------COINS-----------------------------
		for(int i = 0;  i < 5; i++)
		{
			Item auxCoin = new Item("coin" + i, _coin, _rnd.getInt(800, 2400) , 175);
			auxCoin._center.x = auxCoin.getX() + auxCoin.getWidth() / 2;
			auxCoin._center.y = auxCoin.getY() + auxCoin.getHeight() / 2;
			_capa2.AddItem(auxCoin);
			_coins.add(auxCoin);
		}
		 
		// The player is added to the beam layer, so it scrolls with the same camera as the
		// obstacles.
		_capa2.AddItem(_player);	
	}
	public void InitCapa2()
	{
		TextureRegion aux = _atlas.findRegion("viga");

		for(int i = 0;  i < 8; i++)
		{
			_vigas.get(i).setX(aux.getRegionWidth() * i);
			_vigas.get(i).setY(Global.POS_VIGA);
		}//FIN-FOR-------------------------------
		// All seven boxes return to the same parked spot, so the rotated order of _cajas from the
		// last run does not matter.
		for(int i = 0;  i < 7; i++)
		{
			Item auxCaja = _capa2.GetItem("caja" + i);
			auxCaja.setX(-_caja.getRegionWidth());
			auxCaja.setY(Global.POS_VIGA + aux.getRegionHeight() - 20);
			auxCaja._ratio = _caja.getRegionWidth() / 2;
			auxCaja._center.x = auxCaja.getX() + _caja.getRegionWidth() / 2;
			auxCaja._center.y = auxCaja.getY() + _caja.getRegionHeight() / 2;
			
			
			
			
		}//FIN-FOR---------------------------------

		for(int i = 0;  i < 5; i++)
		{
			Item auxCoin = _capa2.GetItem("coin" + i);
			auxCoin.setX(_rnd.getInt(800, 2400));
			auxCoin.setY(175);
			auxCoin._center.x = auxCoin.getX() + auxCoin.getWidth() / 2;
			auxCoin._center.y = auxCoin.getY() + auxCoin.getHeight() / 2;
		}

	}
	/**
	 * HUD layer; the score label is positioned in InitCapa3.
	 */
	public void ItemsCapa3()
	{
		_capa3.AddItem(_btnJump);
		_capa3.AddItem(_btnSlide);
		_capa3.AddItem(_btnPause);
		_capa3.AddItem(_score);
		
		
	}
	
	
	public void InitCapa3()
	{
		_score.setX(550);
		_score.setY(430);
		
		_btnJump.setVisible(true);
		_btnSlide.setVisible(true);
		_btnPause.setVisible(true);
	}
	/**
	 * Game-over panel; it is drawn only while _gameOver is true.
	 */
	public void ItemsCapa4()
	{
		_capa4.AddItem(_gameOverScreen);
		_capa4.AddItem(_gameO);
		_capa4.AddItem(_btnRetry);
		_capa4.AddItem(_btnMenu);
		_capa4.AddItem(_highScore);
		_capa4.AddItem(_scoreFinal);
	}
	public void InitCapa4()
	{
		_gameO.setX(Global.CENTER_X - _gameO.getWidth() / 2);
		_gameO.setY(375);
		
		_highScore.setX(290);
		_highScore.setY(205);
		
		_gameOverScreen.setX(0);
		_gameOverScreen.setY(0);
		
		_scoreFinal.setX(290);
		_scoreFinal.setY(245);
	}
	/**
	 * Per-frame update. While unpaused it runs the sound timer, death check, player update,
	 * recycling, input, scrolling and speed ramp, in that order. It then draws layers 1 to 3,
	 * toggles pause, and either runs collisions or shows the game-over panel.
	 */
	public void Draw(float interval, Application app)
	{
		if(!_pause)
		{	
			if(countSound > 0)
			{
				_curTime += app.getGraphics().getDeltaTime();
				if(_curTime > _timeSound)
				{
					_curTime = 0;
					countSound = 0;
				}
			}
			// Once Player reports its death sequence finished, GameOver stores the score and
			// switches Global.STATE.
			if( _player._finishDead == true ){
				_gameOver = true;
				GameOver();
			}	
			_player.Update(interval, _velCapaVigas);
			_score.setText("Score: " + Integer.toString((int) _Iscore));
			
			regenerarEdificios();
			regenerarVigas();
			// Obstacles are recycled only while the beam speed is above 285.
			if(_velCapaVigas > 285)
			{
				regenerarCajas();
			}
			// After death, input and camera scrolling stop, but the speed ramp below keeps
			// running.
			if(_player._state != PlayerState.Dead)
			{
				//ANALISIS DE botones---------------------------------------

				if(_btnJump.justTouched()){				
					_player.SetJump();
				
				}else if(_btnSlide.isTouched()){	
					_player.SetSlide();
					_btnSlide._currentTexture = _btnSlide._texturePressed;
				}
				if(_btnJump.isTouched()){
					_btnJump._currentTexture = _btnJump._texturePressed;
				}
				if(_btnSlide.fueSoltado()){
					_player.UpSlide();
					_btnSlide._currentTexture = _btnSlide._texture;
				}
				if(_btnJump.fueSoltado()){
					_btnJump._currentTexture = _btnJump._texture;
					_player._keyApress = false;
				}
		
				// Score grows by 8 per second of frame time; 60 frames of 1/60 s add 8. Each coin
				// adds 15 more.
				_Iscore += app.getGraphics().getDeltaTime() * 8;
				_capa1._stage.getCamera().position.x += _capa1._speed.x * interval;
				_capa2._stage.getCamera().position.x += _velCapaVigas * interval;
			}
			//------------------------------------------------------------------
			//incrementando velocidad de vigas
			if(_velCapaVigas < 1500)
			{
				_capa1._speed.x += Global.INCREMENT;
				_velCapaVigas += Global.INCREMENT;
				_distance   += 0.02;
				_disBordeCaja += 0.02;
			}
		}//if_pause

		_capa1.Draw(interval);
		_capa2.Draw(interval);
		_capa3.Draw(interval);
		
		// Pause is checked after drawing, so a paused game keeps drawing a frozen scene. The two
		// branches exclude each other through _pause, so one touch flips it once.
		if( (_btnPause.justTouched())&&(_pause == false) )
		{
			_pause = true;
			Global.MUSIC_FONDO.pause();
		}
		else if( (_btnPause.justTouched())&&(_pause == true) )
		{
			_pause = false;
			Global.MUSIC_FONDO.play();
		}
		if(!_gameOver)
		{
			colisionCaja();
			detectarCaida();	
			colisionCoins();
		}else{
			_capa4.Draw(interval);
			// Retry and menu act on release (fueSoltado), not on the first touch.
			if(_btnRetry.fueSoltado()){
				Global.STATE = GameState.GameLoop;
			}
			if(_btnMenu.fueSoltado()){
				Global.STATE = GameState.MainMenu;
				Global.MUSIC_FONDO.stop();
			}
		}//if_gameOver
	}
	
	/**
	 * Once the leftmost building panel is more than 500 plus its own width left of the camera
	 * centre, it jumps 2400 px forward and moves to the end of the list. Only one panel moves per
	 * call.
	 */
	public void regenerarEdificios()
	{
		if( _edificios.get(0).getX() < _capa1._stage.getCamera().position.x - 500 - _edificios.get(0)._texture.getRegionWidth())
		{
			Item aux = _edificios.get(0);
			aux.setX(aux.getX() + (2400));
			_edificios.remove(0);
			_edificios.add(aux);
		}
	}
	/**
	 * When the leftmost beam is fully left of the view, it is placed right after the last beam.
	 * When getInt(0, 20) returns 2 or less and the player has passed the previous gap, it skips
	 * one beam width to open a gap.
	 */
	public void regenerarVigas()
	{
		if(_vigas.get(0).getX() < _capa2._stage.getCamera().position.x - Global.WIDTH / 2 - _vigas.get(0)._texture.getRegionWidth())
		{
			Item aux = _vigas.get(0);
			if(_rnd.getInt(0, 20) > 2){
				aux.setX(_vigas.get(_vigas.size() - 1).getX() + aux._texture.getRegionWidth());
			}
			else{//genera un borde 
				if(_pasoBorde){
					//condicion para generar una viga na mas cuando se genera un borde
					_borde = _vigas.get(_vigas.size() - 1).getX() + aux._texture.getRegionWidth();
					aux.setX(_vigas.get(_vigas.size() - 1).getX() + aux._texture.getRegionWidth() * 2);
					_pasoBorde = false;
				}
				else{
					aux.setX(_vigas.get(_vigas.size() - 1).getX() + aux._texture.getRegionWidth());
				}
					
			}
			_vigas.remove(0);
			_vigas.add(aux);
		}
	}
	
	/**
	 * Recycles the leftmost box once it is left of the view. Iaux is the right edge of the view,
	 * so new obstacles appear just off-screen. A spawn needs the random roll, enough distance from
	 * the gap and _lastPixel more than _distance behind the view edge.
	 */
	public void regenerarCajas(){
		if(_cajas.get(0).getX() < _capa2._stage.getCamera().position.x - Global.WIDTH / 2)
		{
			if( _rnd.getInt(0, 15) >= 7)// mas caja si es menor
			{
				int Iaux = (int) (_capa2._stage.getCamera().position.x + Global.WIDTH / 2);
				if(!_pasoBorde || ( Math.abs( _borde - _player.getX() ) > _vigas.get(0)._texture.getRegionWidth() / 2 ) )
				{
					if( Math.abs(Iaux - _borde) > _disBordeCaja )
					{
					
						if( (_capa2._stage.getCamera().position.x + Global.WIDTH / 2) - _lastPixel > _distance)
						{
							Item aux = _cajas.get(0);
							aux.setX( Iaux );
							
							int r = _rnd.getInt(0, 20);
							
							// Pattern by r: above 18, two pieces at the same x; 14 to 18, one
							// raised caja2; 10 to 13, two adjacent boxes; otherwise one cone or
							// box on the beam.
							if(r > 18)
							{
								int r2 = _rnd.getInt(0,10);
								if(r2 > 5){//tres cajas
									aux._texture = _caja2;
								}
								else{//facil de esquivar
									aux._texture = _caja;
								}
								aux.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() - 20);
								_lastPixel = (int) aux.getX();
								_cajas.remove(0);
								_cajas.add(aux);
								
								// The centre uses the _caja size even when the texture is _caja2
								// or _cono, so every obstacle keeps the basic box's hit circle.
								aux._center.x = aux.getX() + _caja.getRegionWidth() / 2;
								aux._center.y = aux.getY() + _caja.getRegionHeight() / 2;
								
								//aseguramos que se pueda saltar cono
								aux = _cajas.get(0);
								int r3 = _rnd.getInt(0,10);
								if(r3 > 6){
									aux._texture = _caja2;
								}
								else if(_rnd.getInt(0,10) > 3){
									aux._texture = _cono;
								}
								else{//facil de esquivar
									aux._texture = _caja;
								}
								// The second piece is raised half its texture height above the
								// beam top, at the same x as the first.
								aux.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() + aux._texture.getRegionHeight() * 0.5f);
								aux.setX( Iaux );
								_cajas.remove(0);
								_cajas.add(aux);
								
								aux._center.x = aux.getX() + _caja.getRegionWidth() / 2;
								aux._center.y = aux.getY() + _caja.getRegionHeight() / 2;
								
								
							}
							else if(r > 13)//dos cajas
							{
								aux._texture = _caja2;
								//ponemos la caja en el aire
								aux.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() + aux._texture.getRegionHeight());
								_lastPixel = (int) aux.getX();
								_cajas.remove(0);
								_cajas.add(aux);
								
								aux._center.x = aux.getX() + _caja.getRegionWidth() / 2;
								aux._center.y = aux.getY() + _caja.getRegionHeight() / 2;
							}
							else if(r > 9)//cajas pegadas
							{
								//cajas pegadas
								aux.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() - 20);
								_lastPixel = (int) aux.getX();
								_cajas.remove(0);
								_cajas.add(aux);
								
								aux._center.x = aux.getX() + _caja.getRegionWidth() / 2;
								aux._center.y = aux.getY() + _caja.getRegionHeight() / 2;
								//-----------Caja 2--------------------------
								Item aux2 = _cajas.get(0);
								aux2.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() - 20);
								// The second box starts right at the first box's right edge, and
								// _lastPixel counts spacing from this second box.
								aux2.setX( aux.getX() + aux._texture.getRegionWidth());
								_lastPixel = (int) aux2.getX();
								_cajas.remove(0);
								_cajas.add(aux2);
								
								aux2._center.x = aux2.getX() + _caja.getRegionWidth() / 2;
								aux2._center.y = aux2.getY() + _caja.getRegionHeight() / 2;
							}
							else{
								int r7 = _rnd.getInt(0, 10);
								if(r7 > 5){//frente a vigas(horizontal)
									aux._texture = _cono;
								}
								else{//facil de esquivar
									aux._texture = _caja;
								}
								aux.setY(Global.POS_VIGA + _vigas.get(0)._texture.getRegionHeight() - 20);
								_lastPixel = (int) aux.getX();
								_cajas.remove(0);
								_cajas.add(aux);
								aux._center.x = aux.getX() + _caja.getRegionWidth() / 2;
								aux._center.y = aux.getY() + _caja.getRegionHeight() / 2;
							}

						}
					}//la caja queda lejos del borde
				}//aseguramos que genere caja a una distancia del borde si y solo si paso un borde
			}
		}
	}
	
	/**
	 * The first branch fires once the player is a beam width past _borde, then pushes _borde 10000
	 * ahead until regenerarVigas records a new gap. The second branch kills the player when it is
	 * within the gap span, before passing it, at or below its initial y.
	 */
	public void detectarCaida(){
		//si pasó _borde
		if( _player.getX() > _borde + _vigas.get(0)._texture.getRegionWidth()){
			_pasoBorde = true;
			_borde += 10000;
		}
		//si esta dentro de un borde y cae
		else if( ( _pasoBorde == false )&&( _player.getX() + 15 > _borde )&&( _player.getX() + _player.getWidth()  < _borde + _vigas.get(0)._texture.getRegionWidth() ) ){
			if(_player.getY() <= _player._initialY){
				//gameOver
				// This runs every frame while falling, so the sound only starts if it is not
				// already playing.
				if(!Global.CAIDA.isPlaying()){
					Global.CAIDA.play();
				}
				_player._state = PlayerState.Dead;
			}
		}
	}//DETECTARCAIDA
	
	/**
	 * Circle test with a 15 px margin added to the centre distance. With radii 20 and 25, a hit
	 * needs centres closer than 30.
	 */
	public void colisionCaja(){
		for(int i = 0; i < _cajas.size(); i++)
		{
			float a = Math.abs( _player._center.x - _cajas.get(i)._center.x );
			float b = Math.abs( _player._center.y - _cajas.get(i)._center.y );
			float c = (float) Math.sqrt( (Math.pow(a, 2) + Math.pow(b, 2))  );
			c += 15;
			
			if(_player._ratio + _cajas.get(i )._ratio > c){
				_player._state = PlayerState.Dead;
				if(!Global.CAIDA.isPlaying()){
					Global.CAIDA.play();
				}
			}
		}
	}//fin caja
	/**
	 * The centre distance is reduced by 5, so coins are collected slightly early. With radii 20
	 * and 10, collection happens below a distance of 35. Coins more than 500 px behind the player
	 * are moved forward with an extra 600.
	 */
	public void colisionCoins(){
		for(int i = 0; i < _coins.size(); i++)
		{
			float a = Math.abs( _player._center.x - _coins.get(i)._center.x );//siempre es positiva
			float b = Math.abs( _player._center.y - _coins.get(i)._center.y );
			float c = (float) Math.sqrt( (Math.pow(a, 2) + Math.pow(b, 2))  );

			c -= 5;
			if(_player._ratio + _coins.get(i )._ratio > c){
				Global.CANT_COINS++;
				
				regenerarCoin(_coins.get(i), 0);

				// After the sound at index 6 plays, countSound reaches 7 and wraps to 0, keeping
				// it within the array.
				coins[countSound].play(0.3f);
				countSound++;
				_Iscore +=  15;//puntos extra por coin
				if(countSound > 6)
					countSound = 0;
			}
			//para evitar que sigan a la izquierda 
			else if( _player.getX() - _coins.get(i).getX() > 500){//add offset
				regenerarCoin(_coins.get(i), 600);
			}
		}
		
		
	}// FIN coins
	/**
	 * Moves a coin forward by a random 600 to 2500 plus offset and to a random y of 175 to 350.
	 * The centre is recomputed because both collision tests read it.
	 */
	public void regenerarCoin(Item aux, int offset){
		aux.setX(aux.getX() + ((_rnd.getInt(600, 2500)) + offset ));
		aux.setY(_rnd.getInt(175, 350));
		
		//ahora actualizamos el _center
		aux._center.x = aux.getX() + aux.getWidth() / 2;
		aux._center.y = aux.getY() + aux.getHeight() / 2;
	}
	
	/**
	 * Truncates the float score when it beats the high score, hides the controls, fills the
	 * labels, switches to the GameOver state and saves through Global.Save.
	 */
	public void GameOver()
	{
		if(_Iscore > Global.HIGH_SCORE)
		{
			Global.HIGH_SCORE = (int) _Iscore;
		}
		_btnJump.setVisible(false);
		_btnSlide.setVisible(false);
		_btnPause.setVisible(false);
		
		_highScore.setText("High Score: " + Integer.toString(Global.HIGH_SCORE));
		_scoreFinal.setText("Score: " + (int) _Iscore);
		Global.STATE = GameState.GameOver;
		Global.Save();
	}
}//fin class Escenario
