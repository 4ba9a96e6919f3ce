/*
 * Shows either a flat color or a bitmap image across this rectangle. reLoad builds a texture atlas
 * the size of the bitmap and paints the bitmap into it through a decorator. It then loads the
 * atlas and attaches a sprite stretched to the rectangle's own width and height. setMyColor
 * unloads any atlas and removes any sprite from an earlier reLoad, then tints the rectangle itself
 * with the given ARGB color.
 */
package best.photogrid.photocollage.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;

import best.photogrid.photocollage.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class RectangleBackground extends RectangleBase 
{
	Sprite mSpriteBackground;
	
	BitmapTextureAtlas mBitmapTextureAtlas;
	ITextureRegion mITextureRegion;
	public RectangleBackground(MainGame pMainGame, Scene pScene,
			float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pMainGame, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		// Starts black until setMyColor or reLoad is called.
		this.setColor(0, 0, 0);
	}

	/**
	 * Nothing is preloaded here; reLoad creates the texture on demand.
	 */
	@Override
	public void loadResource() 
	{
		
	}
	
	public void reLoad(Bitmap pBitmap)
	{
		// The earlier atlas is unloaded and its sprite removed before they are replaced, so
		// repeated calls do not stack sprites.
		if(mBitmapTextureAtlas!=null)
			mBitmapTextureAtlas.unload();
		if(mSpriteBackground!=null)
			mMainGame.removeEntity(mSpriteBackground);
		// The atlas has exactly the bitmap's dimensions, so the region created at 0,0 covers the
		// whole atlas.
		mBitmapTextureAtlas = new BitmapTextureAtlas(mMainGame.getTextureManager(),pBitmap.getWidth(), pBitmap.getHeight(), BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas, getAtlasBitmap(pBitmap.getWidth(),pBitmap.getHeight(),pBitmap)	, 0, 0);
        mBitmapTextureAtlas.load();
   
        // The sprite takes the rectangle's size, not the bitmap's, so a 200x100 bitmap on a
        // 400x400 rectangle is scaled to fill it.
        mSpriteBackground = new Sprite(0,0, getWidth(), getHeight(), mITextureRegion, mMainGame.mVertexBufferObjectManager);
        this.attachChild(mSpriteBackground);
	}
	
	public void setMyColor(int color)
	{
		if(mBitmapTextureAtlas!=null)
			mBitmapTextureAtlas.unload();
		if(mSpriteBackground!=null)
			mMainGame.removeEntity(mSpriteBackground);
		// Each channel from 0 to 255 is divided by 255f into the 0 to 1 range; 0xFF808080 gives
		// about 0.502 for red, green and blue and 1 for alpha.
		this.setColor(Color.red(color)/255f, Color.green(color)/255f, Color.blue(color)/255f,Color.alpha(color)/255f );
	}
	
	
	
	private IBitmapTextureAtlasSource getAtlasBitmap(final int width,final int height, final Bitmap pBitmap)
	{
		IBitmapTextureAtlasSource bitmapTextureAtlasSource = new EmptyBitmapTextureAtlasSource(width, height);
		bitmapTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(bitmapTextureAtlasSource) 
		{
			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception 
			{
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
				// The canvas is as large as the bitmap, so the repeating shader draws a single
				// copy starting at the origin.
				mPaint.setShader(new BitmapShader(pBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
				pCanvas.drawRect(0, 0, width, height, mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				// This source cannot be deep-copied; the call always throws.
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
		return bitmapTextureAtlasSource;
	}
	
}
