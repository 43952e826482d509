/*
 * Creates the guide service, lets the main looper run, and checks three things. Its overlay view
 * must be attached, popupLayout must be the same view as floatView, and a click on that view must
 * detach it.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceOverlayTest {

	@Test
	public void guideOverlayShowsAndATapRemovesIt() {
		service overlay = Robolectric.buildService(service.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(overlay.floatView.isAttachedToWindow());
		// The click target and the attached view are one object, so clicking popupLayout removes
		// exactly what is shown.
		assertSame(overlay.floatView, overlay.popupLayout);

		overlay.popupLayout.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(overlay.floatView.isAttachedToWindow());
	}
}
