package norsatro.app.my.navigationbar;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by the lock icon. Locks the device when this app's device admin is active, otherwise
 * asks the user to turn the admin on.
 */
public class LockMyScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
		ComponentName admin = new ComponentName(this, AdminReceiver.class);
		if (policyManager.isAdminActive(admin)) {
			policyManager.lockNow();
		} else {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
			startActivity(intent);
		}
		// Both paths end here. The activity shows nothing of its own, so it closes right after
		// locking or after handing off to the admin request.
		finish();
	}

	/**
	 * Exists so the admin request has a component to name. It handles no admin events itself.
	 */
	public static class AdminReceiver extends DeviceAdminReceiver {
	}
}
