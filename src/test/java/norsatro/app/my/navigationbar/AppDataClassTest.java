/*
 * Checks the store and sharing helpers against Robolectric's record of started activities. The
 * first test expects a developer page URL, a details URL built from the package name, and a
 * chooser wrapping an ACTION_SEND whose text is the share_message string followed by the package
 * name. With activity checking on, the two store links each show a toast and the share starts
 * nothing.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppDataClassTest {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Pops the oldest recorded started activity, or null when none is left, so successive calls
	 * read the intents in order.
	 */
	Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void opensStorePagesAndSharesTheApp() {
		AppDataClass.OpenDevloperAccount(app);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", next().getDataString());
		AppDataClass.doRate(app);
		assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
		AppDataClass.doShare(app);
		// The started intent is the chooser, and the send intent rides inside it as EXTRA_INTENT.
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(app.getString(R.string.share_message) + app.getPackageName(),
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noStoreAppAnswers() {
		// Starting an intent that no activity resolves now fails as on a device, so the helpers
		// take their fallback paths.
		shadowOf(app).checkActivities(true);
		AppDataClass.OpenDevloperAccount(app);
		AppDataClass.doRate(app);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Please Install Google Play Store!", ShadowToast.getTextOfLatestToast());
		AppDataClass.doShare(app);
		assertNull(next());
	}
}
