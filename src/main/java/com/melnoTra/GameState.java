package com.melnoTra;

/**
 * Global.STATE holds one of these values; Escenario switches it.
 */
public enum GameState
{
	MainMenu,	//0		estado cuando estas en el menu
	GameLoop,	//1		estas jugando
	GameOver,	//2		estas muerto
	Publicidad
}
