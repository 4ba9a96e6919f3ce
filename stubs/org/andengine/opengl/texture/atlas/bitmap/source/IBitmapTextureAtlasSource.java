// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * Lacks AndEngine's texture position and deepCopy.
 */
public interface IBitmapTextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
	Bitmap onLoadBitmap(Bitmap.Config pConfig);
}
