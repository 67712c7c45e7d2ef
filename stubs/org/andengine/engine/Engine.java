// Stand-in for AndEngine's Engine: no renderer and no update thread. Frames run on the main looper,
// so Robolectric's clock drives them: each frame runs the queued runnables, the engine's update
// handlers, then the scene. Touches on the render view are scaled to the camera and go to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private static final long FRAME_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastFrameMillis) / 1000f);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/** Starts the frame clock; it stands still until then and after stop. */
	public void start() {
		mHandler.removeCallbacks(mFrame);
		mLastFrameMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	/** May be called from any thread: the runnable runs at the start of the next frame. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	private void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null) {
			return false;
		}
		float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
	}
}
