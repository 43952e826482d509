/*
 * Feeds a boot-completed broadcast straight to the receiver and checks its two outcomes, which are
 * chosen by the service1 preference. With the key true, the next started service must be
 * NavigationService. With the key missing and a bar already running, no service is started and the
 * existing bar is hidden.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedIntentReceiverTest {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Calls onReceive directly with the application context; nothing goes through the system
	 * broadcast path.
	 */
	void boot() {
		new BootCompletedIntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
	}

	@Test
	public void startsTheBarWhenStartAtBootIsOn() {
		NavigationServiceTest.prefs().edit().putBoolean("service1", true).commit();
		boot();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(NavigationService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void hidesTheBarWhenStartAtBootIsOff() {
		// A bar must exist first so there is a view whose visibility can be checked; service1 is
		// left unset, which reads as off.
		NavigationServiceTest.startBar();
		boot();
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(View.GONE, NavigationService.mMouseView.getVisibility());
	}
}
