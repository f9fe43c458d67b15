/*
 * Reacts to screen broadcasts. When the screen turns off and "lock" is true (default true), it
 * sets screenOn to false and starts LockScreenActivity. When the screen turns on it sets screenOn
 * to true, and after boot it starts the lock screen as well. ZipLockService registers it at
 * runtime for screen on and screen off only.
 */
package allevel.zipscreenlocker.zipperlockscreen.transparentzipper.tansparentlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ZipLockReceiver extends BroadcastReceiver {
			 /**
			  * A static flag shared by all receiver instances; it is written only while "lock" is
			  * true.
			  */
			 public static boolean screenOn = true;

			@Override
		    public void onReceive(final Context context, final Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				    // handle screen off
					
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
					boolean lock = pref.getBoolean("lock", true);
					if(lock){				
						screenOn = false;
						Intent zipLock = new Intent(context, LockScreenActivity.class);
					    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
					    // a receiver's Context, not from an Activity.
					    zipLock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					    context.startActivity(zipLock);
				    }
				} else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
					boolean lock = pref.getBoolean("lock", true);
					if(lock){				
						screenOn = true;
						Intent zipLock = new Intent(context, LockScreenActivity.class);
					    zipLock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
				}else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
					boolean lock = pref.getBoolean("lock", true);
					if(lock){				
						Intent zipLock = new Intent(context, LockScreenActivity.class);
					    zipLock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					    context.startActivity(zipLock);
					}
				}
				

				 

		    }


		}
