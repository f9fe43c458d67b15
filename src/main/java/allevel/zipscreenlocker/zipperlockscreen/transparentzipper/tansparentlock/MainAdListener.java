/*
 * Interstitial callback for the settings screen; its c() override asks MainActivity to send a new
 * interstitial request through loadAd.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	
	final MainActivity activity;

	MainAdListener(MainActivity activity){
		this.activity = activity;
	}


	@Override
	public void c(){
		activity.loadAd();
	}

}
