/*
 * Full-screen zipper lock screen. On creation it shows the first zipper frame, loads a banner ad
 * and an interstitial ad, and hands every touch on the overlay view to LockScreenTouchListener.
 * That listener reads and writes this activity's package-private fields (step, unlocked, sizes and
 * bounds) and calls setFrame and closeLockScreen, so the activity and the listener share one
 * mutable state. Back presses do nothing here.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LockScreenActivity extends Activity {

	/**
	 * Picks the row of backgrounds; the table has one row, so 0 is the only index in range.
	 */
	int themeIndex;
	boolean unlocked;
	/**
	 * Unlock progress from 0 to 8: setFrame stores the touched row plus one, and the touch
	 * listener closes the screen once this reaches 8.
	 */
	int step;
	ImageView lockImage;
	ImageView touchImage;
	SharedPreferences.Editor editor;
	/**
	 * One row of eight zipper frames; frame 0 is the one shown at start and after the finger
	 * lifts, and setFrame maps row i to column i.
	 */
	public static final int[][] backgrounds = { {R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,R.drawable.img5,R.drawable.img6,R.drawable.img7,R.drawable.img8} };
	int viewWidth,viewHeight;
	/**
	 * Two-fifths and three-fifths of the view width, recomputed on every touch; for example, a
	 * width of 1080 gives 432 and 648.
	 */
	int lowerBound,upperBound;
	
	// Shows the zipper frame for the touched row and advances the unlock step.
	final void setFrame(int index){
		// Row i shows frame i and sets step to i+1, so row 7 sets step to 8; any other index
		// leaves both the frame and step unchanged.
		switch(index){
			case 0: lockImage.setBackgroundResource(backgrounds[themeIndex][0]);step=1;break;
			case 1: lockImage.setBackgroundResource(backgrounds[themeIndex][1]);step=2;break;
			case 2: lockImage.setBackgroundResource(backgrounds[themeIndex][2]);step=3;break;
			case 3: lockImage.setBackgroundResource(backgrounds[themeIndex][3]);step=4;break;
			case 4: lockImage.setBackgroundResource(backgrounds[themeIndex][4]);step=5;break;
			case 5: lockImage.setBackgroundResource(backgrounds[themeIndex][5]);step=6;break;
			case 6: lockImage.setBackgroundResource(backgrounds[themeIndex][6]);step=7;break;
			case 7: lockImage.setBackgroundResource(backgrounds[themeIndex][7]);step=8;break;
		}
	}
	
	InterstitialAd interstitialAd;
	private void loadAd(){
		AdRequest adRequest = new AdRequest.Builder().a();
		interstitialAd.loadAd(adRequest);
	}
	
	public void closeLockScreen(){
		finish();
	}
	
	@Override
	public void onBackPressed() {
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		editor  = pref.edit();

		lockImage = findViewById(R.id.imageView1);
		touchImage = findViewById(R.id.myView);
		
		// This runs before the lock preference is checked, so the first frame is set even when the
		// activity then finishes.
		lockImage.setBackgroundResource(backgrounds[themeIndex][0]);
		
		// Return if lock not requested.
		if(!pref.getBoolean("lock",true))finish();
		
		// Ad Call
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadAd();
		interstitialAd.setAdListener(new LockScreenAdListener(this));
		AdView adView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().a();
	    adView.loadAd(adRequest);
		
		// Starting at step 0 means the first touch goes to the row logic rather than closing the
		// screen.
		step=0;
		unlocked=false;
		touchImage.setOnTouchListener(new LockScreenTouchListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        this.onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
