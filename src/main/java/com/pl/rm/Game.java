/*
 * Runs a 25-question multiple-choice riddle quiz with three lives. Five parallel arrays hold, per
 * index, the question, the four button texts and the correct answer. The shared index i selects
 * the current question, and l counts the lives left. A button click compares that button's text at
 * i with the correct entry. A right answer advances i and redraws the screen; a wrong one takes a
 * life and may show the loss screen. Reaching i == 25 swaps in the victory layout, and running out
 * of lives swaps in the loser layout, each with an ad and a home icon that opens the menu.
 */
package com.pl.rm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Game extends Activity {

	/**
	 * Sound played on each correct answer; it is created in onCreate and released in onDestroy.
	 */
	MediaPlayer correct;
	Button a0, a1, a2, a3;
	TextView Q, N, L, Victory, Loser;
	ImageView Home, HomeV, HomeL;

	/**
	 * Question text by index. Entries here, in the four answer arrays and in riktigArray must line
	 * up by index, and next() assumes exactly 25 of each.
	 */
	String[] qArray = {
			"If a wheel has 64 spokes, how many spaces are there between the spokes?",
			"How much dirt is in a hole 4 feet deep and 2 feet wide?",
			"A barrel of water weighs 20 pounds. What must you add to it to make it weigh 12 pounds?",
			"A man builds a house with all 4 sides facing south. A bear walks past the house. What color is the bear?",
			"There is a boat with a ladder attached to it, the ladder is eight feet tall. If the water rises four feet how much of the ladder will be on top of the water?",
			"A snail is at the bottom of a 20 meters deep pit. Every day the snail climbs 5 meters upwards, but at night it slides 4 meters back downwards. How many days does it take before the snail reaches the top of the pit?",
			"In the Tour de France, what is the position of a rider, after he passes the second placed rider?",
			"If a plane crashed on the border of USA and Canada where would they bury the survivors?",
			"How many months have 28 days?",
			"Jodie's mother has 3 children, April, May and what is the third child's name?",
			"Forwards I am heavy, but backwards I am not. What am I?",
			"How many of each animal did Moses take on the ark?",
			"A tree that is planted on Monday, and doubles in size each day, is fully grown on the following Sunday. On which day is it half grown?",
			"Finished files are the result of years of scientific study combined with the experience of years. How many F's are in the previous sentence?",
			"There's an electric train. It's speeding at 89 mph. It's headed to Canada from USA. Which way is the smoke blowing?",
			"How far can you walk into the woods?",
			"Mr. Smith has 4 daughters. Each of his daughters has a brother. How many children does Mr. Smith have?",
			"Which weighs more, a pound of feathers or a pound of bricks?",
			"There are several books on a bookshelf. If one book is the 4th from the left and the 6th from the right, how many books are on the shelf?",
			"A hobo picks up cigarette butts from the ground and can make a cigarette with 4 butts. If he finds 16 butts, how many cigarettes can he make?",
			"Mr. Smith has two children. If the older child is a boy, what are the odds that the other child is also a boy?",
			"A rooster lays an egg at 6:00 AM. When does the farmer find it?",
			"What 11-letter word does everyone pronounce incorrectly?",
			"The day before two days after the day before tomorrow is Saturday. What day is it today?",
			"What is the next number in the sequence? 1, 11, 21, 1211, 111221, 312211" };

	/**
	 * Text for button a0 at each question index; a1Array, a2Array and a3Array fill the other three
	 * buttons the same way.
	 */
	String[] a0Array = { "63 spaces", "0 dirt", "Black magic", "Black",
			"0 feet", "16 days", "Fourt", "USA", "6", "Jodie", "Gram", "0",
			"Wednesday", "6", "South", "10 km", "4", "The same", "10", "6",
			"50%", "When he wakes up", "Elastically", "Sunday", "23122121" };

	String[] a1Array = { "64 spaces", "8 dirt", "More water", "White",
			"4 feet", "4 days", "Third", "Canada", "1", "Carol", "Hectogram",
			"2", "Friday", "4", "West", "Until you get killed", "5", "Feathers",
			"8", "4", "25%", "6:30 AM", "Incorrectly", "Monday", "32322111" };

	String[] a2Array = { "65 spaces", "16 dirt", "Holes", "Blue", "8 feet",
			"20 days", "Second", "In the ground", "12", "Carl", "Kilogram",
			"Nobody knows", "Saturday", "3", "East", "Halfway", "2", "Stones",
			"9", "8", "66%", "6:01 AM", "Misspelling", "Friday", "13112221" };

	String[] a3Array = { "66 spaces", "32 dirt", "Helium", "Brown", "12 feet",
			"Never", "First", "They won't be buried", "0", "What?", "Ton", "1",
			"Thursday", "5", "Nowhere", "45 minutes", "8", "Bricks", "11", "5",
			"75%", "Never", "Knucklehead", "Wednesday", "13312123" };

	/**
	 * Correct answer per index. Each entry must be the exact same literal as one of the four
	 * button texts at that index, or no button can ever match.
	 */
	String[] riktigArray = { "64 spaces", "0 dirt", "Holes", "White", "8 feet",
			"16 days", "Second", "They won't be buried", "12", "Jodie", "Ton",
			"0", "Saturday", "6", "Nowhere", "Halfway", "5", "The same", "9",
			"5", "50%", "Never", "Incorrectly", "Friday", "13112221" };

	/**
	 * i is the current question index, n is the level shown (i + 1, set in ln()), and l is the
	 * lives left, starting at 3.
	 */
	int i = 0;
	int n = 0;
	int l = 3;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_game);
		a0 = (Button) findViewById(R.id.svar0);
		a1 = (Button) findViewById(R.id.svar1);
		a2 = (Button) findViewById(R.id.svar2);
		a3 = (Button) findViewById(R.id.svar3);
		Q = (TextView) findViewById(R.id.vQ);
		N = (TextView) findViewById(R.id.vLevel);
		L = (TextView) findViewById(R.id.vLiv);
		Home = (ImageView) findViewById(R.id.iHome);
		Home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openMenu = new Intent("com.pl.rm.MENU");
				startActivity(openMenu);
			}
		});
		// Created before the listeners are attached, so correct() always has a player to start.
		correct = MediaPlayer.create(this, R.drawable.correct);
		// Fills in the first question and the level and lives labels before any click.
		next();
		ln();
		a0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The == check compares references. Identical string literals in one class are the
				// same interned object, so this matches when both arrays hold the same literal
				// text. A right answer advances i, redraws and plays the sound; a wrong one costs
				// a life, may end the game, redraws the labels and vibrates.
				if (a0Array[i] == riktigArray[i]) {
					i++;
					next();
					ln();
					correct();
				} else {
					l--;
					lose();
					ln();
					wrong();
				}
			}
		});
		// Same flow as a0, using a1Array.
		a1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (a1Array[i] == riktigArray[i]) {
					i++;
					next();
					ln();
					correct();
				} else {
					l--;
					lose();
					ln();
					wrong();
				}
			}
		});
		// Same flow as a0, using a2Array.
		a2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (a2Array[i] == riktigArray[i]) {
					i++;
					next();
					ln();
					correct();
				} else {
					l--;
					lose();
					ln();
					wrong();
				}
			}
		});
		// Same flow as a0, using a3Array.
		a3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (a3Array[i] == riktigArray[i]) {
					i++;
					next();
					ln();
					correct();
				} else {
					l--;
					lose();
					ln();
					wrong();
				}
			}
		});
	}

	/**
	 * Shows question i on the label and the four buttons, or the victory screen once indices 0 to
	 * 24 are all answered. i becomes 25 right after the last correct answer.
	 */
	private void next() {
		if (i == 25) {
			win();
		} else {
			Q.setText(qArray[i]);
			a0.setText(a0Array[i]);
			a1.setText(a1Array[i]);
			a2.setText(a2Array[i]);
			a3.setText(a3Array[i]);
		}
	}

	private void ln() {
		// Level is one-based: with i = 0 the label reads Level 1.
		n = i + 1;
		N.setText("  Level " + n);
		L.setText("Lives " + l + "  ");
	}

	/**
	 * Replaces the game layout, so the answer buttons are no longer shown. The message reports the
	 * lives left, and the home icon opens the menu through the same action string that Home uses.
	 */
	private void win() {
		setContentView(R.layout.l_victory);
		Victory = (TextView) findViewById(R.id.vVictory);
		Victory.setText("You finished all the levels with " + l + " lives left!");
		HomeV = (ImageView) findViewById(R.id.iHomeV);
		HomeV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openMenu = new Intent("com.pl.rm.MENU");
				startActivity(openMenu);
			}
		});
		AdView adView = (AdView) this.findViewById(R.id.adViewVictory);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Shows the loser screen once lives reach zero; for example, three wrong answers take l from 3
	 * to 0. n still holds the current level from the last ln() call, because the click handler
	 * calls lose() before ln().
	 */
	private void lose() {
		if (l <= 0) {
			setContentView(R.layout.l_loser);
			Loser = (TextView) findViewById(R.id.vLoser);
			Loser.setText("You reached level " + n + "! Better luck next time");
			HomeL = (ImageView) findViewById(R.id.iHomeL);
			HomeL.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent openMenu = new Intent("com.pl.rm.MENU");
					startActivity(openMenu);
				}
			});
			AdView adView = (AdView) this.findViewById(R.id.adViewLoser);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	/**
	 * Starts the shared player on a separate thread, so the click handler returns at once.
	 */
	private void correct() {
		Thread playback = new Thread() {
			public void run() {
				correct.start();
			}
		};
		playback.start();
	}

	/**
	 * Vibrates for 500 ms on a wrong answer, also on a separate thread.
	 */
	private void wrong() {
		Thread vibration = new Thread() {
			public void run() {
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(500);
			}
		};
		vibration.start();
	}

	/**
	 * Frees the player's resources when the activity is destroyed.
	 */
	protected void onDestroy() {
		super.onDestroy();
		correct.release();
	}

}
