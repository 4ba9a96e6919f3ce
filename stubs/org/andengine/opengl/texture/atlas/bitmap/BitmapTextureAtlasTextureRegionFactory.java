// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.*;
import java.io.*;
import org.andengine.opengl.texture.atlas.bitmap.source.*;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * Ignores pX and pY; AndEngine places the source there.
	 */
	public static ITextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pX, int pY) {
		pAtlas.mSources.add(pSource);
		return new ITextureRegion() {
			public float getWidth() { return pSource.getTextureWidth(); }
			public float getHeight() { return pSource.getTextureHeight(); }
		};
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pPath, int pX, int pY) {
		// Skips AndEngine's asset base path prefix.
		try (InputStream in = pContext.getAssets().open(pPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return createFromSource(pAtlas, new EmptyBitmapTextureAtlasSource(bitmap.getWidth(), bitmap.getHeight()), pX, pY);
		} catch (IOException e) {
			throw new IllegalArgumentException(pPath, e);
		}
	}
}
