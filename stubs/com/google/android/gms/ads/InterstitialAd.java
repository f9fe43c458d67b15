// Stand-in for the ad SDK's interstitial: no ad is fetched or drawn; it keeps the
// loaded state and calls the listener on the main looper as the SDK would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
	}

	public void setAdListener(AdListener adListener){
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest){
		// The stub marks the ad loaded at once, unlike the SDK, where that happens only after a
		// successful fetch.
		loaded = true;
		handler.post(() -> adListener.a());
	}

	// Whether an ad is loaded.
	public boolean a(){
		return loaded;
	}

	// Shows the loaded ad; the user closes it at once.
	public void b(){
		if (!loaded) return;
		loaded = false;
		handler.post(() -> adListener.c());
	}
}
