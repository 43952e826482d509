/*
 * Exercises the floating bar service through its static fields: the bar LinearLayout mMouseView,
 * its layout params mParams, and the icon views created on expand. Each test stores preferences,
 * starts the service with startBar, then taps, drags or calls the static controls and checks views
 * and stored keys. The tests pin down the bar's rules. Stored colour, alpha and position apply
 * only when their flag keys are set, and a tap toggles between one child and seven. A drag moves
 * the window and saves its position unless touch is set, and the icons map to global actions,
 * ringer modes and the lock screen.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NavigationServiceTest {

	/**
	 * Shared with the other test classes so that every test reads and writes the same store the
	 * app uses.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static ServiceController<NavigationService> startBar() {
		// create runs onCreate only; the looper is idled so any work the service posts is done
		// before the test looks.
		ServiceController<NavigationService> controller = Robolectric.buildService(NavigationService.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	// ColorDrawable rounds the alpha it is given
	static void assertBackgroundAlpha(int alpha) {
		assertEquals(alpha, NavigationService.mMouseView.getBackground().getAlpha(), 1);
	}

	static int backgroundColor() {
		// Masks off the alpha byte, which alpha() changes separately, so only RGB is compared.
		return ((ColorDrawable) NavigationService.mMouseView.getBackground()).getColor() & 0xFFFFFF;
	}

	// the window follows the finger, so the touch stays at the same point of the bar
	static void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		// The local coordinates are pinned at 10,10, while getRawX and getRawY keep the x and y
		// passed to obtain.
		event.setLocation(10, 10);
		NavigationService.mMouseView.dispatchTouchEvent(event);
		// Idled after each event so any posted layout update has run before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void barAppearsWithStoredColourAlphaAndPosition() {
		prefs().edit().putBoolean("service", true).putBoolean("clr1", true).putInt("clr", Color.RED)
				.putBoolean("progress1", true).putInt("progress", 100)
				.putBoolean("params", true).putInt("paramsx", 40).putInt("paramsy", 60).commit();
		startBar();
		// The position 40,60 is expected from paramsx and paramsy because params is true, and the
		// colour because service and clr1 are both set.
		assertTrue(NavigationService.mMouseView.isAttachedToWindow());
		assertEquals(Color.RED & 0xFFFFFF, backgroundColor());
		assertBackgroundAlpha(100);
		assertEquals(100, NavigationService.mainIcon.getImageAlpha());
		assertEquals(40, NavigationService.mParams.x);
		assertEquals(60, NavigationService.mParams.y);
	}

	@Test
	public void storedValuesApplyOnlyWhenTheirFlagsAreSet() {
		// a colour is stored but the bar is off in the app, no alpha flag, no position flag
		prefs().edit().putBoolean("clr1", true).putInt("clr", Color.RED).putInt("progress", 100)
				.putInt("paramsx", 40).putInt("paramsy", 60).commit();
		startBar();
		// RGB 0: the stored red is not applied while service is not true, even with clr1 set.
		assertEquals(0, backgroundColor());
		// 255 for alpha and 0,0 for position are the values used when progress1 and params are
		// missing.
		assertBackgroundAlpha(255);
		assertEquals(255, NavigationService.mainIcon.getImageAlpha());
		assertEquals(0, NavigationService.mParams.x);
		assertEquals(0, NavigationService.mParams.y);
	}

	@Test
	public void tapExpandsVerticallyAndSecondTapCollapsesWithAlpha() {
		// "activated" as an earlier bar left it, expanded
		prefs().edit().putBoolean("progress1", true).putInt("progress", 90).putBoolean("activated", true).commit();
		startBar();
		// The first tap expands to seven children in the default vertical orientation; the main
		// icon shows fully opaque and backIcon has no animation, since anim is off.
		NavigationService.mMouseView.performClick();
		assertEquals(7, NavigationService.mMouseView.getChildCount());
		assertEquals(LinearLayout.VERTICAL, NavigationService.mMouseView.getOrientation());
		assertEquals(255, NavigationService.mainIcon.getImageAlpha());
		assertNull(NavigationService.backIcon.getAnimation());
		assertTrue(prefs().getBoolean("activated", false));

		// The second tap collapses to the main icon alone, clears activated, and applies the
		// stored alpha of 90 to the icons.
		NavigationService.mMouseView.performClick();
		assertEquals(1, NavigationService.mMouseView.getChildCount());
		assertFalse(prefs().getBoolean("activated", true));
		assertEquals(90, NavigationService.mainIcon.getImageAlpha());
		assertEquals(90, NavigationService.lockIcon.getImageAlpha());
	}

	@Test
	public void horizontalOrientationAndAnimation() {
		prefs().edit().putBoolean("orientation1", true).putString("orientation", "Horizontal")
				.putBoolean("anim", true).commit();
		startBar();
		NavigationService.mMouseView.performClick();
		assertEquals(LinearLayout.HORIZONTAL, NavigationService.mMouseView.getOrientation());
		// With a horizontal orientation backIcon gets 30 px of left padding.
		assertEquals(30, NavigationService.backIcon.getPaddingLeft());
		// With anim on, backIcon runs the shared slidingAnimation instance.
		assertSame(NavigationService.slidingAnimation, NavigationService.backIcon.getAnimation());
	}

	@Test
	public void dragMovesTheBarAndStoresItsPosition() {
		startBar();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// A down at raw 100,100 followed by a move to 130,150 shifts the window from 0,0 by 30,50.
		touch(MotionEvent.ACTION_MOVE, 130, 150);
		assertEquals(30, NavigationService.mParams.x);
		assertEquals(50, NavigationService.mParams.y);
		// The release saves the position, and because the finger moved the bar does not expand.
		touch(MotionEvent.ACTION_UP, 130, 150);
		assertEquals(30, prefs().getInt("paramsx", 0));
		assertEquals(50, prefs().getInt("paramsy", 0));
		assertEquals(1, NavigationService.mMouseView.getChildCount());

		// A down and up at the same point count as a tap and expand the bar to seven children.
		touch(MotionEvent.ACTION_DOWN, 130, 150);
		touch(MotionEvent.ACTION_UP, 130, 150);
		assertEquals(7, NavigationService.mMouseView.getChildCount());
	}

	@Test
	public void lockedPositionIgnoresDrag() {
		// With touch true the bar is pinned, so the move leaves x at 0 and no position key is
		// written.
		prefs().edit().putBoolean("touch", true).commit();
		startBar();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 130, 150);
		touch(MotionEvent.ACTION_UP, 130, 150);
		assertEquals(0, NavigationService.mParams.x);
		assertFalse(prefs().contains("paramsx"));
	}

	/**
	 * Expands the bar so the icons exist, then clicks the four global-action icons in the order
	 * GLOBAL_ACTIONS expects.
	 */
	static void clickGlobalActionIcons() {
		NavigationService.mMouseView.performClick();
		for (ImageView icon : new ImageView[] { NavigationService.backIcon, NavigationService.slideIcon,
				NavigationService.recentIcon, NavigationService.homeIcon }) {
			icon.performClick();
		}
	}

	/**
	 * slideIcon maps to the notifications action; the others map to the action their names
	 * suggest.
	 */
	static final java.util.List<Integer> GLOBAL_ACTIONS = Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK,
			AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, AccessibilityService.GLOBAL_ACTION_RECENTS,
			AccessibilityService.GLOBAL_ACTION_HOME);

	@Test
	public void iconsPerformGlobalActionsRingerAndLock() {
		NavigationService service = startBar().get();
		clickGlobalActionIcons();
		assertEquals(GLOBAL_ACTIONS, shadowOf(service).getGlobalActionsPerformed());

		AudioManager audio = (AudioManager) service.getSystemService(AudioManager.class);
		// Starting from normal, each silentIcon tap steps the ringer through vibrate, silent and
		// back to normal.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		int[] cycle = { AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT,
				AudioManager.RINGER_MODE_NORMAL };
		for (int mode : cycle) {
			NavigationService.silentIcon.performClick();
			assertEquals(mode, audio.getRingerMode());
		}

		// The lock icon only starts LockMyScreen, through the application context; locking happens
		// there.
		NavigationService.lockIcon.performClick();
		Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LockMyScreen.class.getName(), lock.getComponent().getClassName());
	}

	@Test
	public void staticControlsHideShowColourAndAlpha() {
		startBar();
		// remove hides the bar with GONE rather than detaching it, and createview makes it visible
		// again.
		NavigationService.remove();
		assertEquals(View.GONE, NavigationService.mMouseView.getVisibility());
		NavigationService.createview();
		assertEquals(View.VISIBLE, NavigationService.mMouseView.getVisibility());
		NavigationService.background(Color.BLUE);
		assertEquals(Color.BLUE & 0xFFFFFF, backgroundColor());
		// Expanding first is needed because alpha also sets the expanded icons, such as homeIcon.
		NavigationService.mMouseView.performClick();
		NavigationService.alpha(50);
		assertBackgroundAlpha(50);
		assertEquals(50, NavigationService.mainIcon.getImageAlpha());
		assertEquals(50, NavigationService.homeIcon.getImageAlpha());
	}

	@Test
	public void addviewRebuildsAWorkingBarAfterDestroy() {
		// After destroy the old view is detached; addview must build a fully working bar, with
		// seven children on expand and the same global actions recorded on the service instance.
		ServiceController<NavigationService> controller = startBar();
		LinearLayout old = NavigationService.mMouseView;
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(old.isAttachedToWindow());

		NavigationService.addview();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NavigationService.mMouseView.isAttachedToWindow());
		clickGlobalActionIcons();
		assertEquals(7, NavigationService.mMouseView.getChildCount());
		assertEquals(GLOBAL_ACTIONS, shadowOf(controller.get()).getGlobalActionsPerformed());
	}
}
