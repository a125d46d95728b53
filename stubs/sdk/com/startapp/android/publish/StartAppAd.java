// Stand-in for the StartApp ad SDK's interstitial, which is not rebuilt here: no network, no ad is
// shown; each call is logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartApp";

	public StartAppAd(Context context) {
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	/**
	 * Only logs; no interstitial is loaded or displayed, unlike the SDK.
	 */
	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}
}
