/*
 * Bottom toolbar with eight icon buttons spaced evenly across its width. When it is attached it
 * loads its icon textures and then lays the buttons out in eight equal columns. Each button is
 * registered as a scene touch area and reports to this toolbar as its listener. onClick compares
 * the touched sprite with each stored button and calls the matching MainGame action. Layout
 * depends on the loaded textures, because the icon size is taken from the frame icon's region.
 */
package best.photogrid.photocollage.components;

import best.photogrid.photocollage.Config;
import best.photogrid.photocollage.MainGame;
import best.photogrid.photocollage.base.BaseButton;
import best.photogrid.photocollage.myinterface.IButtonSprite;

import com.baselib.myinterface.IHandler;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleBottom extends RectangleBase implements IButtonSprite
{
	BaseButton btnSelectFrame;
	ITextureRegion mbtnSelectFrameTTR;
	
	BaseButton btnSelectEmotion;
	ITextureRegion mbtnSelectEmotionTTR;
	
	BaseButton btnSelectPaint;
	ITextureRegion mbtnSelectPaintTTR;
	
	BaseButton btnSelectText;
	ITextureRegion mbtnSelectTextTTR;
	
	BaseButton btnSelectCamera;
	ITextureRegion mbtnSelectCameraTTR;
	
	BaseButton btnSelectBackground;
	ITextureRegion mbtnSelectBackgroundTTR;
	
	BaseButton btnSelectHat;
	ITextureRegion mbtnSelectHatTTR;
	
	BaseButton btnSelectSave;
	ITextureRegion mbtnSelectSaveTTR;
	
	public RectangleBottom(MainGame pMainGame, Scene pScene,float pX, float pY, float pWidth,
			float pHeight,VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(pMainGame, pScene, pX, pY, pWidth, pHeight,pVertexBufferObjectManager);
		// Dark blue-grey fill, given as red, green and blue in the 0 to 1 range.
		this.setColor(0.0627451f ,0.105882354f,0.11372549f);	
	}
	
	@Override
	public void loadResource()
	{
		mbtnSelectFrameTTR = mMainGame.loadTextureRegion("icon_tools/", "btnSelectFrame.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectEmotionTTR = mMainGame.loadTextureRegion("icon_tools/", "btnEmotion.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectPaintTTR = mMainGame.loadTextureRegion("icon_tools/", "btnPaint.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectTextTTR = mMainGame.loadTextureRegion("icon_tools/", "btnText.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectCameraTTR = mMainGame.loadTextureRegion("icon_tools/", "btnCamera.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectBackgroundTTR = mMainGame.loadTextureRegion("icon_tools/", "btnBackground.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectHatTTR=mMainGame.loadTextureRegion("icon_tools/", "btnHat.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectSaveTTR=mMainGame.loadTextureRegion("icon_tools/", "btnSave.png", 100, 100, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() 
	{
		super.onAttached();
		// loadResource must run first, since the layout reads the frame icon region's width and
		// height.
		loadResource();
		iniRectangleToolsBottom();	
	}

	public void iniRectangleToolsBottom()
	{
		// All icons share the frame icon's aspect ratio. With a bar 800 wide and 80 high and a
		// 100x100 region, the column is 100 and the icon height 100 exceeds 80, so both sides
		// become 80.
		float widthIn8= getWidth()/8;
		float mWidthIconTools=widthIn8;
		float mHeightIconTools = mbtnSelectFrameTTR.getHeight()*widthIn8/mbtnSelectFrameTTR.getWidth();
		if(mHeightIconTools >getHeight())
		{
			// icons too tall for the bar: size them from the bar height instead
			mWidthIconTools=getHeight();
			mHeightIconTools= mbtnSelectFrameTTR.getHeight()*mWidthIconTools/mbtnSelectFrameTTR.getWidth();
		}
		
		// Centers the icons vertically within the bar.
		float mY = getHeight()/2-mHeightIconTools/2;
		// Column i has its center at i*w - w/2, and half the icon width is taken off to center the
		// icon there; for w=100 and an 80-wide icon, x = 100 - 50 - 40 = 10.
		float mX =1*widthIn8-widthIn8/2-mWidthIconTools/2;
		// Left to right: background, frame, hat, emotion, paint, text, camera, save.
		btnSelectBackground = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectBackgroundTTR, mVertexBufferObjectManager);
		btnSelectBackground.setmIButtonSprite(this);
		// Registering lets the scene route touches to the button; attaching makes its position
		// relative to this bar.
		mScene.registerTouchArea(btnSelectBackground);
		attachChild(btnSelectBackground);
		
		mX =2*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectFrame = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectFrameTTR, mVertexBufferObjectManager);
		btnSelectFrame.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectFrame);
		attachChild(btnSelectFrame);
		
		mX =3*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectHat= new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectHatTTR, mVertexBufferObjectManager);
		btnSelectHat.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectHat);
		attachChild(btnSelectHat);
		
		mX =4*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectEmotion= new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectEmotionTTR, mVertexBufferObjectManager);
		btnSelectEmotion.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectEmotion);
		attachChild(btnSelectEmotion);
		
		mX =5*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectPaint = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectPaintTTR, mVertexBufferObjectManager);
		btnSelectPaint.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectPaint);
		attachChild(btnSelectPaint);
		
		mX =6*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectText = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectTextTTR, mVertexBufferObjectManager);
		btnSelectText.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectText);
		attachChild(btnSelectText);
		
		mX =7*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectCamera = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectCameraTTR, mVertexBufferObjectManager);
		btnSelectCamera.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectCamera);
		attachChild(btnSelectCamera);

		mX =8*widthIn8-widthIn8/2-mWidthIconTools/2;
		btnSelectSave = new BaseButton(mX, mY, mWidthIconTools, mHeightIconTools, mbtnSelectSaveTTR, mVertexBufferObjectManager);
		btnSelectSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectSave);
		attachChild(btnSelectSave);

	}

	/**
	 * Press, release and move events are ignored; only clicks lead to an action.
	 */
	@Override
	public Sprite onDown(Sprite pSprite)
	{
		return null;
	}

	@Override
	public Sprite onUp(Sprite pSprite) 
	{
		
		return null;
	}

	@Override
	public Sprite onMove(Sprite pSprite) 
	{
		
		return null;
	}

	@Override
	public Sprite onClick(final Sprite pSprite) 
	{
		// Buttons are matched by reference against the stored fields, so a sprite that is not one
		// of them does nothing.
		if(pSprite==btnSelectBackground)
			mMainGame.showDialogChooseBackground();
		else if(pSprite==btnSelectFrame)
			mMainGame.nextSelectImage("Frame");
		else if(pSprite==btnSelectEmotion)
		{
			// The overlay action is passed through handlerDoWork instead of being called directly
			// from the touch callback.
			mMainGame.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					mMainGame.clickButtonOverlay();
				}
			});
			
		}
		else if(pSprite==btnSelectPaint)
		{
			// unRegisterClip runs before the sticker selection starts.
			mMainGame.unRegisterClip();
			mMainGame.nextSelectImage("Sticker");
		}
		else if(pSprite==btnSelectCamera)
		{
			mMainGame.showDialogChooseImage(false);
		}
		else if(pSprite==btnSelectText)
			mMainGame.showDialogInputText();
		else if(pSprite==btnSelectHat)
			mMainGame.createDialogChangeColorGridFrame();
		else if(pSprite==btnSelectSave)
			mMainGame.capture(Config.NAME_PHOTO_SAVE+System.currentTimeMillis()+".png", "SAVE", null, null);
		// Every branch returns null.
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite pSprite) {
		return null;
	}


}
