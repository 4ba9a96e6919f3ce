/*
 * A one-screen collage editor on AndEngine, with a 480 by 800 camera split into a 720-high board
 * over an 80-high toolbar. onCreateScene builds the base layers in a fixed child order:
 * background, grid frame with the photo cell inside it, then the toolbar. Later picks stack
 * frames, overlays, stickers and text on top of these. Each choice goes through an AlertDialog
 * whose handler sets a colour, loads an asset texture or decodes a bitmap. Camera and gallery
 * photos come back through onActivityResult into the photo cell. capture grabs the board area,
 * writes it as a PNG and then calls the optional callbacks.
 */
package best.photogrid.photocollage;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.provider.MediaStore;
import android.widget.*;

import best.photogrid.photocollage.components.*;
import best.photogrid.photocollage.myinterface.*;

import com.baselib.myinterface.IHandler;

import java.io.*;
import java.util.*;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.*;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.*;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainGame extends SimpleBaseGameActivity implements IChangeBackground
{
	/**
	 * Board rows run from 0 to 719 and the toolbar takes the last 80. REQUEST_CAMERA equals the
	 * index of the Camera item in showDialogChooseImage, so the clicked index doubles as the
	 * request code.
	 */
	static final int CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800, HEIGHT_BOARD = 720, REQUEST_CAMERA = 0;
	/**
	 * Every name goes straight to Color.parseColor, which matches colour names regardless of case.
	 * The background dialog also relies on these six coming first in its list.
	 */
	static final String[] NAME_COLORS = { "White", "Black", "Red", "Green", "Blue", "Yellow" };

	public VertexBufferObjectManager mVertexBufferObjectManager;
	Scene mScene;
	RectangleBackground mRectangleBackground, mRectangleClip;
	Rectangle mRectangleGridFrame;
	Sprite mSpriteFrame, mSpriteOverlay;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// RatioResolutionPolicy keeps the 480:800 aspect on any screen, so every position in this
		// class is in camera units, not pixels.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources()
	{
		// Must be set before onCreateScene, because every entity built there receives it. Textures
		// are loaded only later, when a dialog pick is made.
		mVertexBufferObjectManager = getVertexBufferObjectManager();
	}

	@Override
	protected Scene onCreateScene()
	{
		mScene = new Scene();
		// Attached first, so it is scene child 0 and is drawn under everything else.
		mRectangleBackground = new RectangleBackground(this, mScene, 0, 0, CAMERA_WIDTH, HEIGHT_BOARD, mVertexBufferObjectManager);
		mScene.attachChild(mRectangleBackground);
		// Inset by 20 on each side, this spans 20..460 by 20..700, which makes it 440 by 680.
		mRectangleGridFrame = new Rectangle(20, 20, CAMERA_WIDTH - 40, HEIGHT_BOARD - 40, mVertexBufferObjectManager);
		// Drawn after the board, over its picture.
		mScene.attachChild(mRectangleGridFrame);
		// A child of the frame, so its (10,10) is frame-relative: in the scene it sits at (30,30)
		// and is 420 by 660.
		mRectangleClip = new RectangleBackground(this, mScene, 10, 10, CAMERA_WIDTH - 60, HEIGHT_BOARD - 60, mVertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY)
			{
				// Only the lift opens the dialog, but true is returned for every action, so down
				// and move are consumed here as well.
				if(pEvent.isActionUp())
					showDialogChooseImage(false);
				return true;
			}
		};
		mRectangleGridFrame.attachChild(mRectangleClip);
		// Without registering, the scene never routes taps to this cell. unRegisterClip undoes
		// this.
		mScene.registerTouchArea(mRectangleClip);
		// Fills y 720..800. Being attached third, the toolbar is scene child 2 until later picks
		// add more children.
		mScene.attachChild(new RectangleBottom(this, mScene, 0, HEIGHT_BOARD, CAMERA_WIDTH, CAMERA_HEIGHT - HEIGHT_BOARD, mVertexBufferObjectManager));
		return mScene;
	}

	/**
	 * Builds a fresh atlas for each image and places the region at its corner. The path is a plain
	 * concatenation, so pFolder must end with a slash. Each atlas is appended to pList, so the
	 * caller keeps every atlas it created.
	 */
	public ITextureRegion loadTextureRegion(String pFolder, String pFile, int pWidth, int pHeight, ArrayList<BitmapTextureAtlas> pList)
	{
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), pWidth, pHeight, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, pFolder + pFile, 0, 0);
		atlas.load();
		pList.add(atlas);
		return region;
	}

	/**
	 * Goes through the update thread so the scene graph is not changed while a frame is running.
	 */
	public void removeEntity(Entity pEntity)
	{
		runOnUpdateThread(pEntity::detachSelf);
	}

	/**
	 * Posts the work to the Android main thread, where views and dialogs must be touched.
	 */
	public void handlerDoWork(IHandler pIHandler)
	{
		new Handler(Looper.getMainLooper()).post(pIHandler::doWork);
	}

	/**
	 * Wrapped in runOnUiThread so it can be called from other threads, such as the screen-grab
	 * callback.
	 */
	void toast(String pText)
	{
		runOnUiThread(() -> Toast.makeText(this, pText, Toast.LENGTH_LONG).show());
	}

	/**
	 * Gives an empty array on IOException, so a dialog then just shows no items.
	 */
	String[] listAssets(String pFolder)
	{
		try {
			return getAssets().list(pFolder);
		} catch (IOException e) {
			return new String[0];
		}
	}

	public void showDialogChooseBackground()
	{
		// Colours come first, then asset names. For example, with two background files the list
		// has 8 items, and index 7 means the second file.
		String[] files = listAssets("background"), items = Arrays.copyOf(NAME_COLORS, NAME_COLORS.length + files.length);
		System.arraycopy(files, 0, items, NAME_COLORS.length, files.length);
		new AlertDialog.Builder(this).setTitle("Background").setItems(items, (dialog, which) -> {
			// Any index past the six colours is a file name, which is reopened under
			// "background/".
			if(which < NAME_COLORS.length)
				onColorClick(Color.parseColor(items[which]));
			else
				onImageClick("background/" + items[which]);
		}).show();
	}

	@Override
	public void onColorClick(int color)
	{
		mRectangleBackground.setMyColor(color);
	}

	@Override
	public void onImageClick(String path)
	{
		// try-with-resources closes the stream only after reLoad has the decoded bitmap.
		try (InputStream in = getAssets().open(path)) {
			mRectangleBackground.reLoad(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			// A missing asset fails loudly, with the path as the message.
			throw new IllegalArgumentException(path, e);
		}
	}

	public void createDialogChangeColorGridFrame()
	{
		new AlertDialog.Builder(this).setTitle("Frame color").setItems(NAME_COLORS, (dialog, which) -> {
			int color = Color.parseColor(NAME_COLORS[which]);
			// Android gives channels as 0..255 while AndEngine wants 0..1, so Blue becomes (0, 0,
			// 1). The three-argument call keeps the current alpha.
			mRectangleGridFrame.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
		}).show();
	}

	/**
	 * The folder name chooses the behaviour. "Frame" and "Overlay" replace their last full-board
	 * sprite, and any other folder adds a centred sprite at the image's own size. Every pick loads
	 * another 1024 by 1024 atlas into the background's list.
	 */
	public void nextSelectImage(String pFolder)
	{
		String[] files = listAssets(pFolder);
		new AlertDialog.Builder(this).setTitle(pFolder).setItems(files, (dialog, which) -> {
			// The slash is added here, so a "Hat" pick reads "Hat/" plus the file name.
			ITextureRegion region = loadTextureRegion(pFolder + "/", files[which], 1024, 1024, mRectangleBackground.mListBitmapTextureAtlas);
			if(pFolder.equals("Frame"))
				mSpriteFrame = coverBoard(mSpriteFrame, region);
			else if(pFolder.equals("Overlay"))
				mSpriteOverlay = coverBoard(mSpriteOverlay, region);
			else
				addCenter(new Sprite(0, 0, region.getWidth(), region.getHeight(), region, mVertexBufferObjectManager));
		}).show();
	}

	public void clickButtonOverlay()
	{
		nextSelectImage("Overlay");
	}

	/**
	 * The caller must store the returned sprite back into its field, or the next pick would leave
	 * the old one on the board.
	 */
	Sprite coverBoard(Sprite pOld, ITextureRegion pRegion)
	{
		if(pOld != null)
			removeEntity(pOld);
		// Stretched to the whole board, 480 by 720, and attached last, so it covers everything
		// added before it.
		Sprite sprite = new Sprite(0, 0, CAMERA_WIDTH, HEIGHT_BOARD, pRegion, mVertexBufferObjectManager);
		mScene.attachChild(sprite);
		return sprite;
	}

	void addCenter(Entity pEntity)
	{
		// Centres on the board, not the camera. A 240 by 100 entity lands at (120, 310), so its
		// centre is at (240, 360).
		pEntity.setPosition((CAMERA_WIDTH - pEntity.getWidth()) / 2, (HEIGHT_BOARD - pEntity.getHeight()) / 2);
		mScene.attachChild(pEntity);
	}

	public void unRegisterClip()
	{
		// After this, taps on the photo cell no longer open the photo dialog.
		mScene.unregisterTouchArea(mRectangleClip);
	}

	public void showDialogChooseImage(boolean pCrop)
	{
		// The clicked index is passed on as the request code: 0 starts the camera and 1 starts the
		// gallery.
		new AlertDialog.Builder(this).setTitle("Photo").setItems(new String[] { "Camera", "Gallery" }, (dialog, which) ->
			startActivityForResult(which == REQUEST_CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					: new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), which)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled or empty result leaves the photo cell unchanged.
		if(resultCode != RESULT_OK || data == null)
			return;
		// Without EXTRA_OUTPUT, the camera app returns only a small thumbnail, in the "data"
		// extra.
		if(requestCode == REQUEST_CAMERA)
			mRectangleClip.reLoad((Bitmap) data.getExtras().get("data"));
		else try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			mRectangleClip.reLoad(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			toast("No photo");
		}
	}

	public void showDialogInputText()
	{
		EditText editText = new EditText(this);
		new AlertDialog.Builder(this).setTitle("Text").setView(editText).setPositiveButton("OK", (dialog, which) -> {
			String text = editText.getText().toString();
			// Checked first because an empty string measures 0 wide, and createBitmap throws on a
			// zero width.
			if(text.isEmpty())
			{
				toast("Enter a text");
				return;
			}
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(48);
			Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
			// ascent is negative, so the height is its magnitude plus descent. If ascent is -45
			// and descent 12, the bitmap is 57 high and the baseline sits at y 45, which puts the
			// glyph tops at row 0.
			Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)), metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
			new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
			RectangleBackground rectangleText = new RectangleBackground(this, mScene, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mVertexBufferObjectManager);
			// Transparent, so only the glyphs show over the board.
			rectangleText.setMyColor(Color.TRANSPARENT);
			rectangleText.reLoad(bitmap);
			addCenter(rectangleText);
		}).show();
	}

	public void capture(String pName, String pTag, IBitmap pIBitmap, ISaveCrop pISaveCrop)
	{
		ScreenGrabber screenGrabber = new ScreenGrabber();
		// Attached to the scene so the grabber runs as part of drawing the frame.
		mScene.attachChild(screenGrabber);
		// y counts from the bottom: the board is above the toolbar.
		screenGrabber.grab(0, CAMERA_HEIGHT - HEIGHT_BOARD, CAMERA_WIDTH, HEIGHT_BOARD, new ScreenGrabber.IScreenGrabberCallback() {
			@Override
			public void onScreenGrabbed(Bitmap pBitmap) {
				// Detached once it has produced its result.
				removeEntity(screenGrabber);
				String path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), pName).getPath();
				// PNG ignores the quality value. FileOutputStream replaces any file that already
				// has this name.
				try (FileOutputStream out = new FileOutputStream(path)) {
					pBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					// A write failure uses the same path as a failed grab and returns before the
					// callbacks, so they see only saved images.
					onScreenGrabFailed(e);
					return;
				}
				// The toast comes first, then the bitmap callback, then the save callback. Each
				// callback may be null.
				toast("Saved " + path);
				if(pIBitmap != null)
					pIBitmap.onCompleted(pBitmap);
				if(pISaveCrop != null)
					pISaveCrop.onSave(pBitmap, path);
			}

			@Override
			public void onScreenGrabFailed(Exception pException) {
				toast("Not saved");
			}
		});
	}
}
