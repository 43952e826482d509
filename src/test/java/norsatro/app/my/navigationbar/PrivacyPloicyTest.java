/*
 * Opens the privacy screen and checks two things: its WebView loaded the bundled zoloapp.html
 * asset URL, and the back icon finishes the activity.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPloicyTest {

	@Test
	public void showsThePolicyAssetAndBackIconGoesBack() throws Exception {
		PrivacyPloicy activity = Robolectric.buildActivity(PrivacyPloicy.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.privacywebview);
		assertEquals("file:///android_asset/zoloapp.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset proves the file exists, since the loaded-URL check only compares the
		// string.
		activity.getAssets().open("zoloapp.html").close();

		activity.findViewById(R.id.privacy_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
