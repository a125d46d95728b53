// Stand-in for the Google Play Games sign-in helper, which no registry here serves: a sign-in that
// the user begins succeeds, and so does onStart; nothing else signs in, and onStop signs out.
// Each call is logged.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clients) {
		Log.i(TAG, "created for clients " + clients);
	}

	public void enableDebugLog(boolean enabled) {
		Log.i(TAG, "debug log " + enabled);
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		Log.i(TAG, "setup");
	}

	/**
	 * Signs in at once and always succeeds, where the real helper connects to Play services.
	 */
	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
		signIn();
	}

	public void onStop() {
		Log.i(TAG, "onStop");
		signedIn = false;
	}

	public void beginUserInitiatedSignIn() {
		Log.i(TAG, "beginUserInitiatedSignIn");
		signIn();
	}

	/**
	 * setup must run first, or the null listener throws; onSignInFailed is never called here.
	 */
	private void signIn() {
		signedIn = true;
		Log.i(TAG, "signed in");
		listener.onSignInSucceeded();
	}

	public void onActivityResult(int request, int response, Intent data) {
		Log.i(TAG, "onActivityResult " + request + " " + response);
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
