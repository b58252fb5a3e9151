/*
 * Holds the game's shared static state: the 800x480 virtual screen and its center, movement tuning
 * values, the current GameState, the persisted high score, coin count and rated flag, and the
 * audio handles. LoadAssets creates every sound and then calls Load, so it must run once the
 * libGdx backend exists and before anything plays audio. Save and Load round-trip the three
 * persisted values through one external file as "score;coins;flag;".
 */
package com.melnoTra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.OutputStream;

/*
 * esta clase contiene todas las variables globales
 * del juego, o sea que son accesibles desde cualquier clase del juego.
 * todas las variables y metodos son estaticos
 */
public class Global {

	public static GameState STATE = GameState.MainMenu;
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	public static int CENTER_X = WIDTH/2;
	public static int CENTER_Y = HEIGHT/2;
	/**
	 * Computed once when the class is first loaded, so Global must not be touched before
	 * Gdx.graphics exists, and later window resizes do not change it; e.g. a 1600 px wide screen
	 * gives 1600/800 = 2.0.
	 */
	public static float scaleX = Gdx.graphics.getWidth() / (float) WIDTH;
	public static float scaleY = Gdx.graphics.getHeight() / (float) HEIGHT;
	public static float VELOCIDAD = 5000;
	public static int POS_VIGA = 0;
	public static float INCREMENT = 0.08f;
	public static float ACCELEROMETER = 70;
	public static float SPEED_Y = 10;
	public static int HIGH_SCORE = 0;
	public static int CANT_COINS = 0;
	public static boolean YA_RATEO = false;
	
	// sounds
	public static Music MUSIC_FONDO;
	public static Music CAIDA;
	public static Sound SALTO1;
	public static Sound SALTO2;
	public static Sound SALTO3;
	public static Music SLIDE;
	public static Sound COIN;
	/*
	 * Cargar todos los assets
	 */
	public static void LoadAssets(){
		MUSIC_FONDO = Gdx.app.getAudio().newMusic(Gdx.files.internal("data/sounds/fondo.ogg"));
		CAIDA = Gdx.app.getAudio().newMusic(Gdx.files.internal("data/sounds/caida.ogg"));
		SALTO1 = Gdx.app.getAudio().newSound(Gdx.files.internal("data/sounds/salto1.wav"));
		SALTO2 = Gdx.app.getAudio().newSound(Gdx.files.internal("data/sounds/salto2.wav"));
		SALTO3 = Gdx.app.getAudio().newSound(Gdx.files.internal("data/sounds/salto3.wav"));
		SLIDE = Gdx.app.getAudio().newMusic(Gdx.files.internal("data/sounds/slide.wav"));
		COIN = Gdx.app.getAudio().newSound(Gdx.files.internal("data/sounds/getCoin.ogg"));
		SLIDE.setVolume(3);
		// Loading the user data here means saved score, coins and rated flag are in place as soon
		// as assets are ready.
		Global.Load();// cargo los datos del usuario
	}
	
	//* cargar datos del usuario
	public static void Load()
	{
		FileHandle file = Gdx.files.external("fireRunner.dat");
		try {
			// readString throws if the file is missing, which the empty catch swallows, leaving
			// the defaults 0, 0 and false.
			String str = file.readString();
			if (str != null)
			{
				String[] cads = str.split(";");
				// Fields are applied in order, so a bad or missing later field still keeps the
				// values already parsed.
				HIGH_SCORE = Integer.parseInt(cads[0]);
				CANT_COINS = Integer.parseInt(cads[1]);
				// A stored 0 means rated; Save writes the same mapping back.
				YA_RATEO =  Integer.parseInt(cads[2]) == 0;
			}
		}catch(Exception e){
			
		}
	}
	// guardar datos del usuario (puntaje, cant monedas, rateo)
	public static void Save()
	{
		FileHandle file = Gdx.files.external("fireRunner.dat");
    	OutputStream out = null;
    	try {
    	   // Passing false overwrites the whole file instead of appending.
    	   out = file.write(false);
    	   if (out != null)
    	   {
    		   // For example, score 120, 7 coins and rated produce "120;7;0;".
    		   String strOut = HIGH_SCORE + ";";
    		   strOut += CANT_COINS + ";";
    		   if (YA_RATEO == true)
    			   strOut += "0;";
    		   else
    			   strOut += "1;";
    		   
    		   out.write(strOut.getBytes());
    	   }
    	}catch(Exception e){
    		
    	}finally {
    		// Closing in finally releases the stream even when writing throws.
    		try {
    			if (out != null)	
    				out.close();
            } catch (Exception e) {}
    	}
	}
}
