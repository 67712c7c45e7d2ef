/*
 * Starts a GameActivity directly, without the main menu, and calls the word store, GameFactory and
 * GameLogic directly to check the rules that a touch-driven game relies on. The word store is
 * initialised before each activity is built. Each test sets only the state its rule reads, such as
 * the chosen-letter stack, the answer or the next flag, and then calls the method under test.
 */
package m6world.quick.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m6world.English;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that playing a word rests on: the word store, the letter cells and the prefix check. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	private GameActivity game;

	@Before
	public void startGame() {
		English.init();
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@Test
	public void aLetterIsGoodWhileTheLettersSoFarBeginAnAnagramOfTheWord() {
		// Both spellings are added, so the store holds ZYXW and its anagram WXYZ.
		English.add("zyxw");
		English.add("WXYZ");
		GameLogic logic = game.logic;
		logic.word_ans = "ZYXW";
		String[] chosen = { "W", "WX", "ZY", "WXYZ", "Y", "ZX", "WXZY" };
		// W, WX and WXYZ begin WXYZ, and ZY begins ZYXW, so they get tile 1; Y, ZX and WXZY begin
		// neither and get tile 0.
		int[] tiles = { 1, 1, 1, 1, 0, 0, 0 };
		for (int i = 0; i < chosen.length; i++) {
			// The stack of chosen cells is rebuilt for each case from the first cells, with each
			// cell's text set to its letter index.
			logic.sitems.clear();
			for (int k = 0; k < chosen[i].length(); k++) {
				Item item = logic.items.get(k);
				item.setText(chosen[i].charAt(k) - 'A');
				logic.sitems.push(item);
			}
			assertEquals(chosen[i], tiles[i], logic.isGood());
		}
	}

	@Test
	public void aFourLetterWordHidesTheMiddleCellAndTheCellsHoldTheWordsLetters() {
		List<Item> cells = game.logic.items;
		boolean four = false, five = false;
		// Draws up to 500 words, stopping once both a four-letter and a five-letter word have been
		// seen.
		for (int i = 0; i < 500 && !(four && five); i++) {
			String word = GameFactory.setWord(cells);
			List<Character> shown = new ArrayList<Character>();
			for (Item cell : cells)
				if (cell.isVisible())
					shown.add((char) (cell.getValue() + 'A'));
			List<Character> letters = GameFactory.shuffle(word);
			Collections.sort(letters);
			Collections.sort(shown);
			assertEquals(letters, shown);
			four |= word.length() == 4;
			five |= word.length() == 5;
			// Cell 2 is shown only for five-letter words.
			assertEquals(word.length() == 5, cells.get(2).isVisible());
		}
		assertTrue(four && five);
	}

	@Test
	public void aSolvedWordRefillsTheBarLessAsTheScoreGrows() {
		GameLogic logic = game.logic;
		logic.next = false;
		game.pbar.setProgress(50);
		// With next false, nextWord refuses and leaves the bar at 50.
		assertFalse(logic.nextWord());
		assertEquals(50, game.pbar.getProgress());
		logic.next = true;
		assertTrue(logic.nextWord());
		// At score 0 a solved word adds 23, so 50 becomes 73; at score 150 it adds 13, so 50
		// becomes 63.
		assertEquals(73, game.pbar.getProgress());
		logic.score = 150;
		logic.next = true;
		game.pbar.setProgress(50);
		logic.nextWord();
		assertEquals(63, game.pbar.getProgress());
	}

	@Test
	public void theStoreTakesFourAndFiveLetterWordsOnceInUpperCaseGroupedByLetters() {
		int size = English.getListSize();
		English.add("cat");
		English.add("qvwxjk");
		// A three-letter and a six-letter word are both turned away.
		assertEquals(size, English.getListSize());
		English.add("qvwx");
		English.add("QVWX");
		English.add("xwvq");
		// qvwx and QVWX count once in upper case, and xwvq is a new word, so the list grows by
		// two.
		assertEquals(size + 2, English.getListSize());
		assertEquals(List.of("QVWX", "XWVQ"), English.getWordslike("VQXW"));
	}

	@Test
	public void aRandomWordIsDrawnAgainUntilItIsAllAToZ() {
		int size = English.getListSize();
		English.add("1234");
		English.add("école");
		// Words with digits or accents are still stored; the check is that 3000 draws each return
		// only four or five letters from A to Z.
		assertEquals(size + 2, English.getListSize());
		for (int i = 0; i < 3000; i++)
			assertTrue(English.getRandomWord().matches("[A-Z]{4,5}"));
	}
}
