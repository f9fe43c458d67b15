// Stand-in for the ad SDK's listener: no ad service is reached; the app's listeners override these.
package com.google.android.gms.ads;

public abstract class AdListener {

	// An ad has loaded.
	public void a(){
	}

	// The shown ad was closed.
	public void c(){
	}
}
