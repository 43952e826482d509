/*
 * Checks that the listener redraws its view on animator frames. After the invalidation flag is
 * cleared, a started animator runs for 100 ms of main-looper time, and the view must then have
 * been invalidated.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvalidateViewOnUpdateTest {

	@Test
	public void redrawsTheViewOnAnimatorFrames() {
		View view = new View(RuntimeEnvironment.getApplication());
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.addUpdateListener(new InvalidateViewOnUpdate(view));
		// Cleared first, so invalidations from creating the view cannot make the check pass.
		shadowOf(view).clearWasInvalidated();
		animator.start();
		// Animator frames run on the paused main looper, so time must be advanced before any
		// update fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(shadowOf(view).wasInvalidated());
	}
}
