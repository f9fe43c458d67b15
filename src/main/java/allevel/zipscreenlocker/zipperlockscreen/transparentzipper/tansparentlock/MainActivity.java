/*
 * Settings screen. It starts ZipLockService, shows the shared "lock" preference in a checkbox
 * (default true), loads a banner ad and an interstitial ad, and attaches MainCheckedListener so
 * that checkbox changes are written back to the preference. loadAd is package-visible so
 * MainAdListener can request a new interstitial from its callback. The same "lock" key is read by
 * LockScreenActivity, ZipLockReceiver and ZipLockService.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	SharedPreferences.Editor editor;
	InterstitialAd interstitialAd;
	final void loadAd(){
		AdRequest adRequest = new AdRequest.Builder().a();
		interstitialAd.loadAd(adRequest);
	}
	
	  @Override
	  public void onBackPressed() {
		  super.onBackPressed();
	  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The service registers the screen receiver; this runs on every launch, and starting an
		// already running service does not create it again.
		Intent zipService = new Intent(this,ZipLockService.class);
		startService(zipService);
		CheckBox check = findViewById(R.id.checkBox);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor  = pref.edit();
		// Uses the same default of true as every other reader of "lock", so a fresh install shows
		// the box checked and locks.
		check.setChecked(pref.getBoolean("lock", true));
		
		// Ad Call
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadAd();
		interstitialAd.setAdListener(new MainAdListener(this));
		AdView adView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().a();
	    adView.loadAd(adRequest);
	
		// The listener is attached after setChecked, so restoring the stored value fires neither
		// the listener nor its interstitial call.
		check.setOnCheckedChangeListener(new MainCheckedListener(this));
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        this.onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
