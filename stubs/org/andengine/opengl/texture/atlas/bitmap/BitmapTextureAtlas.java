// Stand-in for AndEngine.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import java.util.ArrayList;
import org.andengine.opengl.texture.*;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas {
	final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight, BitmapTextureFormat pFormat, TextureOptions pOptions) { }

	public void load() {
		for (IBitmapTextureAtlasSource source : mSources)
			source.onLoadBitmap(Bitmap.Config.ARGB_8888);
	}

	/**
	 * Does nothing here; AndEngine unloads the texture from its manager.
	 */
	public void unload() { }
}
