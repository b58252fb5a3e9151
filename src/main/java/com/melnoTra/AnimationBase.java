/*
 * Builds a frame animation from numbered atlas regions and advances it by the frame delta each
 * time a frame is requested.
 */
package com.melnoTra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationBase {
	public float stateTime;
	float time;
	boolean animationLoop;
	Animation baseAnimation;
	Texture baseSheet;
	TextureRegion currentFrame;
	TextureRegion[] baseFrames;
	boolean started;
	int FRAME_COLS ;
	int FRAME_ROWS ;

	// Frames are looked up in the atlas as sheetName1 .. sheetNameN
	public AnimationBase( String sheetName, int largeSheet,float cantSeg,boolean loop, TextureAtlas atlas){
		time = cantSeg;
		this.animationLoop = loop;
		baseFrames = new TextureRegion[largeSheet];
		
		for( int x = 1; x <= largeSheet; x++ ){
			baseFrames[x-1] = atlas.findRegion(sheetName+ x);
		}
		started = false;

		// cantSeg becomes the seconds each frame is shown; for example, 0.1 with three frames runs
		// one full cycle every 0.3 s.
		baseAnimation = new Animation( time , baseFrames );
		stateTime = 0f;
	}
	
public void updateAnimation()
 { 
   stateTime += Gdx.graphics.getDeltaTime();           
    currentFrame = baseAnimation.getKeyFrame( stateTime, animationLoop );
   started = true;
 }

public TextureRegion getCurrentFrame(){
	// Advances stateTime as a side effect, so calling this twice in one render frame doubles the
	// animation speed.
	updateAnimation();
	return currentFrame;
}


}
