/*
 * Broadcast receiver that, on each broadcast, starts NavigationService when the "service1"
 * preference is true and otherwise calls NavigationService.remove().
 */
package norsatro.app.my.navigationbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BootCompletedIntentReceiver extends BroadcastReceiver {
	NavigationService navigationService;
	SharedPreferences sharedPref;

	@Override
	public void onReceive(final Context context, Intent intent) {
		sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		// A missing key reads as false, so until the flag is saved the remove branch runs.
		Boolean serviceEnabled = sharedPref.getBoolean("service1", false);
		
		if (serviceEnabled) {
			context.startService(new Intent(context, NavigationService.class));
		} else if (!serviceEnabled) {
			NavigationService.remove();
		}
		
	}

}
