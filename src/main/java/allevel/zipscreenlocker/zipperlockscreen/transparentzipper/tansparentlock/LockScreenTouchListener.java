/*
 * Drives the zipper unlock from touch events. On each event it measures the lock image, then
 * either closes the screen once step has reached 8, or maps the touch height to a frame through
 * setFrame. All of its state lives in the activity's fields.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.view.MotionEvent;
import android.view.View;

class LockScreenTouchListener implements View.OnTouchListener{

	final LockScreenActivity activity;
	
	LockScreenTouchListener(LockScreenActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.viewHeight =  activity.lockImage.getHeight();
		activity.viewWidth = activity.lockImage.getWidth();
		activity.lowerBound = (activity.viewWidth/5)*2;
		activity.upperBound = (activity.viewWidth/5)*3;
		// This is checked before the touch position, so the event that follows a row-7 touch
		// closes the screen wherever it lands.
		if(activity.step>=8){
			activity.step=0;
			activity.unlocked=true;
			activity.closeLockScreen();
		}
		else if(event.getY()>=activity.viewHeight/6){
			activity.unlocked=false;
			// The view is split into ten rows; the touched row picks the zipper frame.
			int touchImageIndex  = (int) (event.getY()/ (activity.viewHeight/10));
			activity.setFrame(touchImageIndex);
			// Lifting the finger resets the zipper to frame 0 and step 1, so a lift on row 7 also
			// cancels the step of 8 set just above.
			if(event.getAction()==MotionEvent.ACTION_UP){
				activity.unlocked=true;
				activity.step=1;
				activity.lockImage.setBackgroundResource(LockScreenActivity.backgrounds[activity.themeIndex][0]);
			}
		}

		// The event is always consumed, so move and up events keep arriving.
		return true;
	}

}
