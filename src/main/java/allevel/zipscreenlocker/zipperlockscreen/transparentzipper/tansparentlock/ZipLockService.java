/*
 * Background service started by MainActivity. On creation it turns off the system keyguard when
 * "lock" is true and registers a ZipLockReceiver for screen on and screen off. onDestroy
 * unregisters that same receiver instance, so the two calls must stay paired.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

public class ZipLockService extends Service {

	
	
	BroadcastReceiver screenReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service runs only in its started form.
		return null;
	}

	@Override
	public void onCreate() {

		KeyguardManager manager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE); 
		KeyguardManager.KeyguardLock keyguardLock = manager.newKeyguardLock("IN");
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The keyguard is disabled only if "lock" is true when the service is created; toggling
		// the checkbox later does not revisit this.
		if(pref.getBoolean("lock", true))keyguardLock.disableKeyguard();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		
		screenReceiver = new ZipLockReceiver();
		// Screen on and off broadcasts are delivered only to receivers registered at runtime like
		// this, not to manifest entries.
		registerReceiver(screenReceiver, filter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		// This must be the same instance that was registered in onCreate.
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

}
