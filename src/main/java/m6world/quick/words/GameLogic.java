/*
 * Holds the state of one round and applies the touches that Item forwards. initItems builds the
 * letter grid and two hidden rows of answer slots, four and five wide. setWord deals a word and
 * picks the slot row that matches its length. select pushes a grid tile onto sitems and shows its
 * letter in the next slot, tinted by whether the letters so far begin a candidate word. selectTop
 * takes back only the newest letter, and nextWord moves on once a full, all-good answer has set
 * next.
 */
package m6world.quick.words;

import java.util.List;
import java.util.Stack;

import m6world.English;

public class GameLogic {

	public boolean gameover;
	double score = 0;
	List<Item> items;
	List<Item> items4;
	List<Item> items5;
	List<Item> itemstop;
	private boolean playing;
	public boolean next;
	String word_ans;
	/**
	 * Grid tiles in the order they were chosen; its size is always the index of the next empty
	 * slot in itemstop.
	 */
	Stack<Item> sitems = new Stack<Item>();
	GameActivity main;

	public GameLogic(GameActivity gameActivity) {
		main = gameActivity;
	}

	public void startGame() {
		synchronized (this) {
			main.elapsed = 0;
			gameover = false;
			playing = true;
			System.out.println("> " + playing);
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	Object lock = new Object();
	Object lock_top = new Object();

	/**
	 * Needs main.camera and main.scene to exist already, since tiles are sized to the camera width
	 * and attached to the scene.
	 */
	public void initItems() {
		synchronized (this) {
			items = GameFactory.createItems(main, main.camera.getWidth());
			items4 = GameFactory.createTops(main, main.camera.getWidth(), 4);
			items5 = GameFactory.createTops(main, main.camera.getWidth(), 5);

			for (Item it : items)
				regItem(it);
			initTop(items4);
			initTop(items5);
			sitems.clear();

			setWord();
		}

	}

	private void regItem(Item it) {
		main.scene.attachChild(it);
		main.scene.registerTouchArea(it);
	}

	/**
	 * istop sends these slots' touches to selectTop instead of select, and they stay hidden until
	 * select shows one.
	 */
	private void initTop(List<Item> v) {
		for (Item it : v) {
			it.setVisible(false);
			it.istop = true;
			it.setScale(0);
			regItem(it);
		}
	}

	public void setWord() {
		synchronized (sitems) {
			sitems.clear();
		}

		synchronized (lock_top) {
			if (itemstop != null)
				for (Item item : itemstop)
					item.setVisible(false);

			word_ans = GameFactory.setWord(items);
			// A 4-letter word uses the four-slot row; any other length uses the five-slot row.
			itemstop = word_ans.length() == 4 ? items4 : items5;

			next = false;

		}
	}

	public boolean nextWord() {
		boolean go = false;
		synchronized (lock_top) {
			if (next) {
				setWord();
				go = true;
				// The bonus shrinks as score grows: score 0 adds 23, score 55 adds 23 - 5 = 18,
				// and any score of 100 or more adds 13.
				main.pbar.setProgress(main.pbar.getProgress()
						+ 23 - Math.min(10, (int) (score / 10)));
			}
		}
		return go;
	}

	public void selectTop(Item it) {

		synchronized (lock_top) {

			// x stays -1 when the touched slot is not in the current row.
			int x = -1;
			if (itemstop != null)
				for (int i = 0; i<itemstop.size(); ++i)
					if (it.equals(itemstop.get(i)))
						x = i;

			// only the last chosen letter can be taken back
			if (x + 1 == sitems.size()) {
				sitems.pop().selected = false;
				it.setVisible(false);
			}
		}
	}

	/**
	 * Returns 1 when the chosen letters so far are a prefix of some word from
	 * English.getWordslike, else 0. select uses the result directly as the slot's tile frame.
	 */
	public int isGood() {
		List<String> v = English.getWordslike(word_ans);
		String se = "";
		for (Item t : sitems)
			se += (char) (t.getValue() + 'A');
		for (String w : v)
			if (w.indexOf(se) == 0)
				return 1;

		return 0;
	}

	public void select(Item it) {

		synchronized (sitems) {

			// Read before the push, so it is the slot index for this letter: the first letter goes
			// to slot 0.
			int x = sitems.size();
			sitems.push(it);

			itemstop.get(x).setCurrentTileIndex(isGood());
			itemstop.get(x).setText(it.getValue());
			itemstop.get(x).setVisible(true);
			itemstop.get(x).choose();

			// Once every slot is filled, the answer counts as correct only if every slot shows
			// tile frame 1, the "good prefix" result.
			if (sitems.size() == word_ans.length()) {
				boolean good = true;
				for (Item t : itemstop)
					if (t.getCurrentTileIndex() != 1)
						good = false;
				next = good;
			}
		}
	}

	/**
	 * After the pop, size equals the slot index of the letter just removed, so that slot is the
	 * one hidden.
	 */
	public void unselect() {
		sitems.pop();
		itemstop.get(sitems.size()).setVisible(false);
	}

}
