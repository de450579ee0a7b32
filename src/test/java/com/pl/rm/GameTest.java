/*
 * Plays the quiz under Robolectric the way a user reaches it: each test opens the menu, clicks
 * Play, and builds Game from the intent the menu actually started. Answers are chosen by their
 * shown text, and progress is read back from the question, level and lives views. Sound, vibration
 * and the next screen may come later, so the tests wait for them with await from ScreensTest
 * before asserting. The last test checks the quiz's answer arrays directly instead of playing.
 */
package com.pl.rm;

import static com.pl.rm.ScreensTest.await;
import static com.pl.rm.ScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/** The quiz, started from the menu's Play, played to its victory or loser screen. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The four answer views in display order, which is the order pick searches them.
	 */
	static final int[] ANSWERS = { R.id.svar0, R.id.svar1, R.id.svar2, R.id.svar3 };

	Game game;

	@Before
	public void play() throws Exception {
		// The host is told of the clip, so that MediaPlayer.create can open it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.pl.rm/" + R.drawable.correct),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(R.id.bGame).performClick();
		// Game gets the exact intent Menu fired, and started has already checked that this intent
		// resolves to Game.
		game = Robolectric.buildActivity(Game.class, started(menu, Game.class)).setup().get();
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/** Picks the answer shown with that text. */
	void pick(String answer) {
		for (int id : ANSWERS) {
			if (text(id).equals(answer)) {
				game.findViewById(id).performClick();
				return;
			}
		}
		// Fails when none of the four views shows that text, so a wrong expected answer fails here
		// instead of being skipped.
		throw new AssertionError("no answer " + answer);
	}

	@Test
	public void rightPickAdvancesWithTheSoundWrongPickCostsALifeAndHomeOpensTheMenu() throws Exception {
		assertEquals("If a wheel has 64 spokes, how many spaces are there between the spokes?", text(R.id.vQ));
		assertEquals("63 spaces|64 spaces|65 spaces|66 spaces",
				text(R.id.svar0) + "|" + text(R.id.svar1) + "|" + text(R.id.svar2) + "|" + text(R.id.svar3));
		// trim drops any whitespace the views put around the level and lives.
		assertEquals("Level 1|Lives 3", text(R.id.vLevel).trim() + "|" + text(R.id.vLiv).trim());

		pick("64 spaces");
		assertEquals("How much dirt is in a hole 4 feet deep and 2 feet wide?", text(R.id.vQ));
		assertEquals("Level 2|Lives 3", text(R.id.vLevel).trim() + "|" + text(R.id.vLiv).trim());
		// Playback may begin after the click, so the looper is run until the clip plays; the
		// assert fails if it still isn't playing after 10 s.
		await(() -> game.correct.isPlaying());
		assertEquals(true, game.correct.isPlaying());

		pick("8 dirt");
		// A wrong pick keeps the same question and level and takes one life, here 3 to 2.
		assertEquals("How much dirt is in a hole 4 feet deep and 2 feet wide?", text(R.id.vQ));
		assertEquals("Level 2|Lives 2", text(R.id.vLevel).trim() + "|" + text(R.id.vLiv).trim());
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
		// 500 is the vibration time the wrong pick is expected to set.
		await(() -> vibrator.getMilliseconds() == 500);
		assertEquals(500, vibrator.getMilliseconds());

		game.findViewById(R.id.iHome).performClick();
		started(game, Menu.class);
	}

	@Test
	public void losingTheThirdLifeShowsTheLevelReached() throws Exception {
		pick("64 spaces");
		// Three wrong picks take lives 3, 2, 1 down to 0, which ends on the loser screen still at
		// level 2.
		for (int k = 0; k < 3; k++) {
			pick("32 dirt");
		}
		assertEquals("You reached level 2! Better luck next time", text(R.id.vLoser));
		// loadAd stores its request, so a non-null request shows the loser screen asked for its
		// ad.
		assertNotNull(((AdView) game.findViewById(R.id.adViewLoser)).request);
		game.findViewById(R.id.iHomeL).performClick();
		started(game, Menu.class);
	}

	@Test
	public void the25thRightAnswerShowsTheLivesLeft() throws Exception {
		// A wrong first pick keeps question 0 and leaves 2 lives, so pick k of the loop answers
		// question k and all 25 right answers reach victory with 2 lives.
		pick("63 spaces");
		for (int k = 0; k < 25; k++) {
			pick(game.riktigArray[k]);
		}
		assertEquals("You finished all the levels with 2 lives left!", text(R.id.vVictory));
		assertNotNull(((AdView) game.findViewById(R.id.adViewVictory)).request);
		game.findViewById(R.id.iHomeV).performClick();
		started(game, Menu.class);
	}

	/** The handlers compare with ==, and next() ends the quiz at 25. */
	@Test
	public void eachRightAnswerIsTheSameStringAsExactlyOneOption() {
		// qArray is here only for the length check; the inner loop reads just the first four
		// arrays.
		String[][] arrays = { game.a0Array, game.a1Array, game.a2Array, game.a3Array, game.qArray };
		assertEquals(25, game.riktigArray.length);
		for (String[] array : arrays) {
			assertEquals(25, array.length);
		}
		for (int k = 0; k < 25; k++) {
			int same = 0;
			for (int a = 0; a < 4; a++) {
				// == compares references, as the handlers do, so an equal but separate string
				// would count 0 and fail.
				same += arrays[a][k] == game.riktigArray[k] ? 1 : 0;
			}
			assertEquals("question " + k, 1, same);
		}
	}
}
