// Stand-in for AndEngine's LayoutGameActivity: an Activity whose layout holds the render view. The
// engine is made in onCreate; the game (resources, scene, populate) is made once the render view is
// in its window after the first onResume, on a render thread as in the engine, which the UI thread
// waits for. The frame clock runs while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class LayoutGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	private boolean mGameCreated;
	private SensorEventListener mAccelerationListener;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			findViewById(getRenderSurfaceViewID()).post(new Runnable() {
				@Override
				public void run() {
					onCreateGameOnRenderThread();
				}
			});
		}
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	/** A failure on the render thread is thrown again on the UI thread. */
	private void onCreateGameOnRenderThread() {
		final RuntimeException[] failure = new RuntimeException[1];
		Thread render = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					onCreateGame();
				} catch (RuntimeException e) {
					failure[0] = e;
				}
			}
		}, "GLThread");
		render.start();
		try {
			render.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	private void onCreateGame() {
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						onCreateScene(new OnCreateSceneCallback() {
							@Override
							public void onCreateSceneFinished(Scene pScene) {
								mEngine.setScene(pScene);
								try {
									onPopulateScene(pScene, new OnPopulateSceneCallback() {
										// AndEngine goes on to onGameCreated once the scene is
										// populated; this stub's callback does nothing.
										@Override
										public void onPopulateSceneFinished() {
										}
									});
								} catch (Exception e) {
									throw new IllegalStateException(e);
								}
							}
						});
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/** Hands each accelerometer reading to the listener until disableAccelerationSensor. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mAccelerationListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
			}

			@Override
			public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
			}
		};
		return sensorManager.registerListener(mAccelerationListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationListener);
	}
}
