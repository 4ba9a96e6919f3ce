// Stand-in for AndEngine.
package org.andengine.entity;

import java.util.ArrayList;
import org.andengine.input.touch.TouchEvent;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;
	private float mX, mY, mWidth, mHeight;
	public float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

	public Entity(float pX, float pY, float pWidth, float pHeight) { mX = pX; mY = pY; mWidth = pWidth; mHeight = pHeight; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setColor(float pRed, float pGreen, float pBlue) { setColor(pRed, pGreen, pBlue, mAlpha); }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; mAlpha = pAlpha; }
	public Entity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void onAttached() { }
	public boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) { return false; }

	/**
	 * Unlike AndEngine, this does not throw when the entity already has a parent.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	/**
	 * With no parent this throws, whereas AndEngine returns false.
	 */
	public void detachSelf() {
		mParent.mChildren.remove(this);
		mParent = null;
	}
}
