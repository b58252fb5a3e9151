/*
 * Draws a fixed texture region at a given position as a scene2d actor, honoring its scale and
 * rotation. The touch hooks are stubbed, so it never reports a hit and never consumes input.
 */
package com.melnoTra;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Item extends Actor {
	
	String _name;
	TextureRegion _texture;
	Vector2 _center;
	int _ratio;
	public Item(String name,TextureRegion texture,int posX,int posY){
		setName(name);
		_name = name;
		_texture = texture;
		setX(posX);
		setY(posY);
		_center = new Vector2();
		// Half the region width, e.g. a 64 px wide texture gives 32.
		_ratio = texture.getRegionWidth() / 2;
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
	public void draw(SpriteBatch batch, float delta) {
		// The origin is (0,0), so scale and rotation pivot on the bottom-left corner.
		batch.draw(_texture, getX(), getY(), 0, 0,
			     _texture.getRegionWidth(), _texture.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
