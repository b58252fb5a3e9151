/*
 * Draws a rectangular touch button and answers polled touch queries against its bounds, using the
 * libGDX input state rather than scene2d events. Each query converts the screen position to stage
 * units and sets the pressed flag that draw reads, so the image shown follows whichever query the
 * caller ran last.
 */
package com.melnoTra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	TextureRegion _texture;
	TextureRegion _texturePressed;
	TextureRegion _currentTexture;
	ButtonState _state;
	Vector2 posAux;
	/**
	 * Chooses the pressed image in draw; every query method except justTouched writes it.
	 */
	boolean buttonJustTouched;
	/**
	 * Set when a held touch was inside the bounds; fueSoltado clears it after reporting the
	 * release.
	 */
	boolean fueTocado;
	
	
	public Button( String Name,int posX, int posY, TextureRegion texture, TextureRegion texturePressed ){
		this.setName(Name);
		this.setX(posX);
		this.setY(posY);
		this.setWidth( texture.getRegionWidth() );
		this.setHeight( texture.getRegionHeight() );
		_texture = texture;
		_texturePressed = texturePressed;
		_currentTexture = texture;
		_state = ButtonState.Up;
		buttonJustTouched = false;
		fueTocado =false;
		posAux = new Vector2( this.getX(), this.getY() );
	}
	
	@Override
	public void draw(SpriteBatch batch,float parentAlpha){
		if( buttonJustTouched == false ){
			batch.draw(_texture, this.getX(), this.getY() );
		}else{
			batch.draw( _texturePressed,this.getX(),this.getY() );
		}
		
	}
	
	public boolean justTouched(){
		boolean flag = false;
		if( Gdx.input.justTouched() ){
			float x = (Gdx.input.getX() / Global.scaleX);
			// Input y grows downward, so subtracting the height and negating flips it: with height
			// 480, touch y 100 becomes 380 before scaling.
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			if( x >= this.getX() && x <= this.getX() + this.getWidth() ){
				if( y >= this.getY() && y <= this.getY()+this.getHeight() ){
					flag = true;
				}
			}
		}
		return flag;
	}
	
	public boolean isJustTouched(){
		boolean flag = false;
		// Once set, the flag keeps the pressed image while the finger is held; only the touch
		// frame returns true.
		if( this.buttonJustTouched == true ){
			// This branch never returns true, so a new tap is only seen after the finger lifts.
			buttonJustTouched = Gdx.input.isTouched();
		}
		else if( Gdx.input.justTouched() ){
			float x = (Gdx.input.getX() / Global.scaleX);
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			if( x >= this.getX() && x <= this.getX() + this.getWidth() ){
				if( y >= this.getY() && y <= this.getY()+this.getHeight() ){
					flag = true;
					buttonJustTouched = true;
				}
			}else{
				buttonJustTouched = false;
			}		
		}
		return flag;
	}
	
	public boolean isTouched(){
		boolean flag = false;
		if( Gdx.input.isTouched() ){
			float x = (Gdx.input.getX() / Global.scaleX);
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			if( x >= this.getX() && x <= this.getX() + this.getWidth() ){
				if( y >= this.getY() && y <= this.getY()+this.getHeight() ){
					flag = true;
					buttonJustTouched = true;
				}
			}
		}
		// Any frame without an inside touch releases the pressed image.
		if( flag == false ){
			buttonJustTouched = false;
		}
		return flag;
	}
	
	// Reports true once the touch that started on the button is released over it
	public boolean fueSoltado(){
		boolean flag = false;
		if( Gdx.input.isTouched() ){
			float x = (Gdx.input.getX() / Global.scaleX);
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			// The release frame is tested against this stored position, the last one seen while
			// held.
			posAux.x = x; posAux.y = y;
			if( x >= this.getX() && x <= this.getX() + this.getWidth()
			&& y >= this.getY() && y <= this.getY()+this.getHeight() ){
				buttonJustTouched = true;
				fueTocado = true;
			}else{
				buttonJustTouched = false;
			}
		}else{
			// Fires only on the first frame without a touch after an inside press, because
			// fueTocado is cleared here.
			if( fueTocado == true ){
				if( (posAux.x >= this.getX() && posAux.x <= this.getX() + this.getWidth() )
				&& (posAux.y >= this.getY() && posAux.y <= this.getY()+this.getHeight() ) ){
					buttonJustTouched = false;
					fueTocado = false;
					flag = true;
				}
			}
			
		}
		return flag;
	}
	
	public boolean wasJustTouched(){
		boolean flag = false;
		if( Gdx.input.justTouched() ){
			float x = (Gdx.input.getX() / Global.scaleX);
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			if( x >= this.getX() && x <= this.getX() + this.getWidth()
			&& y >= this.getY() && y <= this.getY()+this.getHeight() ){
				flag = true;
				buttonJustTouched = true;
			}else{
				// A new tap outside the bounds clears the pressed image.
				buttonJustTouched = false;
			}		
		}
		return flag;
	}
	
	

	  public boolean touchDown(float x, float y, int pointer) {
        // Returning false leaves touches unclaimed; the button is driven by the polling methods
        // above.
        return false;
      }

    public void touchUp(float x, float y, int pointer) {
      }
 
    public void touchDragged(float x, float y, int pointer) {
     }
    
    public Actor hit(float x, float y) {
        // Bounds are inclusive on all sides; null lets hit testing fall through to other actors.
        if( x>=this.getX() && x <= this.getX()+this.getWidth() ){
        	if( y>=this.getY() && y <= this.getY()+this.getHeight() ){
        		return this;
        	}
        }
		return null;
    }
}
