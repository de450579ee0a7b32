/*
 * Shows the main menu, whose two buttons open the game and the info screen through implicit intent
 * actions, and loads a banner ad.
 */
package com.pl.rm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menu extends Activity {
	Button game, info;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_menu);
		game = (Button) findViewById(R.id.bGame);
		game.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An implicit intent resolves only if some activity declares this action in an
				// intent filter.
				Intent openGame = new Intent("com.pl.rm.GAME");
				startActivity(openGame);
			}
		});
		info = (Button) findViewById(R.id.bInfo);
		info.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Same mechanism as the game button, with the info action.
				Intent openInfo = new Intent("com.pl.rm.INFO");
				startActivity(openInfo);
				
			}
		});
		// The ad is requested once, each time the menu is created.
		AdView adView = (AdView) this.findViewById(R.id.adViewMenu);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
}
