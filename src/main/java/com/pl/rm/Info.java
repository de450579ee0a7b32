package com.pl.rm;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Info screen, opened from the menu by the action com.pl.rm.INFO: how the game is played, and a
 * banner ad.
 */
public class Info extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_info);
		AdView adView = (AdView) this.findViewById(R.id.adViewInfo);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
