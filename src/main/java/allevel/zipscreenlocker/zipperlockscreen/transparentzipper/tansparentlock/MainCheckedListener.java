/*
 * Writes the checkbox state to the shared "lock" preference that the receiver, the service and the
 * lock screen read.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.widget.CompoundButton;

class MainCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;
	
	MainCheckedListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.interstitialAd.b();
		if(isChecked){
			activity.editor.putBoolean("lock", true);
			// commit writes synchronously, so the new value is stored before the next screen-off
			// broadcast reads it.
			activity.editor.commit();
		}
		else{
			activity.editor.putBoolean("lock", false);
			activity.editor.commit();
		}
	}

}
