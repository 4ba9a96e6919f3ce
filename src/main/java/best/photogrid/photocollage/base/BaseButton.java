/*
 * A sprite that passes its touches to one IButtonSprite listener. Down goes to onDown and move
 * goes to onMove. A lift calls onUp and then onClick, so a click fires on release.
 */
package best.photogrid.photocollage.base;

import best.photogrid.photocollage.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseButton extends Sprite
{
	IButtonSprite mIButtonSprite;
	public BaseButton(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pManager);
	}

	public void setmIButtonSprite(IButtonSprite pIButtonSprite)
	{
		mIButtonSprite = pIButtonSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY)
	{
		// The listener must be set beforehand. Without one, any down, move or up touch throws a
		// NullPointerException. Returning true consumes every action, including ones that call
		// nothing.
		if(pEvent.isActionDown())
			mIButtonSprite.onDown(this);
		else if(pEvent.isActionMove())
			mIButtonSprite.onMove(this);
		else if(pEvent.isActionUp())
		{
			mIButtonSprite.onUp(this);
			mIButtonSprite.onClick(this);
		}
		return true;
	}
}
