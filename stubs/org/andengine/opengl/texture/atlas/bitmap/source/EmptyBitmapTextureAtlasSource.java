// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * Has no texture position or deepCopy, unlike AndEngine.
 */
public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth, mHeight;

	public EmptyBitmapTextureAtlasSource(int pWidth, int pHeight) { mWidth = pWidth; mHeight = pHeight; }
	public int getTextureWidth() { return mWidth; }
	public int getTextureHeight() { return mHeight; }
	public Bitmap onLoadBitmap(Bitmap.Config pConfig) { return Bitmap.createBitmap(mWidth, mHeight, pConfig); }
}
