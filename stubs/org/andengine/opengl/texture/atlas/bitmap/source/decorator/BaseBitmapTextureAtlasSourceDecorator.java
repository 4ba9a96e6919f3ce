// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.*;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mSource;
	protected Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pSource) { mSource = pSource; }
	public int getTextureWidth() { return mSource.getTextureWidth(); }
	public int getTextureHeight() { return mSource.getTextureHeight(); }
	protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;
	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	public Bitmap onLoadBitmap(Bitmap.Config pConfig) {
		// Unlike AndEngine, no mutable copy is made first.
		Bitmap bitmap = mSource.onLoadBitmap(pConfig);
		try {
			onDecorateBitmap(new Canvas(bitmap));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return bitmap;
	}
}
