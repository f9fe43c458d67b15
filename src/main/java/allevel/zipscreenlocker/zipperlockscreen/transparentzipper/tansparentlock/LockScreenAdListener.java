/*
 * Interstitial callback for the lock screen: its a() override checks the activity's interstitialAd
 * with a() and calls b() on it when that returns true.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import com.google.android.gms.ads.AdListener;

class LockScreenAdListener extends AdListener {
	
	final LockScreenActivity activity;

	LockScreenAdListener(LockScreenActivity activity){
		this.activity = activity;
	}


	@Override
	public void a(){
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
	    } 
	}

}
