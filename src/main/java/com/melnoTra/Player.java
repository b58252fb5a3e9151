package com.melnoTra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Este actor va con una altura fija.
 * la altura va a ser Y viga + packedHeight de la viga - 20
 * y va a ser la altura inicial. Y si por ahi del suelo baja mucho mas aun que 20 pixeles.
 * solo baja mucho mas aun cuando se agacha.
 * o sea _keySpress = true.
 *
 */
public class Player extends Actor {
	float _speedX;
	float _speedY;
	float _initialY;
	float _accelerometer;
	PlayerState _state;
	TextureAtlas _atlas;
	AnimationBase _animRun;
	TextureRegion _texture;
	boolean _keyApress;
	boolean _keySpress;
	Vector2 _center;
	int _ratio;
	boolean _finishDead;
	Rnd _rnd;
	int _cantSaltos;
	
	public Player(TextureAtlas atlas){
		_atlas = atlas;
		_animRun = new AnimationBase("run",7,0.05f,true,_atlas);
		_texture = _animRun.getCurrentFrame();
		_rnd = new Rnd();
		_center = new Vector2();
	}
	public void Init()
	{
		_keyApress = false;
		_keySpress = false;
		_finishDead = false;
		setX(160);
		// Resting height is 20 px below the top of the beam; landing and slide checks all measure
		// from here.
		setY(Global.POS_VIGA+_atlas.findRegion("viga").packedHeight-20);
		_initialY = getY();
		_speedY = Global.SPEED_Y;
		_accelerometer = Global.ACCELEROMETER;
		_state = PlayerState.Run;
		_texture = _animRun.getCurrentFrame();
		setRotation(0);
		_cantSaltos = 0;
	}
	
	public void SetJump()
	{
		// Allows at most two jumps; the count goes back to 0 only on landing or Init.
		if (!_keyApress && getY() > Global.POS_VIGA && _cantSaltos < 2)
		{
			// getInt includes both ends, so 1..3 always matches one branch.
			int soundIndex = _rnd.getInt(1,3);
			if (soundIndex == 1)
				Global.SALTO1.play();
			else if (soundIndex == 2)
				Global.SALTO2.play();
			else if (soundIndex == 3)
				Global.SALTO3.play();
			
			_state = PlayerState.Up;
			// Every jump, including the second, restarts the rise at full speed.
			_accelerometer = Global.ACCELEROMETER;
			_keyApress = true;
			_texture = _atlas.findRegion("saltando");
			_cantSaltos++;
			if (_cantSaltos == 2)
			{
				_texture = _atlas.findRegion("rodando");
			}
		}
	}
	
	public void SetSlide()
	{
		if (_state == PlayerState.Run && !_keySpress)
		{
			Global.SLIDE.play();
			_state = PlayerState.Slide;
			_keySpress = true;
			_texture = _atlas.findRegion("rodando");
			// The slide sits 20 px lower; UpSlide treats anything further down as a fall.
			setY(_initialY-20); // le bajo un poco asi se nota q va rodando.
		}
	}
	
	public void UpSlide()
	{
		if (_keySpress)
		{
			_keySpress = false;
			setRotation(0);
			// Below initialY-20 means the player dropped off the beam while crouched, so this ends
			// in Dead.
			if (getY() < _initialY-20) // cando me agache le baje 20px asi se ve q me agache una cosa as?, la caida es cuando ya me paro y estaba mas abajo y bajo mas.
				// cuando se agacho la caida va a ser mas de 20px. entonces es mucho quiere decir que se agacho y se callo. caida mala.
				_state = PlayerState.Dead;
			else{ 
				setY(_initialY);
				_state = PlayerState.Run;
			}
		}
	}
	
