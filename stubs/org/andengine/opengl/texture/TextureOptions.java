// Stand-in for AndEngine.
package org.andengine.opengl.texture;

public enum TextureOptions { BILINEAR }
