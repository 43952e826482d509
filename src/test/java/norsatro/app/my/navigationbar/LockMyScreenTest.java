/*
 * Creates LockMyScreen under the two admin states and checks what it does in each. With its
 * AdminReceiver set active in the shadow DevicePolicyManager, creating the activity must lock the
 * keyguard and start nothing. Without it, the keyguard stays unlocked and the next started
 * activity is the add-device-admin request carrying that receiver's component. In both cases the
 * activity is finishing once onCreate returns.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockMyScreenTest {

	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Must equal the component LockMyScreen builds, since both the active-admin lookup and the
	 * extra comparison rely on it.
	 */
	ComponentName admin = new ComponentName(app, LockMyScreen.AdminReceiver.class);

	boolean locked() {
		// The lock is observed through the keyguard state, which lockNow is expected to change.
		return ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
	}

	@Test
	public void locksWhenTheAdminIsActive() {
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		LockMyScreen activity = Robolectric.buildActivity(LockMyScreen.class).create().get();
		assertTrue(locked());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void asksForTheAdminWhenItIsNotActive() {
		LockMyScreen activity = Robolectric.buildActivity(LockMyScreen.class).create().get();
		assertFalse(locked());
		Intent ask = shadowOf(activity).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
		assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertTrue(activity.isFinishing());
	}
}
