// Stand-in for the Google Mobile Ads SDK's AdRequest, which this build can't have: an empty
// request, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
