/*
 * Runs one round of the game inside an Android layout: a 480×800 scene walled by four static
 * bodies, a kinematic wood bar pushed sideways, and dynamic Collect bodies whose gravity follows
 * the accelerometer. A scene update handler counts the layout's progress bar down while GameLogic
 * is playing, keeps at most ten Collects, and ends the round when the bar is empty. Each touch
 * release asks GameLogic for the next word from the update thread and, on success, raises the
 * score shown in a TextView. The menu and back keys open a pause activity whose result may close
 * this one.
 */
package m6world.quick.words;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import m6world.MyAdmob;
import m6world.MyStore;
import m6world.scoring.GameOverActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

public class GameActivity extends LayoutGameActivity implements
		IAccelerationListener, IOnSceneTouchListener,
		MenuScene.IOnMenuItemClickListener {
	public static final int OK_PAUSE_ACTIVITY = 10;
	public static final int GAMEOVER_ACTIVITY = 20;
	/**
	 * Fixture for the wood bar: density 1, elasticity 0.36, friction 0.5.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1f, 0.36f, 0.5f);

	MyStore store;
	private TextView tvScore;

	GameLogic logic;
	List<Collect> collects = new ArrayList<Collect>();
	/**
	 * 最大点击次数<br>
	 * number of allowed clicks
	 */
	public int max_moves = 50;
	public float elapsed;

	protected static final int MENU_RESTART = 0;
	boolean ischord;
	protected static final int MENU_RESUME = MENU_RESTART + 1;
	protected static final int MENU_EXIT = MENU_RESUME + 1;
	int mode;

	private ITextureRegion trbg;
	ITextureRegion trBarH;
	ITextureRegion trBarV;
	ITextureRegion trbRed, trbGreen, trbBlue, trsRed, trbWhite;
	ITextureRegion trsBlue;
	ITextureRegion trbYellow;
	ITextureRegion trsGreen;
	Sprite s1;

	/**
	 * The size of each item itemSize x itemSize pixels.
	 */
	public static float w = 44, h = 44;
	/** item type. */
	Item[][] items;

	private Font mFont;

	Camera camera;

	/**
	 * Builds and loads a 50-point bold white font, but keeps it in a local, so no field holds it
	 * afterwards.
	 */
	void setText() {
		// Create texture atlas for the texture font
		BitmapTextureAtlas tFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Font tFont = new Font(this.getFontManager(), tFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 50, true,
				Color.WHITE);

		// Load texture and font
		this.getTextureManager().loadTexture(tFontTexture);
		this.getFontManager().loadFont(tFont);
	}

	void setTextTouchToStart() {
		try {
			BitmapTextureAtlas tFontTexture2 = new BitmapTextureAtlas(
					getTextureManager(), 256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			Font tFont2 = new Font(getFontManager(), tFontTexture2,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 60, true,
					Color.WHITE);

			// Load texture and font
			this.getTextureManager().loadTexture(tFontTexture2);
			this.getFontManager().loadFont(tFont2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** box in center. */
	Rectangle rect;
	/** wood. */
	Sprite swood;
	Body woodBody;

	/**
	 * The bar is a kinematic body, so the velocity set here is the only thing that moves it;
	 * gravity and collisions do not.
	 */
	public float setWoodMove() {
		// init speed for swipe moving.
		float speed = 2f;

		woodBody.setLinearVelocity(speed, 0);
		return speed;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Fixed portrait; RatioResolutionPolicy keeps the 480×800 aspect ratio and scales it to
		// the screen.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	public int getDeviceDefaultOrientation() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		Configuration config = getResources().getConfiguration();

		int rotation = windowManager.getDefaultDisplay().getRotation();

		// Reports the device's natural orientation. A landscape configuration at rotation 0 or
		// 180, or a portrait one at 90 or 270, means the unrotated screen is landscape; every
		// other case counts as portrait.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
			return Configuration.ORIENTATION_LANDSCAPE;
		} else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

	private MyAdmob admob;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		tvScore = findViewById(R.id.tvScore);

		store = new MyStore(getApplicationContext());
		// GameFactory is set up before GameLogic is built from this activity.
		GameFactory.init(this);
		logic = new GameLogic(this);

		admob = new MyAdmob(this, findViewById(R.id.admob));

		mode = store.getMode();

		pbar = findViewById(R.id.progressBar);
	}

	@Override
	protected void onPause() {
		admob.pause();
		super.onPause();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		admob.resume();
	}

	/** Get a texturePack TextureRegion */
	public ITextureRegion getTextureRegion(final String filepath) {
		// Stays null if the asset can't be opened or loaded; the exception is only printed.
		ITextureRegion rc = null;
		ITexture texture;
		try {
			texture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open(filepath);
						}
					});
			texture.load();
			rc = TextureRegionFactory.extractFromTexture(texture);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rc;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		BitmapTextureAtlas bta = new BitmapTextureAtlas(getTextureManager(),
				512, 256, TextureOptions.BILINEAR);
		// Splits balls.png into five tiles in one row, held in Item.ittr for the item grid.
		Item.ittr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bta, this, "gfx/balls.png", 0, 0, 5, 1);

		mEngine.getTextureManager().loadTexture(bta);

		trBarH = getTextureRegion("gfx/woodh.png");
		trBarV = getTextureRegion("gfx/woodv.png");
		trbg = getTextureRegion("gfx/bg1.jpg");

		trbBlue = getTextureRegion("gfx/ballblue.png");
		trbRed = getTextureRegion("gfx/ballred.png");
		trbGreen = getTextureRegion("gfx/ballgreen.png");
		trbYellow = getTextureRegion("gfx/ballyellow.png");
		trbWhite = getTextureRegion("gfx/ballwhite.png");
		trsRed = getTextureRegion("gfx/squarered.png");
		trsBlue = getTextureRegion("gfx/squareblue.png");
		trsGreen = getTextureRegion("gfx/squaregreen.png");

		// trbg is assigned twice, so the scene background uses bg2.jpg.
		trsGreen = getTextureRegion("gfx/squaregreen.png");
		trbg = getTextureRegion("gfx/bg2.jpg");

		createFont();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private void createFont() {
		// This first font is replaced by the asset font below, and only the replacement's texture
		// is loaded.
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 256,
				256, Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD),
				50);

		ITexture mFontTexture = new BitmapTextureAtlas(this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFont = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "font/AltamonteNF.ttf",
				100, true, this.getResources().getColor(R.color.cyan));

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mFont.load();
	}

	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		scene = new Scene();

		scene.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, trbg, this.getVertexBufferObjectManager())));
		scene.setOnSceneTouchListener(this);
		// Starts with earth gravity pointing down the screen; onAccelerationChanged replaces it
		// once the sensor reports.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		IAreaShape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2,
				this.getVertexBufferObjectManager());
		ground.setColor(Color.BLACK);
		IAreaShape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2,
				this.getVertexBufferObjectManager());
		roof.setColor(Color.BLACK);
		IAreaShape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT,
				this.getVertexBufferObjectManager());
		left.setColor(Color.BLACK);
		IAreaShape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT,
				this.getVertexBufferObjectManager());
		right.setColor(Color.BLACK);

		// Density 0 with StaticBody makes the four edges immovable.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, .5f,
				.5f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody,
				wallFixtureDef);

		scene.attachChild(ground);
		scene.attachChild(roof);
		scene.attachChild(left);
		scene.attachChild(right);

		// creating wood moving
		float tlength = 256, theight = 64;

		// The wood is centered horizontally: x = 240 − 128 = 112, y = 800 − 50 − 64 = 686, drawn
		// 256 wide and 84 tall.
		swood = new Sprite(CAMERA_WIDTH / 2 - tlength / 2, CAMERA_HEIGHT - 50
				- theight, tlength, theight + 20, trBarH,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// ACTION_DOWN returns false, leaving it unhandled for the scene; every other
				// action returns true and counts as handled by the wood.
				boolean rc = true;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					swood_scale = 1.25f;
					rc = false;
					break;
				default:
					break;
				}
				return rc;
			}
		};

		this.s1 = swood;
		scene.attachChild(swood);
		scene.registerTouchArea(swood);

		// set score text.
		setText();
		setTextTouchToStart();

		// The body is created after the sprite has its final size, as the box shape is taken from
		// it.
		woodBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, swood,
				BodyDef.BodyType.KinematicBody, FIXTURE_DEF);
		PhysicsConnector pc = new PhysicsConnector(swood, woodBody, true, true);
		pc.setUpdatePosition(true);

		mPhysicsWorld.registerPhysicsConnector(pc);

		// With the wood at (112, 686) and 84 tall, the rectangle sits at (196, 430) and is 88 wide
		// and 256 tall. It is transparent and never attached to the scene; the engine handler
		// below moves it with the wood.
		rect = new Rectangle(
				swood.getX() + swood.getHeight(),
				swood.getY() - swood.getWidth(), tlength - 2 * swood.getHeight(),
				tlength, this.getVertexBufferObjectManager());
		rect.setColor(Color.TRANSPARENT);

		scene.registerUpdateHandler(mPhysicsWorld);
		setWoodMove();

		// count down the progress bar and handle game over.
		scene.registerUpdateHandler(new IUpdateHandler() {
			float s = 1;
			int g = 0;
			boolean toggle;

			@Override
			public void reset() {
				 
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				try {
					if (logic.isPlaying()) {
						elapsed += pSecondsElapsed;
						// time complete
						if (elapsed >= 200 * 0.001) {
							// remove 1 point
							int t = pbar.getProgress();
							t--;
							if (t >= 0) {
								pbar.setProgress(t);
							}
							elapsed = 0;
						}

						// check
						if (pbar.getProgress() <= 0) {
							logic.gameover = true;
						}

						// collect list.
						synchronized (collects) {
							// Only the oldest item is dropped per frame, so the list returns to
							// ten; removeItem defers destroying its body to the update thread.
							if (collects.size() > 10) {
								Collect dead = collects.remove(0);
								collects.remove(dead);
								removeItem(dead);
							}
						}
						if (logic.gameover) {
						 	// Stopping scene updates first keeps this branch from running again on
						 	// later frames.
						 	scene.setIgnoreUpdate(true);
							store.setScores(logic.score);
							if (ischord) {
								// chord progress
								gameOver_Chord();

							} else {
								// normal progress
								Intent it = new Intent(getApplicationContext(),
										GameOverActivity.class);
								it.putExtra("ischord", ischord);
								startActivity(it);
								finish();
							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Registered on the engine rather than the scene, so it keeps running after the scene is
		// set to ignore updates.
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// update "rect"
				rect.setPosition(swood.getX() + swood.getHeight(),
						swood.getY() - swood.getWidth());
			}
		});

		pOnCreateSceneCallback.onCreateSceneFinished(scene);

	}

	/**
	 * Returns at once; the 200 ms sleep runs on a new thread and does nothing else.
	 */
	private void gameOver_Chord() {
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}).start();
	}

	double timeLeft;

	public void setTimeLeft(double t) {
		timeLeft = t;
	}

	@Override
	public void onPopulateScene(Scene scene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Items are set up after the scene is handed back; the game starts at once unless in chord
		// mode, on the UI thread, as startGame changes views and this runs on the render thread.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		logic.initItems();

		if (!ischord) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startGame(null);
				}
			});
		}
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean rc = true;
		switch (pMenuItem.getID()) {
		case MENU_RESTART:
		case MENU_RESUME:
			resume();
			break;
		case MENU_EXIT:
			this.finish();
			break;
		default:
			rc = false;
		}
		return rc;
	}

	private void resume() {

		scene.setIgnoreUpdate(false);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

	public void toast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {

		// Only a release triggers the next word; every touch returns true as handled.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			nextWord();
			break;
		}

		return true;
	}

	/** go next-word OR show state. */
	public void nextWord() {
		// The background thread waits 50 ms, then hands the work to the engine's update thread,
		// where GameLogic and the physics objects are touched.
		new Thread(new Runnable() {
			public void run() {

				try {
					Thread.sleep(50);
				} catch (Exception e) {
				}
				mEngine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if (logic.nextWord()) {
							// update score.
							setScore(logic.score += 1);
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData ad) {
		// Horizontal gravity follows device tilt scaled by 10, while the vertical part is fixed at
		// 20 and always pulls down.
		final Vector2 gravity = Vector2Pool.obtain(ad.getX() * 10,
				20);
		this.mPhysicsWorld.setGravity(gravity);
		// The vector is handed back to the pool right after use, as pooled vectors are reused.
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// The sensor listens only between onResumeGame and onPauseGame.
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerationSensor();
	}

	public Scene scene;
	/** Possible width of game field */
	private static final int CAMERA_WIDTH = 480;
	/** Possible height of game field */
	private static final int CAMERA_HEIGHT = 800;
	public PhysicsWorld mPhysicsWorld;

	public void addCollect(int value, float pX, float pY) {
		Collect it = null;
		// Values 0 to 4 map to red, green, blue, yellow and white circles of w×h pixels; any other
		// value adds nothing.
		if (value == 0) {
			it = new Collect(this, Collect.TCIRCLE, pX, pY, w, h, trbRed);
		} else if (value == 1) {
			it = new Collect(this, Collect.TCIRCLE, pX, pY, w, h, trbGreen);
		} else if (value == 2) {
			it = new Collect(this, Collect.TCIRCLE, pX, pY, w, h, trbBlue);
		} else if (value == 3) {
			it = new Collect(this, Collect.TCIRCLE, pX, pY, w, h, trbYellow);
		} else if (value == 4) {
			it = new Collect(this, Collect.TCIRCLE, pX, pY, w, h, trbWhite);
		}

		if (it != null) {
			scene.attachChild(it);
			// Locked because the scene update handler trims this list from the update thread.
			synchronized (collects) {
				collects.add(it);
			}
		}
	}

	float swood_scale = 1;

	public void setScore(final double score) {
		tvScore.post(new Runnable() {
			@Override
			public void run() {
				tvScore.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.gameover));
				// The score is a double, so it is cut to an int before display.
				tvScore.setText(String.format("%s", (int) score));
			}
		});
	}

	boolean isInit = true;

	/**
	 * Refills the bar to its maximum and sets the stored and shown score to zero. Scene updates
	 * are turned back on only once the scene exists.
	 */
	public void startGame(View v) {
		logic.startGame();
		pbar.setProgress(pbar.getMax());
		store.setScores(logic.score = 0);
		setScore(logic.score);
		if (scene != null) {
			scene.setIgnoreUpdate(false);
		}
		findViewById(R.id.llgame_placeholder).setVisibility(View.VISIBLE);
	}

	public void removeItem(final Collect item) {
		if (item != null) {
			// Deferred to the engine's update thread so the body is destroyed between physics
			// steps. The connector is unregistered first so nothing reads the destroyed body; the
			// sprite is detached last.
			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					try {
						mPhysicsWorld
								.unregisterPhysicsConnector(item.physicsConnector);
						item.body.setActive(false);
						mPhysicsWorld.destroyBody(item.body);
						scene.detachChild(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	ProgressBar pbar;

	public void showMenu(View v) {
		pause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rc = false;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Both key paths lock the same object that onActivityResult uses when clearing
			// dialogIntent.
			synchronized (lock_dialogIntent) {
				pause();
				rc = true;
			}
		} else {
			rc = super.onKeyDown(keyCode, event);
		}
		return rc;
	}

	@Override
	public void onBackPressed() {
		synchronized (lock_dialogIntent) {
			pause();
		}
	}

	Object lock_dialogIntent = new Object();

	private void pause() {
		// A non-null dialogIntent means a pause screen is already open, so repeated presses start
		// only one.
		if (dialogIntent == null) {
			dialogIntent = new Intent(this, PauseActivity.class);
			startActivityForResult(dialogIntent, OK_PAUSE_ACTIVITY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case OK_PAUSE_ACTIVITY: {
				// From the pause screen, result 2 closes the game; any other value returns to it.
				switch (intent.getExtras().getInt("result")) {
				case 2:
					GameActivity.this.finish();
					break;
				}
				break;
			}
			case GAMEOVER_ACTIVITY: {
				switch (intent.getExtras().getInt("result")) {
				// Result 1 from the game-over screen closes this activity as well.
				case 1:
					finish();
					break;
				}
				break;
			}
			}
		} else {
			toast("finish NOT ok");
		}
		synchronized (lock_dialogIntent) {
			// Cleared for every result, OK or not, so the next pause can open a new screen.
			dialogIntent = null;
		}
	}

	Intent dialogIntent;

	@Override
	public void finish() {
		super.finish();
	}
}
