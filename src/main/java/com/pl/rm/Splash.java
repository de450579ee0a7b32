package com.pl.rm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_splash);

		Thread timer = new Thread() {
			public void run() {
				try {
					// The splash stays up for 5000 ms. The finally block opens the menu even if
					// the sleep is interrupted, unless the splash was left (a rotation excepted).
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					if (!isFinishing() || isChangingConfigurations()) {
						Intent openMenu = new Intent("com.pl.rm.MENU");
						startActivity(openMenu);
					}
				}
			};
		};
		timer.start();
	};

	protected void onPause() {
		super.onPause();
		// Finishing on pause keeps Back from returning to the splash.
		finish();
	}
}
