/*
 * Hosts the libGDX game on Android and is the platform bridge the game calls for ads,
 * games-service sign-in, score submission and the leaderboard. onCreate starts the ad SDK, builds
 * the game, writes default preferences, then sets up the sign-in helper, reconnecting on launch
 * only when an earlier session stored "connect" as "yes". Lifecycle events and activity results
 * are forwarded to the ad and sign-in helpers.
 */
package jr.rf.fireattack2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AndroidApplication implements SwarmInterface, GameHelper.GameHelperListener
{
	private GameHelper gameHelper;
	private Preferences prefes;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disconnects the games client that onCreate may have connected through onStart.
		gameHelper.onStop();
	}
	
	@Override
	public void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		gameHelper.onActivityResult(request, response, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Clientes: juegos, plus y appstate
		gameHelper = new GameHelper(this, 7);
		gameHelper.enableDebugLog(true);
		// initialize sets Gdx.app, so the preferences lookup below has to come after it.
		initialize(new Juego(this), cfg);
		
		/*****************************	PREFERENCIAS	**************************/
		prefes = Gdx.app.getPreferences("fire2");
		
		// Each key is written only when absent, so values saved by the menu toggles survive
		// restarts; music and sound default to full volume and the score to 0.
		if(!prefes.contains("musica"))
		{
			prefes.putFloat("musica", 1.f);
			prefes.flush();
		}
		if(!prefes.contains("sonido"))
		{
			prefes.putFloat("sonido", 1.f);
			prefes.flush();
		}
		if(!prefes.contains("marcador"))
		{
			prefes.putFloat("marcador", 0.f);
			prefes.flush();
		}
		if(!prefes.contains("connect"))
		{
			prefes.putString("connect","no");
			prefes.flush();
		}
		
		/**************************	GamesHelper	**************************/
		gameHelper.setup(this);
		// Reconnects only if a previous getSignedInGPGS call found a signed-in user and stored
		// "yes".
		if(prefes.getString("connect").equals("yes"))
		{
			gameHelper.onStart(this);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Back is consumed by returning true and replaced by a confirmation dialog; only Accept
	  // exits both the libGDX app and the activity, while Cancel just closes the dialog.
	  if (keyCode == KeyEvent.KEYCODE_BACK) {
		  startAppAd.onBackPressed();
		   new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit").setMessage("Are you sure?")
		   .setNegativeButton("Cancel", null).setPositiveButton("Accept", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	Gdx.app.exit();
			    	finish();
			    }
		    }).show();
		   
		   return true;
	  }
	  return super.onKeyDown(keyCode, event);
	 }
	
	@Override
	public void interstitial(){
		//Sirve para que se muestre el anuncio y carge otro
		startAppAd.showAd();
		startAppAd.loadAd();}
	
	@Override
	public boolean getSignedInGPGS()
	{
		// Besides answering, records a successful sign-in in preferences so the next launch
		// reconnects in onCreate.
		if(gameHelper.isSignedIn())
		{
			prefes.putString("connect","yes");
			prefes.flush();
		}
		
		return gameHelper.isSignedIn();
	}
	
	@Override
	public void loginGPGS()
	{
		try{
		// Sign-in shows UI, so it is posted to the Android UI thread; callers such as the menu's
		// touch listeners run on the libGDX render thread.
		runOnUiThread(new Runnable(){
			public void run(){
				gameHelper.beginUserInitiatedSignIn();
			}
		});
		}catch(Exception  e){}
	}
	
	@Override
	public void submitScoreGPGS(int score)
	{
		if(gameHelper.isSignedIn())
			Games.Leaderboards.submitScore(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID", score);
	}
	
	@Override
	public void getLeaderboardGPGS()
	{
		// When not signed in this starts sign-in instead, and the user has to ask for the
		// leaderboard again afterwards.
		if(gameHelper.isSignedIn())
		{
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID"), 100);
		}else
			loginGPGS();
	}

	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
}
