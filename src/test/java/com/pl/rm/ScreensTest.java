/*
 * Tests the splash, menu and info screens, and holds the helpers GameTest also uses. await drives
 * the main looper while polling a condition, and started uses it to wait for a screen to start
 * another, then takes that intent. The target is found by resolving the intent through the package
 * manager, so intents naming a class and intents naming only an action are checked the same way.
 */
package com.pl.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, the menu and the info screen, as Android starts them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Runs the main looper for up to 10 s, until the condition holds. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Sleeps 50 ms and then runs queued main-looper work each round, at most 200 rounds; on
		// timeout it returns without failing, so callers assert afterwards.
		for (int waited = 0; !condition.getAsBoolean() && waited < 10000; waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the activity to start another one, then checks where its intent goes. */
	static Intent started(Activity from, Class<?> to) throws InterruptedException {
		// peek leaves the intent queued; getNextStartedActivity then removes it, so each started
		// call uses up one start.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(to.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return intent;
	}

	static View root(Activity activity) {
		// The content frame's first child is the root of the layout set by setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void splashOpensTheMenuAfterFiveSecondsAndFinishesOnPause() throws Exception {
		long start = System.currentTimeMillis();
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		assertEquals(R.drawable.backgroundsplash, shadowOf(root(splash).getBackground()).getCreatedFromResId());
		started(splash, Menu.class);
		// await sleeps in real time, so at least 5000 ms of wall clock passing shows the menu did
		// not open before the five-second delay.
		assertTrue(System.currentTimeMillis() - start >= 5000);
		controller.pause();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuRequestsItsAdAndPlayOpensTheGame() throws Exception {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		assertNotNull(((AdView) menu.findViewById(R.id.adViewMenu)).request);
		Button play = (Button) menu.findViewById(R.id.bGame);
		assertEquals("Play", play.getText().toString());
		play.performClick();
		started(menu, Game.class);
	}

	@Test
	public void menuInfoOpensTheRulesWithAnAd() throws Exception {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		Button info = (Button) menu.findViewById(R.id.bInfo);
		assertEquals("Info", info.getText().toString());
		info.performClick();
		Info screen = Robolectric.buildActivity(Info.class, started(menu, Info.class)).setup().get();
		// The rules text is taken as the first child of the info layout's root.
		TextView rules = (TextView) ((ViewGroup) root(screen)).getChildAt(0);
		assertTrue(rules.getText().toString().contains("25 riddles"));
		assertNotNull(((AdView) screen.findViewById(R.id.adViewInfo)).request);
	}
}
