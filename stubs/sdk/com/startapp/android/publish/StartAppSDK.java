// Stand-in for the StartApp ad SDK, which is not rebuilt here: no network, each call is logged.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	/**
	 * Only logs its arguments; nothing is initialised.
	 */
	public static void init(Activity activity, String devId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + devId + " " + appId + " " + returnAds);
	}
}