	public void Update(float interval,float velocidad)
	{
		// Size and center come from the previous frame's texture, before this frame's state
		// changes it.
		setHeight(_texture.getRegionHeight());
		_ratio = _texture.getRegionHeight() / 2;
		_center.x = getX() + getWidth()/2;
		_center.y = getY() + getHeight()/2;
		if (_state == PlayerState.Run){
			setX(getX()+(velocidad * interval));
			_texture = _animRun.getCurrentFrame();
			
			
		}else if (_state == PlayerState.Up || _state == PlayerState.Down){
			setX(getX()+(velocidad * interval));
			// 2 saltos
			// hay que hacer una rotacion, ba a ser facil, una que suba y otra que baje.
			Jump();
			
			
		}else if (_state == PlayerState.Slide){
			setX(getX()+(velocidad * interval));
			setRotation(getRotation()-(Gdx.graphics.getDeltaTime() * 1600));
			// The hitbox is 30 px shorter while sliding.
			setHeight(_texture.getRegionHeight()-30);
			
		}
		else if (_state == PlayerState.Dead && !_finishDead){
			setRotation(-45); // debe estar como agachado, para q no se come las banderas..
			setX(getX()+(velocidad * interval));
			// Falls at 40 * _speedY px/s, which is 400 with the default SPEED_Y of 10.
			setY(getY()-(Gdx.graphics.getDeltaTime() * 40 * _speedY));
			// Once fully below the screen, movement stops until Init.
			if(getY() + _texture.getRegionHeight() < 0)// se cae
				_finishDead = true;
			
		}else if (_state == PlayerState.Down){
			if (_cantSaltos == 2){
				setRotation(getRotation()-(Gdx.graphics.getDeltaTime() * 1400));
			}
			setY(getY()-(Gdx.graphics.getDeltaTime() * (_accelerometer * _speedY)));
			_accelerometer += Gdx.graphics.getDeltaTime() * 200;
			if (getY() < _initialY){
				setY(_initialY);
				_cantSaltos = 0;
				setRotation(0);
				_state = PlayerState.Run;
			}			
		}
		// The hitbox is 25 px narrower than the sprite.
		setWidth(_texture.getRegionWidth()-25); 
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta)
	{
		// The origin is centered, so slide and double-jump spins rotate around the middle.
		batch.draw(_texture, getX(), getY(),
				_texture.getRegionWidth() / 2, _texture.getRegionHeight() / 2,
					_texture.getRegionWidth(), _texture.getRegionHeight(),
						getScaleX(), getScaleY(), getRotation());
	}
	
	public void Jump()
	{
		// Rise speed is _accelerometer * _speedY. It starts at 70 * 10 = 700 px/s and
		// _accelerometer drops 200 per second, so the rise lasts about (70-5)/200 ≈ 0.33 s.
		if (_state == PlayerState.Up && _accelerometer > 5)
		{
			if (_cantSaltos == 2)
				setRotation(getRotation()-(Gdx.graphics.getDeltaTime() * 1400));
			setY(getY()+(Gdx.graphics.getDeltaTime() * (_accelerometer * _speedY)));
			_accelerometer -= Gdx.graphics.getDeltaTime() * 200;
		}
		else if (_state == PlayerState.Down){ 
			if (_cantSaltos == 2)
				setRotation(getRotation()-(Gdx.graphics.getDeltaTime() * 1400));
			setY(getY()-(Gdx.graphics.getDeltaTime() * (_accelerometer * _speedY)));
			_accelerometer += Gdx.graphics.getDeltaTime() * 200;
			// Landing clamps to the resting height and resets the jump count and rotation.
			if (getY() < _initialY){
				setY(_initialY);
				_cantSaltos = 0;
				setRotation(0);
				_state = PlayerState.Run;
			}			
		}else{ // pongo al estado en down para que no repita la animacion.
			// para hacer dos saltos es necesario poner un estado.
			if (_state != PlayerState.Down){
				_state = PlayerState.Down;
				// After a double jump, the rolling sprite stays on for the fall.
				if (_cantSaltos < 2)
					_texture = _atlas.findRegion("run2");
			}
			if (_state == PlayerState.Down){
				if (_cantSaltos == 2)
					setRotation(getRotation()-(Gdx.graphics.getDeltaTime() * 1400));
				setY(getY()-(Gdx.graphics.getDeltaTime() * (_accelerometer * _speedY)));
				_accelerometer += Gdx.graphics.getDeltaTime() * 200;
				if (getY() < _initialY){
					setY(_initialY);
					_cantSaltos = 0;
					setRotation(0);
					_state = PlayerState.Run;
				}			
			}
		}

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
	
}
