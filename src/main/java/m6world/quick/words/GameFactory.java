/*
 * Static helpers that build the game's sprites and deal out each word. createItems lays out a
 * plus-shaped grid of letter tiles and fills it through setWord, which spreads a random word's
 * shuffled letters over the tiles. createTops builds a row of answer slots across the given width.
 * init must run before colors is read, since it fills that array from color resources. The grid
 * size RC and CC and the tile helpers share the static fields and one Random.
 */
package m6world.quick.words;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import m6world.English;

import org.andengine.util.color.Color;
import org.andengine.util.color.ColorUtils;

public class GameFactory {

	/**
	 * Shared by bg and createNum, so both draw from one random sequence.
	 */
	static Random rand = new Random();

	static int black;
	static int blue;
	static int violet;
	static int red;
	static int white;
	static int green;
	static int yellow;

	public static void init(GameActivity game) {
		black = game.getApplicationContext().getResources().getColor(R.color.black);
		blue = game.getApplicationContext().getResources().getColor(R.color.skyblue);
		violet = game.getApplicationContext().getResources().getColor(R.color.purple);

		red = game.getApplicationContext().getResources().getColor(R.color.red);
		white = game.getApplicationContext().getResources().getColor(R.color.white);
		green = game.getApplicationContext().getResources().getColor(R.color.green);
		yellow = game.getApplicationContext().getResources().getColor(R.color.yellow);

		// Only these five colors go into colors, one for each of the COLOR_COUNT tile indices;
		// black and violet stay as packed ARGB ints.
		int[] t = { red,
				green,
				blue,
				yellow,
				white};

		colors = new Color[t.length];
		for (int i = 0; i < t.length; i++)
			colors[i] = ColorUtils.convertARGBPackedIntToColor(t[i]);
	}

	/**
	 * RC and CC are floats so createItems can divide by them; these getters truncate them, so the
	 * default 3.0 gives 3.
	 */
	public static int getRC(){
		return (int)RC;
	}

	public static int getCC(){
		return (int)CC;
	}

	public static float RC = 3;
	public static float CC = RC;

	public static int COLOR_COUNT = 5;

	public static Color[] colors = new Color[6];

	static int test = 0;
	/**
	 * Returns a tile frame index in [0, COLOR_COUNT), so 0 to 4 with the default count.
	 */
	static int bg()
	{
		return rand.nextInt(COLOR_COUNT);
	}

	private static float d;
	private static float r;
	public static List<Item> createItems(GameActivity game, float w) {

		List<Item> items = new ArrayList<Item>();
		// Cells are square and fill the width, for example w = 720 gives d = 240 and r = 120, so a
		// cell at row i has y = i*240 + 30 + 240, one cell below the top.
		d = w / CC;
		r = d / 2;
		for (int i = 0; i < RC; ++i)
			for (int j = 0; j < CC; ++j) {
				float x = j * d, y = i * d + r / 4 + d;
				// skip the four corner cells
				if (i != 0 || j != 0)
					if (i != 0 || j != CC - 1.0f)
						if (i != RC - 1.0f || j != 0)
							if (i != RC - 1.0f || j != CC - 1.0f)
								items.add(new Item(99, game, 0, bg(), x, y, r));
			}

		setWord(items);
		return items;
	}

	public static List<Character> shuffle(String word) {
		List<Character> v = new ArrayList<Character>();
		for (char c : word.toCharArray())
			v.add(c);
		Collections.shuffle(v);
		return v;
	}

	/**
	 * The word must have at least as many letters as there are visible tiles, or v.get runs past
	 * the shuffled list. The word is returned so the caller can check answers against it.
	 */
	public static String setWord(List<Item> items) {

		String word = English.getRandomWord();
		List<Character> v = shuffle(word);

		if (items != null) {
			int k = 0;
			for (int i = 0; i < items.size(); ++i) {
				// A 4-letter word hides the centre tile, so the other four tiles take all four
				// letters through k.
				if (i == 2 && word.length() == 4)
					items.get(i).setVisible(false);
				else {
					items.get(i).initScale();
					// Assumes uppercase letters, mapping 'A'..'Z' to values 0..25 that Item turns
					// back into letters.
					items.get(i).setText(v.get(k++) - 'A');
					items.get(i).setVisible(true);
					items.get(i).setSelected(false);
				}
			}
		}

		return word;
	}

	/**
	 * Slots split the width evenly. For example w = 720 and z = 5 give dt = 144 and rt = 72, so
	 * slots sit at x = 0, 144 … 576 and y = 3.6.
	 */
	public static List<Item> createTops(GameActivity game, float w, int z) {
		List<Item> items = new ArrayList<Item>();
		float dt = w / z;
		float rt = dt / 2;
		for (int i = 0; i < z; ++i) {
			items.add(new Item(70, game, 0, 0, dt * i, rt / 20, rt));
		}

		return items;
	}

	/**
	 * Same range as bg, 0 to COLOR_COUNT - 1.
	 */
	public static int createNum() {
		return rand.nextInt(COLOR_COUNT);
	}

}
