/*
 * Holds actors in its own scene2d stage; Draw advances them by the given interval, then renders
 * them.
 */
package com.melnoTra;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

public class Capa {
	ArrayList<Item> _items;
	String _name;
	Vector2 _speed;
	Stage _stage;
	
	public Capa( String name, float speedX, float speedY ){
		_name = name;
		_speed = new Vector2( speedX, speedY );
		_stage = new Stage( Global.WIDTH,Global.HEIGHT, true );
	}

	public void AddItem( Actor item){
		_stage.addActor(item);
	}
	
	public Item GetItem( String name ){		
		// The cast fails if the named actor is not an Item; a missing name returns null.
		return (Item)_stage.getRoot().findActor(name);
	}

	public void Draw( float interval ){
		_stage.act(interval);
		_stage.draw();
	}
	
	
}
