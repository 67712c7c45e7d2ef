/*
 * A tile sprite used both as a letter tile in the grid and as an answer slot (istop). It draws a
 * centred white letter over a tile frame, with value 0..25 standing for 'A'..'Z'. Touches go to
 * game.logic: grid tiles call select, visible slots call selectTop, and lifting a finger asks the
 * game for the next word. onManagedUpdate animates the scale every frame, and a grid tile accepts
 * touches only once it is fully grown. Item.ittr must be set before the first Item is built.
 */
package m6world.quick.words;

import android.graphics.Typeface;

import java.util.Random;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;

public class Item extends TiledSprite {

	Text text;
	/**
	 * One texture region shared by every Item; the constructor reads it.
	 */
	public static ITiledTextureRegion ittr;
	public int col, row;
	public boolean selected = false;
	int FontSize = 100;

	BitmapTextureAtlas mFontTexture;
	Font mFont;
	private float r;

	static Random rand = new Random();
	float movespeed;
	float dr, drc, br;
	int bri;
	GameActivity game;
	private int value;

	public Item(int FontSize, GameActivity game, int value, int bg, float x, float y, float r) {
		// The sprite is a 2r by 2r square, so r acts as its radius.
		super(x, y, 2*r, 2*r, ittr, game.getVertexBufferObjectManager());
		this.FontSize = FontSize;
		this.game = game;
		setX(x);
		setY(y);
		this.r = r;
		this.bg = bg;
		setCurrentTileIndex(bg);
		// For example r = 120 gives movespeed = 20, dr ≈ 70.6, drc ≈ 92.3 and br = bri = 48.
		movespeed = r / 6f;
		dr = r / 1.7f;
		drc = r / 1.3f;
		bri = (int)(br = r / 2.5f);

		char v = (char)(value + 'A');
		text = new Text(0, 0, initFont(), v + "", game.getVertexBufferObjectManager());
		text.setColor(Color.WHITE);
		text.setPosition((getWidth() - text.getWidth()) / 2, (getHeight() - text.getHeight()) / 2);
		this.value = value;
		// setText recentres the label inside the tile and returns it, and the label is attached as
		// a child so it moves and scales with the tile.
		attachChild(setText(value));

	}

	public void setRC(int row, int col) {
		this.row = row; this.col = col;
	}

	/**
	 * Grid distance in rows plus columns, using the values stored by setRC.
	 */
	public int manhattan(Item it) {
		return Math.abs(it.row - row) + Math.abs(it.col - col);
	}

	public Text setText(int c) {
		this.value = c;
		text.setText("" + (char) (c + 'A'));
		text.setPosition((getWidth() - text.getWidth()) / 2, (getHeight() - text.getHeight()) / 2);
		return text;
	}

	/**
	 * Both fields start null when the constructor calls this, so each Item creates and loads its
	 * own 1024×1024 atlas and font at its own FontSize.
	 */
	private Font initFont() {
		if (mFontTexture==null) {
			mFontTexture =  new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			game.getTextureManager().loadTexture(mFontTexture);
		}
		if (mFont==null){
			mFont = new Font(game.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FontSize, true, Color.WHITE);
			game.getFontManager().loadFont(mFont);
		}

		return mFont;
	}

	float x, y;
	public boolean istop;
	public float scale = 1.f;
	public float scaletop = 0.0f;

	public void setSelected(boolean is) {
		selected = is;
	}

	public void move(float targetY) {
		y = getY();
		if (Math.abs(y-targetY)>0.1) {
			// Moves part of the remaining distance each call. For example y = 0, target 100 and
			// movespeed 20 give y = 5, and within 0.1 of the target it snaps exactly onto it.
			y += ((targetY - y) / Math.max(2, movespeed));
		}
		else { y = targetY; }
		setY(y);
	}

	public boolean isTouching(float tx, float ty) {
		return contains(tx, ty);
	}

	private int bg;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
			// An invisible slot returns false so the touch is not consumed; a visible one asks the
			// logic to take back its letter.
			if (istop) {
				if (this.isVisible())
					game.logic.selectTop(this);
				else
					return false;
			} else
				if (isVisible() && !selected && scale >= 1.0f) {
					game.logic.select(this);
					selected = true;
				}
			break;
		case TouchEvent.ACTION_UP:
			// Every finger lift on any tile lets the game try to move to the next word.
			game.nextWord();
			break;
		}
		return true;
	}
	/**
	 * Resets a slot to scale 0 so the next frames grow it back in.
	 */
	public void choose() {
		scaletop = 0;
		setScale(scaletop);
	}
	/**
	 * Starts a freshly dealt tile at half size; growing by 0.04 per frame takes 13 frames to reach
	 * 1.02, which is when touches are accepted again.
	 */
	public void initScale() {
		scale = 0.5f;
		setScale(scale);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// Slots grow by 0.1 per frame from 0 until they reach full size, about ten frames.
		if (istop) {
			if (scaletop < 1.0f) {
				scaletop += 0.1;
				setScale(scaletop);
			}
		} else if (selected) {
			// A chosen grid tile shrinks by 0.1 per frame and is held at 0, so it vanishes from
			// the grid.
			scale -= 0.10;
			if (scale < 0) scale = 0.0f;
			setScale(scale);
		} else if (scale < 1.0f) {
			scale += 0.04f;
			setScale(scale);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean isSelected() {
		return selected;
	}

	public int getValue() {
		return value;
	}

	public int getBg() {
		return bg;
	}

	/**
	 * Unlike setText, this changes the tile frame too but leaves the drawn letter as it was.
	 */
	public void setValue(int n) {
		value = n;
		setCurrentTileIndex(n);
	}

}
