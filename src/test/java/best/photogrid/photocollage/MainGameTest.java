/*
 * Robolectric tests that drive MainGame through its real touch path. tap turns an entity's centre
 * into view pixels, sends MotionEvents and then runs the queued main-thread work. use taps a
 * toolbar icon, which is scene child 2, and optionally clicks an item in the dialog it opens.
 * JUnit builds a new instance for each test, so every test starts from a fresh activity and scene.
 * The checks cover child order and counts, colours on the board and frame, texture sizes taken
 * from assets, and the saved PNG.
 */
package best.photogrid.photocollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.EditText;

import best.photogrid.photocollage.components.RectangleBottom;

import java.io.*;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	MainGame game = Robolectric.setupActivity(MainGame.class);
	/**
	 * Read right after setupActivity has run onCreate, so these are the objects onCreateScene
	 * built.
	 */
	Entity board = game.mRectangleBackground, scene = game.mScene;

	/**
	 * Adds every ancestor's offset to the centre to get scene units, then scales to view pixels.
	 * For the photo cell, the centre (210, 330) plus (10, 10) plus (20, 20) gives (240, 360). With
	 * no actions given, it sends a down and then an up.
	 */
	void tap(Entity e, int... actions) {
		float x = e.getWidth() / 2, y = e.getHeight() / 2;
		for (Entity p = e; p != null; p = p.getParent()) {
			x += p.getX();
			y += p.getY();
		}
		View view = game.findViewById(android.R.id.content);
		for (int action : actions.length > 0 ? actions : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
		// Lets dialogs and toasts posted during the touch appear before the asserts.
		ShadowLooper.idleMainLooper();
	}

	// Clicks an icon (Background, Frame, Hat, Emotion, Paint, Text, Camera, Save) and picks an item.
	AlertDialog use(int icon, int item) {
		tap(scene.getChildByIndex(2).getChildByIndex(icon));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (item >= 0)
			shadowOf(dialog).clickOnItem(item);
		return dialog;
	}

	/**
	 * The most recently attached scene child.
	 */
	Entity last() {
		return scene.getChildByIndex(scene.getChildCount() - 1);
	}

	@Test
	public void startShowsBoardAndToolbarWhoseIconsClickWhenTheTouchLifts() {
		assertSame(scene, game.mRectangleClip.getParent().getParent());
		assertSame(board, scene.getChildByIndex(0));
		// A down and a move without a lift open nothing.
		tap(scene.getChildByIndex(2).getChildByIndex(0), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("Background", shadowOf(use(0, -1)).getTitle());
		tap(game.mRectangleClip);
		assertEquals("Photo", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void toolbarIconsShrinkToALowBar() {
		RectangleBottom bar = new RectangleBottom(game, new Scene(), 0, 0, 800, 60, null);
		new Scene().attachChild(bar);
		Entity icon = bar.getChildByIndex(0);
		assertArrayEquals(new float[] { 60, 60, 20 }, new float[] { icon.getWidth(), icon.getHeight(), icon.getX() }, 0);
	}

	@Test
	public void backgroundAndHatTakeTheirPicks() {
		use(0, 2);
		use(2, 4);
		// Background item 2 is Red and frame item 4 is Blue, so the expected channels are 1, 0 and
		// 1.
		assertArrayEquals(new float[] { 1, 0, 1 }, new float[] { board.mRed, game.mRectangleGridFrame.mRed, game.mRectangleGridFrame.mBlue }, 0);
		// The index just past the colours picks the first background asset.
		use(0, MainGame.NAME_COLORS.length);
		Sprite sprite = (Sprite) board.getChildByIndex(0);
		assertArrayEquals(new float[] { 480, 720, 240 }, new float[] { sprite.getWidth(), sprite.getHeight(), sprite.mTextureRegion.getWidth() }, 0);
		game.mRectangleBackground.setMyColor(Color.argb(64, 128, 0, 0));
		assertEquals(0, board.getChildCount());
		// Red 128/255 gives 0.502 and alpha 64/255 gives 0.251.
		assertArrayEquals(new float[] { 0.502f, 0.251f }, new float[] { board.mRed, board.mAlpha }, 0.001f);
	}

	@Test
	public void galleryPhotoFillsThePhotoCell() throws Exception {
		File file = new File(game.getCacheDir(), "photo.png");
		Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		// Item 1 of the photo dialog is Gallery, so the result carries a Uri.
		use(6, 1);
		Intent intent = shadowOf(game).getNextStartedActivity();
		shadowOf(game).receiveResult(intent, MainGame.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The cell's texture width of 30 matches the decoded test image.
		assertEquals(30, ((Sprite) game.mRectangleClip.getChildByIndex(0)).mTextureRegion.getWidth(), 0);
	}

	@Test
	public void framesAndOverlaysReplaceTheirLastPickAndStickersAddUp() {
		int children = scene.getChildCount();
		// A second pick replaces the first, so the last child changes while each replacement still
		// covers the full 720 height.
		for (int icon : new int[] { 1, 3 }) {
			use(icon, 0);
			Entity first = last();
			use(icon, 1);
			assertNotSame(first, last());
			assertEquals(720, last().getHeight(), 0);
		}
		use(4, 0);
		AlertDialog stickers = use(4, 1);
		assertEquals(240, last().getX() + last().getWidth() / 2, 0);
		// One frame, one overlay and two stickers make four new children.
		assertEquals(children + 4, scene.getChildCount());
		tap(game.mRectangleClip);
		assertSame(stickers, ShadowDialog.getLatestDialog());
	}

	@Test
	public void textLandsOnTheBoardUnlessEmpty() {
		int children = scene.getChildCount();
		// The empty string should add nothing and show a toast. The other two add one entity each.
		for (String text : new String[] { "", "Hello", "World" }) {
			AlertDialog dialog = use(5, -1);
			((EditText) shadowOf(dialog).getView()).setText(text);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
		}
		assertEquals("Enter a text", ShadowToast.getTextOfLatestToast());
		assertEquals(children + 2, scene.getChildCount());
	}

	@Test
	public void saveWritesTheBoardAsPng() {
		// This icon saves at once, without an item list.
		use(7, -1);
		File[] files = game.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertTrue(files[0].getName().startsWith(Config.NAME_PHOTO_SAVE));
		// The saved image is as high as the grabbed board area.
		assertEquals(720, BitmapFactory.decodeFile(files[0].getPath()).getHeight());
	}
}
