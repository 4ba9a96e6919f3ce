// Stand-in for AndEngine.
package org.andengine.engine.camera;

public class Camera {
	public final float mWidth, mHeight;

	/**
	 * Ignores pX and pY, unlike AndEngine, which keeps them.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
}
