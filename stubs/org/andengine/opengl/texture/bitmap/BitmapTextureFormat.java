// Stand-in for AndEngine.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat { RGBA_8888 }
