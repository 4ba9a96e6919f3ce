// Stand-in for AndEngine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
	public abstract EngineOptions onCreateEngineOptions();
	protected abstract void onCreateResources();
	protected abstract Scene onCreateScene();
	/**
	 * New on each call; AndEngine returns the engine's single manager.
	 */
	public TextureManager getTextureManager() { return new TextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
	/**
	 * Runs at once; AndEngine queues it for the update thread.
	 */
	public void runOnUpdateThread(Runnable pRunnable) { pRunnable.run(); }

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		Camera camera = onCreateEngineOptions().mCamera;
		onCreateResources();
		Scene scene = onCreateScene();
		View view = new View(this);
		view.setOnTouchListener((v, pEvent) -> scene.onSceneTouchEvent(new TouchEvent(pEvent.getX() * camera.mWidth / v.getWidth(),
				pEvent.getY() * camera.mHeight / v.getHeight(), pEvent.getActionMasked())));
		setContentView(view);
	}
}
