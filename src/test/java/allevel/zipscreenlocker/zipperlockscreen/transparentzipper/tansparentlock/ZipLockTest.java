/*
 * Robolectric tests check the app's settings screen, background service, broadcast receiver and
 * zipper lock screen, all against one default SharedPreferences. They assert which activities and
 * services each part starts. Broadcasts sent through the application and the stub interstitial's
 * listener callbacks run only when idle() drains the main looper, so an assertion placed before
 * idle() and one placed after it check that order. nextStarted pops one started intent per call,
 * so a later assertNull proves that nothing more was launched. Tests that never write "lock"
 * expect the lock to be active, so an unset pref counts as on.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ZipLockTest {

	/**
	 * Robolectric builds a new application for each test, so every test starts with "lock" unset.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	void assertLockScreenStarted() {
		Intent started = nextStarted();
		assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
		// The service and receiver start the lock screen from a context that is not an activity,
		// so they need FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void settingsScreenStartsServiceAndShowsLockPref() {
		assertEquals(MainActivity.class.getName(), app.getPackageManager()
				.getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Setup alone makes MainActivity start the service, with no user action.
		assertEquals(ZipLockService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		assertTrue(((CheckBox) main.findViewById(R.id.checkBox)).isChecked());
		// commit() writes the pref synchronously, so the second MainActivity reads false.
		pref.edit().putBoolean("lock", false).commit();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(((CheckBox) main.findViewById(R.id.checkBox)).isChecked());
	}

	@Test
	public void lockSwitchCommitsPrefShowsInterstitialAndLoadsNext() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CheckBox check = main.findViewById(R.id.checkBox);
		check.setChecked(false);
		assertFalse(pref.getBoolean("lock", true));
		// Unchecking shows the loaded interstitial, and the stub clears its flag when it does. The
		// close callback is only posted, so a new ad is loaded only after idle() runs that
		// callback.
		assertFalse(main.interstitialAd.a());
		idle();
		assertTrue(main.interstitialAd.a());
		check.setChecked(true);
		assertTrue(pref.getBoolean("lock", false));
	}

	@Test
	public void serviceDisablesKeyguardOnlyWhenLockIsOnAndListensForScreenOffUntilDestroyed() {
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		pref.edit().putBoolean("lock", false).commit();
		Robolectric.buildService(ZipLockService.class).create().destroy();
		assertTrue(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
		pref.edit().putBoolean("lock", true).commit();
		ServiceController<ZipLockService> service = Robolectric.buildService(ZipLockService.class).create();
		assertFalse(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertLockScreenStarted();
		service.destroy();
		// This broadcast is not reaching the manifest-declared receiver, so once destroy() removes
		// the service's registration, nothing is started.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertNull(nextStarted());
	}

	@Test
	public void receiverOpensLockScreenOnScreenOffAndBootOnlyWhenLockIsOn() {
		ZipLockReceiver receiver = new ZipLockReceiver();
		// A direct onReceive call runs synchronously and needs no idle(). A broadcast sent through
		// app reaches the manifest receiver only after the looper is drained.
		receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
		assertLockScreenStarted();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertLockScreenStarted();
		receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
		assertNull(nextStarted());
		pref.edit().putBoolean("lock", false).commit();
		receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
		receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(nextStarted());
	}

	LockScreenActivity lockScreen() {
		return Robolectric.buildActivity(LockScreenActivity.class).setup().get();
	}

	int frame(LockScreenActivity lock) {
		// Frames are compared by the drawable resource ID that the background was inflated from.
		return shadowOf(lock.lockImage.getBackground()).getCreatedFromResId();
	}

	void touch(LockScreenActivity lock, int action, int row) {
		// The view is split into ten equal rows, and each touch lands 90% of the way down its row.
		// For example, with a height of 1000, row 4 gives y = 1000 * 4.9 / 10 = 490.
		float y = lock.touchImage.getHeight() * (row + 0.9f) / 10;
		lock.touchImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void lockScreenShowsFirstFrameAndInterstitialAndIgnoresBack() {
		LockScreenActivity lock = lockScreen();
		assertEquals(R.drawable.img1, frame(lock));
		assertFalse(lock.interstitialAd.a());
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
	}

	@Test
	public void lockScreenFinishesAtOnceWhenLockIsOff() {
		pref.edit().putBoolean("lock", false).commit();
		assertTrue(lockScreen().isFinishing());
	}

	@Test
	public void pullingZipperDownStepsFramesThenUnlocks() {
		LockScreenActivity lock = lockScreen();
		// Rows 1 to 7 each show frame backgrounds[0][row] and do not unlock.
		for (int row = 1; row < 8; row++) {
			touch(lock, MotionEvent.ACTION_MOVE, row);
			assertEquals(LockScreenActivity.backgrounds[0][row], frame(lock));
		}
		assertFalse(lock.isFinishing());
		// Row 9 puts the touch at 99% of the height, which unlocks the screen.
		touch(lock, MotionEvent.ACTION_MOVE, 9);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void topSixthIsIgnoredAndLiftingEarlyGoesBackToFirstFrame() {
		LockScreenActivity lock = lockScreen();
		// Row 0 puts the touch at 9% of the height, inside the top sixth, so the step stays 0.
		touch(lock, MotionEvent.ACTION_DOWN, 0);
		assertEquals(0, lock.step);
		touch(lock, MotionEvent.ACTION_MOVE, 4);
		// Lifting the finger at row 5, before the unlock row is reached, resets the screen to the
		// first frame.
		touch(lock, MotionEvent.ACTION_UP, 5);
		assertEquals(R.drawable.img1, frame(lock));
		assertFalse(lock.isFinishing());
	}
}
