/*
 * Abstract rectangle that keeps the game, scene and vertex buffer manager its subclasses need to
 * build sprites and touch areas. It also holds a list that subclasses pass to their texture
 * loading, and each subclass supplies loadResource.
 */
package best.photogrid.photocollage.components;

import best.photogrid.photocollage.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangleBase extends Rectangle
{
	public MainGame mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Starts empty and is handed to every MainGame.loadTextureRegion call in RectangleBottom.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	public RectangleBase(MainGame pMainGame, Scene pScene,float pX, float pY, float pWidth,
			float pHeight,VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight,pVertexBufferObjectManager);
		mMainGame = pMainGame;
		mScene = pScene;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		mListBitmapTextureAtlas=new ArrayList<BitmapTextureAtlas>();
	}
	
	public abstract void loadResource();

}
